package com.rensalor.gfccernay;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores taps repeated within a second of the last one it handled.
 */
public abstract class OnOneOffClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 1000;
    /**
     * Starting one interval back lets the very first tap through even when elapsedRealtime is
     * still under a second.
     */
    private long mLastClick = -MIN_INTERVAL;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClick < MIN_INTERVAL)
            return;
        // The time is taken only for taps that pass, so a tap that was ignored does not extend the
        // wait.
        mLastClick = now;
        onSingleClick(v);
    }
}
