/*
 * Exercises the chart control fragment in two hosts: the chart activity for the weight series, and
 * the exercise description screen for one exercise's history. Values are entered by feeding a
 * result straight back to the numbers-and-date dialog the last tap started. The control's bound
 * views, reached by index through CheckupData, are then polled until they show the change. Entries
 * pinned in the local datastore under the series' pin name are counted. The weight case covers
 * adding, cancelling and deleting values and the icon changes. The exercise case shows that each
 * repetition count keeps its own series.
 */
package com.rensalor.gfccernay.view.activity;

import static com.rensalor.gfccernay.CheckupData.bound;
import static com.rensalor.gfccernay.CheckupData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.CheckupData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityExercisesDescriptionBinding;
import com.rensalor.gfccernay.model.NumbersDialogItem;
import com.rensalor.gfccernay.view.fragments.ChartControlFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.GregorianCalendar;
import java.util.List;

public class ChartActivityTest extends AppTest {

    /**
     * Returns the binding of the ChartControlFragment's view among the activity's fragments,
     * failing the test when none is attached.
     */
    private static ViewDataBinding control(AppCompatActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof ChartControlFragment) return DataBindingUtil.getBinding(fragment.getView());
        throw new AssertionError("no chart control");
    }

    /** Answers the numbers dialog the last tap opened, and returns the intent that opened it. */
    private static Intent answer(AppCompatActivity activity, int resultCode, Intent data) {
        // Robolectric records started activities without running them, so the next started one
        // must be the dialog, and receiveResult plays back the user's answer.
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertEquals(NumbersAndDateDialogActivity.class.getName(), dialog.getComponent().getClassName());
        shadowOf(activity).receiveResult(dialog, resultCode, data);
        return dialog;
    }

    /**
     * Month 0 is January, so numbers(80.5f, 0, 2024, 1) means 80.5 on 1 January 2024. The second
     * number is the repetitions in the exercise case.
     */
    private static Intent numbers(float first, float second, int year, int day) {
        return new Intent().putExtra("ResultsNumber", first).putExtra("ResultsNumber2", second)
                .putExtra("ResultsDate", new GregorianCalendar(year, 0, day).getTimeInMillis());
    }

    /**
     * Queries the local datastore, so the counts reflect what the screen pinned rather than what
     * the server holds.
     */
    private static List<ParseObject> pinned(String className, String pin) throws Exception {
        return ParseQuery.getQuery(className).fromPin(pin).find();
    }

    /**
     * Reads back which drawable resource the bound image view was created from, so icons can be
     * compared by resource id.
     */
    private static int image(ViewDataBinding binding, int n) throws Exception {
        return shadowOf(((ImageView) bound(binding, n)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void addsDeletesAndRescalesTheWeightSeries() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(ChartActivity.class,
                new Intent(context, ChartActivity.class).putExtra(ChartActivity.EXTRA_DATA_TYPE, "POIDS")).setup().get();
        ViewDataBinding control = control(activity);
        // The view at index 1 is the empty notice shown once the empty series has loaded. The view
        // at index 9, the repetitions button in the exercise case, stays hidden for weight.
        idleUntil(() -> bound(control, 1).getVisibility() == View.VISIBLE);
        assertEquals("Aucune donnée pour le moment", text(control, 1));
        assertEquals(View.GONE, bound(control, 9).getVisibility());

        bound(control, 6).performClick();
        // Index 6 opens the add dialog, and result code 1 validates it.
        Intent dialog = answer(activity, 1, numbers(80.5f, 0, 2024, 1));
        assertEquals("Poids", dialog.getStringExtra("TITLE"));
        assertEquals("kg", dialog.<NumbersDialogItem>getParcelableExtra("ITEM1").getHint());
        assertNull(dialog.getParcelableExtra("ITEM2"));
        // For weight the dialog gets a single number item with a kg hint and shows the date
        // picker.
        assertTrue(dialog.getBooleanExtra("showDatePicker", false));
        idleUntil(() -> "80.5 kg".equals(text(control, 4)));
        // With a single value the icon at index 3 is the orange circle.
        assertEquals(R.drawable.ic_cicle_orange_shape, image(control, 3));

        bound(control, 6).performClick();
        answer(activity, 1, numbers(79, 0, 2024, 8));
        idleUntil(() -> "79 kg".equals(text(control, 4)));
        assertTrue(text(control, 5).endsWith("2024"));
        // A second, lower value on a later date becomes the latest shown, turns the icon red and
        // hides the empty notice.
        assertEquals(R.drawable.ic_cicle_red_shape, image(control, 3));
        assertEquals(View.GONE, bound(control, 1).getVisibility());
        // A dialog left without validating adds nothing.
        bound(control, 6).performClick();
        answer(activity, 0, null);
        // Idling the main looper lets any work posted by the cancelled dialog run, so the count of
        // two that follows is final.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pinned("POIDS", "POIDS").size());

        // Delete lists the newest value first.
        bound(control, 7).performClick();
        // The delete list opened by index 7 starts with the 79 kg entry of 8 January. Removing it
        // brings the 80.5 kg value back as latest and leaves one pinned entry.
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(delete).getItems()[0].toString().endsWith(" : 79 kg"));
        shadowOf(delete).clickOnItem(0);
        idleUntil(() -> "80.5 kg".equals(text(control, 4)));
        assertEquals(1, pinned("POIDS", "POIDS").size());

        // Tapping the clock at index 8 switches its icon from outlined to filled.
        assertEquals(R.drawable.ic_clock_red, image(control, 8));
        bound(control, 8).performClick();
        assertEquals(R.drawable.ic_clock_red_filled, image(control, 8));
    }

    @Test
    public void exerciseHistoryKeepsOneSeriesPerRepetitions() throws Exception {
        CheckupData.client(context, "gender", "Homme");
        AppCompatActivity activity = Robolectric.buildActivity(ExercisesDescriptionActivity.class,
                ExercisesDescriptionActivity.newInstance(context, 7, "Squat", "Info", "Consigne", null, 1)).setup().get();
        ActivityExercisesDescriptionBinding b = DataBindingUtil.getBinding(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        b.slidingTabsDesc.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewDataBinding control = control(activity);
        // In this host the repetitions button at index 9 becomes visible.
        idleUntil(() -> bound(control, 9).getVisibility() == View.VISIBLE);

        bound(control, 9).performClick();
        Intent dialog = answer(activity, 1, new Intent().putExtra("ResultsNumber", 10f));
        assertEquals("Répétitions", dialog.<NumbersDialogItem>getParcelableExtra("ITEM1").getTitle());
        // The chosen repetitions are stored in the ChartPref preferences under EXERCISES followed
        // by the exercise id, here EXERCISES7.
        assertEquals(10, context.getSharedPreferences("ChartPref", Context.MODE_PRIVATE).getInt("EXERCISES7", 0));

        bound(control, 6).performClick();
        dialog = answer(activity, 1, numbers(50, 12, 2024, 1));
        // The add dialog's second item carries the current 10 repetitions, but the answer sends
        // 12, so the value is filed under 12 repetitions.
        assertEquals("10", dialog.<NumbersDialogItem>getParcelableExtra("ITEM2").getValue());
        idleUntil(() -> "50 kg".equals(text(control, 4)));
        assertTrue(text(control, 5).endsWith("12 rép."));
        // The pin name joins the series type, exercise id and repetitions: EXERCISES, 7 and 12
        // give EXERCISES_7_12.
        assertEquals(1, pinned("EXERCISES", "EXERCISES_7_12").size());

        // Back to 10 repetitions: that series is still empty.
        bound(control, 9).performClick();
        answer(activity, 1, new Intent().putExtra("ResultsNumber", 10f));
        // The empty notice reappears because the 50 kg value lives only in the 12-repetition
        // series.
        idleUntil(() -> bound(control, 1).getVisibility() == View.VISIBLE);
    }
}
