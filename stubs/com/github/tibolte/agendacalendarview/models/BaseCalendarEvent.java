// Stand-in for agendacalendarview.
package com.github.tibolte.agendacalendarview.models;

import java.util.Calendar;

public class BaseCalendarEvent implements CalendarEvent {
    private long mId;
    private final String mTitle;
    private final String mLocation;
    private final int mColor;
    private final Calendar mStartTime;
    private Command mNextListener;

    // The description, end time and all-day flag are not shown by the stand-in view.
    public BaseCalendarEvent(String title, String description, String location, int color,
                             Calendar startTime, Calendar endTime, boolean allDay) {
        // The library keeps description, end time and all-day flag; here they are dropped for
        // good.
        mTitle = title;
        mLocation = location;
        mColor = color;
        mStartTime = startTime;
    }

    public void setId(long id) { mId = id; }

    public void setNextListener(Command nextListener) { mNextListener = nextListener; }

    public long getId() { return mId; }

    public String getTitle() { return mTitle; }

    public String getLocation() { return mLocation; }

    public int getColor() { return mColor; }

    public Calendar getStartTime() { return mStartTime; }

    public Command getNextListener() { return mNextListener; }
}
