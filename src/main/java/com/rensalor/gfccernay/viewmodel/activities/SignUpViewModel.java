/*
 * Collects the sign-up form through text watchers and data-bound fields, checks it, then registers
 * a new account on Parse. The work runs as a chain of callbacks in a fixed order. First it finds
 * the Club whose androidPackageName equals this app's package. Then it signs up a ParseUser tied
 * to that club and saves a Client that points to the user. Next it stores the client on the user,
 * and finally it tags the current installation with the client and club ids before opening the
 * app. IsSingUpButtonEnable guards against a second submission: it is cleared while a submission
 * runs and set again when validation fails or when onSingUpFailed is called.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivitySignUpBinding;
import com.rensalor.gfccernay.utils.CommunicationUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.view.activity.SignUpActivity;
import com.rensalor.gfccernay.view.adapters.TextWatcherAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SignUpViewModel extends ViewModelBase {

    private static final String TAG = SignUpViewModel.class.getSimpleName();
    /**
     * Set once the club query succeeds. The user's and client's "clubs" arrays and the
     * installation's clubObjectId are all filled from it.
     */
    private ParseObject mClub = null;
    private DatePickerDialog mBirthdayPickerDialog = null;
    /**
     * Uses the default locale, so the month name follows the device language. For example, 1
     * January 1995 on an English device shows as "01 January 1995".
     */
    private SimpleDateFormat mDateFormatter=new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    /**
     * Becomes the "birthdate" on both the user and the client. onDateSet sets it together with
     * birthdayInput, so once validation passes it is non-null.
     */
    private Date mDateInput=null;
    public ObservableBoolean IsSingUpButtonEnable = new ObservableBoolean();
    public ObservableField<String> emailInput = new ObservableField<>();
    public ObservableField<String> passwordInput = new ObservableField<>();
    public ObservableField<String> firstnameInput = new ObservableField<>();
    public ObservableField<String> lastnameInput = new ObservableField<>();
    public ObservableField<String> phoneInput = new ObservableField<>();
    /**
     * Mapped to the gender string "Femme" when true and "Homme" when false, on the user, the
     * client and the installation.
     */
    public ObservableBoolean IsFemale = new ObservableBoolean();
    public ObservableField<String> birthdayInput = new ObservableField<>();

    public SignUpViewModel(Context c, ActivitySignUpBinding activitySignUpBinding) {
        super(c, activitySignUpBinding);

        // IsFemale is forced false first so that OnClickFemaleToggle takes its branch. The form
        // therefore opens with female selected and both toggles painted.
        IsFemale.set(false);
        OnClickFemaleToggle(null);
        initializeDatePickerDialog();
        configurePrivacyPolicyTextView(activitySignUpBinding.privacyPolicyTextview);
        IsSingUpButtonEnable.set(true);
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void dispose() {

    }

    /**
     * Each watcher copies its field's text into the matching observable after every edit. A field
     * stays null until its first edit, which checkFormValidity treats as missing, while an emptied
     * field becomes "".
     */
    public TextWatcher emailInputWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            emailInput.set(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }
    };

    public TextWatcher passwordInputWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            passwordInput.set(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }
    };

    public TextWatcher firstnameInputWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            firstnameInput.set(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }
    };

    public TextWatcher lastnameInputWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            lastnameInput.set(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }
    };

    public TextWatcher phoneInputWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            phoneInput.set(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }
    };

    /**
     * Shows a loading dialog, then runs the chain of queries and saves. Every failure path hides
     * the dialog and calls onSingUpFailed, which re-enables the button. The success path dismisses
     * the dialog and opens the app.
     */
    private void signup() {
        Log.d(TAG, "signin_up...");
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
        dialog.show();

        String androidPackageName = mContext.getPackageName();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Club");
        query.whereEqualTo("androidPackageName", androidPackageName);
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(ParseObject club, ParseException ex) {
                // No club for this package name, or no network, means no sign-up: the failure is
                // shown and the button works again.
                if (club == null) {
                    dialog.hide();
                    ex.printStackTrace();
                    onSingUpFailed();
                }
                else {
                    Log.d(TAG, "club found. creating _user...");
                    mClub = club;

                    // The email serves as both username and email, so the account signs in with
                    // its email address.
                    ParseUser user = new ParseUser();
                    user.setUsername(emailInput.get());
                    user.setPassword(passwordInput.get());
                    user.setEmail(emailInput.get());
                    user.put("firstname", firstnameInput.get());
                    user.put("lastname", lastnameInput.get());
                    user.put("phone", phoneInput.get());
                    user.put("gender", IsFemale.get() ? "Femme": "Homme");
                    user.put("birthdate", mDateInput);
                    // New accounts start with activity 0 and an empty height.
                    user.put("activity", 0);
                    user.put("height", "");
                    // addUnique puts the club into the "clubs" array only if it is not already
                    // there.
                    user.addUnique("clubs", mClub);
                    user.signUpInBackground(new SignUpCallback() {
                        @Override
                        public void done(ParseException ex) {
                            if (ex == null) {
                                Log.d(TAG, "user signed up. creating client...");
                                // The Client copies the profile fields. It links to the new user
                                // through getCurrentUser, which signUpInBackground has set to the
                                // account just created.
                                final ParseObject client = new ParseObject("Client");
                                client.put("email", emailInput.get());
                                client.put("firstname", firstnameInput.get());
                                client.put("lastname", lastnameInput.get());
                                client.put("phone", phoneInput.get());
                                client.put("gender", IsFemale.get() ? "Femme": "Homme");
                                client.put("birthdate", mDateInput);
                                client.put("activity", 0);
                                client.addUnique("clubs", mClub);
                                client.put("user", ParseUser.getCurrentUser());
                                client.saveInBackground(new SaveCallback() {
                                    @Override
                                    public void done(ParseException ex) {
                                        if (ex == null) {
                                            Log.d(TAG, "client saved. unlocking app...");
                                            ParseUtility.synchronizeClient(client, mContext);
                                            ParseUser user = ParseUser.getCurrentUser();
                                            // Gives the user a pointer back to the saved client,
                                            // so each object refers to the other.
                                            user.put("client", client);
                                            user.saveInBackground(new SaveCallback() {
                                                @Override
                                                public void done(ParseException e) {
                                                    // Associate the device with a client
                                                    ParseInstallation installation = ParseInstallation.getCurrentInstallation();
                                                    // The client has an object id at this point because
                                                    // its save succeeded.
                                                    installation.put("clientObjectId", client.getObjectId());
                                                    installation.put("clubObjectId", mClub.getObjectId());
                                                    installation.put("gender", IsFemale.get() ? "Femme": "Homme");
                                                    installation.saveInBackground(new SaveCallback() {
                                                        @Override
                                                        public void done(ParseException e) {
                                                            Log.d("ParseApp", "Installation has been saved.");
                                                            // The dialog is dismissed, not hidden, because this
                                                            // path leaves the screen by opening the app.
                                                            dialog.dismiss();
                                                            SignUpActivity.openApp((AppCompatActivity)mContext);
                                                        }});
                                                }});
                                        } else {
                                            Log.d(TAG, "_client save error: " + ex);
                                            ex.printStackTrace();
                                            dialog.hide();
                                            onSingUpFailed();
                                        }
                                    }
                                });
                            } else {
                                dialog.hide();
                                ex.printStackTrace();
                                onSingUpFailed();
                            }
                        }
                    });
                }
            }});
    }

    /**
     * The picker opens on 1 January 1995, and its maximum is the current moment, so future
     * birthdays cannot be chosen.
     */
    private void initializeDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, 1995);
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.set(Calendar.DATE, 1);
        mBirthdayPickerDialog = new DatePickerDialog(mContext, R.style.AppTheme_DialogBase,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The date is applied only while the picker view is shown on screen.
                        if (view.isShown()) {
                            Calendar newDate = Calendar.getInstance();
                            // monthOfYear is zero-based, as Calendar's month field is, so it is
                            // passed through unchanged. The time of day is kept from the current
                            // moment.
                            newDate.set(year, monthOfYear, dayOfMonth);
                            birthdayInput.set(mDateFormatter.format(newDate.getTime()));
                            mDateInput = newDate.getTime();
                            final ActivitySignUpBinding binding = (ActivitySignUpBinding) mBinding;
                            binding.signUpCalendar.setText(birthdayInput.get());
                        }
                    }
                },
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        DatePicker picker = mBirthdayPickerDialog.getDatePicker();
        picker.setMaxDate(Calendar.getInstance().getTimeInMillis());
    }

    private void configurePrivacyPolicyTextView(TextView privacyPolicyTxtView) {
        String privacyPolicy =  "politique de confidentialité";
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                "En créant un compte, vous acceptez de vous conformer à notre ");
        spanTxt.append(privacyPolicy);

        // The span covers the last privacyPolicy.length() characters, which are just the appended
        // policy phrase. LinkMovementMethod is what lets that span receive taps.
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showTerms();
            }
        }, spanTxt.length() - privacyPolicy.length(), spanTxt.length(), 0);

        privacyPolicyTxtView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyPolicyTxtView.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    /**
     * Does nothing if female is already selected. Otherwise it selects female and swaps the two
     * toggles' colours, so the selected one is black with white text.
     */
    public void OnClickFemaleToggle(View v) {
        if (!IsFemale.get()) {
            final ActivitySignUpBinding binding = (ActivitySignUpBinding) mBinding;
            IsFemale.set(true);
            binding.femaleToggle.setBackgroundColor(Color.BLACK);
            binding.femaleToggle.setTextColor(Color.WHITE);
            binding.maleToggle.setBackgroundColor(Color.WHITE);
            binding.maleToggle.setTextColor(Color.BLACK);
        }
    }

    /**
     * Mirror of OnClickFemaleToggle: it only acts when female is selected, and then switches the
     * selection and colours to male.
     */
    public void OnClicklMaleToggle(View v) {
        if (IsFemale.get()) {
            final ActivitySignUpBinding binding = (ActivitySignUpBinding) mBinding;
            IsFemale.set(false);
            binding.femaleToggle.setBackgroundColor(Color.WHITE);
            binding.femaleToggle.setTextColor(Color.BLACK);
            binding.maleToggle.setBackgroundColor(Color.BLACK);
            binding.maleToggle.setTextColor(Color.WHITE);
        }
    }

    /**
     * Shows the generic connection error and re-enables the button so the user can retry.
     */
    private void onSingUpFailed() {
        Toast.makeText(mContext, R.string.connection_error_failed, Toast.LENGTH_SHORT).show();
        IsSingUpButtonEnable.set(true);
    }

    public void onClickBirthday(View v) {
        v.startAnimation(mAlpha);
        mBirthdayPickerDialog.show();
    }

    /**
     * The early return blocks repeat taps while a submission is in flight. The flag is cleared
     * before validation and restored when validation fails.
     */
    public void OnClickUnlock(View v) {
        if (!IsSingUpButtonEnable.get())
            return;
        hideKeyboard();
        IsSingUpButtonEnable.set(false);
        if (checkFormValidity())
            signup();
        else {
            IsSingUpButtonEnable.set(true);
            return;
        }
    }

    /**
     * Checks fields in a fixed order and shows a toast only for the first problem. An emptied name
     * counts as missing.
     */
    private boolean checkFormValidity() {
        // An untouched email is null and hits this message. An emptied one is "" and instead fails
        // the pattern check below.
        if (emailInput.get() == null) {
            Toast.makeText(mContext, "Votre adresse email permet d'identifier votre compte. Elle permet également à notre équipe de vous tenir au courant des nouveautés dans votre club.",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!isValidEmail(emailInput.get())) {
            Toast.makeText(mContext, "L'adresse email saisie n'est pas valide.",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (passwordInput.get() == null) {
            Toast.makeText(mContext, "Votre mot de passe permet de sécuriser l'accès à votre compte. Il doit contenir au moins 6 caractères.",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (passwordInput.get().length() < 6) {
            Toast.makeText(mContext, "Votre mote de passe est trop court. Il doit contenir au moins 6 caractères.",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (TextUtils.isEmpty(firstnameInput.get())) {
            Toast.makeText(mContext, "Votre prénom nous permet de vous identifier pour vous communiquer des entrainements personnalisés et des conseils diététiques.",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (TextUtils.isEmpty(lastnameInput.get())) {
            Toast.makeText(mContext, "Votre nom nous permet de vous identifier pour vous communiquer des entrainements personnalisés et des conseils diététiques.",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (phoneInput.get() == null) {
            Toast.makeText(mContext, "Votre numéro de téléphone permet à notre équipe de vous joindre en cas d'urgence.",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!isValidMobile(phoneInput.get())) {
            Toast.makeText(mContext, "Le numéro de téléphone saisi n'est pas valide.",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (birthdayInput.get() == null) {
            Toast.makeText(mContext, "Entrez votre date de naissance afin que nous puissions vous proposer des entrainements adaptés à votre métabolisme.",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        else
            return true;
    }

    /**
     * Looks up this app's club and opens its privacyPolicyURL through
     * CommunicationUtility.OpenWebIntent, using request code UnlockViewModel.REQUEST_TERMS. The
     * loading dialog is dismissed on every outcome.
     */
    public void showTerms(){
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
        dialog.show();

        String androidPackageName = mContext.getPackageName();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Club");
        query.whereEqualTo("androidPackageName", androidPackageName);
        // Only the privacyPolicyURL field is fetched for the club.
        query.selectKeys(Arrays.asList("privacyPolicyURL"));
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(ParseObject club, ParseException ex) {
                if (club == null) {
                    dialog.dismiss();
                    ex.printStackTrace();
                    Toast.makeText(mContext, R.string.connection_error_failed, Toast.LENGTH_LONG).show();
                }
                else {
                    dialog.dismiss();
                    final String privacyPolicyURL = club.getString("privacyPolicyURL");
                    // A missing or empty URL ends quietly, with no message to the user.
                    if (privacyPolicyURL == null || privacyPolicyURL.isEmpty()) {
                        return;
                    }
                    // Any exception from building or starting the browser intent is printed, and
                    // the user sees nothing.
                    try{
                        Intent browserIntent = CommunicationUtility.OpenWebIntent(mContext, privacyPolicyURL);
                        ((SignUpActivity)mContext).startActivityForResult(browserIntent, UnlockViewModel.REQUEST_TERMS);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }});
    }

    private void hideKeyboard() {

        // Takes the focused view from the activity. When nothing has focus there is no window
        // token and the keyboard is left as it is.
        View view = ((SignUpActivity)mContext).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * method is used for checking valid email id format.
     *
     * @param target target string
     * @return true is target is a valid mail address, false other wise
     */
    private boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Returns true exactly when Patterns.PHONE matches the whole string.
     */
    private boolean isValidMobile(String phone) {
        boolean checker = false;
        if (Patterns.PHONE.matcher(phone).matches()) {
            checker = true;
        } else {
            checker = false;
        }
        return checker;
    }

    public static String getApplicationName(Context context) {
        // Relies on the application label being a string resource, since getString resolves it by
        // resource id.
        int stringId = context.getApplicationInfo().labelRes;
        return context.getString(stringId);
    }
}
