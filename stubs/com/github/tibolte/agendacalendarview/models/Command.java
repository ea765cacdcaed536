// Stand-in for agendacalendarview: the action of an event's
// next button, run with the event's id.
package com.github.tibolte.agendacalendarview.models;

import android.view.View;

public interface Command {
    void Invoke(View v, Object... parameters);
}
