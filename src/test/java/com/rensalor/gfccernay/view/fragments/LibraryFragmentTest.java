/*
 * Checks the library tab of MainActivity and the screens it opens. LibraryData seeds a club,
 * exercises and a client of a given gender before the tab is opened. Tests reach the tab's child
 * fragments through find, click views and read back the intents the activity records. Where the
 * next screen's own behaviour matters, a test builds that activity from the recorded intent. After
 * each test the training retry delay is set back to 1000.
 */
package com.rensalor.gfccernay.view.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.LibraryData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentCardioBinding;
import com.rensalor.gfccernay.TrainingData;
import com.rensalor.gfccernay.view.activity.ExercisesDescriptionActivity;
import com.rensalor.gfccernay.view.activity.FitnessListActivity;
import com.rensalor.gfccernay.view.activity.FitnessSelectionDialogActivity;
import com.rensalor.gfccernay.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LibraryFragmentTest extends AppTest {

    /**
     * Returns the first fragment of the requested type in list order; when none is attached it
     * fails the test with the type's name instead of returning null.
     */
    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments)
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " missing");
    }

    /**
     * LibraryFragment is searched among MainActivity's top-level fragments; its sub-tabs live in
     * its own child fragment manager.
     */
    private static LibraryFragment library(MainActivity main) {
        return find(main.getSupportFragmentManager().getFragments(), LibraryFragment.class);
    }

    @After
    public void retryAsUsual() throws Exception {
        // Runs after every test, passed or failed, so a changed retry delay does not carry into
        // the next test.
        TrainingData.retryDelay(1000);
    }

    /** Job 32 and 37: the tab's three sub-tabs in the club's colour; the QR code one tells where to scan. */
    @Test
    public void libraryTabShowsFitnessCardioAndQrSubTabs() throws Exception {
        LibraryData.club();
        MainActivity main = LibraryData.libraryTab("Homme");
        ViewGroup view = (ViewGroup) library(main).getView();
        TabLayout tabs = view.findViewById(R.id.sliding_tabs);
        ViewPager pager = view.findViewById(R.id.pager);

        // Three sub-tabs in the order Musculation, Cardio, QR code; the strip's background must be
        // a plain ColorDrawable of the given ARGB value.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Musculation", tabs.getTabAt(0).getText());
        assertEquals("Cardio", tabs.getTabAt(1).getText());
        assertEquals("QR code", tabs.getTabAt(2).getText());
        assertEquals(0xC8C0392B, ((ColorDrawable) tabs.getBackground()).getColor());

        // Selecting the tab and then idling moves the pager to index 2; the QR fragment's whole
        // view is a single TextView carrying the scan hint.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        QrCodeFragment qr = find(library(main).getChildFragmentManager().getFragments(), QrCodeFragment.class);
        assertTrue(((TextView) qr.getView()).getText().toString().startsWith("Scannez le QR code d'une machine"));

        // The link works both ways: moving the pager directly selects the matching tab, with no
        // idling needed.
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    /** Job 33: a muscle tapped on the body map lights up and opens the pop-up, which opens its exercises or stretches. */
    @Test
    public void tappingAMuscleOpensThePopUpThenItsExercisesOrStretches() throws Exception {
        LibraryData.club();
        MainActivity main = LibraryData.libraryTab("Homme");
        FitnessFragment body = find(library(main).getChildFragmentManager().getFragments(), FitnessFragment.class);
        ImageView image = body.getView().findViewById(R.id.image);

        // Clicking the chest area puts a bitmap on the map and starts the pop-up for result with
        // request code 116, carrying the muscle ids as an int array under ID and the muscle's name
        // under Title.
        body.getView().findViewById(R.id.fitness_chest).performClick();

        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        ShadowActivity.IntentForResult popUp = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(116, popUp.requestCode);
        assertEquals(FitnessSelectionDialogActivity.class.getName(), popUp.intent.getComponent().getClassName());
        assertArrayEquals(new int[] {6}, popUp.intent.getIntArrayExtra("ID"));
        assertEquals("Pectoraux", popUp.intent.getStringExtra("Title"));

        // Each pass rebuilds the pop-up from the same intent. Its content root holds the title at
        // child 0, and the buttons at children 1 and 2 open the list with Type 0 and Type 2. Both
        // buttons pass ChooseType 0 and hand the ids on under the key Id. The pop-up then
        // finishes.
        for (int button = 1; button <= 2; button++) {
            ActivityController<FitnessSelectionDialogActivity> controller =
                    Robolectric.buildActivity(FitnessSelectionDialogActivity.class, popUp.intent).setup();
            ViewGroup root = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("Pectoraux", ((TextView) root.getChildAt(0)).getText());
            root.getChildAt(button).performClick();

            Intent list = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(FitnessListActivity.class.getName(), list.getComponent().getClassName());
            assertArrayEquals(new int[] {6}, list.getIntArrayExtra("Id"));
            assertEquals(button == 1 ? 0 : 2, list.getIntExtra("Type", -1));
            assertEquals(0, list.getIntExtra("ChooseType", -1));
            assertTrue(controller.get().isFinishing());
        }
    }

    /** Job 33, female map: one area stands for several muscles. */
    @Test
    public void femaleMapAreasCoverSeveralMuscles() throws Exception {
        LibraryData.club();
        MainActivity main = LibraryData.libraryTab("Femme");
        FitnessFragment body = find(library(main).getChildFragmentManager().getFragments(), FitnessFragment.class);

        // A female map area sends all its muscle ids at once: abs gives 8 and 9, back gives 0, 1
        // and 2 under the title Dos.
        body.getView().findViewById(R.id.fitness_fe_abs).performClick();
        assertArrayEquals(new int[] {8, 9}, shadowOf(main).getNextStartedActivity().getIntArrayExtra("ID"));
        body.getView().findViewById(R.id.fitness_fe_back).performClick();
        Intent back = shadowOf(main).getNextStartedActivity();
        assertArrayEquals(new int[] {0, 1, 2}, back.getIntArrayExtra("ID"));
        assertEquals("Dos", back.getStringExtra("Title"));
    }

    /** Job 35: the cardio sub-tab lists the club's cardio exercises by name; a row opens its description. */
    @Test
    public void cardioSubTabListsCardioExercisesAndOpensOne() throws Exception {
        String club = LibraryData.club();
        // Two exercises with 0 after the id and one, Squat, with 1; the trailing strings are
        // key/value pairs such as info and videoLink.
        LibraryData.exercise(club, 1601, 0, 15, "Vélo", "info", "Cardio doux", "instruction", "Pédalez", "videoLink", "v1");
        LibraryData.exercise(club, 1602, 0, 15, "Rameur", "info", "Dos et jambes", "instruction", "Tirez");
        LibraryData.exercise(club, 12, 1, 15, "Squat");
        MainActivity main = LibraryData.libraryTab("Homme");
        CardioFragment cardio = find(library(main).getChildFragmentManager().getFragments(), CardioFragment.class);
        ListView list = cardio.getView().findViewById(R.id.cadio_list);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        idleUntil(() -> list.getAdapter() != null);
        // Rows come out by name, Rameur before Vélo rather than in creation order, and Squat is
        // left out.
        assertEquals("Rameur,Vélo", LibraryData.rows(list));

        // Row 1 is therefore Vélo, whose id, name, info, instruction and video link all pass to
        // the description screen together with type 0.
        LibraryData.row(list, 1).performClick();
        Intent desc = shadowOf(main).getNextStartedActivity();
        assertEquals(ExercisesDescriptionActivity.class.getName(), desc.getComponent().getClassName());
        assertEquals(1601, desc.getIntExtra("exerciseID", 0));
        assertEquals("Vélo", desc.getStringExtra("exerciseName"));
        assertEquals("Cardio doux", desc.getStringExtra("exerciseInfo"));
        assertEquals("Pédalez", desc.getStringExtra("exerciseInstruction"));
        assertEquals("v1", desc.getStringExtra("videoLink"));
        assertEquals(0, desc.getIntExtra("type", -1));
    }

    /** Job 35 with no network: the cardio sub-tab stops loading and says it failed. */
    @Test
    public void cardioSubTabWithoutNetworkStopsLoadingAndSaysSo() throws Exception {
        String club = LibraryData.club();
        LibraryData.exercise(club, 1601, 0, 15, "Vélo");
        MainActivity main = LibraryData.libraryTab("Homme");
        CardioFragment cardio = find(library(main).getChildFragmentManager().getFragments(), CardioFragment.class);

        // The network is cut only after the tab is open; the test then waits for the
        // operation_failed toast and checks that the model's progress flag went back to false.
        TrainingData.offline();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        idleUntil(() -> context.getString(R.string.operation_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((FragmentCardioBinding) DataBindingUtil.getBinding(cardio.getView())).getModel().isProgressbarVisible.get());
    }
}
