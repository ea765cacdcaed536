/*
 * Keeps one countdown on a main-thread handler and publishes it through local broadcasts. Static
 * helpers turn each request into a startService intent, and onStartCommand applies it to mState,
 * mEndAt, mRemaining and mTotal. While running, the mTick runnable re-posts itself every 30 ms to
 * broadcast the remaining time and any colour change. At zero, finish pins a history entry and
 * only then broadcasts the stopped state and stops the service. Binding returns a binder that
 * gives clients the service itself.
 */
package com.rensalor.gfccernay.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Runs one countdown at a time and reports it through local broadcasts: the remaining time, the
 * state (0 stopped, 1 running, 2 paused) and the colour state (0 green, 1 orange, 2 red). A
 * finished countdown is pinned as a TimersHistory object.
 */
public class CountDownService extends Service {
    private static final String ACTION_START = "com.rensalor.gfccernay.service.action.START";
    private static final String ACTION_ADD = "com.rensalor.gfccernay.service.action.ADD";
    private static final String ACTION_PAUSE = "com.rensalor.gfccernay.service.action.PAUSE";
    private static final String ACTION_RESUME = "com.rensalor.gfccernay.service.action.RESUME";
    private static final String ACTION_STATE = "com.rensalor.gfccernay.service.action.STATE";
    private static final String ACTION_TIMER_STATE = "com.rensalor.gfccernay.service.action.TIMER_STATE";
    private static final String EXTRA_MS = "com.rensalor.gfccernay.service.extra.MS";
    public static final String INTENT_TIME = "com.rensalor.gfccernay.service.intent.CURRENT_TIME";
    public static final String INTENT_STATE = "com.rensalor.gfccernay.service.intent.CURRENT_STATE";
    public static final String INTENT_TIMER_STATE = "com.rensalor.gfccernay.service.intent.TIMER_STATE";
    public static final String EXTRA_TIME = "com.rensalor.gfccernay.service.extra.TIME";
    public static final String EXTRA_STATE = "com.rensalor.gfccernay.service.extra.STATE";
    public static final String EXTRA_TIMER_STATE = "com.rensalor.gfccernay.service.extra.TIME_STATE";
    public static final int STATE_STOPPED = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    /**
     * About 33 time broadcasts a second while running.
     */
    private static final long TICK_MS = 30;

    private final CountDownBinder binder = new CountDownBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mState = STATE_STOPPED;
    /**
     * The last colour state sent, so a broadcast goes out only when the state changes.
     */
    private int mTimerState = 0;
    /**
     * mTotal is the full length including added time and is the base for the colour thresholds and
     * the history entry. mEndAt is the elapsedRealtime deadline while running, and mRemaining
     * holds what was left at pause.
     */
    private long mTotal;
    private long mEndAt;
    private long mRemaining;

    public class CountDownBinder extends Binder {
        public CountDownService getService() {
            return CountDownService.this;
        }
    }

    public static void startTime(Context context, long ms) {
        send(context, ACTION_START, ms);
    }

    public static void addTime(Context context, long ms) {
        send(context, ACTION_ADD, ms);
    }

    public static void pauseTime(Context context) {
        send(context, ACTION_PAUSE, 0);
    }

    public static void resumeTime(Context context) {
        send(context, ACTION_RESUME, 0);
    }

    public static void getState(Context context) {
        send(context, ACTION_STATE, 0);
    }

    public static void getTimerState(Context context) {
        send(context, ACTION_TIMER_STATE, 0);
    }

    private static void send(Context context, String action, long ms) {
        Intent intent = new Intent(context, CountDownService.class);
        intent.setAction(action);
        // Every action carries the ms extra; actions that take no time send 0.
        intent.putExtra(EXTRA_MS, ms);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        // A null intent yields no action and falls through to the stopped check.
        long ms = intent == null ? 0 : intent.getLongExtra(EXTRA_MS, 0);
        if (ACTION_START.equals(action)) {
            mTotal = ms;
            // elapsedRealtime keeps counting through sleep and is not moved by wall-clock changes,
            // so the deadline holds.
            mEndAt = SystemClock.elapsedRealtime() + ms;
            mState = STATE_RUNNING;
            // Removing any pending tick first keeps a single tick loop when a running countdown is
            // started again.
            mHandler.removeCallbacks(mTick);
            mHandler.post(mTick);
            sendState();
        } else if (ACTION_ADD.equals(action) && mState != STATE_STOPPED) {
            mTotal += ms;
            // While running, added time only moves the deadline and the next tick shows it. While
            // paused no tick runs, so the larger remaining time is sent at once.
            if (mState == STATE_PAUSED) {
                mRemaining += ms;
                sendTime(mRemaining);
            } else {
                mEndAt += ms;
            }
        } else if (ACTION_PAUSE.equals(action) && mState == STATE_RUNNING) {
            // Clamped to 0 in case the deadline passed between ticks.
            mRemaining = Math.max(0, mEndAt - SystemClock.elapsedRealtime());
            mState = STATE_PAUSED;
            mHandler.removeCallbacks(mTick);
            sendState();
        } else if (ACTION_RESUME.equals(action) && mState == STATE_PAUSED) {
            mEndAt = SystemClock.elapsedRealtime() + mRemaining;
            mState = STATE_RUNNING;
            // Pause removed the tick, so posting here starts a single loop again.
            mHandler.post(mTick);
            sendState();
        } else if (ACTION_STATE.equals(action)) {
            // A paused countdown has no tick to report its time, so a state query sends the time
            // here.
            if (mState == STATE_PAUSED) {
                sendTime(mRemaining);
            }
            sendState();
        } else if (ACTION_TIMER_STATE.equals(action)) {
            sendTimerState();
        }
        if (mState == STATE_STOPPED) {
            // Nothing to count: the service lives on only while a client is bound.
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != STATE_RUNNING) {
                return;
            }
            long remaining = Math.max(0, mEndAt - SystemClock.elapsedRealtime());
            sendTime(remaining);
            // More than half left gives 0, more than a quarter gives 1, and anything less gives 2.
            // With 60000 ms total, 20000 ms left gives 1 and 10000 ms gives 2.
            int timerState = remaining * 2 > mTotal ? 0 : remaining * 4 > mTotal ? 1 : 2;
            if (timerState != mTimerState) {
                mTimerState = timerState;
                sendTimerState();
            }
            if (remaining == 0) {
                finish();
            } else {
                // At zero the loop ends instead of re-posting.
                mHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    private void finish() {
        // Once the state is stopped, mTick returns early, so no further ticks run.
        mState = STATE_STOPPED;
        ParseObject history = new ParseObject("TimersHistory");
        // The chronometer screen lists "objectId" as the key and "firstName" as the value.
        history.put("objectId", new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
        history.put("firstName", format(mTotal).substring(0, 5));
        // The stopped state is announced once the entry is stored, so the list reload finds it.
        history.pinInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                sendState();
                // A start that arrives while the entry is being stored sets the state to running
                // again, and in that case the service keeps going.
                if (mState == STATE_STOPPED) {
                    stopSelf();
                }
            }
        });
    }

    private static String format(long ms) {
        // Minutes, seconds and milliseconds: 90500 ms gives 01:30:500, and finish keeps the first
        // five characters, 01:30.
        return String.format(Locale.US, "%02d:%02d:%03d", ms / 60000, ms / 1000 % 60, ms % 1000);
    }

    private void sendTime(long remaining) {
        broadcast(new Intent(INTENT_TIME).putExtra(EXTRA_TIME, format(remaining)));
    }

    private void sendState() {
        broadcast(new Intent(INTENT_STATE).putExtra(EXTRA_STATE, mState));
    }

    private void sendTimerState() {
        broadcast(new Intent(INTENT_TIMER_STATE).putExtra(EXTRA_TIMER_STATE, mTimerState));
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
