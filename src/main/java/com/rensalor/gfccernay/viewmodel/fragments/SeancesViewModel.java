/*
 * Loads Parse "Workout" records for one list type and shows them as rows, each with a tap action
 * and a "more" action. onResume posts refreshData after RUN_DELAY ms. refreshData clears the rows,
 * sets the progress flag and starts a Loader on a new thread; the Loader's query callback fills
 * mItems and _workouts, builds a fresh SeanceListAdapter on the main thread and then clears the
 * progress flag. onPause drops a pending reload and cancels the running query through dispose.
 * Tapping a row opens its workout in WorkoutActivity. The more menu schedules the workout through
 * a date picker and then a time picker; for type 2 it can also delete the workout along with its
 * formats.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentSeancesBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.view.activity.WorkoutActivity;
import com.rensalor.gfccernay.view.adapters.SeanceListAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.activities.HistoryViewModel;
import com.rensalor.gfccernay.viewmodel.activities.MainViewModel;
import com.rensalor.gfccernay.viewmodel.items.TitleDescriptionItem;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SeancesViewModel extends ViewModelBase {
    public static String TAG = SeancesViewModel.class.getSimpleName();
    /**
     * Delay in milliseconds between onResume and the reload it posts.
     */
    public static int RUN_DELAY = 700;

    /**
     * List type passed at construction; it picks the query filters, the row subtitle, the menu
     * entries and the request code used when a row is tapped.
     */
    private int mCurrentType;

    /**
     * Loader of the most recent refresh; each refresh replaces it, so dispose can only stop the
     * latest one.
     */
    private Loader mLoaderContainer;
    /**
     * Main-thread handler that holds the delayed reload, so onPause can remove it with
     * removeCallbacksAndMessages.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts true so progress shows before the first load; each refresh sets it true and each
     * query result, success or failure, sets it false.
     */
    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);

    /**
     * Formats the update date of own workouts as a two-digit day, the full month name and a
     * four-digit year, in the device locale.
     */
    private final SimpleDateFormat mHeaderDateFormatter = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());

    private ListView mSeanceListView;
    /**
     * Rows the adapter shows; refresh clears this same list, the query callback fills it and a
     * delete shrinks it.
     */
    private List<TitleDescriptionItem> mItems;
    /**
     * Workouts from the last successful query, kept for lookup by object id.
     */
    private List<ParseObject> _workouts;

    /**
     * Null until the first load succeeds; each successful load replaces it with a new adapter.
     */
    private SeanceListAdapter mAdapter;

    public SeancesViewModel(Context context, ViewDataBinding binding, int type){
        super(context, binding);

        FragmentSeancesBinding fragmentSeancesBinding = (FragmentSeancesBinding)mBinding;

        mCurrentType = type;

        mSeanceListView = fragmentSeancesBinding.seancesList;
        // The empty view inside programsContainer is shown while the adapter has no rows.
        mSeanceListView.setEmptyView(fragmentSeancesBinding.programsContainer.findViewById(android.R.id.empty));

        mItems = new ArrayList<>();
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void dispose() {
        // Null until the first refresh runs; otherwise this cancels that loader's query.
        if (mLoaderContainer != null){
            mLoaderContainer.stop();
        }
    }

    /* ****************************************************************************/
    /* Privates Methods */
    /* ****************************************************************************/

    private void refreshData(){
        isProgressbarVisible.set(true);

        // Clearing the shared list and notifying the current adapter empties the screen before the
        // new query returns, so a reload never appends to old rows.
        mItems.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // The new loader replaces the previous reference; its thread only builds and starts the
        // query, and the results arrive later through a callback.
        mLoaderContainer = new Loader();
        new Thread(mLoaderContainer, TAG).start();
    }

    private Command onTapCellCommand(final ParseObject workout){
        return new Command() {
            @Override
            public void Invoke(View view, Object... args) {
                view.startAnimation(mAlpha);

                // The row opens only when the view passed arguments; the workout itself comes from
                // the closure, not from args.
                if (args != null) {
                    // Request code depends on the kind of list being shown
                    int request = MainViewModel.REQUEST_SEANCES;
                    // Type 2 maps to REQUEST_MY_SEANCES, type 1 to REQUEST_NEW_SEANCE, and any
                    // other type, such as 0, to REQUEST_SEANCES.
                    if (mCurrentType == 2) {
                        request = MainViewModel.REQUEST_MY_SEANCES;
                    } else if (mCurrentType == 1) {
                        request = MainViewModel.REQUEST_NEW_SEANCE;
                    }

                    // mContext must be an AppCompatActivity, or this cast throws
                    // ClassCastException.
                    WorkoutActivity.createNewInstance(
                            (AppCompatActivity)mContext,
                            request,
                            mCurrentType,
                            workout.getObjectId());
                }
            }
        };
    }

    private Command moreButtonCommand(final ParseObject workout){
        return new Command() {
            @Override
            public void Invoke(View view, Object... args) {
                if (args != null) {

                    // args[0] must be the row's id as a String; after a successful delete it is
                    // used to find the row to remove.
                    final String id = (String) args[0];

                    String deleteItem = "Supprimer";

                    Spannable wordtoSpan = new SpannableString(deleteItem);
                    // The word's indexOf in itself is 0, so the red span runs from 0 to the word's
                    // length and covers all of it.
                    wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_light)), deleteItem.indexOf(deleteItem), deleteItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Only type 2 gets the second, red delete entry; other types show a single
                    // entry, so for them which is always 0.
                    final CharSequence[] items = mCurrentType == 2 ?
                                                 new CharSequence[]{"Ajouter au calendrier", wordtoSpan} :
                                                 new CharSequence[]{"Ajouter à votre historique"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(workout.getString("name"));
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Entry 0 schedules the workout; the loading dialog stays up while the
                            // user picks a date and then a time.
                            if (which == 0) {
                                final AlertDialog loadingDialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
                                loadingDialog.show();
                                // One listener is shared by both pickers, so backing out of either
                                // one hides the loading dialog.
                                final DialogInterface.OnCancelListener hideLoading = new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        loadingDialog.hide();
                                    }
                                };

                                DatePickerDialog.OnDateSetListener dateSetListener =
                                        new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                // The time picker opens only if the date picker's
                                                // view is still shown when the date is set.
                                                if (view.isShown()) {
                                                    TimePickerDialog.OnTimeSetListener timePickerSet = new TimePickerDialog.OnTimeSetListener() {
                                                        @Override
                                                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                                            // monthOfYear is passed on unchanged in the
                                                            // zero-based form DatePicker reports, together with
                                                            // the client id read through ParseUtility.
                                                            HistoryViewModel.addWorkoutToCalendar(
                                                                    mContext,
                                                                    workout,
                                                                    ParseUtility.clientObjectId(mContext),
                                                                    mCurrentType,
                                                                    year,
                                                                    monthOfYear,
                                                                    dayOfMonth,
                                                                    hourOfDay,
                                                                    minute);

                                                            // The loading dialog is hidden when a time is set,
                                                            // or when either picker is cancelled.
                                                            loadingDialog.hide();
                                                        }
                                                    };

                                                    // The time picker starts at the current hour and
                                                    // minute, in 12-hour mode because is24HourView is
                                                    // false.
                                                    Calendar c = Calendar.getInstance();
                                                    int currentHour = c.get(Calendar.HOUR_OF_DAY);
                                                    int currentMinute = c.get(Calendar.MINUTE);

                                                    TimePickerDialog timePickerDialog = new TimePickerDialog(
                                                            mContext,
                                                            timePickerSet,
                                                            currentHour,
                                                            currentMinute,
                                                            false);

                                                    timePickerDialog.setOnCancelListener(hideLoading);
                                                    timePickerDialog.show();
                                                }
                                            }
                                        };

                                // The date picker starts at today's date; Calendar.MONTH is
                                // zero-based, which matches what DatePickerDialog expects.
                                Calendar calendar = Calendar.getInstance();
                                DatePickerDialog datePickerDialog = new DatePickerDialog(
                                        mContext,
                                        dateSetListener,
                                        calendar.get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH),
                                        calendar.get(Calendar.DAY_OF_MONTH));

                                datePickerDialog.setOnCancelListener(hideLoading);
                                datePickerDialog.show();
                            } else if (which == 1) {
                                // Entry 1, shown for type 2 only, deletes the workout; the loading
                                // dialog stays up until the format query fails or the workout
                                // delete finishes.
                                final AlertDialog loadingDialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
                                loadingDialog.show();

                                // Formats that reference the workout are queued with
                                // deleteEventually before the workout is removed, and their
                                // deletion is not awaited; a failed format query (no network)
                                // deletes nothing, keeps the row and says so.
                                ParseQuery<ParseObject> queryFormats = ParseQuery.getQuery("Format");
                                queryFormats.whereEqualTo("workout", workout);
                                queryFormats.findInBackground(new FindCallback<ParseObject>() {
                                    @Override
                                    public void done(List<ParseObject> objects, ParseException e) {
                                        if (e != null) {
                                            loadingDialog.hide();
                                            Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        if (objects != null) {
                                            for (ParseObject _format : objects) {
                                                _format.deleteEventually();
                                            }
                                        }

                                        workout.deleteInBackground(new DeleteCallback() {
                                            @Override
                                            public void done(ParseException e) {
                                                loadingDialog.hide();

                                                // The row is removed only once the server delete has
                                                // succeeded; a failed delete keeps it and says so.
                                                if (e != null) {
                                                    Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                // Removes the first row whose id matches; the break
                                                // leaves the loop right after the removal, since
                                                // stepping the iterator again on the changed list
                                                // would throw ConcurrentModificationException.
                                                for (TitleDescriptionItem item : mItems) {
                                                    if (item.getId().equals(id)) {
                                                        mItems.remove(item);
                                                        break;
                                                    }
                                                }

                                                // A null adapter means no load has succeeded yet, so
                                                // there is nothing on screen to refresh.
                                                if (mAdapter != null) {
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });

                    builder.show();
                }
            }
        };
    }

    /**
     * Returns the loaded workout with this object id, or a new unsaved "Workout" object when none
     * matches; it reads _workouts, so it needs a completed load.
     */
    private ParseObject getWorkoutWithObjectId(String objectID) {
        ParseObject object = ParseObject.create("Workout");

        for (ParseObject workout : _workouts) {
            if (workout.getObjectId().equals(objectID)) {
                object = workout;
                break;
            }
        }

        return object;
    }

    /* ****************************************************************************/
    /* Public Methods */
    /* ****************************************************************************/
    public void onPause() {
        // Pausing drops a reload still waiting for its delay and cancels the running query, so
        // neither fills the list while the screen is hidden; the next resume posts a new reload.
        mUIHandler.removeCallbacksAndMessages(null);
        dispose();
    }

    public void onResume() {
        // Every resume posts a reload; a pause within the delay removes the posted runnable.
        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, RUN_DELAY);
    }

    /* ****************************************************************************/
    /* Background Loader */
    /* ****************************************************************************/
    private class Loader implements Runnable {

        /**
         * Used to post the adapter creation and the progress flag change that follow the query
         * callback to the main thread.
         */
        private final Handler mLocalHandlerUi = new Handler(Looper.getMainLooper());
        /**
         * Set inside run and read by stop, which dispose calls from the main thread.
         */
        private ParseQuery<ParseObject> mQuery;

        /**
         * Cancels the query only if run has already created it; before that, stop does nothing.
         */
        public void stop(){
            if (mQuery != null) {
                mQuery.cancel();
            }
        }

        @Override
        public synchronized void run() {
            try {

                mQuery = ParseQuery.getQuery("Workout");
                // Type 2 lists the client's own workouts; type 0 lists workouts that have no
                // client, are visible and match the client's club and gender; type 1 adds no
                // filter.
                if (mCurrentType == 2) {
                    ParseObject client = ParseUtility.getClient(mContext);
                    mQuery.whereEqualTo("client", client);

                } else if (mCurrentType == 0) {
                    mQuery.whereDoesNotExist("client");
                    mQuery.whereEqualTo("visible", true);
                    mQuery.whereEqualTo("club", ParseUtility.getClub(mContext));
                    mQuery.whereEqualTo("gender", ParseUtility.clientGender(mContext));
                }

                // At most 1000 workouts are returned, sorted by name in ascending order.
                mQuery.setLimit(1000)
                      .orderByAscending("name")
                      .findInBackground(new FindCallback<ParseObject>() {
                    @Override
                    public void done(List<ParseObject> workouts, ParseException e) {
                        if (e == null) {

                            // The results replace _workouts, but rows are appended to mItems,
                            // which relies on refreshData having cleared it first.
                            _workouts = workouts;

                            for (int i = 0; i < workouts.size(); i++) {
                                ParseObject workout = workouts.get(i);

                                // duration is stored in seconds and truncated to whole minutes;
                                // for example, 1659 seconds gives 27.
                                long duration = TimeUnit.SECONDS.toMinutes(workout.getInt("duration"));
                                // A missing calories value reads as 0 through getInt and gives "0
                                // kcals".
                                String calories = String.valueOf(workout.getInt("calories")) + " kcals";

                                // Own workouts show their last update date as the subtitle; other
                                // lists show minutes and calories, e.g. "27 minutes • 350 kcals".
                                String subtitle = mCurrentType == 2 ?
                                           "Mis à jour le " + mHeaderDateFormatter.format(workout.getUpdatedAt()) :
                                           String.valueOf(duration) + " " + mContext.getString(R.string.time_minutes).toLowerCase() + " • " + calories;

                                // Each row gets the workout's id and name, the more icon, and two
                                // commands bound to this workout.
                                mItems.add(new TitleDescriptionItem(
                                        workout.getObjectId(),
                                        workout.getString("name"),
                                        subtitle,
                                        ContextCompat.getDrawable(mContext, R.drawable.ic_more),
                                        onTapCellCommand(workout),
                                        moreButtonCommand(workout)
                                ));
                            }

                            // The new adapter is built on the main thread over the same mItems
                            // list, so later clears and deletes act on what it shows.
                            mLocalHandlerUi.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter = new SeanceListAdapter(mContext, mItems);
                                    mSeanceListView.setAdapter(mAdapter);
                                }
                            });

                        } else if (e != null) {
                            // On failure the list stays empty after the earlier clear, and an
                            // error toast is shown.
                            e.printStackTrace();
                            Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                        }

                        // Posted after every outcome, so the progress flag clears on success and
                        // failure alike.
                        mLocalHandlerUi.post(new Runnable() {
                            @Override
                            public void run() {
                                isProgressbarVisible.set(false);
                            }
                        });
                    }
                });
            } catch (RuntimeException ex) {
                // Runtime exceptions thrown while building or starting the query are printed and
                // go no further.
                ex.printStackTrace();
            }
        }
    }
}
