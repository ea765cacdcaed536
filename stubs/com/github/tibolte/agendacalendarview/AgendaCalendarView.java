// Stand-in for agendacalendarview's AgendaCalendarView: a plain
// list of the events given to init, by start time. Tapping a row selects its day and event; its
// "›" runs the event's next command with the event's id.
package com.github.tibolte.agendacalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.tibolte.agendacalendarview.models.CalendarEvent;
import com.github.tibolte.agendacalendarview.models.DayItem;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AgendaCalendarView extends ScrollView {
    private final LinearLayout mList;

    public AgendaCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        addView(mList);
    }

    /**
     * Unlike the library's view, no week calendar is drawn above the agenda; each call only
     * rebuilds rows, skipping events outside minDate to maxDate.
     */
    public void init(List<CalendarEvent> events, Calendar minDate, Calendar maxDate, Locale locale,
                     final CalendarPickerController controller) {
        mList.removeAllViews();
        List<CalendarEvent> sorted = new ArrayList<>(events);
        Collections.sort(sorted, new Comparator<CalendarEvent>() {
            public int compare(CalendarEvent a, CalendarEvent b) {
                return a.getStartTime().compareTo(b.getStartTime());
            }
        });
        DateFormat dayFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
        for (final CalendarEvent event : sorted) {
            if (event.getStartTime().before(minDate) || event.getStartTime().after(maxDate))
                continue;
            LinearLayout row = new LinearLayout(getContext());
            row.setTag(event);
            TextView text = new TextView(getContext());
            text.setText(dayFormat.format(event.getStartTime().getTime()) + "\n" + event.getTitle() + "  " + event.getLocation());
            text.setBackgroundColor(event.getColor());
            text.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    controller.onDaySelected(new DayItem(event.getStartTime().getTime()));
                    controller.onEventSelected(event);
                }
            });
            row.addView(text, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView next = new TextView(getContext());
            next.setText(" › ");
            next.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (event.getNextListener() != null)
                        event.getNextListener().Invoke(v, event.getId());
                }
            });
            row.addView(next);
            mList.addView(row);
        }
    }

    public void removeEvent(CalendarEvent event) {
        mList.removeView(mList.findViewWithTag(event));
    }
}
