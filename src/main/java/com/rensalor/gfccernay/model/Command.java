package com.rensalor.gfccernay.model;

import android.view.View;

/**
 * An action handed to list items and dialogs, run with the tapped view and any arguments.
 */
public interface Command {
    /**
     * params may be empty; each caller and command agree on what it holds.
     */
    void Invoke(View v, Object... params);
}
