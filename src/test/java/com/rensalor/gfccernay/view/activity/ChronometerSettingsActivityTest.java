/*
 * Checks the countdown presets screen. Each preset button opens a minutes and seconds picker
 * dialog: Yes stores the picked time in the CountDown preferences and relabels the button, and No
 * leaves both alone. pick drives one dialog and returns what the pickers showed on opening, so the
 * test can see each dialog start from the preset's current time.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.NumberPicker;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ChronometerSettingsActivityTest extends AppTest {

    /** Taps the preset, sets the picker (null: leaves it with No) and returns what the picker showed first. */
    private static String pick(Activity activity, int button, int[] minSec) {
        ((Button) activity.findViewById(button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker min = (NumberPicker) dialog.findViewById(R.id.timePickerMin);
        NumberPicker sec = (NumberPicker) dialog.findViewById(R.id.timePickerSec);
        // Read before any change. The seconds picker counts in five-second steps, so 30 seconds
        // shows as 0:6, and 1 and 3 give 01:15.
        String shown = min.getValue() + ":" + sec.getValue();
        if (minSec != null) {
            min.setValue(minSec[0]);
            sec.setValue(minSec[1]);
        }
        // Yes is tapped only when a time is given; a null minSec cancels with No.
        dialog.findViewById(minSec != null ? R.id.timePickerYes : R.id.timePickerNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Either button must close the dialog.
        assertFalse(dialog.isShowing());
        return shown;
    }

    private static String text(Activity activity, int button) {
        return ((Button) activity.findViewById(button)).getText().toString();
    }

    @Test
    public void setsThePresetsWithTheTimePicker() {
        Activity activity = Robolectric.buildActivity(ChronometerSettingsActivity.class,
                new Intent(context, ChronometerSettingsActivity.class)).setup().get();
        SharedPreferences pref = context.getSharedPreferences("CountDown", Context.MODE_PRIVATE);
        assertEquals("Préréglage 1 : 00:30", text(activity, R.id.count_down_0));
        assertEquals("Préréglage 4 : 02:00", text(activity, R.id.count_down_3));

        assertEquals("0:6", pick(activity, R.id.count_down_0, new int[] {1, 3}));
        assertEquals("Préréglage 1 : 01:15", text(activity, R.id.count_down_0));
        // 01:15 is stored in milliseconds under CountDown plus the preset index: 75 s gives 75000.
        assertEquals(75000, pref.getLong("CountDown0", 0));
        // Saving a preset sets RESULT_OK on the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Reopening preset 1 shows the saved 1:3, so the dialog starts from the stored value.
        assertEquals("1:3", pick(activity, R.id.count_down_0, null));

        // No time is no countdown, and No keeps the preset.
        assertEquals("2:0", pick(activity, R.id.count_down_3, new int[] {0, 0}));
        pick(activity, R.id.count_down_2, null);
        assertEquals("Préréglage 4 : 02:00", text(activity, R.id.count_down_3));
        assertEquals("Préréglage 3 : 01:30", text(activity, R.id.count_down_2));
        // Neither key was written, so the default labels shown come from the screen itself, not
        // from stored preferences.
        assertFalse(pref.contains("CountDown3") || pref.contains("CountDown2"));

        // The home button finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
