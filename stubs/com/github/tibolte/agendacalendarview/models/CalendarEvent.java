// Stand-in for agendacalendarview.
package com.github.tibolte.agendacalendarview.models;

import java.util.Calendar;

public interface CalendarEvent {
    long getId();

    String getTitle();

    String getLocation();

    int getColor();

    Calendar getStartTime();

    Command getNextListener();
}
