package com.rensalor.gfccernay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.Parse;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseReset;
import com.rensalor.gfccernay.service.CountDownService;
import com.rensalor.gfccernay.view.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Data and taps shared by the training and programs tests. */
public final class TrainingData {
    public static String club, client;

    private TrainingData() {
    }

    /** Only this club and this client on the server, the client signed in. */
    public static void clubAndClient(String gender) throws Exception {
        // Frames wait for the clock (idle(ms)): the loading dialog's endless animation would keep idle() busy.
        ShadowChoreographer.setPaused(true);
        TestServer.purge("Club", "Client", "Workout", "Format", "Program");
        club = TestServer.create("Club", "androidPackageName", "com.rensalor.gfccernay", "themeColor", "C0392B");
        client = TestServer.create("Client", "gender", gender, "firstname", "Marie");
        RuntimeEnvironment.getApplication().getSharedPreferences("com.rensalor.gfccernay", 0).edit()
                .putString("PREF_CLIENT_OBJECT_ID_", client).putString("PREF_CLUB_OBJECT_ID_", club)
                .putString("PREF_CLIENT_GENDER", gender).commit();
    }

    /** The main screen on one tab; bindService gets the countdown service's binder as Android gives it. */
    public static ActivityController<MainActivity> main(int tab) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, CountDownService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
                Robolectric.buildService(CountDownService.class, service).create().get().onBind(service));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(20);
        ((TabLayout) main.get().findViewById(R.id.main_sliding_tabs)).getTabAt(tab).select();
        idle(20);
        return main;
    }

    public static String workout(String name, Object... keyValues) throws Exception {
        Object[] all = new Object[keyValues.length + 4];
        all[0] = "name";
        all[1] = name;
        all[2] = "club";
        all[3] = TestServer.pointer("Club", club);
        System.arraycopy(keyValues, 0, all, 4, keyValues.length);
        return TestServer.create("Workout", all);
    }

    public static String format(String workout, int position, int exerciseID, String name, String info) throws Exception {
        return TestServer.create("Format", "workout", TestServer.pointer("Workout", workout), "position", position,
                "exerciseID", exerciseID, "exerciseName", name, "info", info);
    }

    /** The result a cardio or fitness chooser gives for an exercise. */
    public static Intent chosen(String name, int exerciseID, String info) {
        return new Intent().putExtra("exerciseName", name).putExtra("exerciseID", exerciseID).putExtra("type", 1)
                .putExtra("info", info).putExtra("difficulty", 1).putExtra("exerciseInfo", "Endurance")
                .putExtra("exerciseInstruction", "Pédalez").putExtra("muscleID", 11);
    }

    /** The objects of a class on the server that match a where clause, e.g. {"name":"A"}. */
    public static JSONArray find(String className, String where) throws Exception {
        String path = "classes/" + className + "?order=position&where=" + URLEncoder.encode(where, "UTF-8");
        return new JSONObject(TestServer.call("GET", path, null)).getJSONArray("results");
    }

    public static List<ParseObject> history() throws Exception {
        return ParseQuery.getQuery("History").fromPin("HistoryGroup").include("workout").find();
    }

    /** Moves the clock on for delayed loads, then runs what is due. */
    public static void idle(long ms) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like idleUntil, with the clock moving on meanwhile (delays, layout frames). */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(50);
            idle(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** The texts of each row of a list, joined by "|". */
    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            text.append(text.length() > 0 && !child.isEmpty() ? "|" : "").append(child);
        }
        return text.toString();
    }

    /** The last view of a row, its "next" button. */
    public static View next(View row) {
        ViewGroup group = (ViewGroup) row;
        return group.getChildAt(group.getChildCount() - 1);
    }

    /** The options menu as the activity builds it. */
    public static Menu menu(Activity activity) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Taps the "more" item of the options menu. */
    public static void more(Activity activity) {
        activity.onOptionsItemSelected(menu(activity).getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From now on the app reaches no Parse Server, as with no network; a failed request is retried at once. */
    public static void offline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ParseReset.reset();
        Parse.initialize(new Parse.Configuration.Builder(app)
                .applicationId(app.getString(R.string.parse_application_id))
                .clientKey(app.getString(R.string.parse_client_key))
                .server("http://127.0.0.1:9/parse/")
                .enableLocalDataStore()
                .build());
        retryDelay(1);
    }

    /** Parse's first delay before it retries a request that found no server (1000 ms as it comes). */
    public static void retryDelay(long ms) throws Exception {
        Method set = Class.forName("com.parse.ParseRequest").getMethod("setDefaultInitialRetryDelay", long.class);
        set.setAccessible(true);
        set.invoke(null, ms);
    }

    /** Taps the negative button of the latest dialog (a date or time picker, Annuler). */
    public static void cancel() throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(20);
    }

    /** Taps an item of the latest list dialog. */
    public static void pick(int index) throws Exception {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        idle(20);
    }

    /** Taps the positive button of the latest dialog (a date or time picker, OK, Confirmer). */
    public static void ok() throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(20);
    }
}
