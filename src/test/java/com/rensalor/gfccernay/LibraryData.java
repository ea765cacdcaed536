package com.rensalor.gfccernay;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rensalor.gfccernay.service.CountDownService;
import com.rensalor.gfccernay.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Data of the library tests: a club with its exercises, and the screens they open. */
public final class LibraryData {
    private LibraryData() {
    }

    /** Empties the library classes and puts the club; returns its objectId. */
    public static String club() throws Exception {
        TestServer.purge("Club", "Client", "Exercise");
        return TestServer.create("Club", "name", "GFC", "themeColor", "C0392B",
                "androidPackageName", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** An exercise of the club (type 0 cardio, 1 fitness, 2 stretching); returns its objectId. */
    public static String exercise(String clubId, int exerciseID, int type, int muscleID, String name, Object... more) throws Exception {
        Object[] keyValues = new Object[10 + more.length];
        Object[] base = {"club", TestServer.pointer("Club", clubId), "exerciseID", exerciseID, "type", type,
                "muscleID", muscleID, "name", name};
        System.arraycopy(base, 0, keyValues, 0, 10);
        System.arraycopy(more, 0, keyValues, 10, more.length);
        return TestServer.create("Exercise", keyValues);
    }

    /** A registered client of the given gender, then the main screen on the Library tab. */
    public static MainActivity libraryTab(String gender) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String clientId = TestServer.create("Client", "email", "l@b.fr", "firstname", "Léa", "gender", gender);
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("PREF_CLIENT_OBJECT_ID_", clientId).putString("PREF_CLIENT_GENDER", gender).commit();
        // As Android does, binding the chronometer's service hands over its binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, CountDownService.class),
                Robolectric.setupService(CountDownService.class).onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_sliding_tabs);
        tabs.getTabAt(3).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /** Row i of a list, as its adapter makes it: picture, name, [pick arrow]. */
    public static ViewGroup row(ListView list, int i) {
        return (ViewGroup) list.getAdapter().getView(i, null, list);
    }

    /** Names on a list's rows, comma separated. */
    public static String rows(ListView list) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.append(i == 0 ? "" : ",").append(((TextView) row(list, i).getChildAt(1)).getText());
        }
        return texts.toString();
    }

    /** Taps the pick arrow of row i, types the notes in the format dialog once the exercise is read, and presses OK. */
    public static void pick(ListView list, int i, String notes) throws Exception {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        row(list, i).getChildAt(2).performClick();
        AppTest.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(notes);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The title the screen shows in its action bar. */
    public static CharSequence title(AppCompatActivity activity) {
        return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_title)).getText();
    }
}
