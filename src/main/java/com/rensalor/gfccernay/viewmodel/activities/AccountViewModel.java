/*
 * Shows and switches the client account. On construction it fetches the Client record by its
 * locally saved object id and copies email, first name and last name into observable fields for
 * data binding. The logout handler instead asks for an email in a dialog, finds the first Client
 * with that email, saves it through ParseUtility.synchronizeClient and reloads the fields, so the
 * screen then shows that account. One progress dialog is shared: it is shown before each query and
 * hidden in the callbacks.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import dmax.dialog.SpotsDialog;

public class AccountViewModel extends ViewModelBase {
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> firstname = new ObservableField<>();
    public ObservableField<String> lastname = new ObservableField<>();
    /**
     * Created as the instance initialises; loadClientData and the confirm handler re-create it if
     * it is null.
     */
    private AlertDialog _dialog = new SpotsDialog(mContext,R.style.spots_dialog_custom_loading);

    public AccountViewModel(Context context, ViewDataBinding binding) {
        super(context, binding);
        // create header for this view
        ViewUtility.createActionBar(context, context.getString(R.string.account_header), true);
        // Called from the constructor so the bound fields fill as soon as the screen is built.
        loadClientData();
    }

    public void loadClientData(){
        if(_dialog == null)
            _dialog = new SpotsDialog(mContext,R.style.spots_dialog_custom_loading);

        _dialog.show();
        ParseQuery<ParseObject> queryClient = ParseQuery.getQuery("Client");
        // The id comes from the locally saved client; the callback runs when the background fetch
        // completes and updates the fields.
        queryClient.getInBackground(ParseUtility.clientObjectId(mContext), new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject client, ParseException e) {
                // Hidden on every outcome, including after an account switch where the confirm
                // handler left it showing.
                _dialog.hide();
                if(client != null){
                    AccountViewModel.this.email.set(client.getString("email"));
                    AccountViewModel.this.firstname.set(client.getString("firstname"));
                    AccountViewModel.this.lastname.set(client.getString("lastname"));
                }else{
                    Toast.makeText(mContext,R.string.connection_error_failed, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void OnClickLogout(View view) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        final EditText edittext = new EditText(mContext);
        edittext.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        edittext.setTextColor(Color.BLACK);
        String chars = "Entrez l'e-mail associé au compte avec lequel vous souhaitez vous connecter.";
        SpannableString title = new SpannableString(chars);
        // Colours the whole title black by spanning from index 0 to the string's length.
        title.setSpan(new ForegroundColorSpan(Color.BLACK), 0, chars.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alert.setTitle(title);
        alert.setView(edittext);
        alert.setPositiveButton("Confirmer", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                String input = edittext.getText().toString();
                Log.d("AccountVM","input: "+input);
                // An empty entry closes the dialog with no query and no feedback.
                if(!input.isEmpty()) {
                    if(_dialog == null)
                        _dialog = new SpotsDialog(mContext,R.style.spots_dialog_custom_loading);

                    _dialog.show();
                    ParseQuery<ParseObject> query = ParseQuery.getQuery("Client");
                    // Matches the email exactly as typed, with no trimming or case change; if
                    // several clients share it, only the first returned is used.
                    query.whereEqualTo("email", input);
                    query.getFirstInBackground(new GetCallback<ParseObject>() {
                        @Override
                        public void done(ParseObject client, ParseException e) {
                            if(client != null) {
                                String email = client.getString("email");
                                Log.d("AccountVM","email: "+email);
                                // Saves the found client first so that loadClientData reads its id
                                // and shows its details.
                                ParseUtility.synchronizeClient(client, mContext);
                                loadClientData();
                            }else{
                                // Only this branch hides the dialog here; on success the dialog
                                // stays up until loadClientData's callback hides it.
                                _dialog.hide();
                                Toast.makeText(mContext,R.string.login_error, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }
        });

        alert.setNegativeButton("Annuler",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });

        alert.show();
    }

    /**
     * Nothing is released here, and onReceiveResults below handles no results.
     */
    public void dispose(){

    }

    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }
}
