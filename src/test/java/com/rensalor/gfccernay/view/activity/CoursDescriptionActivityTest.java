/*
 * Opens the course description screen for a seeded course, as the courses list does, and checks
 * what it binds, its menu actions and its video area. Choreographer frames are paused before each
 * test, so bindings and posted frame work run only when the test advances the clock, through
 * idleFor or framesUntil. The menu item Menu.FIRST opens a dialog. Its first choice pins the
 * course to the local history; its second shares an invite through a chooser. The invite ends in a
 * failure toast when the club is gone.
 */
package com.rensalor.gfccernay.view.activity;

import static com.rensalor.gfccernay.CoursesData.framesUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.CoursesData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.databinding.ActivityCoursDescriptionBinding;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class CoursDescriptionActivityTest extends AppTest {

    @Before
    public void pauseFrames() {
        // With frames paused, frame callbacks run only when a test advances the clock, so binding
        // timing is the same on every run.
        ShadowChoreographer.setPaused(true);
    }

    /** Opens the course as the courses list does. */
    private CoursDescriptionActivity open(String courseId) throws Exception {
        ParseObject course = ParseQuery.getQuery("Cours").get(courseId);
        // The course's own date is passed as the date of the session being described.
        CoursDescriptionActivity activity = Robolectric.buildActivity(CoursDescriptionActivity.class,
                CoursDescriptionActivity.newInstance(context, course, course.getDate("date"))).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // bindings run on the next frame
        return activity;
    }

    private static ActivityCoursDescriptionBinding binding(CoursDescriptionActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void pickInMenu(CoursDescriptionActivity activity, int which) {
        // Selects the menu item with id Menu.FIRST directly, then taps entry `which` of the dialog
        // it shows: 0 adds to history, 1 shares.
        activity.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    @Test
    public void showsTheCourseAndAddsItToTheHistory() throws Exception {
        CoursesData.clubAndClient(context, "Salle A");
        // The info holds a literal backslash-n sequence, which the screen must show as a real line
        // break.
        String yoga = CoursesData.course("Yoga", "Salle A", 1, 12, "info", "Souffle et posture.\\nRespirez.",
                "intensity", 2, "videoLink", "v-yoga");
        CoursDescriptionActivity activity = open(yoga);

        ActivityCoursDescriptionBinding binding = binding(activity);
        assertEquals("Yoga", ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_title)).getText());
        assertEquals("400", binding.coursCaloriesTextview.getText().toString());
        assertEquals("45", binding.coursDurationTextview.getText().toString());
        // Intensity 2 is shown out of 3.
        assertEquals("2/3", binding.coursRythmTextview.getText().toString());
        assertEquals("Souffle et posture.\nRespirez.", binding.desc.getText().toString());
        assertEquals(View.GONE, binding.emptyYoutube.getVisibility());
        // The player fragment's view here is a TextView that holds the video link, so the link
        // passed to it can be read back.
        assertEquals("v-yoga", ((TextView) activity.getFragmentManager().findFragmentById(R.id.youtubeplayerfragment).getView()).getText());

        pickInMenu(activity, 0);
        framesUntil(() -> "Cours ajouté à l'historique".equals(ShadowToast.getTextOfLatestToast()));
        // The entry is pinned under HistoryGroup with type courses, the client id, a pointer to
        // the course and the course's own date.
        List<ParseObject> history = ParseQuery.getQuery("History").fromPin("HistoryGroup").find();
        assertEquals(1, history.size());
        assertEquals("courses", history.get(0).getString("type"));
        assertEquals(CoursesData.clientId, history.get(0).getString("clientId"));
        assertEquals(yoga, history.get(0).getParseObject("course").getObjectId());
        assertEquals(ParseQuery.getQuery("Cours").get(yoga).getDate("date"), history.get(0).getDate("date"));
    }

    @Test
    public void withoutVideoSaysSoAndTheInviteIsShared() throws Exception {
        CoursesData.clubAndClient(context, "Salle A");
        String yoga = CoursesData.course("Yoga", "Salle A", 1, 12);
        ResolveInfo share = new ResolveInfo();
        share.activityInfo = new ActivityInfo();
        share.activityInfo.packageName = "com.example.share";
        share.activityInfo.name = "Share";
        // A target is registered for text/plain sends, so the send intent inside the chooser can
        // resolve.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), share);
        CoursDescriptionActivity activity = open(yoga);
        // Without a videoLink the empty notice shows and the player fragment is hidden.
        assertEquals(View.VISIBLE, binding(activity).emptyYoutube.getVisibility());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.youtubeplayerfragment).isHidden());

        pickInMenu(activity, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text sits in the chooser's EXTRA_INTENT. Only the fixed wording and the 12:00
        // time are checked, not the day.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("GFC\nt'offre un pass découverte pour essayer le cours de Yoga\nle "));
        assertTrue(text, text.contains(" à 12:00 gratuitement."));
    }

    @Test
    public void withoutAClubTheInviteSaysItFailed() throws Exception {
        CoursesData.clubAndClient(context, "Salle A");
        String yoga = CoursesData.course("Yoga", "Salle A", 1, 12);
        // With the club class purged before opening, the invite ends in the failure toast and no
        // chooser starts.
        TestServer.purge("Club");
        CoursDescriptionActivity activity = open(yoga);

        pickInMenu(activity, 1);
        assertEquals("L'opération a échoué", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
