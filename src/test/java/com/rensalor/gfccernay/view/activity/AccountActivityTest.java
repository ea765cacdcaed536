/*
 * Checks the account screen against the local Parse Server. Once loaded, it shows the signed-in
 * client's e-mail and names. Typing a known e-mail into the logout dialog switches to that client,
 * while an e-mail that matches nobody keeps the current one. A switch stores the new client's id
 * and gender, read back through ParseUtility, and a failed switch shows the login error toast.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.EntranceData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.utils.ParseUtility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountActivityTest extends AppTest {
    /**
     * Must be built before shown or switchTo is called, since both read views from it.
     */
    private AccountActivity activity;

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the logout entry, types the address into the dialog's text field and confirms; the
     * lookup finishes later, so callers poll for its outcome.
     */
    private void switchTo(String email) {
        activity.findViewById(R.id.account_logout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsTheClientAndSwitchesToAnotherByEmail() throws Exception {
        EntranceData.club(context);
        EntranceData.signIn(context, TestServer.create("Client", "email", "anne@gfc.example", "firstname", "Anne", "lastname", "DUPONT"));
        String other = TestServer.create("Client", "email", "marc@gfc.example", "firstname", "Marc", "lastname", "LEROY", "gender", "Homme");
        EntranceData.pauseFrames();
        activity = Robolectric.buildActivity(AccountActivity.class, new Intent(context, AccountActivity.class)).setup().get();
        // The fields fill in only after the client is fetched, so each check polls with a time
        // limit instead of reading right after setup.
        assertTrue(EntranceData.until(() -> shown(R.id.account_email).equals("anne@gfc.example"), 10000));
        assertEquals("Anne", shown(R.id.account_firstname));
        assertEquals("DUPONT", shown(R.id.account_lastname));

        switchTo("marc@gfc.example");
        assertTrue(EntranceData.until(() -> shown(R.id.account_firstname).equals("Marc"), 10000));
        assertEquals("LEROY", shown(R.id.account_lastname));
        // A successful switch stores the other client's id and gender, not only the names on
        // screen.
        assertEquals(other, ParseUtility.clientObjectId(context));
        assertEquals("Homme", ParseUtility.clientGender(context));

        switchTo("nobody@gfc.example");
        assertTrue(EntranceData.until(() -> context.getString(R.string.login_error).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The stored client is still the one from the earlier switch, so an unknown address
        // changes nothing.
        assertEquals(other, ParseUtility.clientObjectId(context));
    }
}
