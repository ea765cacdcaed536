/*
 * Drives the chronometer tab of MainActivity under Robolectric, with a real CountDownService
 * instance behind it. Setup registers that service's binder for binds to CountDownService, opens
 * tab 4 and pauses frame drawing, so the clock moves only when a test calls pass or pump. pump
 * hands each start-service command the screen sends to onStartCommand, so clicks, dialog answers
 * and elapsed time all pass through the service before the display text and colours are read back
 * through the fragment's binding.
 */
package com.rensalor.gfccernay.view.fragments;

import static com.rensalor.gfccernay.CheckupData.bound;
import static com.rensalor.gfccernay.CheckupData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.parse.ParseQuery;
import com.parse.ParseReset;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.CheckupData;
import com.rensalor.gfccernay.GfcCernayApplication;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityMainBinding;
import com.rensalor.gfccernay.databinding.FragmentChronometerBinding;
import com.rensalor.gfccernay.service.CountDownService;
import com.rensalor.gfccernay.view.activity.ChronometerSettingsActivity;
import com.rensalor.gfccernay.view.activity.MainActivity;
import com.rensalor.gfccernay.viewmodel.items.KeyValuePair;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.TimeZone;

public class ChronometerFragmentTest extends AppTest {
    /**
     * Built once per setup; its binder answers binds to CountDownService, and pump delivers every
     * command addressed to it.
     */
    private ServiceController<CountDownService> service;
    private MainActivity activity;
    /**
     * Binding of the chronometer fragment, taken from the activity's fragments after the tab is
     * selected; it stays null if no ChronometerFragment is attached, and every helper reading it
     * would then fail.
     */
    private FragmentChronometerBinding b;

    @Before
    public void openTheTab() throws Exception {
        CheckupData.client(context, "gender", "Homme");
        service = Robolectric.buildService(CountDownService.class).create();
        // The binder is registered before the activity is built, so a bind to CountDownService
        // made while the screen starts is answered with this instance.
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, CountDownService.class), service.get().onBind(null));
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        ActivityMainBinding main = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Idling right after the selection lets the tab's fragment attach before its binding is
        // looked up below.
        main.mainSlidingTabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        // From now on the screen's own frames would move the clock and run a countdown at once:
        // frames are drawn only when the test moves the clock.
        ShadowChoreographer.setPaused(true);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof ChronometerFragment) b = DataBindingUtil.getBinding(fragment.getView());
        // Delivers whatever the fragment sent to the service while it was being created.
        pump();
    }

    /** Hands the commands the screen sent to the service, and lets a few frames deliver its broadcasts. */
    private void pump() {
        Intent command;
        // Each round moves simulated time 50 ms, then takes one queued start intent. Intents for
        // other components are dropped. The loop ends only on the first round that finds nothing
        // queued, so commands sent in reaction to a delivered one are also delivered.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            command = shadowOf(context).getNextStartedService();
            if (command != null && CountDownService.class.getName().equals(command.getComponent().getClassName()))
                service.get().onStartCommand(command, 0, 1);
        } while (command != null);
    }

    private String time() {
        // Pending bindings are flushed first so the text reflects the model's latest value rather
        // than the previous frame's.
        b.executePendingBindings();
        return b.chronometerView.getText().toString();
    }

    private void click(View view) {
        view.performClick();
        pump();
    }

    private void pass(int ms) {
        // Moves simulated time by ms in one step, then drains commands; with the choreographer
        // paused, this and pump's own 50 ms rounds are what advance the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        pump();
    }

    private int color(int res) {
        return ContextCompat.getColor(context, res);
    }

    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        pump();
    }

    private int historySize() {
        return b.listChronometers.getAdapter().getCount();
    }

    @Test
    public void countsDownAPresetAndKeepsItInTheHistory() throws Exception {
        // Preset 4 reads 00:30 and preset 7 reads 02:00; with no finished countdown yet, the empty
        // placeholder shows.
        assertEquals("00:30", text(b, 4));
        assertEquals("02:00", text(b, 7));
        assertEquals(View.VISIBLE, b.empty.getVisibility());

        // Starting the 30 s preset: after pump's first 50 ms rounds the display already reads
        // 00:29 and a fraction, the running preset turns red and the others stay gray.
        click(bound(b, 4));
        assertTrue(time().startsWith("00:29:"));
        assertEquals(color(R.color.red), ((Button) bound(b, 4)).getCurrentTextColor());
        assertEquals(color(R.color.gray_dark_blue), ((Button) bound(b, 5)).getCurrentTextColor());
        assertEquals(color(R.color.green_light), b.chronometerView.getCurrentTextColor());

        // 16 s later about 13 s of 30 remain, which shows in orange.
        pass(16000);
        assertTrue(time().startsWith("00:13:"));
        assertEquals(color(R.color.orange), b.chronometerView.getCurrentTextColor());

        // +10 s once: 23 s left of 40 is green again.
        click(b.addTime);
        assertFalse(b.addTime.isEnabled());
        assertTrue(time().startsWith("00:23:"));
        assertEquals(color(R.color.green_light), b.chronometerView.getCurrentTextColor());

        // Another preset while one runs pauses it and asks; declining resumes it.
        click(bound(b, 5));
        // While the prompt is open the display is frozen: 5 s pass and the text is unchanged.
        String paused = time();
        pass(5000);
        assertEquals(paused, time());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // After declining, 15 more seconds take the 23 s down to about 8 s, shown in light red.
        pass(15000);
        assertEquals(color(R.color.red_light), b.chronometerView.getCurrentTextColor());

        // 9 s more run past zero; the finished countdown enters the history at its full length, 30
        // s plus the added 10 s, shown as 00:40.
        pass(9000);
        idleUntil(() -> historySize() == 1);
        assertEquals("00:00:000", time());
        assertEquals("00:40", ((KeyValuePair) b.listChronometers.getAdapter().getItem(0)).Value.get());
        assertEquals(View.GONE, b.empty.getVisibility());
    }

    @Test
    public void replacesWithACustomTimeErasesTheHistoryAndReadsNewPresets() throws Exception {
        click(bound(b, 6));
        // Preset 6 uses up its one +10 s here, so the later check that +10 s is enabled again
        // shows that the replacing countdown resets that limit.
        click(b.addTime);
        // A custom time while one runs: confirming opens the picker, whose time replaces it.
        click(b.timerNewButton);
        answer(DialogInterface.BUTTON_POSITIVE);
        pass(1000);
        assertEquals(View.VISIBLE, b.timePicker.getVisibility());
        b.timePickerMin.setValue(2);
        b.timePickerSec.setValue(3);
        click(b.timerConfirmButton);
        assertTrue(time().startsWith("02:14:"));
        // A new countdown: +10 s is allowed again, and no preset shows as the running one.
        assertTrue(b.addTime.isEnabled());
        assertEquals(color(R.color.gray_dark_blue), ((Button) bound(b, 6)).getCurrentTextColor());
        // Replacing with another preset.
        click(bound(b, 4));
        // Confirming the replace prompt swaps in the 30 s preset at once.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(time().startsWith("00:29:"));

        // 31 s outlast the 30 s preset, so exactly one entry reaches the history.
        pass(31000);
        idleUntil(() -> historySize() == 1);
        click(b.timerEraseButton);
        assertEquals(0, historySize());
        Thread.sleep(1000);
        // Still erased once the app starts again.
        ParseReset.reset();
        ((GfcCernayApplication) context).onCreate();
        // Counts what Parse's local datastore holds for TimersHistory after reset and onCreate
        // have re-initialised it, so the erase must have reached storage, not just the adapter.
        assertEquals(0, ParseQuery.getQuery("TimersHistory").fromLocalDatastore().count());

        click(b.timerSettingsIcon);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChronometerSettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen is simulated: the CountDown preferences get 75000 ms under
        // CountDown0 and a result of -1 (RESULT_OK) is delivered, after which preset 4 reads 75000
        // ms as 01:15.
        context.getSharedPreferences("CountDown", 0).edit().putLong("CountDown0", 75000).commit();
        shadowOf(activity).receiveResult(settings, -1, null);
        assertEquals("01:15", text(b, 4));
    }

    @Test
    public void presetsShowTheirDurationInAZoneOffsetByHalfAnHour() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is UTC+5:30, so a duration formatted as a time of day in the default zone
        // would come out shifted by the half hour; the presets must still read 00:30 and 02:00.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // the tab opened again, in that zone
            ShadowChoreographer.setPaused(false);
            openTheTab();
            assertEquals("00:30", text(b, 4));
            assertEquals("02:00", text(b, 7));
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion fails,
            // keeping later tests in their zone.
            TimeZone.setDefault(zone);
        }
    }
}
