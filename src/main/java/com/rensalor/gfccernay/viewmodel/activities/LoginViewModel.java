/*
 * Runs the login screen. It checks the typed email, then chains background steps: find the Club
 * whose androidPackageName matches this app, find the Client with that email, update and save that
 * client, sync it locally, download the club picture, and finally enter the app.
 * IsLoginButtonEnable is cleared when an attempt starts and set again by onLoginFailed at any
 * failing step. The shared loading dialog is shown by login and is either hidden on failure or
 * dismissed once the picture download completes.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityLoginBinding;
import com.rensalor.gfccernay.utils.AmazonUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.view.activity.LoginActivity;
import com.rensalor.gfccernay.view.activity.SplashActivity;
import com.rensalor.gfccernay.view.adapters.TextWatcherAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import dmax.dialog.SpotsDialog;

public class LoginViewModel extends ViewModelBase {

    public static final int REQUEST_SIGNUP = 1789;
    public static final int REQUEST_TERMS = 1790;
    /**
     * Read by OnClickUnlock as a guard; it stays false while a login attempt is in progress.
     */
    public ObservableBoolean IsLoginButtonEnable = new ObservableBoolean();

    private ParseObject mClub = null;
    /**
     * Field initializers run after the superclass constructor, so this dialog uses mContext as the
     * base constructor left it.
     */
    private AlertDialog _dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);

    /**
     * Stays null until the first text change, and checkFormValidity treats null as no email
     * entered.
     */
    public ObservableField<String> emailInput = new ObservableField<>();
    public TextWatcher emailInputWatcher;

    //*****************************construct******************************
    public LoginViewModel(Context c, ActivityLoginBinding loginBinding) {
        super(c, loginBinding);
        this.IsLoginButtonEnable.set(true);
        configureSignupTextView(loginBinding.toSignupTextview);

        // Copies the whole field text into emailInput after every edit.
        this.emailInputWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                emailInput.set(s.toString());
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }
        };
    }

    //***************************Listeners********************************
    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Clicks are ignored while the button is disabled. The button is disabled before validation
     * and enabled again at once if the form is invalid; otherwise it stays disabled until a step
     * fails.
     */
    public void OnClickUnlock(View v) {
        if (IsLoginButtonEnable.get()) {
            hideKeyboard();
            IsLoginButtonEnable.set(false);
            if (checkFormValidity()) {
                login();
            } else {
                IsLoginButtonEnable.set(true);
            }
        }
    }

    @Override
    public void dispose() {

    }

    //*****************************private Method*******************************************
    private boolean checkFormValidity() {
        boolean valid = true;
        // Null means nothing was typed yet; any text is otherwise checked against
        // Patterns.EMAIL_ADDRESS.
        if (emailInput.get() == null) {
            Toast.makeText(mContext, "Votre adresse email permet d'identifier votre compte. Elle permet également à notre équipe de vous tenir au courant des nouveautés dans votre club.",
                    Toast.LENGTH_LONG).show();
            valid = false;
        } else if (!isValidEmail(emailInput.get())) {
            Toast.makeText(mContext, "L'adresse email saisie n'est pas valide.",
                    Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;
    }

    private boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void login() {
        // Recreates the dialog if it is null, so each attempt has one to show.
        if (_dialog == null) {
            _dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
        }
        _dialog.show();

        String packageName = this.mContext.getPackageName();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Club");
        // Matching on the app's package name selects the Club record that belongs to this build.
        query.whereEqualTo("androidPackageName", packageName);
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject club, ParseException e) {

                // A missing club ends the attempt and enables the button again.
                if (club != null) {
                    mClub = club;
                    getPFClient();
                } else {
                    _dialog.hide();
                    onLoginFailed();

                    e.printStackTrace();
                }
            }
        });

    }

    private void getPFClient() {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Client");
        query.whereEqualTo("email", emailInput.get());
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(final ParseObject client, ParseException e) {
                if (client != null) {
                    // Marks the client as installed, sets isClient to false and adds this club to
                    // the client's clubs with no duplicates, because addUnique skips a club
                    // already in the list.
                    client.put("didInstall", true);
                    client.put("isClient", false);
                    client.addUnique("clubs", mClub);

                    client.saveEventually();
                    client.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            // Sync and the metadata download start only after the save succeeds; a
                            // failed save ends the attempt.
                            if (e == null) {

                                ParseUtility.synchronizeClient(client, mContext);
                                getClubMetadata();
                            } else {
                                _dialog.hide();
                                onLoginFailed();
                            }
                        }
                    });

                } else {
                    _dialog.hide();
                    onLoginFailed();
                }
            }
        });
    }

    private void getClubMetadata() {
        new Thread(new Runnable() {
            public void run() {
                // Runs the picture download on a new thread. Only the COMPLETED state ends the
                // flow; other states are ignored.
                AmazonUtility.tryGetImageFromAmazon(mContext, mClub.getString("pictureFileName"), new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        if (state == TransferState.COMPLETED) {
                            _dialog.dismiss();
                            // The cast requires mContext to be an AppCompatActivity.
                            SplashActivity.performEntrance((AppCompatActivity) mContext);
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        // A download error ends the attempt and enables the button again.
                        _dialog.hide();
                        onLoginFailed();
                    }
                });
            }
        }).start();
    }


    private void configureSignupTextView(TextView textView) {
        String connectString = "Par ici !";
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                "Vous n'avez jamais installé l'application ? ");
        spanTxt.append(connectString);
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showSignup();
            }
        }, spanTxt.length() - connectString.length(), spanTxt.length(), 0);
        // Without LinkMovementMethod the TextView would not deliver clicks to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }


    private void showSignup() {
        AppCompatActivity activity = (AppCompatActivity) mContext;
        // Closes the login activity instead of opening a new screen.
        activity.finish();
    }


    private void onLoginFailed() {
        Toast.makeText(mContext, R.string.login_error, Toast.LENGTH_LONG).show();
        // Enabling the button again lets the user retry after any failed step.
        IsLoginButtonEnable.set(true);
    }


    private void hideKeyboard() {
        // The cast assumes mContext is the LoginActivity; if no view has focus, nothing is hidden.
        View view = ((LoginActivity) mContext).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
