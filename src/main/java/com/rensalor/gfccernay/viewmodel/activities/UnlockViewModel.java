/*
 * Drives a sign-up screen whose fields are filled by text watchers, two gender toggles and a
 * birthday picker. Pressing the unlock button validates the form. It then looks up the club whose
 * androidPackageName matches the app, finds or creates the client row by email, saves it, and
 * downloads the club picture through AmazonUtility before entering the app. The club row is kept
 * in mClub and read by every later step. IsSingUpButtonEnable blocks a second submission until
 * success or failure resets it, and welcome and notification mails go out through SES on a
 * separate thread once the save succeeds.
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
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.simpleemail.AmazonSimpleEmailServiceClient;
import com.amazonaws.services.simpleemail.model.Body;
import com.amazonaws.services.simpleemail.model.Content;
import com.amazonaws.services.simpleemail.model.Destination;
import com.amazonaws.services.simpleemail.model.Message;
import com.amazonaws.services.simpleemail.model.SendEmailRequest;
import com.rensalor.gfccernay.OnOneOffClickListener;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityUnlockBinding;
import com.rensalor.gfccernay.utils.AmazonUtility;
import com.rensalor.gfccernay.utils.CommunicationUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.view.activity.LoginActivity;
import com.rensalor.gfccernay.view.activity.SplashActivity;
import com.rensalor.gfccernay.view.activity.UnlockActivity;
import com.rensalor.gfccernay.view.adapters.TextWatcherAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * mContext is cast to AppCompatActivity and UnlockActivity in several methods, so this view model
 * needs an UnlockActivity as its context; mBinding is likewise cast to ActivityUnlockBinding.
 */
public class UnlockViewModel extends ViewModelBase {

    /**
     * Request codes passed to startActivityForResult for the login and privacy-policy screens;
     * onReceiveResults does nothing with them.
     */
    public static final int REQUEST_LOGIN = 0;
    public static final int REQUEST_TERMS = 1;

    private static final String TAG = UnlockViewModel.class.getSimpleName();

    /**
     * Set only by signup once the club query succeeds; savePFClient, getClubMetadata and
     * sendClientEmail read it and rely on that having happened first.
     */
    private ParseObject mClub = null;
    private DatePickerDialog mBirthdayPickerDialog = null;
    /**
     * Formats the birthday shown to the user with month names in the device locale, so 1 January
     * 1995 shows as "01 January 1995" in English.
     */
    private SimpleDateFormat mDateFormatter = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    /**
     * Birthday as a Date, stored on the client and used for the age in the sales mail; it stays
     * null until the picker reports a date, together with birthdayInput.
     */
    private Date mDateInput = null;

    /**
     * Loading indicator shown from signup until the whole chain succeeds or fails; signup
     * recreates it if it is null.
     */
    private AlertDialog _dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);

    /**
     * True while a sign-up may start; OnClickUnlock clears it before any work and the success,
     * failure and invalid-form paths set it back.
     */
    public ObservableBoolean IsSingUpButtonEnable = new ObservableBoolean();
    public ObservableField<String> emailInput = new ObservableField<>();
    public ObservableField<String> firstnameInput = new ObservableField<>();
    public ObservableField<String> lastnameInput = new ObservableField<>();
    public ObservableField<String> phoneInput = new ObservableField<>();
    public ObservableBoolean IsFemale = new ObservableBoolean();
    public ObservableField<String> birthdayInput = new ObservableField<>();

    /**
     * Each watcher copies the final text into its bound field in afterTextChanged; the
     * beforeTextChanged overrides only defer to the adapter.
     */
    public TextWatcher emailInputWatcher = new TextWatcherAdapter() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }

        public void afterTextChanged(Editable s) {
            emailInput.set(s.toString());
        }

    };
    public TextWatcher firstnameInputWatcher = new TextWatcherAdapter() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }

        public void afterTextChanged(Editable s) {
            firstnameInput.set(s.toString());
        }

    };

    public TextWatcher lastnameInputWatcher = new TextWatcherAdapter() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }

        // The last name is kept uppercase as it is typed, so "dupont" is stored as "DUPONT";
        // savePFClient uppercases it again, which leaves it unchanged.
        public void afterTextChanged(Editable s) {
            lastnameInput.set(s.toString().toUpperCase());
        }

    };

    public TextWatcher phoneInputWatcher = new TextWatcherAdapter() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }

        public void afterTextChanged(Editable s) {
            phoneInput.set(s.toString());
        }

    };

    public UnlockViewModel(Context context, ActivityUnlockBinding binding) {
        super(context, binding);

        // IsFemale must be false here so that the guard in OnClickFemaleToggle passes and the
        // toggles get painted; after the next call IsFemale is true, making female the default.
        IsFemale.set(false);

        OnClickFemaleToggle(null); // Apply the default gender selection

        // The picker dialog must exist before onClickBirthday can show it.
        initializeDatePickerDialog();
        configureLoginTextView(binding.loginTextview);

        IsSingUpButtonEnable.set(true);

        // Taps on the unlock button go through OnOneOffClickListener to OnClickUnlock, which also
        // checks IsSingUpButtonEnable.
        binding.unlockButton.setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onSingleClick(View v) {
                OnClickUnlock(v);
            }
        });
    }

    @Override
    public void dispose() {
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
    }


    /**
     * Builds "Vous aviez déjà installé l'appli ? Connectez-vous." and makes only the trailing 15
     * characters of "Connectez-vous." clickable, since the span runs from length minus
     * connectString.length() to the end.
     */
    private void configureLoginTextView(TextView view) {
        // Create and append the link
        String connectString = "Connectez-vous.";
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                "Vous aviez déjà installé l'appli ? ");
        spanTxt.append(connectString);
        spanTxt.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                showLogin();
            }
        }, spanTxt.length() - connectString.length(), spanTxt.length(), 0);

        // Without LinkMovementMethod the span is drawn but taps never reach ClickableSpan.onClick.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    private void showLogin() {
        AppCompatActivity activity = (AppCompatActivity) mContext;
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
    }

    /**
     * Same link pattern as the login text: the final phrase of the sentence becomes a span that
     * opens showTerms.
     */
    private void configurePrivacyPolicyTextView(TextView view) {
        // Create and append the link
        String privacyPolicy = "politique de confidentialité";
        SpannableStringBuilder spanTxt = new SpannableStringBuilder("En créant un compte, vous acceptez de vous conformer à notre ");
        spanTxt.append(privacyPolicy);
        spanTxt.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                showTerms();
            }
        }, spanTxt.length() - privacyPolicy.length(), spanTxt.length(), 0);

        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    /**
     * Acts only when the selection actually changes. It swaps the black and white colours so that
     * the selected toggle is black with white text. The View argument is ignored, which lets the
     * constructor pass null.
     */
    public void OnClickFemaleToggle(View v) {
        if (!IsFemale.get()) {
            ActivityUnlockBinding binding = (ActivityUnlockBinding) mBinding;
            IsFemale.set(true);

            binding.femaleToggle.setBackgroundColor(Color.BLACK);
            binding.femaleToggle.setTextColor(Color.WHITE);

            binding.maleToggle.setBackgroundColor(Color.WHITE);
            binding.maleToggle.setTextColor(Color.BLACK);
        }
    }

    /**
     * Mirror of OnClickFemaleToggle: runs only when female is currently selected and paints the
     * male toggle as selected.
     */
    public void OnClicklMaleToggle(View v) {
        if (IsFemale.get()) {
            ActivityUnlockBinding binding = (ActivityUnlockBinding) mBinding;
            IsFemale.set(false);

            binding.femaleToggle.setBackgroundColor(Color.WHITE);
            binding.femaleToggle.setTextColor(Color.BLACK);

            binding.maleToggle.setBackgroundColor(Color.BLACK);
            binding.maleToggle.setTextColor(Color.WHITE);
        }
    }

    /**
     * Plays the shared mAlpha animation from the base class on the tapped view, then opens the
     * picker built in the constructor.
     */
    public void onClickBirthday(View v) {
        v.startAnimation(mAlpha);
        mBirthdayPickerDialog.show();
    }

    public void OnClickUnlock(View v) {
        if (IsSingUpButtonEnable.get()) {
            hideKeyboard();
            // The flag is cleared before validation and the async calls, so repeated taps while a
            // request is running are ignored.
            IsSingUpButtonEnable.set(false);

            if (checkFormValidity()) {
                signup();
            } else {
                // An invalid form ends the attempt at once, so the button is re-enabled here;
                // valid forms wait for onSingUpSuccess or onSingUpFailed.
                IsSingUpButtonEnable.set(true);
            }
        }
    }

    /**
     * Runs two chained background queries, first the club and then the client, with the loading
     * dialog visible throughout.
     */
    private void signup() {

        if (_dialog == null) {
            _dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
        }
        _dialog.show();

        final String packageName = mContext.getPackageName();
        // The club row is identified by the app's own package name, so each build is tied to
        // exactly one club record.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Club");
        query.whereEqualTo("androidPackageName", packageName);
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(ParseObject club, ParseException e) {
                // A null club is treated as failure: the dialog is hidden, the error is printed
                // and the user sees the connection toast.
                if (club == null) { // error occured
                    _dialog.hide();
                    e.printStackTrace();
                    onSingUpFailed();
                } else { // checkup
                    mClub = club;

                    ParseQuery<ParseObject> query = ParseQuery.getQuery("Client");
                    // Looks the client up by email, so signing up again with a known address
                    // updates that row instead of creating a second one.
                    query.whereEqualTo("email", emailInput.get());
                    query.getFirstInBackground(new GetCallback<ParseObject>() {
                        public void done(ParseObject client, ParseException e) {
                            if (client != null) {
                                savePFClient(client); // client already exist, we fetched him
                            } else if (e != null) {
                                // Only OBJECT_NOT_FOUND means "new client"; any other error code
                                // ends the sign-up as a failure.
                                if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                                    final ParseObject newClient = new ParseObject("Client"); // client doesn't exist
                                    savePFClient(newClient);
                                } else { // error occured
                                    _dialog.hide();
                                    e.printStackTrace();
                                    onSingUpFailed();
                                }
                            }
                        }
                    });
                }
            }

        });


    }

    /**
     * Overwrites the profile fields on a new or existing client, then saves. The phone number is
     * reduced to digits, so "06 12-34 56 78" becomes "0612345678". The flags record an installed
     * non-member with activity 0. addUnique adds this club to "clubs" without duplicating it when
     * the client already has it.
     */
    private void savePFClient(final ParseObject client) {
        client.put("email", emailInput.get());
        client.put("firstname", firstnameInput.get());
        client.put("lastname", lastnameInput.get().toUpperCase());
        client.put("phone", phoneInput.get().replaceAll("\\D+",""));
        client.put("gender", IsFemale.get() ? "Femme" : "Homme");
        client.put("birthdate", mDateInput);
        client.put("activity", 0);
        client.put("didInstall", true); // did install
        client.put("isClient", false); // is not client
        client.addUnique("clubs", mClub);
        client.saveInBackground(new SaveCallback() {
            public void done(ParseException e) {
                if (e == null) {
                    // On a successful save the client is synchronized locally through
                    // ParseUtility. The welcome mail is started, and then the picture download
                    // decides whether the sign-up succeeds.
                    ParseUtility.synchronizeClient(client, mContext);

                    // The mail is sent on its own thread because the SES call blocks on the
                    // network; its outcome never changes the sign-up result.
                    new Thread(new Runnable() {
                        public void run() {
                            sendClientEmail(emailInput.get());
                        }
                    }).start();

                    getClubMetadata();
                } else {
                    e.printStackTrace();
                    _dialog.hide();

                    onSingUpFailed();
                }
            }
        });
    }

    /**
     * The picture download runs on a new thread. Sign-up succeeds only when the transfer reports
     * COMPLETED; other states are ignored and onError ends it as a failure.
     */
    private void getClubMetadata() {
        new Thread(new Runnable() {
            public void run() {
                AmazonUtility.tryGetImageFromAmazon(mContext, mClub.getString("pictureFileName"), new TransferListener() {
                    public void onStateChanged(int id, TransferState state) {
                        if (state == TransferState.COMPLETED) {

                            _dialog.hide();

                            onSingUpSuccess();
                        }
                    }

                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    }

                    public void onError(int id, Exception ex) {
                        _dialog.hide();

                        onSingUpFailed();
                    }
                });

            }
        }).start();
    }

    /**
     * Re-enables the button before handing over to SplashActivity.performEntrance.
     */
    private void onSingUpSuccess() {
        IsSingUpButtonEnable.set(true);

        startApp();
    }

    /**
     * Shared failure path for every step: it shows the generic connection error and makes the
     * button usable again.
     */
    private void onSingUpFailed() {
        Toast.makeText(mContext, R.string.connection_error_failed, Toast.LENGTH_LONG).show();
        IsSingUpButtonEnable.set(true);
    }

    private void startApp() {
        SplashActivity.performEntrance((AppCompatActivity) mContext);
    }

    /**
     * Hides the soft keyboard of whichever view has focus; when nothing is focused there is no
     * window token to use, so it does nothing.
     */
    private void hideKeyboard() {
        final View view = ((UnlockActivity) mContext).getCurrentFocus();
        if (view != null) {
            final InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, so only one toast is shown at a
     * time. A null email or phone gets the explanatory toast, while an empty string reaches the
     * pattern check and gets the "not valid" toast instead. The birthday is checked through
     * birthdayInput, which is set together with mDateInput.
     */
    private boolean checkFormValidity() {
        boolean validForm = true;

        if (emailInput.get() == null) {
            Toast.makeText(mContext, "Votre adresse email permet d'identifier votre compte. Elle permet également à notre équipe de vous tenir au courant des nouveautés dans votre club.", Toast.LENGTH_LONG).show();
            validForm = false;
        } else if (!isValidEmail(emailInput.get())) {
            Toast.makeText(mContext, "L'adresse email saisie n'est pas valide.", Toast.LENGTH_LONG).show();
            validForm = false;
        } else if (TextUtils.isEmpty(firstnameInput.get())) {
            Toast.makeText(mContext, "Votre prénom nous permet de vous identifier pour vous communiquer des entrainements personnalisés et des conseils diététiques.", Toast.LENGTH_LONG).show();
            validForm = false;
        } else if (TextUtils.isEmpty(lastnameInput.get())) {
            Toast.makeText(mContext, "Votre nom nous permet de vous identifier pour vous communiquer des entrainements personnalisés et des conseils diététiques.", Toast.LENGTH_LONG).show();
            validForm = false;
        } else if (phoneInput.get() == null) {
            Toast.makeText(mContext, "Votre numéro de téléphone permet à notre équipe de vous joindre en cas d'urgence.", Toast.LENGTH_LONG).show();
            validForm = false;
        } else if (!isValidMobile(phoneInput.get())) {
            Toast.makeText(mContext, "Le numéro de téléphone saisi n'est pas valide.", Toast.LENGTH_LONG).show();
            validForm = false;
        } else if (birthdayInput.get() == null) {
            Toast.makeText(mContext, "Entrez votre date de naissance afin que nous puissions vous proposer des entrainements adaptés à votre métabolisme.", Toast.LENGTH_LONG).show();
            validForm = false;
        }

        return validForm;
    }

    /**
     * The picker opens on 1 January 1995 and its maximum date is today, so a future birthday
     * cannot be chosen and getAge never sees one from this screen.
     */
    private void initializeDatePickerDialog() {
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.set(Calendar.YEAR, 1995); // default year as 1995
        newCalendar.set(Calendar.MONTH, Calendar.JANUARY); // default month as January
        newCalendar.set(Calendar.DAY_OF_MONTH, 1); // default day as 1

        mBirthdayPickerDialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The chosen date is applied only while the picker view is shown.
                if (view.isShown()) {
                    Calendar newDate = Calendar.getInstance();
                    // Calendar.getInstance keeps the current time of day and only the date fields
                    // are replaced; monthOfYear is zero-based, matching Calendar.MONTH.
                    newDate.set(year, monthOfYear, dayOfMonth);
                    birthdayInput.set(mDateFormatter.format(newDate.getTime()));
                    mDateInput = newDate.getTime();

                    // Update value
                    final ActivityUnlockBinding binding = (ActivityUnlockBinding) mBinding;
                    // The formatted date is also written straight into the signUpCalendar view.
                    binding.signUpCalendar.setText(birthdayInput.get());
                }
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        mBirthdayPickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis()); // Max Date is TODAY
    }

    /**
     * Uses Android's built-in email address pattern; an empty string does not match.
     */
    private boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Android's phone pattern accepts separators such as spaces and dashes, which is why
     * savePFClient later strips everything but digits.
     */
    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Reads the app's label from its resource id; the welcome mail uses it for the app name.
     */
    public static String getApplicationName(Context context) {
        int stringId = context.getApplicationInfo().labelRes;
        return context.getString(stringId);
    }

    /**
     * Runs on a worker thread and makes blocking SES calls. The client is set to the EU_WEST_1
     * region, and then setEndpoint applies the endpoint from resources.
     */
    private void sendClientEmail(String userMailInput) {
        // Credentials for the email service
        String accessKeyId = "YOUR_AWS_ACCESS_KEY_ID";
        String secretKey = "YOUR_AWS_SECRET_KEY";
        AWSCredentials credentials = new BasicAWSCredentials(accessKeyId, secretKey);
        AmazonSimpleEmailServiceClient sesClient = new AmazonSimpleEmailServiceClient(credentials);
        sesClient.setRegion(Region.getRegion(Regions.EU_WEST_1));
        sesClient.setEndpoint(mContext.getString(R.string.ses_endpoint));

        // FROM EMAIL
        final String clientFromEmail = mClub.getString("welcomeEmailFromAddress");
        // The sales notification below is inside this null check and also uses this address as its
        // sender. A null from-address suppresses both mails, while an empty one skips only the
        // welcome mail.
        if (clientFromEmail != null) {
            if (!clientFromEmail.isEmpty()) {
                // MESSAGE (SUBJECT)
                String defaultTitle = "Bienvenue chez " + mClub.getString("name") + " !";
                if (mClub.getString("welcomeEmailSubject") != null && mClub.getString("welcomeEmailSubject").length() > 0) {
                    defaultTitle = mClub.getString("welcomeEmailSubject");
                }
                // MESSAGE (BODY)
                String defaultContent = "Bonjour," + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        "Merci d'avoir téléchargé l'application " + getApplicationName(mContext) + " !" + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        "Un pass découverte vous attend à l'accueil de notre club. Ce pass vous permet de découvrir les activités réservées exclusivement aux membres de notre club. " +
                        "Munissez-vous d'une tenue de sport, d'une serviette et d'un cadenas et venez vite nous rendre visite pour pouvoir en profiter !" + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        "Sportivement," + System.getProperty("line.separator") + System.getProperty("line.separator") + mClub.getString("name");
                // A non-empty welcomeEmail on the club replaces the whole default body, including
                // the app name and club signature.
                if (mClub.getString("welcomeEmail") != null && mClub.getString("welcomeEmail").length() > 0) {
                    defaultContent = mClub.getString("welcomeEmail");
                }

                Destination destination = null;
                Content subjectContent = null;
                Body messageBody = null;
                Message feedbackMessage = null;
                SendEmailRequest request = null;

                subjectContent = new Content(defaultTitle);
                messageBody = new Body(new Content(defaultContent));
                feedbackMessage = new Message(subjectContent, messageBody);

                // user
                destination = new Destination().withToAddresses(userMailInput);
                request = new SendEmailRequest(clientFromEmail, destination, feedbackMessage);
                try {
                    sesClient.sendEmail(request);
                } catch (AmazonClientException ex) {
                    // A refused mail is lost; the sign-up has succeeded and the sales team's mail
                    // is still sent.
                    ex.printStackTrace();
                }
            }

            // Notifies the club's onDownloadEmail address about each sign-up; it is skipped when
            // that field is null or empty.
            final String salesTeamEmail = mClub.getString("onDownloadEmail");
            if (salesTeamEmail != null && !salesTeamEmail.isEmpty()) {
                // MESSAGE (SUBJECT)
                String subjectText = "Nouveau téléchargement de votre application " + mClub.getString("name");
                Content subjectContent = new Content(subjectText);
                // MESSAGE (BODY)
                String dayDate = new SimpleDateFormat("dd MMMM yyyy").format(new Date());
                String timeDate = new SimpleDateFormat("HH:mm").format(new Date());
                String birthDate = new SimpleDateFormat("dd MMMM yyyy").format(mDateInput);
                String bodyText = "La personne suivante a téléchargé votre application Android le " + dayDate +
                        " à " + timeDate + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        "Prénom: " + firstnameInput.get() + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        "Nom: " + lastnameInput.get() + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        "Sexe: " + (IsFemale.get() ? "Femme" : "Homme") + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        "Date d'anniversaire: " + birthDate + " (" + getAge(mDateInput) + " ans)" + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        "Email: " + emailInput.get() + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        "Téléphone: " + phoneInput.get() + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        "Club Connect";
                Body messageBody = new Body(new Content(bodyText));
                Message feedbackMessage = new Message(subjectContent, messageBody);

                // sales team
                Destination destination = new Destination().withToAddresses(salesTeamEmail);
                // This mail is sent even when the welcome mail failed, because that failure was
                // caught above.
                SendEmailRequest request = new SendEmailRequest(clientFromEmail, destination, feedbackMessage);
                try {
                    sesClient.sendEmail(request);
                } catch (AmazonClientException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Fetches only privacyPolicyURL for this app's club and opens it through CommunicationUtility.
     * On error it shows the connection toast. A null or empty URL only closes the dialog.
     */
    public void showTerms() {
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
        dialog.show();

        final String packageName = mContext.getPackageName();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Club");
        query.whereEqualTo("androidPackageName", packageName);
        // selectKeys limits the returned club row to the one field that is read here.
        query.selectKeys(Arrays.asList("privacyPolicyURL"));
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(ParseObject club, ParseException e) {
                if (club == null) { // error occured
                    dialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(mContext, R.string.connection_error_failed, Toast.LENGTH_LONG).show();
                } else { // checkup
                    dialog.dismiss();
                    String url = club.getString("privacyPolicyURL");
                    if (url != null && !url.isEmpty()) {

                        // Any exception from building or starting the browser intent is printed
                        // and swallowed, so the screen stays as it is.
                        try {
                            Intent browserIntent = CommunicationUtility.OpenWebIntent(mContext, url);
                            ((UnlockActivity) mContext).startActivityForResult(browserIntent, REQUEST_TERMS);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }
            }

        });
    }

    /**
     * Subtracts the birth year from the current year, then lowers the result by one if this year's
     * birthday has not come yet, by comparing month and then day. A birthday that falls today
     * counts as already passed.
     */
    public int getAge(Date birthday){
        Calendar cal = Calendar.getInstance();
        int year  = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day   = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTimeInMillis(birthday.getTime());
        int age = year - cal.get(Calendar.YEAR);

        if(month < cal.get(Calendar.MONTH) ||
                (month == cal.get(Calendar.MONTH) && day < cal.get(Calendar.DAY_OF_MONTH))) {
            --age;
        }

        // A birth date later than today gives a negative age and is rejected with
        // IllegalArgumentException.
        if(age < 0) throw new IllegalArgumentException("Age < 0");
        return age;
    }
}
