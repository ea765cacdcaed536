package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.EntranceData;
import com.rensalor.gfccernay.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SignUpActivityTest extends AppTest {

    @Test
    public void createsTheUserAndClientThenMainGreetsHer() throws Exception {
        EntranceData.club(context);
        String email = "signup" + System.nanoTime() + "@gfc.example";
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, new Intent(context, SignUpActivity.class)).setup().get();
        EntranceData.pauseFrames();
        int[] ids = {R.id.unlock_email, R.id.unlock_password, R.id.unlock_firstname, R.id.unlock_lastname, R.id.unlock_phone};
        String[] values = {email, "secret1", "Julie", "Martin", "0612345678"};
        for (int i = 0; i < ids.length; i++)
            ((TextView) activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.sign_up_calendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1992, 2, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(EntranceData.until(() -> ((TextView) activity.findViewById(R.id.sign_up_calendar)).getText().length() > 0, 2000));
        activity.findViewById(R.id.unlock_button).performClick();

        assertTrue(EntranceData.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        JSONObject user = EntranceData.find("_User", "username", email).getJSONObject(0);
        JSONObject client = EntranceData.find("Client", "email", email).getJSONObject(0);
        assertEquals("Femme", client.getString("gender"));
        assertEquals(client.getString("objectId"), user.getJSONObject("client").getString("objectId"));

        MainActivity mainActivity = EntranceData.main(main);
        String greeting = context.getString(R.string.personal_greetings_female);
        assertTrue(EntranceData.until(() -> EntranceData.shows(mainActivity.getWindow().getDecorView(), greeting), 10000));
    }
}
