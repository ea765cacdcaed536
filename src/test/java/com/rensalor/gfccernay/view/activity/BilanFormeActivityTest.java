/*
 * Checks the fitness check-up screen, built from the signed-in client on the local Parse Server
 * and from weights pinned locally under POIDS. In these tests, tapping bound view n edits the
 * value shown at text n+1: 1 and 2 for sex, 3 and 4 for birthdate, 7 and 8 for height, 9 and 10
 * for activity. Index 12 is calories, 14 the BMI and 23 the heart rate. One test fills every field
 * and checks the derived values and the screens the rows open. Another edits a nearly empty client
 * field by field and checks the missing-data messages and server saves. A third makes the client
 * unfetchable and checks that no edit opens.
 */
package com.rensalor.gfccernay.view.activity;

import static com.rensalor.gfccernay.CheckupData.bound;
import static com.rensalor.gfccernay.CheckupData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.parse.ParseObject;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.CheckupData;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.databinding.ActivityBilanFormesBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BilanFormeActivityTest extends AppTest {

    /**
     * The extra day puts the thirtieth birthday already in the past, so the age reads 30 however
     * the screen compares days.
     */
    private static Calendar thirtyYearsAgo() {
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        born.add(Calendar.DAY_OF_YEAR, -1);
        return born;
    }

    /**
     * Pins one weight dated now into the local datastore under the POIDS label; the BMI only
     * appears after such a pin, so the screen takes the weight from local data.
     */
    private static void pinWeight(float kg) throws Exception {
        ParseObject weight = new ParseObject("POIDS");
        weight.put("date", new Date());
        weight.put("value", kg);
        weight.pin("POIDS");
    }

    private ViewDataBinding start() throws Exception {
        BilanFormeActivity activity = Robolectric.buildActivity(BilanFormeActivity.class,
                new Intent(context, BilanFormeActivity.class)).setup().get();
        // The layout's root view, first child of android.R.id.content, carries the data binding
        // that CheckupData indexes into.
        ViewDataBinding b = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The BMI text is filled with either a number or a missing-data message once the client is
        // loaded, so a non-empty value means the screen is ready.
        idleUntil(() -> !text(b, 14).isEmpty());
        return b;
    }

    private static void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        // click idles the main looper after the tap, so the dialog's handler has run by the time
        // answer returns.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void click(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the client's raw JSON on the server for a fragment, so background saves can be
     * polled for.
     */
    private static boolean clientHas(String id, String json) throws Exception {
        return TestServer.call("GET", "classes/Client/" + id, null).contains(json);
    }

    @Test
    public void showsTheCheckUpOfTheClientAndOpensChartsAndMeasurements() throws Exception {
        // Parse Date values carry an ISO string in UTC with milliseconds and a trailing Z.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        CheckupData.client(context, "gender", "Homme", "height", "180", "activity", 1, "notes", "Genou fragile",
                "birthdate", new JSONObject().put("__type", "Date").put("iso", iso.format(thirtyYearsAgo().getTime())));
        pinWeight(80);
        ViewDataBinding b = start();

        assertEquals("Homme", text(b, 2));
        assertTrue(text(b, 4).endsWith(" " + thirtyYearsAgo().get(Calendar.YEAR)));
        assertEquals("180", text(b, 8));
        assertEquals("Actif", text(b, 10));
        assertEquals("2837.0 kcal / jour", text(b, 12));
        // 80 kg over 1.80 m squared is 24.69, shown with one decimal and a comma separator as
        // "24,7".
        assertEquals("24,7", text(b, 14));
        // 190 is 220 minus the age of 30, for a man.
        assertEquals("190 bpm", text(b, 23));
        assertEquals("Genou fragile", ((ActivityBilanFormesBinding) b).bilanFormeNotes.getText().toString());

        // Rows start activities through the application context, so their intents are read from
        // its shadow rather than the activity's.
        bound(b, 5).performClick();
        Intent chart = shadowOf(context).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("POIDS", chart.getStringExtra(ChartActivity.EXTRA_DATA_TYPE));
        bound(b, 15).performClick();
        assertEquals("MASSE_GRAISSEUSE", shadowOf(context).getNextStartedActivity().getStringExtra(ChartActivity.EXTRA_DATA_TYPE));
        bound(b, 21).performClick();
        assertEquals(MensurationActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tellsWhatIsMissingAndSavesEachEdit() throws Exception {
        String id = CheckupData.client(context, "email", "a@b.fr");
        ViewDataBinding b = start();
        BilanFormeActivity activity = (BilanFormeActivity) b.getRoot().getContext();
        // With only an e-mail, every value that needs the height reports it missing, the activity
        // level shows its lowest setting, and the heart rate reports the missing age.
        assertEquals("Taille manquante", text(b, 8));
        assertEquals("Sédentaire", text(b, 10));
        assertEquals("Taille manquante", text(b, 12));
        assertEquals("Taille manquante", text(b, 14));
        assertEquals("Âge manquant", text(b, 23));
        TextView notes = ((ActivityBilanFormesBinding) b).bilanFormeNotes;
        assertEquals("Notes", notes.getText().toString());

        // A lone minus sign is no height.
        bound(b, 7).performClick();
        answer("-");
        assertEquals("Taille manquante", text(b, 8));
        assertEquals("Taille manquante", text(b, 12));

        bound(b, 7).performClick();
        answer("180");
        assertEquals("180", text(b, 8));
        // With the height set, the next missing input, the weight, is named by both calories and
        // BMI.
        assertEquals("Poids manquant", text(b, 12));
        assertEquals("Poids manquant", text(b, 14));
        // The height is saved in the background, so the server is polled until the client holds
        // it.
        idleUntil(() -> clientHas(id, "\"height\":\"180\""));

        // Back from the weight chart with a weight: BMI and calories are computed again.
        pinWeight(80);
        bound(b, 5).performClick();
        // Returning from the chart with result code 0 and no data still makes the screen
        // recompute, picking up the weight just pinned; calories then wait on the age.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 0, null);
        assertEquals("24,7", text(b, 14));
        assertEquals("Âge manquant", text(b, 12));

        bound(b, 3).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar born = thirtyYearsAgo();
        // DatePicker months count from zero like Calendar's, so the fields pass over unchanged.
        picker.updateDate(born.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // With the age known, the heart rate now only lacks the sex.
        assertEquals("Sexe manquant", text(b, 23));

        // The sex is stored as the words of the dialog's buttons, which the calculations compare.
        bound(b, 1).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("Femme", text(b, 2));
        // 196 is 226 minus 30 for a woman, against 220 minus 30 for a man above.
        assertEquals("196 bpm", text(b, 23));
        assertEquals("2227.0 kcal / jour", text(b, 12));
        // Sex and birthdate are saved separately, so both must reach the server before moving on.
        idleUntil(() -> clientHas(id, "\"gender\":\"Femme\"") && clientHas(id, "\"birthdate\""));

        notes.performClick();
        answer("Dos");
        // The notes view updates after the dialog closes, so it is polled.
        idleUntil(() -> "Dos".equals(notes.getText().toString()));
        idleUntil(() -> clientHas(id, "\"notes\":\"Dos\""));
    }

    @Test
    public void aClientThatCannotBeFetchedIsToldAndNoEditReachesTheClientSeenBefore() throws Exception {
        String seen = CheckupData.client(context, "gender", "Homme", "height", "180");
        start();
        // Pointing the stored client id at an id no client has makes the next screen's fetch fail.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("PREF_CLIENT_OBJECT_ID_", "gone").commit();
        BilanFormeActivity activity = Robolectric.buildActivity(BilanFormeActivity.class,
                new Intent(context, BilanFormeActivity.class)).setup().get();
        ActivityBilanFormesBinding b = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The failed fetch is reported with the generic failure toast.
        idleUntil(() -> "L'opération a échoué".equals(ShadowToast.getTextOfLatestToast()));

        // Sex, birthday, height, activity and notes open nothing.
        for (int n : new int[] {1, 3, 7, 9}) {
            bound(b, n).performClick();
        }
        b.bilanFormeNotes.performClick();
        // Null means none of the five taps opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // The first client still holds its height of 180, so no edit was written to the client
        // seen before.
        assertTrue(clientHas(seen, "\"height\":\"180\""));
    }
}
