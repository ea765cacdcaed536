/*
 * Checks the exercise description screen built from newInstance extras: its tab pages, the video
 * fragment and the history chart. A type-1 exercise gets three tabs and a chart fed from EXERCISES
 * objects pinned under a label that carries exercise id 21. A type-0 exercise with no video gets
 * two tabs and shows the notice in place of the video. select applies tab changes by idling the
 * main looper before the visibility checks.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseObject;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.LibraryData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.view.fragments.ChartControlFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Date;

public class ExercisesDescriptionActivityTest extends AppTest {

    private static ExercisesDescriptionActivity start(String videoLink, int type) {
        // The instruction is passed with a literal backslash-n, which the first page shows as a
        // real line break.
        return Robolectric.buildActivity(ExercisesDescriptionActivity.class, ExercisesDescriptionActivity.newInstance(
                        RuntimeEnvironment.getApplication(), 21, "Développé", "Pectoraux et triceps",
                        "Allongez-vous.\\nPoussez la barre.", videoLink, type)).setup().get();
    }

    private static String page(ExercisesDescriptionActivity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_desc);
        // instantiateItem hands back the page's fragment, creating it if needed, so its text can
        // be read without swiping to it.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return ((TextView) page.getView().findViewById(R.id.desc_text)).getText().toString();
    }

    private static void select(TabLayout tabs, int position) {
        tabs.getTabAt(position).select();
        // Selecting a tab queues its effects on the main looper; idling runs them before anything
        // is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 36: a fitness exercise shows its video, instruction and info pages, and its history chart. */
    @Test
    public void fitnessExerciseShowsVideoPagesAndHistoryChart() throws Exception {
        ParseObject first = new ParseObject("EXERCISES");
        // Two readings on different dates; the later one, 60, is the value the chart control
        // should show as the latest.
        first.put("date", new Date(1_700_000_000_000L));
        first.put("value", 50f);
        ParseObject last = new ParseObject("EXERCISES");
        last.put("date", new Date(1_710_000_000_000L));
        last.put("value", 60f);
        ParseObject.pinAll("EXERCISES_21_0", Arrays.asList(first, last));
        LibraryData.club();

        ExercisesDescriptionActivity activity = start("dv", 1);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.sliding_tabs_desc);
        android.app.Fragment video = activity.getFragmentManager().findFragmentById(R.id.youtubeplayerfragment);
        Fragment chart = activity.getSupportFragmentManager().findFragmentById(R.id.chart_fragment);

        assertEquals("Développé", LibraryData.title(activity));
        assertEquals(3, tabs.getTabCount());
        assertEquals("Comment", tabs.getTabAt(0).getText());
        assertEquals("Pourquoi", tabs.getTabAt(1).getText());
        assertEquals("Historique", tabs.getTabAt(2).getText());
        assertFalse(video.isHidden());
        // The video fragment's view here is a TextView whose text is the link passed in.
        assertEquals("dv", ((TextView) video.getView()).getText());
        // The chart stays hidden until the Historique tab is selected.
        assertTrue(chart.isHidden());
        assertEquals("Allongez-vous.\nPoussez la barre.", page(activity, 0));
        assertEquals("Pectoraux et triceps", page(activity, 1));

        select(tabs, 2);
        assertTrue(video.isHidden());
        assertFalse(chart.isHidden());
        ChartControlFragment control = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ChartControlFragment) control = (ChartControlFragment) f;
        // The latest-value view is reached by child positions inside the chart control's layout,
        // so changing that layout moves it.
        ViewGroup lastValue = (ViewGroup) ((ViewGroup) ((ViewGroup) control.getView()).getChildAt(1)).getChildAt(1);
        // The chart data loads asynchronously, so the test polls until the later reading shows as
        // "60 kg".
        idleUntil(() -> "60 kg".equals(((TextView) lastValue.getChildAt(0)).getText().toString()));

        select(tabs, 0);
        assertFalse(video.isHidden());
        assertTrue(chart.isHidden());
    }

    /** Job 36: with no video the notice shows instead, and a non-fitness exercise has no history tab. */
    @Test
    public void exerciseWithoutVideoShowsTheNoticeAndNoHistory() throws Exception {
        LibraryData.club();
        ExercisesDescriptionActivity activity = start(null, 0);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.sliding_tabs_desc);
        // The notice is the sibling that follows the video fragment's view in their shared parent.
        View notice = ((ViewGroup) activity.getFragmentManager().findFragmentById(R.id.youtubeplayerfragment)
                .getView().getParent()).getChildAt(1);

        // A type-0 exercise has no Historique tab.
        assertEquals(2, tabs.getTabCount());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.youtubeplayerfragment).isHidden());
        assertEquals(View.VISIBLE, notice.getVisibility());
        select(tabs, 1);
        // Changing tabs neither brings the video back nor hides the notice.
        assertEquals(View.VISIBLE, notice.getVisibility());
    }
}
