/*
 * Maps layout identifiers to data-binding objects for the app's screens, dialogs, fragments and
 * list rows. getLayoutId turns a view tag string such as "layout/activity_main_0" into the
 * matching R.layout id. getDataBinder takes an R.layout id and a view and hands both, with the
 * component, to the static bind method of the binding class chosen for that id.
 * convertBrIdToString turns a small integer id into a name through a fixed two-entry table. The
 * only state is that static table; every lookup returns null or 0 on input it does not recognise
 * rather than throwing.
 */
package android.databinding;

import android.view.View;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityAboutBinding;
import com.rensalor.gfccernay.databinding.ActivityAccountBinding;
import com.rensalor.gfccernay.databinding.ActivityBilanFormesBinding;
import com.rensalor.gfccernay.databinding.ActivityBookingHistoryBinding;
import com.rensalor.gfccernay.databinding.ActivityChartBinding;
import com.rensalor.gfccernay.databinding.ActivityChooseCardioBinding;
import com.rensalor.gfccernay.databinding.ActivityChronometerSettingsBinding;
import com.rensalor.gfccernay.databinding.ActivityClubInfoBinding;
import com.rensalor.gfccernay.databinding.ActivityCoursDescriptionBinding;
import com.rensalor.gfccernay.databinding.ActivityCoursesBinding;
import com.rensalor.gfccernay.databinding.ActivityDownloadScreenBinding;
import com.rensalor.gfccernay.databinding.ActivityExercisesDescriptionBinding;
import com.rensalor.gfccernay.databinding.ActivityFitnessAddFormBinding;
import com.rensalor.gfccernay.databinding.ActivityFitnessChooseBinding;
import com.rensalor.gfccernay.databinding.ActivityFitnessListBinding;
import com.rensalor.gfccernay.databinding.ActivityFitnessSelectionDialogBinding;
import com.rensalor.gfccernay.databinding.ActivityHistoryBinding;
import com.rensalor.gfccernay.databinding.ActivityLoginBinding;
import com.rensalor.gfccernay.databinding.ActivityMainBinding;
import com.rensalor.gfccernay.databinding.ActivityMensurationBinding;
import com.rensalor.gfccernay.databinding.ActivityNewFormatBinding;
import com.rensalor.gfccernay.databinding.ActivityNotificationBinding;
import com.rensalor.gfccernay.databinding.ActivityNumbersDateDialogBinding;
import com.rensalor.gfccernay.databinding.ActivityPartnerDetailBinding;
import com.rensalor.gfccernay.databinding.ActivityPartnersInfoBinding;
import com.rensalor.gfccernay.databinding.ActivityPresentsBinding;
import com.rensalor.gfccernay.databinding.ActivityProgramsDetailsBinding;
import com.rensalor.gfccernay.databinding.ActivityReservationBinding;
import com.rensalor.gfccernay.databinding.ActivityRoomSelectionDialogBinding;
import com.rensalor.gfccernay.databinding.ActivitySeancesDetailsBinding;
import com.rensalor.gfccernay.databinding.ActivitySignUpBinding;
import com.rensalor.gfccernay.databinding.ActivitySplashBinding;
import com.rensalor.gfccernay.databinding.ActivityTimePickerDialogBinding;
import com.rensalor.gfccernay.databinding.ActivityUnlockBinding;
import com.rensalor.gfccernay.databinding.ExplistChildItemSeanceFitnessBinding;
import com.rensalor.gfccernay.databinding.ExplistEditableGroupItemSeanceFitnessBinding;
import com.rensalor.gfccernay.databinding.ExplistGroupItemSeanceFitnessBinding;
import com.rensalor.gfccernay.databinding.FragmentCardioBinding;
import com.rensalor.gfccernay.databinding.FragmentChartBinding;
import com.rensalor.gfccernay.databinding.FragmentChartControlBinding;
import com.rensalor.gfccernay.databinding.FragmentChronometerBinding;
import com.rensalor.gfccernay.databinding.FragmentClubContactBinding;
import com.rensalor.gfccernay.databinding.FragmentCommunityBinding;
import com.rensalor.gfccernay.databinding.FragmentDescBinding;
import com.rensalor.gfccernay.databinding.FragmentFitnessBinding;
import com.rensalor.gfccernay.databinding.FragmentLibraryBinding;
import com.rensalor.gfccernay.databinding.FragmentMembershipBinding;
import com.rensalor.gfccernay.databinding.FragmentNotificationChannelsBinding;
import com.rensalor.gfccernay.databinding.FragmentNotificationHistoryBinding;
import com.rensalor.gfccernay.databinding.FragmentOpeningTimesListBinding;
import com.rensalor.gfccernay.databinding.FragmentPersonBinding;
import com.rensalor.gfccernay.databinding.FragmentProgramsBinding;
import com.rensalor.gfccernay.databinding.FragmentReceptionTimesListBinding;
import com.rensalor.gfccernay.databinding.FragmentSeancesBinding;
import com.rensalor.gfccernay.databinding.FragmentSeancesDetailsBinding;
import com.rensalor.gfccernay.databinding.FragmentTrainingBinding;
import com.rensalor.gfccernay.databinding.FragmentWorkoutBinding;
import com.rensalor.gfccernay.databinding.ListItemCardioBinding;
import com.rensalor.gfccernay.databinding.ListItemChooseCardioBinding;
import com.rensalor.gfccernay.databinding.ListItemChooseExerciseBinding;
import com.rensalor.gfccernay.databinding.ListItemCourseBinding;
import com.rensalor.gfccernay.databinding.ListItemDaysBinding;
import com.rensalor.gfccernay.databinding.ListItemEditableSeancesCardioBinding;
import com.rensalor.gfccernay.databinding.ListItemEditableSeancesStretchBinding;
import com.rensalor.gfccernay.databinding.ListItemExerciseBinding;
import com.rensalor.gfccernay.databinding.ListItemFitnessAddFormBinding;
import com.rensalor.gfccernay.databinding.ListItemHistoryBinding;
import com.rensalor.gfccernay.databinding.ListItemImageAndTitleBinding;
import com.rensalor.gfccernay.databinding.ListItemMembershipBinding;
import com.rensalor.gfccernay.databinding.ListItemNotificationBinding;
import com.rensalor.gfccernay.databinding.ListItemNotificationHeaderBinding;
import com.rensalor.gfccernay.databinding.ListItemNotificationHistoryBinding;
import com.rensalor.gfccernay.databinding.ListItemPartnersDescHeaderBinding;
import com.rensalor.gfccernay.databinding.ListItemPartnersHeaderBinding;
import com.rensalor.gfccernay.databinding.ListItemPartnersItemBinding;
import com.rensalor.gfccernay.databinding.ListItemPersonInfoBinding;
import com.rensalor.gfccernay.databinding.ListItemPresentsDescHeaderBinding;
import com.rensalor.gfccernay.databinding.ListItemPresentsHeaderBinding;
import com.rensalor.gfccernay.databinding.ListItemPresentsItemBinding;
import com.rensalor.gfccernay.databinding.ListItemProgramsBinding;
import com.rensalor.gfccernay.databinding.ListItemProgramsDayBinding;
import com.rensalor.gfccernay.databinding.ListItemSeanceBinding;
import com.rensalor.gfccernay.databinding.ListItemSeanceHeaderBinding;
import com.rensalor.gfccernay.databinding.ListItemSeancesCardioBinding;
import com.rensalor.gfccernay.databinding.ListItemSeancesStretchBinding;
import com.rensalor.gfccernay.databinding.ListItemStringPairBinding;
import com.rensalor.gfccernay.databinding.ListItemWorkoutFormatBinding;

/**
 * Each layout appears in three places that must stay in step: an import, a case in getDataBinder
 * and a case in getLayoutId. A layout listed in getDataBinder but missing from getLayoutId still
 * binds by id, but its tag resolves to 0, and getDataBinder then returns null for that 0.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class from layoutId alone and returns whatever its static bind(view,
   * component) returns. The view is never checked here, so a view inflated from one layout but
   * passed with another layout's id goes to the wrong bind method unnoticed. The component is
   * passed through unchanged, so a null component reaches bind as null. Ids not listed, including
   * the 0 that getLayoutId returns for an unknown tag, fall through to the null at the end.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A switch needs compile-time constant case labels, so every R.layout field used here must be
    // a final int constant. Each case returns at once, so no case falls through into the next and
    // no break is needed.
    switch(layoutId) {
        // Each case sits in its own braces. The cases follow the alphabetical order of the layout
        // names, but any order gives the same result because case labels are unique and each one
        // returns.
        case R.layout.activity_about: {
          return ActivityAboutBinding.bind(view, component);
        }
        case R.layout.activity_account: {
          return ActivityAccountBinding.bind(view, component);
        }
        case R.layout.activity_bilan_formes: {
          return ActivityBilanFormesBinding.bind(view, component);
        }
        case R.layout.activity_booking_history: {
          return ActivityBookingHistoryBinding.bind(view, component);
        }
        case R.layout.activity_chart: {
          return ActivityChartBinding.bind(view, component);
        }
        case R.layout.activity_choose_cardio: {
          return ActivityChooseCardioBinding.bind(view, component);
        }
        case R.layout.activity_chronometer_settings: {
          return ActivityChronometerSettingsBinding.bind(view, component);
        }
        case R.layout.activity_club_info: {
          return ActivityClubInfoBinding.bind(view, component);
        }
        case R.layout.activity_cours_description: {
          return ActivityCoursDescriptionBinding.bind(view, component);
        }
        case R.layout.activity_courses: {
          return ActivityCoursesBinding.bind(view, component);
        }
        case R.layout.activity_download_screen: {
          return ActivityDownloadScreenBinding.bind(view, component);
        }
        case R.layout.activity_exercises_description: {
          return ActivityExercisesDescriptionBinding.bind(view, component);
        }
        case R.layout.activity_fitness_add_form: {
          return ActivityFitnessAddFormBinding.bind(view, component);
        }
        case R.layout.activity_fitness_choose: {
          return ActivityFitnessChooseBinding.bind(view, component);
        }
        case R.layout.activity_fitness_list: {
          return ActivityFitnessListBinding.bind(view, component);
        }
        case R.layout.activity_fitness_selection_dialog: {
          return ActivityFitnessSelectionDialogBinding.bind(view, component);
        }
        case R.layout.activity_history: {
          return ActivityHistoryBinding.bind(view, component);
        }
        case R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, component);
        }
        case R.layout.activity_main: {
          return ActivityMainBinding.bind(view, component);
        }
        case R.layout.activity_mensuration: {
          return ActivityMensurationBinding.bind(view, component);
        }
        case R.layout.activity_new_format: {
          return ActivityNewFormatBinding.bind(view, component);
        }
        case R.layout.activity_notification: {
          return ActivityNotificationBinding.bind(view, component);
        }
        case R.layout.activity_numbers_date_dialog: {
          return ActivityNumbersDateDialogBinding.bind(view, component);
        }
        case R.layout.activity_partner_detail: {
          return ActivityPartnerDetailBinding.bind(view, component);
        }
        case R.layout.activity_partners_info: {
          return ActivityPartnersInfoBinding.bind(view, component);
        }
        case R.layout.activity_presents: {
          return ActivityPresentsBinding.bind(view, component);
        }
        case R.layout.activity_programs_details: {
          return ActivityProgramsDetailsBinding.bind(view, component);
        }
        case R.layout.activity_reservation: {
          return ActivityReservationBinding.bind(view, component);
        }
        case R.layout.activity_room_selection_dialog: {
          return ActivityRoomSelectionDialogBinding.bind(view, component);
        }
        case R.layout.activity_seances_details: {
          return ActivitySeancesDetailsBinding.bind(view, component);
        }
        case R.layout.activity_sign_up: {
          return ActivitySignUpBinding.bind(view, component);
        }
        case R.layout.activity_splash: {
          return ActivitySplashBinding.bind(view, component);
        }
        case R.layout.activity_time_picker_dialog: {
          return ActivityTimePickerDialogBinding.bind(view, component);
        }
        case R.layout.activity_unlock: {
          return ActivityUnlockBinding.bind(view, component);
        }
        // These three expandable-list layouts bind the same way as the activity layouts above
        // them: one static bind call, with no extra setup.
        case R.layout.explist_child_item_seance_fitness: {
          return ExplistChildItemSeanceFitnessBinding.bind(view, component);
        }
        case R.layout.explist_editable_group_item_seance_fitness: {
          return ExplistEditableGroupItemSeanceFitnessBinding.bind(view, component);
        }
        case R.layout.explist_group_item_seance_fitness: {
          return ExplistGroupItemSeanceFitnessBinding.bind(view, component);
        }
        // Fragment layouts follow the same one-call pattern. For example, R.layout.fragment_chart
        // selects FragmentChartBinding.bind(view, component), and that binding object is returned
        // to the caller as its ViewDataBinding supertype.
        case R.layout.fragment_cardio: {
          return FragmentCardioBinding.bind(view, component);
        }
        case R.layout.fragment_chart: {
          return FragmentChartBinding.bind(view, component);
        }
        case R.layout.fragment_chart_control: {
          return FragmentChartControlBinding.bind(view, component);
        }
        case R.layout.fragment_chronometer: {
          return FragmentChronometerBinding.bind(view, component);
        }
        case R.layout.fragment_club_contact: {
          return FragmentClubContactBinding.bind(view, component);
        }
        case R.layout.fragment_community: {
          return FragmentCommunityBinding.bind(view, component);
        }
        case R.layout.fragment_desc: {
          return FragmentDescBinding.bind(view, component);
        }
        case R.layout.fragment_fitness: {
          return FragmentFitnessBinding.bind(view, component);
        }
        case R.layout.fragment_library: {
          return FragmentLibraryBinding.bind(view, component);
        }
        case R.layout.fragment_membership: {
          return FragmentMembershipBinding.bind(view, component);
        }
        case R.layout.fragment_notification_channels: {
          return FragmentNotificationChannelsBinding.bind(view, component);
        }
        case R.layout.fragment_notification_history: {
          return FragmentNotificationHistoryBinding.bind(view, component);
        }
        case R.layout.fragment_opening_times_list: {
          return FragmentOpeningTimesListBinding.bind(view, component);
        }
        case R.layout.fragment_person: {
          return FragmentPersonBinding.bind(view, component);
        }
        case R.layout.fragment_programs: {
          return FragmentProgramsBinding.bind(view, component);
        }
        case R.layout.fragment_reception_times_list: {
          return FragmentReceptionTimesListBinding.bind(view, component);
        }
        case R.layout.fragment_seances: {
          return FragmentSeancesBinding.bind(view, component);
        }
        case R.layout.fragment_seances_details: {
          return FragmentSeancesDetailsBinding.bind(view, component);
        }
        case R.layout.fragment_training: {
          return FragmentTrainingBinding.bind(view, component);
        }
        case R.layout.fragment_workout: {
          return FragmentWorkoutBinding.bind(view, component);
        }
        // List-row layouts come last. An adapter that binds many rows calls this switch once per
        // row view, so each call still costs only one switch dispatch and one bind call.
        case R.layout.list_item_cardio: {
          return ListItemCardioBinding.bind(view, component);
        }
        case R.layout.list_item_choose_cardio: {
          return ListItemChooseCardioBinding.bind(view, component);
        }
        case R.layout.list_item_choose_exercise: {
          return ListItemChooseExerciseBinding.bind(view, component);
        }
        case R.layout.list_item_course: {
          return ListItemCourseBinding.bind(view, component);
        }
        case R.layout.list_item_days: {
          return ListItemDaysBinding.bind(view, component);
        }
        case R.layout.list_item_editable_seances_cardio: {
          return ListItemEditableSeancesCardioBinding.bind(view, component);
        }
        case R.layout.list_item_editable_seances_stretch: {
          return ListItemEditableSeancesStretchBinding.bind(view, component);
        }
        case R.layout.list_item_exercise: {
          return ListItemExerciseBinding.bind(view, component);
        }
        case R.layout.list_item_fitness_add_form: {
          return ListItemFitnessAddFormBinding.bind(view, component);
        }
        case R.layout.list_item_history: {
          return ListItemHistoryBinding.bind(view, component);
        }
        case R.layout.list_item_image_and_title: {
          return ListItemImageAndTitleBinding.bind(view, component);
        }
        case R.layout.list_item_membership: {
          return ListItemMembershipBinding.bind(view, component);
        }
        case R.layout.list_item_notification: {
          return ListItemNotificationBinding.bind(view, component);
        }
        case R.layout.list_item_notification_header: {
          return ListItemNotificationHeaderBinding.bind(view, component);
        }
        case R.layout.list_item_notification_history: {
          return ListItemNotificationHistoryBinding.bind(view, component);
        }
        case R.layout.list_item_partners_desc_header: {
          return ListItemPartnersDescHeaderBinding.bind(view, component);
        }
        case R.layout.list_item_partners_header: {
          return ListItemPartnersHeaderBinding.bind(view, component);
        }
        case R.layout.list_item_partners_item: {
          return ListItemPartnersItemBinding.bind(view, component);
        }
        case R.layout.list_item_person_info: {
          return ListItemPersonInfoBinding.bind(view, component);
        }
        case R.layout.list_item_presents_desc_header: {
          return ListItemPresentsDescHeaderBinding.bind(view, component);
        }
        case R.layout.list_item_presents_header: {
          return ListItemPresentsHeaderBinding.bind(view, component);
        }
        case R.layout.list_item_presents_item: {
          return ListItemPresentsItemBinding.bind(view, component);
        }
        case R.layout.list_item_programs: {
          return ListItemProgramsBinding.bind(view, component);
        }
        case R.layout.list_item_programs_day: {
          return ListItemProgramsDayBinding.bind(view, component);
        }
        case R.layout.list_item_seance: {
          return ListItemSeanceBinding.bind(view, component);
        }
        case R.layout.list_item_seance_header: {
          return ListItemSeanceHeaderBinding.bind(view, component);
        }
        case R.layout.list_item_seances_cardio: {
          return ListItemSeancesCardioBinding.bind(view, component);
        }
        case R.layout.list_item_seances_stretch: {
          return ListItemSeancesStretchBinding.bind(view, component);
        }
        case R.layout.list_item_string_pair: {
          return ListItemStringPairBinding.bind(view, component);
        }
        case R.layout.list_item_workout_format: {
          return ListItemWorkoutFormatBinding.bind(view, component);
        }
    }
    // Reached for any id without a case above. Callers must handle null here, because nothing is
    // thrown for an unknown id.
    return null;
  }
  /**
   * This overload takes several root views for one layout. None of this class's layouts has a case
   * here, so every call returns null whatever views or id it gets.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }
  /**
   * Resolves a view tag to a layout id in two steps: a switch on the tag's hashCode narrows it to
   * at most one candidate, then equals confirms the exact text. The result is either a layout id
   * from the cases below or 0, which is never a valid Android resource id and so means "not
   * found".
   */
  int getLayoutId(String tag) {
    // The null check must come before hashCode, which would throw NullPointerException on a null
    // tag. A missing tag therefore gives the same 0 as an unknown one.
    if (tag == null) {
      return 0;
    }
    // Match on the tag's hash first, then confirm with equals.
    final int code = tag.hashCode();
    // Every tag recognised here has the form "layout/<name>_0". A tag with any other suffix or
    // prefix, such as "layout/activity_main_1" or "layout-land/activity_main_0", matches no equals
    // check and ends at the final return 0, even if its hash happens to land on one of these
    // cases.
    switch(code) {
      // The case labels are in ascending numeric order, which is only for reading; switch matching
      // does not depend on order. Java rejects two case labels with the same value. If a new tag
      // ever shares a hash with an existing one, both equals checks must go inside that single
      // case rather than in a second case with the same label.
      case -2094213328: {
        // Equal hashes do not prove equal strings, because different strings can share a hashCode.
        // This equals check is what actually decides the match; the hash only picks which single
        // comparison to run.
        if(tag.equals("layout/fragment_person_0")) {
          return R.layout.fragment_person;
        }
        // On a hash match where equals fails, break leaves the switch and the method reaches
        // return 0. It never tries another case, since no other case can hold the same hash.
        break;
      }
      case -2037269011: {
        if(tag.equals("layout/list_item_image_and_title_0")) {
          return R.layout.list_item_image_and_title;
        }
        break;
      }
      case -1934064355: {
        if(tag.equals("layout/activity_club_info_0")) {
          return R.layout.activity_club_info;
        }
        break;
      }
      case -1851018589: {
        if(tag.equals("layout/activity_sign_up_0")) {
          return R.layout.activity_sign_up;
        }
        break;
      }
      case -1807972430: {
        if(tag.equals("layout/activity_new_format_0")) {
          return R.layout.activity_new_format;
        }
        break;
      }
      case -1795408098: {
        if(tag.equals("layout/list_item_editable_seances_stretch_0")) {
          return R.layout.list_item_editable_seances_stretch;
        }
        break;
      }
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return R.layout.activity_about;
        }
        break;
      }
      case -1754007257: {
        if(tag.equals("layout/activity_notification_0")) {
          return R.layout.activity_notification;
        }
        break;
      }
      case -1672433122: {
        if(tag.equals("layout/activity_exercises_description_0")) {
          return R.layout.activity_exercises_description;
        }
        break;
      }
      case -1624394034: {
        if(tag.equals("layout/activity_fitness_selection_dialog_0")) {
          return R.layout.activity_fitness_selection_dialog;
        }
        break;
      }
      case -1572116989: {
        if(tag.equals("layout/fragment_chart_control_0")) {
          return R.layout.fragment_chart_control;
        }
        break;
      }
      case -1534221093: {
        if(tag.equals("layout/fragment_notification_history_0")) {
          return R.layout.fragment_notification_history;
        }
        break;
      }
      case -1524617976: {
        if(tag.equals("layout/activity_partners_info_0")) {
          return R.layout.activity_partners_info;
        }
        break;
      }
      case -1488071196: {
        if(tag.equals("layout/activity_partner_detail_0")) {
          return R.layout.activity_partner_detail;
        }
        break;
      }
      case -1456927938: {
        if(tag.equals("layout/activity_courses_0")) {
          return R.layout.activity_courses;
        }
        break;
      }
      case -1349822643: {
        if(tag.equals("layout/list_item_programs_day_0")) {
          return R.layout.list_item_programs_day;
        }
        break;
      }
      case -1239568916: {
        if(tag.equals("layout/fragment_desc_0")) {
          return R.layout.fragment_desc;
        }
        break;
      }
      case -1225825711: {
        if(tag.equals("layout/activity_fitness_list_0")) {
          return R.layout.activity_fitness_list;
        }
        break;
      }
      case -1197275878: {
        if(tag.equals("layout/activity_history_0")) {
          return R.layout.activity_history;
        }
        break;
      }
      case -1165894207: {
        if(tag.equals("layout/list_item_notification_history_0")) {
          return R.layout.list_item_notification_history;
        }
        break;
      }
      case -1080270836: {
        if(tag.equals("layout/list_item_seance_header_0")) {
          return R.layout.list_item_seance_header;
        }
        break;
      }
      case -1052308712: {
        if(tag.equals("layout/list_item_days_0")) {
          return R.layout.list_item_days;
        }
        break;
      }
      case -1020971942: {
        if(tag.equals("layout/list_item_fitness_add_form_0")) {
          return R.layout.list_item_fitness_add_form;
        }
        break;
      }
      case -997969536: {
        if(tag.equals("layout/activity_unlock_0")) {
          return R.layout.activity_unlock;
        }
        break;
      }
      case -888322827: {
        if(tag.equals("layout/fragment_training_0")) {
          return R.layout.fragment_training;
        }
        break;
      }
      case -852431813: {
        if(tag.equals("layout/activity_seances_details_0")) {
          return R.layout.activity_seances_details;
        }
        break;
      }
      case -792888062: {
        if(tag.equals("layout/list_item_notification_header_0")) {
          return R.layout.list_item_notification_header;
        }
        break;
      }
      case -708881142: {
        if(tag.equals("layout/activity_fitness_choose_0")) {
          return R.layout.activity_fitness_choose;
        }
        break;
      }
      case -654143923: {
        if(tag.equals("layout/activity_cours_description_0")) {
          return R.layout.activity_cours_description;
        }
        break;
      }
      case -589701787: {
        if(tag.equals("layout/fragment_chart_0")) {
          return R.layout.fragment_chart;
        }
        break;
      }
      case -567809720: {
        if(tag.equals("layout/list_item_partners_item_0")) {
          return R.layout.list_item_partners_item;
        }
        break;
      }
      case -536516222: {
        if(tag.equals("layout/fragment_library_0")) {
          return R.layout.fragment_library;
        }
        break;
      }
      case -472071248: {
        if(tag.equals("layout/fragment_community_0")) {
          return R.layout.fragment_community;
        }
        break;
      }
      case -454842253: {
        if(tag.equals("layout/activity_account_0")) {
          return R.layout.activity_account;
        }
        break;
      }
      case -371885714: {
        if(tag.equals("layout/activity_programs_details_0")) {
          return R.layout.activity_programs_details;
        }
        break;
      }
      case -325043592: {
        if(tag.equals("layout/activity_chronometer_settings_0")) {
          return R.layout.activity_chronometer_settings;
        }
        break;
      }
      case -309531332: {
        if(tag.equals("layout/fragment_seances_details_0")) {
          return R.layout.fragment_seances_details;
        }
        break;
      }
      case -299053607: {
        if(tag.equals("layout/fragment_opening_times_list_0")) {
          return R.layout.fragment_opening_times_list;
        }
        break;
      }
      case -243951900: {
        if(tag.equals("layout/fragment_workout_0")) {
          return R.layout.fragment_workout;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -81254455: {
        if(tag.equals("layout/activity_download_screen_0")) {
          return R.layout.activity_download_screen;
        }
        break;
      }
      case -60752212: {
        if(tag.equals("layout/list_item_notification_0")) {
          return R.layout.list_item_notification;
        }
        break;
      }
      case -46689735: {
        if(tag.equals("layout/list_item_person_info_0")) {
          return R.layout.list_item_person_info;
        }
        break;
      }
      case 4202869: {
        if(tag.equals("layout/list_item_presents_header_0")) {
          return R.layout.list_item_presents_header;
        }
        break;
      }
      case 26158556: {
        if(tag.equals("layout/list_item_course_0")) {
          return R.layout.list_item_course;
        }
        break;
      }
      case 82643903: {
        if(tag.equals("layout/list_item_editable_seances_cardio_0")) {
          return R.layout.list_item_editable_seances_cardio;
        }
        break;
      }
      case 96937131: {
        if(tag.equals("layout/fragment_notification_channels_0")) {
          return R.layout.fragment_notification_channels;
        }
        break;
      }
      case 159498020: {
        if(tag.equals("layout/activity_chart_0")) {
          return R.layout.activity_chart;
        }
        break;
      }
      case 182988251: {
        if(tag.equals("layout/explist_child_item_seance_fitness_0")) {
          return R.layout.explist_child_item_seance_fitness;
        }
        break;
      }
      case 192416921: {
        if(tag.equals("layout/list_item_seances_stretch_0")) {
          return R.layout.list_item_seances_stretch;
        }
        break;
      }
      case 195710789: {
        if(tag.equals("layout/activity_room_selection_dialog_0")) {
          return R.layout.activity_room_selection_dialog;
        }
        break;
      }
      case 245963213: {
        if(tag.equals("layout/fragment_chronometer_0")) {
          return R.layout.fragment_chronometer;
        }
        break;
      }
      case 313738634: {
        if(tag.equals("layout/activity_numbers_date_dialog_0")) {
          return R.layout.activity_numbers_date_dialog;
        }
        break;
      }
      case 314331385: {
        if(tag.equals("layout/fragment_seances_0")) {
          return R.layout.fragment_seances;
        }
        break;
      }
      case 386903863: {
        if(tag.equals("layout/list_item_cardio_0")) {
          return R.layout.list_item_cardio;
        }
        break;
      }
      case 392156373: {
        if(tag.equals("layout/list_item_presents_desc_header_0")) {
          return R.layout.list_item_presents_desc_header;
        }
        break;
      }
      case 402674543: {
        if(tag.equals("layout/fragment_fitness_0")) {
          return R.layout.fragment_fitness;
        }
        break;
      }
      case 423753077: {
        // Worked example: for the tag "layout/activity_main_0", hashCode selects this case, equals
        // succeeds, and the method returns R.layout.activity_main. Passing that id to
        // getDataBinder then selects ActivityMainBinding.bind.
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 447930993: {
        if(tag.equals("layout/fragment_membership_0")) {
          return R.layout.fragment_membership;
        }
        break;
      }
      case 543648578: {
        if(tag.equals("layout/fragment_reception_times_list_0")) {
          return R.layout.fragment_reception_times_list;
        }
        break;
      }
      case 572405032: {
        if(tag.equals("layout/list_item_partners_desc_header_0")) {
          return R.layout.list_item_partners_desc_header;
        }
        break;
      }
      case 838333860: {
        if(tag.equals("layout/activity_choose_cardio_0")) {
          return R.layout.activity_choose_cardio;
        }
        break;
      }
      case 1016914491: {
        if(tag.equals("layout/list_item_presents_item_0")) {
          return R.layout.list_item_presents_item;
        }
        break;
      }
      case 1017087969: {
        if(tag.equals("layout/list_item_choose_exercise_0")) {
          return R.layout.list_item_choose_exercise;
        }
        break;
      }
      case 1070588021: {
        if(tag.equals("layout/list_item_history_0")) {
          return R.layout.list_item_history;
        }
        break;
      }
      case 1072666004: {
        if(tag.equals("layout/activity_presents_0")) {
          return R.layout.activity_presents;
        }
        break;
      }
      case 1141802932: {
        if(tag.equals("layout/activity_booking_history_0")) {
          return R.layout.activity_booking_history;
        }
        break;
      }
      case 1154342218: {
        if(tag.equals("layout/fragment_programs_0")) {
          return R.layout.fragment_programs;
        }
        break;
      }
      case 1205059376: {
        if(tag.equals("layout/list_item_programs_0")) {
          return R.layout.list_item_programs;
        }
        break;
      }
      case 1279464162: {
        if(tag.equals("layout/list_item_seance_0")) {
          return R.layout.list_item_seance;
        }
        break;
      }
      case 1324382549: {
        if(tag.equals("layout/activity_fitness_add_form_0")) {
          return R.layout.activity_fitness_add_form;
        }
        break;
      }
      case 1329639105: {
        if(tag.equals("layout/activity_mensuration_0")) {
          return R.layout.activity_mensuration;
        }
        break;
      }
      case 1360684329: {
        if(tag.equals("layout/list_item_string_pair_0")) {
          return R.layout.list_item_string_pair;
        }
        break;
      }
      case 1409119770: {
        if(tag.equals("layout/list_item_workout_format_0")) {
          return R.layout.list_item_workout_format;
        }
        break;
      }
      case 1445779029: {
        if(tag.equals("layout/explist_editable_group_item_seance_fitness_0")) {
          return R.layout.explist_editable_group_item_seance_fitness;
        }
        break;
      }
      case 1532240612: {
        if(tag.equals("layout/list_item_seances_cardio_0")) {
          return R.layout.list_item_seances_cardio;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return R.layout.activity_splash;
        }
        break;
      }
      case 1614403673: {
        if(tag.equals("layout/list_item_exercise_0")) {
          return R.layout.list_item_exercise;
        }
        break;
      }
      case 1727693778: {
        if(tag.equals("layout/activity_reservation_0")) {
          return R.layout.activity_reservation;
        }
        break;
      }
      case 1749978065: {
        if(tag.equals("layout/fragment_cardio_0")) {
          return R.layout.fragment_cardio;
        }
        break;
      }
      case 1789632703: {
        if(tag.equals("layout/list_item_choose_cardio_0")) {
          return R.layout.list_item_choose_cardio;
        }
        break;
      }
      case 1797626178: {
        if(tag.equals("layout/list_item_partners_header_0")) {
          return R.layout.list_item_partners_header;
        }
        break;
      }
      case 1839807779: {
        if(tag.equals("layout/activity_time_picker_dialog_0")) {
          return R.layout.activity_time_picker_dialog;
        }
        break;
      }
      case 1880544626: {
        if(tag.equals("layout/fragment_club_contact_0")) {
          return R.layout.fragment_club_contact;
        }
        break;
      }
      case 1915532030: {
        if(tag.equals("layout/explist_group_item_seance_fitness_0")) {
          return R.layout.explist_group_item_seance_fitness;
        }
        break;
      }
      case 1942479575: {
        if(tag.equals("layout/list_item_membership_0")) {
          return R.layout.list_item_membership;
        }
        break;
      }
      case 1978517659: {
        if(tag.equals("layout/activity_bilan_formes_0")) {
          return R.layout.activity_bilan_formes;
        }
        break;
      }
    }
    // Reached when the tag's hash matches no case, or when it matches one but equals fails.
    // Callers must treat 0 as "no layout".
    return 0;
  }
  /**
   * Returns the name stored at position id in the InnerBrLookup table. With the two entries shown,
   * id 0 gives "_all", id 1 gives "model", and any other id, negative or too large, gives null.
   */
  String convertBrIdToString(int id) {
    // The range check uses the table's current length, so adding names to sKeys widens the
    // accepted range with no change here. Without this check, an id such as 2 or -1 would throw
    // ArrayIndexOutOfBoundsException instead of returning null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Ids map to names purely by array position. Reordering or inserting entries in sKeys changes
    // which name every later id returns.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Holds the id-to-name table in a nested class, separate from the mapper instance. Each call to
   * convertBrIdToString reads the same static array, so no per-instance copy is kept.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 is "_all" and index 1 is "model". Any new name must be added at the position equal
     * to the id it stands for, because convertBrIdToString relies on that position alone.
     */
    static String[] sKeys = new String[] {
        "_all",
        "model"};
  }
}
