/*
 * Shows a client's saved workout and course sessions on an agenda calendar, read from the local
 * Parse pin "HistoryGroup", and provides static helpers that create and pin new History records.
 * The constructor sets the date to today's midnight, reads the client id and sets the action bar
 * title. initCalendarView then calls loadEventList, which loads the records through
 * loadHistoryList, turns each into a calendar event and hands the list to the calendar view.
 * mHistoryItems and mEventsList are filled in the same order, and the delete command relies on
 * that to remove both a pinned record and its event. Each helper uses the creation time in
 * milliseconds as the record's object id, and that id is reused as the event id.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityHistoryBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.github.tibolte.agendacalendarview.AgendaCalendarView;
import com.github.tibolte.agendacalendarview.CalendarPickerController;
import com.github.tibolte.agendacalendarview.models.BaseCalendarEvent;
import com.github.tibolte.agendacalendarview.models.CalendarEvent;
import com.github.tibolte.agendacalendarview.models.Command;
import com.github.tibolte.agendacalendarview.models.DayItem;
import com.parse.DeleteCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class HistoryViewModel extends ViewModelBase {

    /**
     * Holds today's date with its time fields cleared, set by initCalendar, and is used only for
     * the first header title.
     */
    private Calendar mCalendar = null;
    private AgendaCalendarView mAgendaCalendarView = null;
    private String mClientId = "";
    /**
     * Color resources cycled in order for workout events; course events use their own hex color
     * instead.
     */
    private int[] mColors = new int[]{R.color.red_light, R.color.orange, R.color.green_light, R.color.blue_light};
    /**
     * Both bounds start at now; initCalendarView moves the maximum one day ahead and the minimum
     * back to 1 January 2015 to limit the range the calendar view shows.
     */
    private Calendar mMinDate = Calendar.getInstance();
    private Calendar mMaxDate = Calendar.getInstance();
    /**
     * Header text such as "3 March 2016", with the month name in the device locale.
     */
    private final SimpleDateFormat mHeaderDateFormatter = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
    /**
     * Its time zone is switched for each event in loadEventList, so it keeps whatever zone the
     * last event set.
     */
    private final SimpleDateFormat mTimeDateFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private CalendarPickerController mCalendarPickerController = null;
    /**
     * Parallel to mEventsList: the item at position i produced the event at position i.
     */
    private List<ParseObject> mHistoryItems;
    private List<CalendarEvent> mEventsList;

    //=====================================construct====================================
    public HistoryViewModel(Context context, ViewDataBinding binding) {
        super(context, binding);
        ActivityHistoryBinding viewBinding = (ActivityHistoryBinding) mBinding;
        mAgendaCalendarView = viewBinding.agendaCalendarView;

        // Must run before the title is formatted, because mCalendar stays null until initCalendar
        // sets it.
        initCalendar();
        // Set before initCalendarView, whose loadEventList queries history by this client id.
        this.mClientId = ParseUtility.clientObjectId(this.mContext);
        String dateTitle = mHeaderDateFormatter.format(mCalendar.getTime());
        ViewUtility.createActionBar(this.mContext, dateTitle, true);
        initCalendarView();
    }

    //***************************private Method*******************************************
    private void initCalendarView() {
        // minimum and maximum date of our calendar
        mMaxDate.add(Calendar.DAY_OF_YEAR, 1);
        // Only the month, day and year change, so the minimum keeps the current time of day.
        mMinDate.set(Calendar.MONTH, Calendar.JANUARY);
        mMinDate.set(Calendar.DAY_OF_MONTH, 1);
        mMinDate.set(Calendar.YEAR, 2015);

        List<CalendarEvent> eventList = loadEventList();

        // defined a listener to get callbacks from the calendar component
        mCalendarPickerController = new CalendarPickerController() {
            // Keeps the action bar title in step with the day the user picks.
            @Override
            public void onDaySelected(DayItem dayItem) {
                Date date = dayItem.getDate();
                String dateTitle = mHeaderDateFormatter.format(date);
                ViewUtility.setTitleActionBar(mContext, dateTitle);
            }

            // Tapping an event does nothing here; deletion goes through the Command attached to
            // each event instead.
            @Override
            public void onEventSelected(CalendarEvent event) {

            }
        };

        // initialize calendar
        mAgendaCalendarView.init(eventList, mMinDate, mMaxDate, Locale.getDefault(), mCalendarPickerController);
    }

    private void initCalendar() {
        mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // clear() wipes every field, including the hour, and set restores only the date, which
        // leaves local midnight today.
        mCalendar.clear();
        mCalendar.set(year, month, day);
    }

    /**
     * Runs a synchronous query on the local pin for the record that matches both the client and
     * the object id. It returns null when the query throws.
     */
    private ParseObject loadHistoryById(String clientId, String id) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("History");
        ParseObject history = null;
        try {
            history = query.fromPin("HistoryGroup")
                    .whereEqualTo("clientId", clientId)
                    .whereEqualTo("objectId", id)
                    .orderByDescending("date")
                    .setLimit(1000).getFirst();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return history;
    }

    /**
     * Runs a synchronous local query capped at 1000 records. The include calls pull in the linked
     * workout and course objects so that loadEventList can read their fields. On failure it shows
     * a toast and returns the empty list created below, so the caller never gets null.
     */
    private List<ParseObject> loadHistoryList(String clientId) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("History");
        List<ParseObject> histories = new ArrayList<>();
        try {
            histories = query.fromPin("HistoryGroup")
                    .whereEqualTo("clientId", clientId).setLimit(1000)
                    .include("workout").include("course").find();
        } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
        }
        return histories;
    }

    private List<CalendarEvent> loadEventList() {
        this.mHistoryItems = loadHistoryList(this.mClientId);

        int arraySize = mHistoryItems.size();
        mEventsList = new ArrayList<>(arraySize);
        int colorIndex = 0;

        // parameters[0] must be the event id as a long, which is the History object id parsed as a
        // number.
        Command deleteCommand = new Command() {
            @Override
            public void Invoke(View v, Object... parameters) {
                if (parameters != null) {
                    final long itemId = (long) parameters[0];

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppTheme_DialogBase);
                    builder.setMessage(R.string.training_sessions_dialog_history_desc)
                            .setTitle(R.string.dialog_delete);
                    builder.setPositiveButton(R.string.dialog_delete, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            int indexParse = -1;
                            // Every item is checked, so if two ids matched, the last one would
                            // win.
                            for (int i = 0; i < mHistoryItems.size(); i++) {
                                long dateId = Long.parseLong(mHistoryItems.get(i).getObjectId());
                                if (itemId == dateId) {
                                    indexParse = i;
                                }
                            }
                            if (indexParse != -1) {
                                // The unpin runs in the background and only reports its result by
                                // toast. Both lists are updated at once, without waiting for that
                                // result.
                                mHistoryItems.get(indexParse).unpinInBackground("HistoryGroup", new DeleteCallback() {
                                    @Override
                                    public void done(ParseException e) {
                                        if (e != null) {
                                            Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, mContext.getString(R.string.operation_delete_workout), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                mHistoryItems.remove(indexParse);
                                // The event is found at the same position as the removed record.
                                // Removing from both lists keeps them aligned for later deletions.
                                CalendarEvent event = mEventsList.get(indexParse);
                                mAgendaCalendarView.removeEvent(event);
                                mEventsList.remove(event);
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                    builder.setNegativeButton(R.string.dialog_decline, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        };

        for (int i = 0; i < mHistoryItems.size(); i++) {
            ParseObject history = mHistoryItems.get(i);
            Date date = history.getDate("date");
            Calendar startTime = Calendar.getInstance();
            startTime.setTime(date);
            Calendar endTime = Calendar.getInstance();
            String name;
            long durMin, durSec;
            int color;
            boolean isWorkout;
            // Any type other than "courses" is read as a workout whose duration is in seconds;
            // course durations are in minutes.
            if (!history.getString("type").equals("courses")) {
                isWorkout = true;
                ParseObject workout = (ParseObject) history.get("workout");
                long durMilis = TimeUnit.SECONDS.toMillis(workout.getInt("duration"));
                long endTimeMilis = date.getTime() + durMilis;
                endTime.setTimeInMillis(endTimeMilis);
                // For a duration of 125 seconds, durMin is 2 and durSec is 5, shown as "2:5"
                // followed by the minutes label.
                durMin = TimeUnit.SECONDS.toMinutes(workout.getInt("duration"));
                durSec = workout.getInt("duration") % 60;
                name = workout.getString("name");

                // Workout colors follow position: the 1st is red, the 2nd orange, the 3rd green
                // and the 4th blue, then the cycle wraps at the check below.
                color = ContextCompat.getColor(mContext, mColors[colorIndex]);
            } else {
                isWorkout = false;
                ParseObject course = (ParseObject) history.get("course");
                long durMilis = TimeUnit.MINUTES.toMillis(course.getInt("duration"));
                long endTimeMilis = date.getTime() + durMilis;
                endTime.setTimeInMillis(endTimeMilis);
                durMin = course.getInt("duration");
                durSec = 0;
                name = course.getString("name");

                // hexColor is stored without a leading '#', so one is added before parsing.
                color = Color.parseColor("#" + course.getString("hexColor"));
            }
            // course times are stored in GMT, workout times in local time
            this.mTimeDateFormatter.setTimeZone((isWorkout) ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT"));

            // The title is the start time followed by the name, for example "18:30  Cardio", and
            // the duration text goes in the description slot.
            BaseCalendarEvent event = new BaseCalendarEvent(mTimeDateFormatter.format(date) + "  " + name, "", durMin + ":" + durSec + " " + mContext.getString(R.string.time_minutes), color,
                    startTime, endTime, false);
            // Object ids from the add helpers are millisecond strings, so they parse as longs;
            // this id is the value deleteCommand later receives.
            long idLong = Long.valueOf(history.getObjectId());
            event.setId(idLong);
            event.setNextListener(deleteCommand);

            colorIndex++;
            if (colorIndex == mColors.length) {
                colorIndex = 0;
            }

            mEventsList.add(event);
        }
        return mEventsList;
    }


    //***************************public Method*********************************************
    public static void addToHistorySeance(final Context context, String id, String clientId, int type, int year, int month, int day) {
        // The object id is taken from the current time before the calendar is moved to the session
        // date, so the id records when the entry was created.
        Calendar calendar = Calendar.getInstance();
        Date idTime = calendar.getTime();

        final ParseObject history = new ParseObject("History");
        history.setObjectId("" + idTime.getTime());
        // Sets only the date (month zero-based as in Calendar), so the stored date keeps the
        // current time of day.
        calendar.set(year, month, day);
        Date date = calendar.getTime();
        history.put("date", date);
        history.put("clientId", clientId);
        ParseObject workout = ParseUtility.getWorkout(context, id, type);

        history.put("workout", workout);
        // Type 0 is stored as "existing" and 2 as "mySeances"; any other value stores no type.
        if (type == 0) {
            history.put("type", "existing");
        } else if (2 == type) {
            history.put("type", "mySeances");
        }
        history.pinInBackground("HistoryGroup", new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e != null) {
                    Toast.makeText(context, context.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.operation_add), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Works like addToHistorySeance, but the caller passes the workout object and sets the hour
     * and minute. Seconds and milliseconds keep their current values.
     */
    public static void addWorkoutToCalendar(final Context context, ParseObject workout, String clientId, int type, int year, int month, int day, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        final ParseObject history = new ParseObject("History");
        Date idTime = calendar.getTime();
        history.setObjectId("" + idTime.getTime());
        calendar.set(year, month, day, hourOfDay, minute);
        Date date = calendar.getTime();
        history.put("date", date);
        history.put("clientId", clientId);

        history.put("workout", workout);
        if (type == 0) {
            history.put("type", "existing");
        } else if (type == 2) {
            history.put("type", "mySeances");
        }
        history.pinInBackground("HistoryGroup", new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e != null) {
                    Toast.makeText(context, context.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.operation_add_workout), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows a loading dialog until the pin finishes. The date is stored exactly as given, and
     * loadEventList formats course times in GMT.
     */
    public static void addCourseToCalendar(final Context context, String id, String clientId, String name, Date date) {
        final AlertDialog dialog = new SpotsDialog(context, R.style.spots_dialog_custom_loading);
        dialog.show();

        Calendar calendar = Calendar.getInstance();
        Date idTime = calendar.getTime();
        final ParseObject history = new ParseObject("History");
        history.setObjectId("" + idTime.getTime());

        ParseObject course = ParseUtility.getCourse(context, id);

        history.put("course", course);
        history.put("date", date);
        history.put("clientId", clientId);
        history.put("type", "courses");
        history.pinInBackground("HistoryGroup", new SaveCallback() {
            @Override
            public void done(ParseException e) {
                // The dialog is dismissed in both outcomes before the result toast appears.
                dialog.dismiss();
                if (e != null) {
                    Toast.makeText(context, context.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.operation_add_cours), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //***************************controls*********************************************
    public void onResume() {

    }

    public void onPause() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }
}
