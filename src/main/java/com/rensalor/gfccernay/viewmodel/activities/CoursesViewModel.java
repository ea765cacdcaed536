/*
 * Drives the day-by-day course booking screen: it loads one room's courses for a chosen day from
 * the Parse backend, turns each course into a list row with a booking button, and runs the booking
 * actions that button triggers. The constructor wires the bound views, restores the saved room and
 * today's date, then builds a horizontal day strip whose selection calls getEventsAsync.
 * getEventsAsync queries the day's courses and rebuilds two parallel lists on a background
 * executor, then posts a new adapter to the list view. Each row's button gets null or one of four
 * Command objects (book, cancel, join or leave the waiting list); each action re-reads or changes
 * the course on the server and then calls getEventsAsync again to refresh. mCalendar,
 * mSelectedRoom, the progress dialog and the item list are shared by all of these paths.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityCoursesBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.model.SerialExecutor;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.CoursesActivity;
import com.rensalor.gfccernay.view.adapters.CourseListAdapter;
import com.rensalor.gfccernay.view.adapters.WeekViewDayAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.CourseItem;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * View model for the courses activity; the binding passed to the base class must be an
 * ActivityCoursesBinding, because the constructor casts it.
 */
public class CoursesViewModel extends ViewModelBase {

    /**
     * SharedPreferences file name, and the key under which the chosen room name is stored there.
     */
    public static final String PREFERENCES = "CoursePref", ROOM_PREF = "SelectedRoom";
    /**
     * REQUEST_COURSE_DESC is the request code used when a row tap opens the course description
     * screen.
     */
    public static final int REQUEST_COURSE_DESC = 0, REQUEST_ROOM = 1;

    private Calendar mCalendar = null;
    private RecyclerView mWeekCalendarView = null;
    private ListView mEventsListView = null;
    private CourseListAdapter mAdapterCours = null;
    /**
     * Row models shown by the list adapter; index i here and in mItemsList describe the same
     * course, because both lists are cleared and filled together.
     */
    private List<CourseItem> mEventsList;
    /**
     * Raw course objects from the last load; findItemById searches this list to map a row id back
     * to its ParseObject.
     */
    private List<ParseObject> mItemsList;
    private final SimpleDateFormat
            mHeaderDateFormatter = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    /**
     * Formats a course's start time for its row; the constructor sets this formatter to GMT, so
     * the hour shown is the stored date read in GMT.
     */
    private final SimpleDateFormat
            mTimeFormatter = new SimpleDateFormat("HH:mm");
    private SharedPreferences mPref = null;
    /**
     * Room whose courses are listed; it is filled by initRoom, changed by selectRoom, and passed
     * to every course query.
     */
    private String mSelectedRoom = "";
    /**
     * Loading dialog; it is shown at the start of each load or booking action and hidden when that
     * work ends or fails.
     */
    private final AlertDialog mProgressDialog;

    /**
     * Unbounded work queue for the pool built in the constructor.
     */
    private LinkedBlockingQueue<Runnable> mTasksLinkedBlockingQueue = new LinkedBlockingQueue<>();
    /**
     * Runs the list-rebuild task off the main thread; it wraps the thread pool created in the
     * constructor.
     */
    SerialExecutor mExecutor;

    // Maximum number of threads in the pool
    private static final int TOTAL_NUMBER_OF_THREADS = 6;

    /**
     * _club is loaded once in the constructor and gives the room list; mClient is fetched lazily
     * by the booking commands and then kept.
     */
    private ParseObject _club = null, mClient = null;

    /**
     * Initialisation order matters: mCalendar must exist before initCalendarView formats the
     * title, and mSelectedRoom must be set before initCalendarView triggers the first course
     * query.
     */
    public CoursesViewModel(Context context, ViewDataBinding binding) {
        super(context, binding);
        // Core size 1 with an unbounded LinkedBlockingQueue means a ThreadPoolExecutor adds
        // threads beyond the core only when the queue refuses a task, which an unbounded queue
        // does not, so queued tasks wait for the single core thread.
        mExecutor = new SerialExecutor(new ThreadPoolExecutor(1, TOTAL_NUMBER_OF_THREADS, 1L, TimeUnit.SECONDS, mTasksLinkedBlockingQueue));
        // Both lists are written on the executor thread and read from the main thread by the
        // adapter and the commands, so they use thread-safe list types.
        mEventsList = Collections.synchronizedList(new CopyOnWriteArrayList<CourseItem>());
        mItemsList = Collections.synchronizedList(new CopyOnWriteArrayList<ParseObject>());
        mTimeFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        ActivityCoursesBinding courseBinding = (ActivityCoursesBinding) mBinding;
        mPref = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        mWeekCalendarView = courseBinding.daysView;
        mEventsListView = courseBinding.eventsList;
        // Shows the container's android.R.id.empty view whenever the adapter has no rows, such as
        // on a day with no courses.
        mEventsListView.setEmptyView(courseBinding.courseContainer.findViewById(android.R.id.empty));
        _club = ParseUtility.getClub(mContext);
        mProgressDialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);

        // Today at midnight, then the room, then the day strip, which immediately loads today's
        // courses.
        initCalendarDate();
        initRoom();
        initCalendarView();
    }

    /**
     * Sets mCalendar to the start of today in the default time zone.
     */
    private void initCalendarDate() {
        mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // clear() zeroes every field, including hour, minute, second and millisecond, so
        // re-setting only year, month and day gives midnight; for example, a launch at 14:37:12
        // yields 00:00:00.000 of the same day.
        mCalendar.clear();
        mCalendar.set(year, month, day);
    }

    /**
     * Picks the room from a fallback chain: the saved preference, then the club's default room
     * from ParseUtility, then the course_room string resource.
     */
    private void initRoom() {
        mSelectedRoom = mPref.getString(ROOM_PREF, "");
        if (mSelectedRoom.isEmpty()) {
            mSelectedRoom = ParseUtility.getCoursesDefaultSalle(mContext);
            if(mSelectedRoom.isEmpty()){
                mSelectedRoom = mContext.getString(R.string.course_room);
            }
            // Saves the fallback so the next launch reads it directly; the preference is written
            // only when it was empty.
            mPref.edit().putString(ROOM_PREF, mSelectedRoom).apply();
        }
    }

    /**
     * Sets the action bar title to the month and year, installs the day strip adapter, and loads
     * the courses for mCalendar.
     */
    private void initCalendarView() {
        String dateTitle = mHeaderDateFormatter.format(mCalendar.getTime());
        ViewUtility.createActionBar(mContext, dateTitle, true);
        // The third argument sets reverseLayout to true, so the strip lays its items out from the
        // right-hand end.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true);
        mWeekCalendarView.setLayoutManager(layoutManager);
        mWeekCalendarView.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        WeekViewDayAdapter adapterDays = new WeekViewDayAdapter(mCalendar, mWeekCalendarView);
        // Tapping a day in the strip reloads the list for that day; getEventsAsync also stores the
        // tapped calendar as the new mCalendar.
        adapterDays.setSelectListener(new WeekViewDayAdapter.SelectListener() {
            @Override
            public void onSelect(Calendar calendar) {
                getEventsAsync(calendar);
            }
        });
        mWeekCalendarView.setAdapter(adapterDays);
        // First load, for today, right after the strip is set up.
        getEventsAsync(mCalendar);
    }

    /**
     * Returns the current instant shifted forward by the raw offset of mCalendar's time zone;
     * every booking rule compares course dates against this value rather than against new Date().
     */
    private Date getNowUTC() {
        TimeZone timeZone = mCalendar.getTimeZone();

        // getRawOffset excludes daylight saving, so only the standard offset is added; with a raw
        // offset of +1 hour, 3,600,000 ms are added to the real time.
        int gmtOffset = timeZone.getRawOffset();
        Date now = new Date();
        Date nowAdj = new Date();

        long nowAdjMilis = now.getTime() + gmtOffset;
        nowAdj.setTime(nowAdjMilis);

        return nowAdj;
    }

    /**
     * Returns the moment booking opens: the course date minus its daysFromDate count of days, for
     * example a course on a Friday at 10:00 with daysFromDate 3 gives Tuesday at 10:00.
     */
    private Date dateBySubstractingDays(ParseObject course) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(course.getDate("date"));
        // Subtracting zero days leaves the course date itself, so a course with daysFromDate 0
        // opens at its own start time.
        cal.add(Calendar.DATE, -course.getInt("daysFromDate"));
        return cal.getTime();
    }

    /**
     * Loads the courses of the given day and room and rebuilds the list; it is called at start-up,
     * on a day tap, after a room change and after every successful booking change.
     */
    private void getEventsAsync(final Calendar calendar) {
        // Stores the day so that later booking commands and refreshes query the same day.
        mCalendar = calendar;
        String dateTitle = mHeaderDateFormatter.format(calendar.getTime());
        ViewUtility.setTitleActionBar(mContext, dateTitle);
        // The dialog stays visible until the posted UI task, or one of the early returns below,
        // hides it.
        mProgressDialog.show();
        // now is taken once, before the query, and the whole rebuild below judges every course
        // against that same value.
        final Date now = getNowUTC();

        ParseUtility.getCoursesDayAsync(mContext, mSelectedRoom, calendar, new FindCallback<ParseObject>() {
            @Override
            public void done(final List<ParseObject> courses, ParseException e) {
                // A query error ends the load with the error message shown; the list keeps its
                // previous rows.
                if (e != null) {
                    mProgressDialog.hide();
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                // A null result only hides the dialog and also leaves the previous rows in place.
                if (courses == null) {
                    mProgressDialog.hide();
                    return;
                }

                // The rebuild runs on the executor thread; only the adapter swap is posted back to
                // the list view's thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Both lists are emptied first so that mItemsList never holds courses from
                        // the previously shown day.
                        mEventsList.clear();
                        mItemsList.clear();
                        // Each course becomes one CourseItem; the row's button title, color and
                        // command are picked by the rule chain below.
                        for (int i = 0; i < courses.size(); i++) {
                            final ParseObject course = courses.get(i);

                            final Date date = course.getDate("date");

                            Calendar startTime = Calendar.getInstance();
                            startTime.setTime(date);
                            startTime.setTimeZone(TimeZone.getTimeZone("GMT"));
                            date.setTime(startTime.getTimeInMillis());

                            // Duration and calories are combined into the row's subtitle, for
                            // example 45 min and 300 kcal read as the duration, the short minute
                            // unit, a bullet and the calorie text.
                            int minutes = course.getInt("duration");
                            String caloriesStr = course.getInt("calories") + " " + mContext.getString(R.string.calories_short);

                            String hexColor;
                            // Only a six-character value gets a leading # and is used as the
                            // color; any other length falls back to white.
                            if (course.getString("hexColor").length() == 6) {
                                hexColor = "#" + course.getString("hexColor");
                            } else {
                                hexColor = "#FFFFFF";
                            }

                            // Alpha 128 makes the course color roughly half transparent; for
                            // example FF0000 becomes 0x80FF0000.
                            int parsedColor = ColorUtils.setAlphaComponent(Color.parseColor(hexColor), 128);

                            // Defaults used when no rule below sets a button: empty title, no
                            // command and gray_dark_blue.
                            Command bookCommand = null;
                            int bookColor = R.color.gray_dark_blue;
                            String bookTitle = "";

                            List<String> clients = new ArrayList<>();

                            if (course.getList("clients") != null) {
                                clients = course.getList("clients");
                            }

                            // The booking rules are checked in this order: booking disabled or
                            // course already started keep the defaults; the current client already
                            // booked gets a red cancel button; a full course gets waiting-list or
                            // full buttons; a positive daysFromDate gives a reserve button only
                            // after the opening moment; any other course gets a reserve button.
                            int bookingLimit = course.getInt("bookingLimit");
                            // Opening moment for the daysFromDate rule; for example, with now on
                            // Wednesday and a Friday course whose daysFromDate is 3, minDate is
                            // Tuesday, so now is after it and the reserve button appears.
                            Date minDate = dateBySubstractingDays(course);

                            // CONDITION #1
                            if (!course.getBoolean("bookingEnabled")) { }
                            // CONDITION #1
                            else if (!date.after(now)) { }
                            // CONDITION #2
                            else if (clients.contains(ParseUtility.clientObjectId(mContext))) {
                                // Cancel the course for this user
                                bookTitle = mContext.getString(R.string.course_cancel);
                                bookColor = R.color.red;
                                // The cancel command receives the row's CourseItem as args[0] and
                                // finds the course in mItemsList by its id.
                                bookCommand = cancelBooking;
                            }
                            // CONDITION #3
                            else if (clients.size() >= bookingLimit) {

                                // CONDITION #3.5
                                if (course.getBoolean("waitingListEnabled")) {

                                    // Get the current waitingList object and browse it
                                    List<List> waitingList = new ArrayList<>();
                                    // A missing waitingList field is treated as an empty list, so
                                    // the loop below finds no match and the add-to-list button is
                                    // shown.
                                    if (course.getList("waitingList") != null) {
                                        waitingList = course.getList("waitingList");
                                    }

                                    // Each waiting-list entry is a list whose first element is a
                                    // client object id, the layout that bookingFormattedList
                                    // creates.
                                    Boolean waiting = false;

                                    // Stops at the first entry whose id equals the current
                                    // client's.
                                    for (List subArray : waitingList) {
                                        String clientObjectId = (String) subArray.get(0);
                                        // CONDITION #MEMBER ALREADY IN LIST
                                        if (clientObjectId.equals(ParseUtility.clientObjectId(mContext))) {
                                            waiting = true;
                                            break;
                                        }
                                    }

                                    // CONDITION #MEMBER ALREADY IN LIST
                                    if (waiting) {
                                        // A client already waiting gets a red button that removes
                                        // them from the list.
                                        bookTitle = mContext.getString(R.string.course_remove_from_list);
                                        bookColor = R.color.red;
                                        bookCommand = removeSelfFromWaitingList;
                                    }
                                    // CONDITION #least limit reached
                                    else {
                                        // Place on the waiting list
                                        bookTitle = mContext.getString(R.string.course_add_to_list);
                                        // A client not yet waiting gets a blue button to join the
                                        // list.
                                        bookColor = R.color.blue_primary;
                                        bookCommand = addSelfToWaitingList;
                                    }
                                }
                                // CONDITION #3.1
                                if (!course.getBoolean("waitingListEnabled")) {
                                    // This second test is not an else, so it runs whatever the
                                    // block above did; with the waiting list disabled, the button
                                    // reads full, turns gray and has no command.
                                    bookTitle = mContext.getString(R.string.course_full);
                                    bookCommand = null;
                                    bookColor = R.color.gray;
                                }
                            } else if (course.getInt("daysFromDate") > 0) {
                                // When now is not after minDate, none of the assignments run and
                                // the defaults stay: no title and no command until booking opens.
                                if (now.after(minDate)) {
                                    bookTitle = mContext.getString(R.string.course_reserve);
                                    bookCommand = addBooking;
                                    bookColor = R.color.black;
                                }

                                // CONDITION #4
                                if (!now.after(minDate)) {
                                }
                            } else {
                                // Courses without a positive daysFromDate can be booked at any
                                // time before they start.
                                bookTitle = mContext.getString(R.string.course_reserve);
                                bookCommand = addBooking;
                                bookColor = R.color.black;
                            }

                            // Row model: id, start time, name, subtitle, background color, tap
                            // command, and the button's title, resolved color and command.
                            CourseItem event = new CourseItem(
                                    course.getObjectId(),
                                    mTimeFormatter.format(date),
                                    course.getString("name"),
                                    minutes + mContext.getString(R.string.time_minute_short) + " • " + caloriesStr,
                                    parsedColor,
                                    new Command() {
                                        @Override
                                        public void Invoke(View view, Object... args) {
                                            // mAlpha comes from the base class and gives the
                                            // tapped row visual feedback before navigation.
                                            view.startAnimation(mAlpha);

                                            // The tap command receives the course object id as a
                                            // String, unlike the button commands, which receive
                                            // the CourseItem.
                                            String objectId = (String) args[0];
                                            // The lookup only guards against the row's course no
                                            // longer being in mItemsList; the intent itself is
                                            // built from the course and date captured when this
                                            // row was made.
                                            ParseObject item = findItemById(objectId);

                                            if (item != null) {
                                                AppCompatActivity activity = (AppCompatActivity) mContext;
                                                Intent intent = CoursDescriptionViewModel.newInstance(mContext, course, date);
                                                // The description screen is started for a result
                                                // under REQUEST_COURSE_DESC; onReceiveResults does
                                                // nothing with the result.
                                                activity.startActivityForResult(intent, REQUEST_COURSE_DESC);
                                            }
                                        }
                                    }, bookTitle, ContextCompat.getColor(mContext, bookColor), bookCommand);

                            // Each item and its course are added in the same step, keeping the two
                            // lists index-aligned.
                            mEventsList.add(event);
                            mItemsList.add(course);
                        }

                        // Adapter work must run on the UI thread, so it is posted to the list view
                        // once all rows are built.
                        mEventsListView.post(new Runnable() {
                            @Override
                            public void run() {
                                // A fresh adapter over mEventsList is installed on every load
                                // rather than updating the previous one.
                                mAdapterCours = new CourseListAdapter(mContext, mEventsList);
                                mEventsListView.setAdapter(mAdapterCours);
                                // Hides the dialog shown at the start of the load, or by a booking
                                // action that led to this refresh.
                                if (mProgressDialog.isShowing()) mProgressDialog.hide();
                                mAdapterCours.notifyDataSetChanged();
                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * Removes the current client from the course's clients, records them in canceled, saves, and
     * then either promotes the earliest waiting client or just refreshes the list.
     */
    private Command cancelBooking = new Command() {
        @Override
        public void Invoke(View view, Object... args) {
            mProgressDialog.show();
            // args[0] must be the row's CourseItem; its id is matched against the courses from the
            // last load.
            CourseItem item = (CourseItem) args[0];
            ParseObject aCours = findItemById(item.getId());
            if (aCours != null) {
                // removeAll and addUnique are Parse array operations applied to the clients and
                // canceled fields when the object is saved.
                aCours.removeAll("clients", Arrays.asList(ParseUtility.clientObjectId(mContext)));
                aCours.addUnique("canceled", ParseUtility.clientObjectId(mContext));
                aCours.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(ParseException e) {
                        if (e == null) {
                            // With a non-empty enabled waiting list, the freed seat goes to the
                            // earliest waiting client; updateWaitingListAtIndex then does the
                            // refresh and shows the cancel message itself.
                            if (aCours.getBoolean("waitingListEnabled") && aCours.getList("waitingList") != null && !aCours.getList("waitingList").isEmpty()) {
                                updateWaitingListAtIndex(aCours);
                            } else {
                                getEventsAsync(mCalendar);
                                Toast.makeText(mContext, mContext.getString(R.string.booking_canceled), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // On a failed save the list is not reloaded, so the row keeps its old
                            // button.
                            mProgressDialog.hide();
                            Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else {
                mProgressDialog.hide();
                Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Finds the current client's entry in the course's waiting list, removes it, and saves the
     * whole list back.
     */
    private Command removeSelfFromWaitingList = new Command() {
        @Override
        public void Invoke(View view, Object... args) {
            mProgressDialog.show();

            CourseItem item = (CourseItem) args[0];
            ParseObject aCours = findItemById(item.getId());

            if (aCours != null) {
                List<List> waitingList = new ArrayList<>();
                if (aCours.getList("waitingList") != null) {
                    waitingList = aCours.getList("waitingList");
                }

                // If no entry matches, itemToRemove stays an empty list, and remove drops only an
                // element equal to an empty list, so a list made of full entries is saved
                // unchanged.
                List itemToRemove = new ArrayList<>();
                for (int j = 0; j < waitingList.size(); j++) {
                    List subArray = waitingList.get(j);
                    String clientObjectId = (String) subArray.get(0);
                    if (clientObjectId.equals(ParseUtility.clientObjectId(mContext))) {
                        itemToRemove = subArray;
                        break;
                    }
                }

                // remove(Object) uses List.equals, so it drops the first entry with the same
                // contents as the matched one.
                waitingList.remove(itemToRemove);
                // put replaces the whole waitingList field with the local copy instead of sending
                // an array operation.
                aCours.put("waitingList", waitingList);
                aCours.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(ParseException e) {
                        if (e == null) {
                            // The refresh rebuilds the rows and hides the dialog through the
                            // posted adapter task.
                            getEventsAsync(mCalendar);
                            Toast.makeText(mContext, mContext.getString(R.string.booking_removed_from_list), Toast.LENGTH_LONG).show();
                        } else {
                            mProgressDialog.hide();
                            Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else {
                mProgressDialog.hide();
                Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Re-reads the day's courses from the server, re-checks the booking rules on the fresh copy,
     * and then either joins the waiting list or, when a seat has opened, books the course
     * directly.
     */
    private Command addSelfToWaitingList = new Command() {
        @Override
        public void Invoke(View view, Object... args) {
            mProgressDialog.show();

            // The client object is fetched once and cached in mClient; without a client nothing is
            // queried and only the dialog is hidden.
            if (mClient == null) mClient = ParseUtility.getClient(mContext);
            if (mClient != null) {
                final Date now = getNowUTC();
                // The query uses the current mCalendar and room, so the tapped course must belong
                // to the day and room now shown, or findCourseByIdInArray returns null.
                ParseUtility.getCoursesDayAsync(mContext, mSelectedRoom, mCalendar, new FindCallback<ParseObject>() {
                    @Override
                    public void done(List<ParseObject> cours, ParseException e) {
                        if (e == null && cours != null) {
                            if (cours.size() > 0) {
                                // The dialog is hidden as soon as a non-empty result arrives,
                                // before the rule checks and the save; the later refresh shows it
                                // again.
                                mProgressDialog.hide();
                                CourseItem item = (CourseItem) args[0];
                                ParseObject selectedCourse = findCourseByIdInArray(item.getId(), cours);

                                if (selectedCourse != null) {
                                    Date date = selectedCourse.getDate("date");
                                    Date minDate = dateBySubstractingDays(selectedCourse);

                                    List<String> clients = new ArrayList<>();
                                    List<String> canceled = new ArrayList<>();
                                    List<List> waitingList = new ArrayList<>();

                                    if (selectedCourse.getList("clients") != null) {
                                        clients = selectedCourse.getList("clients");
                                    }

                                    if (selectedCourse.getList("canceled") != null) {
                                        canceled = selectedCourse.getList("canceled");
                                    }

                                    if (selectedCourse.getList("waitingList") != null) {
                                        waitingList = selectedCourse.getList("waitingList");
                                    }

                                    // Same rejection order as the row builder: disabled, already
                                    // started, already booked, then full, each ending with a
                                    // message and no save.
                                    if (!selectedCourse.getBoolean("bookingEnabled")) {
                                        Toast.makeText(mContext, mContext.getString(R.string.booking_disabled), Toast.LENGTH_LONG).show();
                                    } else if (!date.after(now)) {
                                        Toast.makeText(mContext, mContext.getString(R.string.booking_past), Toast.LENGTH_LONG).show();
                                    } else if (clients.contains(ParseUtility.clientObjectId(mContext))) {
                                        Toast.makeText(mContext, mContext.getString(R.string.booking_booked_already), Toast.LENGTH_LONG).show();
                                    } else if (clients.size() >= selectedCourse.getInt("bookingLimit")) {
                                        // Place on waiting list
                                        List lastItem = bookingFormattedList(ParseUtility.clientObjectId(mContext));
                                        // The new entry goes to the front of the list; position
                                        // does not set priority, because updateWaitingListAtIndex
                                        // picks the entry with the earliest timestamp.
                                        waitingList.add(0, lastItem);
                                        selectedCourse.put("waitingList", waitingList);

                                        // Joining the list clears an earlier cancellation by this
                                        // client from canceled.
                                        if (canceled.contains(ParseUtility.clientObjectId(mContext))) {
                                            selectedCourse.removeAll("canceled", Arrays.asList(ParseUtility.clientObjectId(mContext)));
                                        }

                                        selectedCourse.saveInBackground(new SaveCallback() {
                                            @Override
                                            public void done(ParseException e) {
                                                if (e == null) {
                                                    Toast.makeText(mContext, mContext.getString(R.string.booking_add_to_list), Toast.LENGTH_LONG).show();
                                                    getEventsAsync(mCalendar);
                                                } else {
                                                    Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                    } else if ((selectedCourse.getInt("daysFromDate") > 0) && (!now.after(minDate))) {
                                        // Only reached when the course is not full: booking is
                                        // refused until now passes the opening moment.
                                        Toast.makeText(mContext, mContext.getString(R.string.booking_early), Toast.LENGTH_LONG).show();
                                    } else {
                                        // A seat has opened since the row was built, so the client
                                        // is booked instead of queued, with the same canceled
                                        // clean-up as addBooking.
                                        if (canceled.contains(ParseUtility.clientObjectId(mContext))) {
                                            selectedCourse.removeAll("canceled", Arrays.asList(ParseUtility.clientObjectId(mContext)));
                                        }

                                        // addUnique adds the client id only if it is not already
                                        // in clients.
                                        selectedCourse.addUnique("clients", ParseUtility.clientObjectId(mContext));
                                        selectedCourse.saveInBackground(new SaveCallback() {
                                            @Override
                                            public void done(ParseException e) {
                                                if (e == null) {
                                                    Toast.makeText(mContext, mContext.getString(R.string.booking_success), Toast.LENGTH_LONG).show();
                                                    getEventsAsync(mCalendar);
                                                } else {
                                                    Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                mProgressDialog.hide();
                            }
                        } else {
                            mProgressDialog.hide();
                        }
                    }
                });
            } else {
                mProgressDialog.hide();
            }
        }
    };

    /**
     * Re-reads the day's courses from the server and books the current client if the fresh copy
     * still passes every rule; each failed rule shows its own message.
     */
    private Command addBooking = new Command() {
        @Override
        public void Invoke(View view, Object... args) {
            mProgressDialog.show();

            if (mClient == null) mClient = ParseUtility.getClient(mContext);
            if (mClient != null) {
                final Date now = getNowUTC();
                // The check runs on the server's current copy, not on mItemsList, so a seat taken
                // after the list was built is caught here.
                ParseUtility.getCoursesDayAsync(mContext, mSelectedRoom, mCalendar, new FindCallback<ParseObject>() {
                    @Override
                    public void done(List<ParseObject> cours, ParseException e) {
                        if (e == null && cours != null) {
                            if (cours.size() > 0) {
                                mProgressDialog.hide();
                                CourseItem item = (CourseItem) args[0];
                                ParseObject selectedCourse = findCourseByIdInArray(item.getId(), cours);

                                if (selectedCourse != null) {
                                    Date date = selectedCourse.getDate("date");
                                    Date minDate = dateBySubstractingDays(selectedCourse);

                                    List<String> clients = new ArrayList<>();
                                    List<String> canceled = new ArrayList<>();

                                    if (selectedCourse.getList("clients") != null) {
                                        clients = selectedCourse.getList("clients");
                                    }

                                    if (selectedCourse.getList("canceled") != null) {
                                        canceled = selectedCourse.getList("canceled");
                                    }

                                    // Rules are checked in the same order as in the row builder,
                                    // so a course that became full since the list was built ends
                                    // with the full message instead of a save.
                                    if (!selectedCourse.getBoolean("bookingEnabled")) {
                                        Toast.makeText(mContext, mContext.getString(R.string.booking_disabled), Toast.LENGTH_LONG).show();
                                    } else if (!date.after(now)) {
                                        Toast.makeText(mContext, mContext.getString(R.string.booking_past), Toast.LENGTH_LONG).show();
                                    } else if (clients.contains(ParseUtility.clientObjectId(mContext))) {
                                        Toast.makeText(mContext, mContext.getString(R.string.booking_booked_already), Toast.LENGTH_LONG).show();
                                    } else if (clients.size() >= selectedCourse.getInt("bookingLimit")) {
                                        // The booking_full message here has no waiting-list path,
                                        // unlike addSelfToWaitingList.
                                        Toast.makeText(mContext, mContext.getString(R.string.booking_full), Toast.LENGTH_LONG).show();
                                    } else if ((selectedCourse.getInt("daysFromDate") > 0) && (!now.after(minDate))) {
                                        Toast.makeText(mContext, mContext.getString(R.string.booking_early), Toast.LENGTH_LONG).show();
                                    } else {

                                        // Rebooking removes the client from canceled, so a client
                                        // is not left in both arrays.
                                        if (canceled.contains(ParseUtility.clientObjectId(mContext))) {
                                            selectedCourse.removeAll("canceled", Arrays.asList(ParseUtility.clientObjectId(mContext)));
                                        }

                                        // The success message and refresh run only after the save
                                        // succeeds; on failure the old list stays on screen.
                                        selectedCourse.addUnique("clients", ParseUtility.clientObjectId(mContext));
                                        selectedCourse.saveInBackground(new SaveCallback() {
                                            @Override
                                            public void done(ParseException e) {
                                                if (e == null) {
                                                    Toast.makeText(mContext, mContext.getString(R.string.booking_success), Toast.LENGTH_LONG).show();
                                                    getEventsAsync(mCalendar);
                                                } else {
                                                    Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                mProgressDialog.hide();
                            }
                        } else {
                            mProgressDialog.hide();
                        }
                    }
                });
            } else {
                mProgressDialog.hide();
            }
        }
    };

    /**
     * Linear search of the last loaded courses by object id; returns null when the id is absent,
     * for example after the list was rebuilt for another day.
     */
    @Nullable
    private synchronized ParseObject findItemById(String objectId) {
        for (int i = 0; i < mItemsList.size(); i++) {
            if(objectId.equals(mItemsList.get(i).getObjectId())) {
                return mItemsList.get(i);
            }
        }
        return null;
    }

    public void onResume() {
    }

    /**
     * Replaces the first menu item's icon with the room name drawn in white; the menu must have at
     * least one item.
     */
    public void onCreateMenu(Menu menu) {
        SpannableString spannableString = new SpannableString(mSelectedRoom);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), 0);
        menu.getItem(0).setIcon(null).setTitle(spannableString);
    }

    /**
     * Lets the user pick a room from the club's classesRooms list; the choice is saved, shown in
     * the activity title and used to reload the current day.
     */
    public void selectRoom() {
        // _club was loaded in the constructor; the dialog offers exactly the names in this list,
        // in its order.
        List<String> rooms = _club.getList("classesRooms");
        final CharSequence[] dialogContent = rooms.toArray(new CharSequence[rooms.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        String chars = "Choisir une salle";
        SpannableString title = new SpannableString(chars);
        title.setSpan(new ForegroundColorSpan(Color.BLACK), 0, chars.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setTitle(title);
        builder.setItems(dialogContent, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is saved before anything else, so the next launch starts with this
                // room through initRoom.
                mPref.edit().putString(ROOM_PREF, dialogContent[which].toString()).apply();
                // mContext must be a CoursesActivity here, or this cast throws.
                CoursesActivity activity = (CoursesActivity) mContext;
                activity.updateRoomTitle(dialogContent[which].toString());
                // mSelectedRoom is updated before the reload so the new query uses the chosen
                // room.
                mSelectedRoom = dialogContent[which].toString();
                // The same day is reloaded for the new room.
                getEventsAsync(mCalendar);
            }
        });
        builder.show();
    }

    public void onPause() {
    }

    /**
     * Linear search of a freshly queried list by object id; returns null if the course is no
     * longer on that day.
     */
    private ParseObject findCourseByIdInArray(String objectId, List<ParseObject> list) {
        for (int i = 0; i < list.size(); i++) {
            if (objectId.equals(list.get(i).getObjectId())) {
                return list.get(i);
            }
        }
        return null;
    }
    
    /**
     * Builds a GMT Date from calendar components, with month given 1-based; for example month 3 is
     * stored as Calendar.MONTH 2, which is March.
     */
    private Date dateFromComponents(int year, int month, int day, int hour, int min, int sec) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month-1);
        cal.set(Calendar.DATE, day);

        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, sec);
        // Milliseconds are zeroed, so two entries created in the same second compare equal.
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * Creates a waiting-list entry of seven elements: the client id, then year, 1-based month,
     * day, hour, minute and second of the time the entry is made.
     */
    private List bookingFormattedList(String clientObjectId) {
        List result = new ArrayList();
        result.add(0, clientObjectId);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        // The components come from the default time zone, while dateFromComponents reads them as
        // GMT; every entry is read the same way, so entries are compared on one scale.
        result.add(1, calendar.get(Calendar.YEAR));
        // Calendar.MONTH is 0-based, so one is added here and dateFromComponents subtracts it
        // again.
        result.add(2, calendar.get(Calendar.MONTH)+1);
        result.add(3, calendar.get(Calendar.DATE));
        result.add(4, calendar.get(Calendar.HOUR_OF_DAY));
        result.add(5, calendar.get(Calendar.MINUTE));
        result.add(6, calendar.get(Calendar.SECOND));
        return result;
    }

    /**
     * Promotes one waiting client after a cancellation: the entry with the earliest timestamp is
     * moved into clients and removed from the waiting list, then the course is saved and the list
     * refreshed.
     */
    private void updateWaitingListAtIndex(ParseObject aCourse) {
        // Get the current waitingList object and browse it
        List<List> waitingList = new ArrayList<>();
        if (aCourse.getList("waitingList") != null) {
            waitingList = aCourse.getList("waitingList");
        }

        // Nothing to promote on an empty list; the caller has already checked this, so this return
        // is only a guard.
        if (waitingList.size() == 0) return;

        // Take the first element and make it the least date
        List first = waitingList.get(0);
        String clientObjectId = (String)first.get(0);

        // The first entry is the starting candidate; the loop replaces it only with a strictly
        // earlier timestamp.
        Date pivotalDate = dateFromComponents(
                (int)first.get(1),
                (int)first.get(2),
                (int)first.get(3),
                (int)first.get(4),
                (int)first.get(5),
                (int)first.get(6));

        // With a strict comparison, ties keep the lower index; for example, entries stamped 10:05
        // at index 0 and 09:50 at index 1 give index 1, so the 09:50 client is promoted.
        int index = 0;
        // Browse this array and find an older date
        for (int j = 0; j < waitingList.size(); j++) {
            List subArray = waitingList.get(j);
            Date compareDate = dateFromComponents((int)subArray.get(1),
                    (int)subArray.get(2),
                    (int)subArray.get(3),
                    (int)subArray.get(4),
                    (int)subArray.get(5),
                    (int)subArray.get(6));

            if (compareDate.getTime() < pivotalDate.getTime()) {
                pivotalDate = compareDate;
                index = j;
                clientObjectId = (String)subArray.get(0);
            }
        }

        // Add this client to the course
        aCourse.addUnique("clients", clientObjectId);

        // Then delete it from the waitingList
        List itemToRemove = waitingList.get(index);
        // The entry is removed by equality with the chosen entry, which drops the first entry with
        // the same contents.
        waitingList.remove(itemToRemove);
        // The whole list is written back with put, together with the addUnique on clients, in one
        // save.
        aCourse.put("waitingList", waitingList);
        aCourse.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    getEventsAsync(mCalendar);
                    // The same booking_canceled message as cancelBooking is shown, since this
                    // method completes that cancellation.
                    Toast.makeText(mContext, mContext.getString(R.string.booking_canceled), Toast.LENGTH_LONG).show();
                } else {
                    mProgressDialog.hide();
                    Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void dispose() {
        // shutdownNow interrupts running work and discards queued list rebuilds, so no rebuild
        // starts after the view model is disposed.
        mExecutor.getExecutor().shutdownNow();
        try {
            // Waits at most 10 ms for running tasks to stop; any still running afterwards are not
            // waited for.
            mExecutor.getExecutor().awaitTermination(10, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
