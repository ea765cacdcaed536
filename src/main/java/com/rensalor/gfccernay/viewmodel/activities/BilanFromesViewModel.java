/*
 * Backs the fitness assessment screen. Once the client record is fetched in the background, it
 * fills observable fields for gender, birthday, height and activity level, then derives daily
 * calories, IMC and FCM from them. Each edit dialog writes the changed field back to the client
 * object and reruns only the derived values that depend on it. Weight is not stored on the client:
 * it is read from the latest locally pinned POIDS entry each time calories or IMC are computed.
 * Handlers that need the client do nothing until the fetch has set it, and a return from the
 * weight chart triggers a recalculation.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityBilanFormesBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.ChartActivity;
import com.rensalor.gfccernay.view.activity.MensurationActivity;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.fragments.ChartViewModel;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BilanFromesViewModel extends ViewModelBase {

    private static String TAG = "BilanFromesViewModel";

    static final int RESULT_TAILLE_NUMBERS = 0;
    /**
     * Request code for the weight chart. onReceiveResults recalculates only when this code comes
     * back.
     */
    static final int RESULT_POIDS = 4;
    static final int RESULT_MENSURATIONS = 0;

    /**
     * Shared by initializeValues and the date picker, so the birthday reads the same way (day,
     * full month name, year, in the device locale) on load and after an edit.
     */
    private SimpleDateFormat mDateFormatter = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
    /**
     * Built by initializeDatePickerDialog once the client is fetched. It is null until then, which
     * changeBirthday checks.
     */
    private DatePickerDialog mBirthdayPickerDialog = null;
    private Date mBirthdayDate = null;

    /**
     * This screen's client. It stays null until the fetch in the constructor returns, and the
     * change handlers do nothing until then.
     */
    private ParseObject _client = null;
    /**
     * Taken from the binding and made scrollable in the constructor, so long notes stay readable
     * in a fixed-size label.
     */
    private TextView _notesTextView = null;

    // Views attributes
    public ObservableField<String> sex = new ObservableField<>();
    public ObservableField<String> birthday = new ObservableField<>();
    public ObservableField<String> taille= new ObservableField<>();
    public ObservableField<String> physique = new ObservableField<>();
    public ObservableField<String> calories = new ObservableField<>();
    /**
     * Weight over height squared with one decimal and a comma separator, or a missing-data
     * message.
     */
    public ObservableField<String> imc = new ObservableField<>();
    /**
     * 220 or 226 minus the age, depending on gender, or a missing-data message.
     */
    public ObservableField<String> fcm = new ObservableField<>();

    public BilanFromesViewModel(Context context, final ViewDataBinding binding) {
        super(context, binding);

        // Set the action bar
        ViewUtility.createActionBar(mContext, mContext.getString(R.string.bilinform_header), true);

        _notesTextView = ((ActivityBilanFormesBinding) mBinding).bilanFormeNotes;
        _notesTextView.setMovementMethod(new ScrollingMovementMethod());

        // The object id comes from ParseUtility.clientObjectId. A failed fetch is told and leaves
        // _client null.
        ParseQuery<ParseObject> queryClient = ParseQuery.getQuery("Client");
        queryClient.getInBackground(ParseUtility.clientObjectId(context),
            new GetCallback<ParseObject>() {
                public void done(ParseObject object, ParseException e) {
                    if (e != null) {
                        Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
                        return;
                    }
                    _client = object;
                    // Default label, replaced only when the stored notes are non-empty.
                    _notesTextView.setText("Notes");
                    if (_client.getString("notes") != null && !_client.getString("notes").isEmpty()) {
                        Log.d(TAG, "notes= " + _client.getString("notes"));
                        _notesTextView.setText(_client.getString("notes"));
                    }
                    // The display fields are loaded first. The three derived values are then
                    // computed from the same client record.
                    initializeValues();
                    calculateCalories();
                    calculateIMC();
                    calcuclateFCM();
                }
            });
    }

    /**
     * Copies stored client fields into the observable fields and builds the birthday picker.
     * mBirthdayDate must be set before that call so the picker opens on the stored date.
     */
    private void initializeValues() {
        mBirthdayDate = _client.getDate("birthdate");
        if (mBirthdayDate != null)
            birthday.set(mDateFormatter.format(mBirthdayDate));
        initializeDatePickerDialog();
        // A null height and an empty height both show "Taille manquante".
        if (_client.getString("height") != null) {
            if(_client.getString("height").isEmpty())
            {
                taille.set("Taille manquante");
            }
            if(!_client.getString("height").isEmpty()) {
                taille.set(_client.getString("height"));
            }
        }
        if(_client.getString("height") == null)
        {
            taille.set("Taille manquante");
        }
        sex.set(_client.getString("gender"));

        // Activity codes 0, 1 and 2 map to sedentary, active and very active. Any other value
        // leaves physique unchanged.
        switch(_client.getInt("activity"))
        {
            case 0:
                physique.set(mContext.getString(R.string.bilinform_activite_physique_sitting));
                break;
            case 1:
                physique.set(mContext.getString(R.string.bilinform_activite_physique_active));
                break;
            case 2:
                physique.set(mContext.getString(R.string.bilinform_activite_physique_very_active));
                break;
        }
    }

    /**
     * Two-button dialog: the positive button is male and the negative button is female. Each sets
     * the displayed text first, because updateClientGender saves what sex holds.
     */
    public void changeSex(View v){
        if (_client == null) return;
        AlertDialog.Builder adb=new AlertDialog.Builder(mContext, R.style.AppTheme_DialogBase);
        adb.setPositiveButton(mContext.getString(R.string.bilinform_sex_male), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sex.set(mContext.getString(R.string.bilinform_sex_male));
                updateClientGender();
            }
        });
        adb.setNegativeButton(mContext.getString(R.string.bilinform_sex_female), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sex.set(mContext.getString(R.string.bilinform_sex_female));
                updateClientGender();
            }
        });
        adb.setTitle(mContext.getString(R.string.bilinform_sex));
        adb.show();
    }

    /**
     * Stores the displayed gender text and queues the save with saveEventually. It then reruns
     * calories and FCM, the two gender-dependent values, and synchronizes the client through
     * ParseUtility.
     */
    private void updateClientGender()
    {
        _client.put("gender", sex.get());
        _client.saveEventually();
        calculateCalories();
        calcuclateFCM();
        ParseUtility.synchronizeClient(_client, mContext);
    }

    public void changeBirthday(View v){
        // The picker exists only after the client fetch, so a tap before then is ignored.
        if (mBirthdayPickerDialog == null) return;
        mBirthdayPickerDialog.show();
    }

    /**
     * Opens the weight chart with RESULT_POIDS, so its result reaches onReceiveResults and
     * refreshes the weight-based values.
     */
    public void openPoids(View v){
        ChartActivity.createNewInstance((AppCompatActivity) mContext, RESULT_POIDS, "POIDS");
    }

    public void changeTaille(View v){
        if (_client == null) return;
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        final EditText edittext = new EditText(mContext);
        // Height is stored as the raw string from this field and later parsed with
        // Double.parseDouble, so only a whole number, signed or not, is saved.
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        edittext.setTextColor(Color.BLACK);

        // Prefills the stored height, or shows a hint when there is none. Annuler closes the
        // dialog without changes.
        if(_client.get("height") != null)
            edittext.setText(_client.getString("height"));
        else
            edittext.setHint("Entrez votre taille (cm)");

        String chars = "Taille en cm";
        SpannableString str = new SpannableString(chars);
        str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, chars.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        alert.setTitle(str);
        alert.setView(edittext);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String input = edittext.getText().toString();
                // An empty entry, or a lone sign, is ignored and the stored height is kept. A number
                // triggers a recalculation of calories and IMC, the two values that use height.
                if (input != null && input.matches("-?\\d+")) {
                    _client.put("height", input);
                    _client.saveEventually();
                    taille.set(input);

                    calculateCalories();
                    calculateIMC();
                }
            }
        });

        alert.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alert.show();

    }

    /**
     * List items map by index to activity codes 0, 1 and 2, the same codes initializeValues reads
     * back.
     */
    public void changePhysique(View v){
        if (_client == null) return;

        final CharSequence[] dialogContent = {"S\u00e9dentaire", "Actif", "Tr\u00e8s actif"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        String chars = "Niveau d'activit\u00e9";
        SpannableString str = new SpannableString(chars);
        str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, chars.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setTitle(str);
        builder.setItems(dialogContent, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        physique.set(mContext.getString(R.string.bilinform_activite_physique_sitting));
                        _client.put("activity", 0);
                        break;
                    case 1:
                        physique.set(mContext.getString(R.string.bilinform_activite_physique_active));
                        _client.put("activity", 1);
                        break;
                    case 2:
                        physique.set(mContext.getString(R.string.bilinform_activite_physique_very_active));
                        _client.put("activity", 2);
                        break;
                }

                _client.saveEventually();
                calories.set(mContext.getString(R.string.calories_per_day));
                calculateCalories();
            }
        });
        builder.show();
    }

    /**
     * Only plays the mAlpha animation on the tapped view. Nothing is edited.
     */
    public void changeCalories(View v){
        v.startAnimation(mAlpha);
    }

    /**
     * Shows a fixed explanation of IMC from string resources. It does not depend on the client.
     */
    public void showIMC(View v) {
        LovelyInfoDialog dialog = new LovelyInfoDialog(mContext);
        dialog.setTopColorRes(R.color.android_teal)
                .setIcon(R.drawable.ic_info_white_36)
                .setTitle(R.string.bilinform_imc)
                .setMessage(R.string.bilinform_imc_info)
                .show();
    }

    /**
     * The three body-composition charts open with request code 0, which onReceiveResults ignores.
     */
    public void openGraisseuse(View v){
        ChartActivity.createNewInstance((AppCompatActivity) mContext, 0, "MASSE_GRAISSEUSE");
    }

    public void openMusculaire(View v){
        ChartActivity.createNewInstance((AppCompatActivity) mContext, 0, "MASSE_MUSCULAIRE");
    }

    public void openHydrique(View v){
        ChartActivity.createNewInstance((AppCompatActivity) mContext, 0, "MASSE_HYDRIQUE");
    }

    /**
     * Uses RESULT_MENSURATIONS (0) as the request code, so returning from measurements
     * recalculates nothing.
     */
    public void openMensurations(View v){
        AppCompatActivity activity = (AppCompatActivity) mContext;
        Intent i = new Intent(mContext, MensurationActivity.class);
        activity.startActivityForResult(i, RESULT_MENSURATIONS);
    }

    /**
     * Checks inputs in a fixed order (height, then weight, then birthday) and shows the message
     * for the first one missing. Otherwise it applies the gendered energy formula. Example: a man
     * of 70 kg and 175 cm, aged 30, with activity 1 (coefficient 1.55) gives 259 × 1.55 × 70^0.48
     * × 1.75^0.5 × 30^-0.13 ≈ 2622.8.
     */
    private void calculateCalories()
    {
        Date birthday = _client.getDate("birthdate");
        String gender = _client.getString("gender");
        int activity = _client.getInt("activity");
        // Returns 0 when no weight entry exists, which is tested below as the missing-weight case.
        double weight = getLastWeight();

        if(_client.getString("height") == null)
        {
            calories.set(mContext.getString(R.string.bilinform_no_height));
        }else if(_client.getString("height").isEmpty()) {
            calories.set(mContext.getString(R.string.bilinform_no_height));
        }else
        {
            // Height is stored as centimetre text and is divided by 100 in the formula to get
            // metres.
            double height = Double.parseDouble(_client.getString("height"));
            if(weight == 0)
            {
                calories.set(mContext.getString(R.string.bilinform_no_weight));
            }else if(birthday == null)
            {
                calories.set(mContext.getString(R.string.bilinform_no_age));
            }else
            {
                // Get the age of the user
                int age = getAge(birthday);

                double cals = 0;
                double activityCoeff = 0;
                // An activity code outside 0 to 2 leaves the coefficient at 0, so the result
                // becomes 0.
                switch (activity) {
                    case 0:
                        activityCoeff = 1.37;
                        break;
                    case 1:
                        activityCoeff = 1.55;
                        break;
                    case 2:
                        activityCoeff = 1.8;
                        break;
                }

                // ENER = 259 x activity x [weight (kg)]^0.48 x [height (m)]^0.50 x [age]^-0.13
                if ("Homme".equals(gender))
                    cals = 259 * activityCoeff * Math.pow(weight, 0.48) * Math.pow(height / 100, 0.50)
                            * Math.pow(age, -0.13);
                // ENER = 230 x activity x [weight (kg)]^0.48 x [height (m)]^0.50 x [age]^-0.13
                if ("Femme".equals(gender))
                    cals = 230 * activityCoeff * Math.pow(weight, 0.48) * Math.pow(height / 100, 0.50)
                            * Math.pow(age, -0.13);

                // A gender other than "Homme" or "Femme" leaves cals at 0. Math.ceil returns a
                // double, so the example above is shown as 2623.0 followed by the per-day text.
                calories.set(Math.ceil(cals) + " " + mContext.getString(R.string.calories_per_day));
            }
        }
    }

    /**
     * A missing or empty height counts as 0, and height is checked before weight. Example: 70 kg
     * and 175 cm give 70 / 1.75² = 22.857, shown as "22,9" because Locale.FRANCE uses a comma.
     */
    private void calculateIMC()
    {
        double weight = getLastWeight();
        double height = 0;
        if(!(_client.getString("height") == null || _client.getString("height").isEmpty()))
            height = Double.parseDouble(_client.getString("height"));

        if(height == 0)
        {
            imc.set(mContext.getString(R.string.bilinform_no_height));
        }else if(weight == 0)
        {
            imc.set(mContext.getString(R.string.bilinform_no_weight));
        }else
        {
            height = height/100;
            double imcValue = weight/Math.pow(height,2);
            imc.set(String.format(Locale.FRANCE, "%.1f", imcValue));
        }
    }

    /**
     * The birthday is checked before gender. Example at age 30: "Homme" gives 190 and "Femme"
     * gives 196. Any other non-empty gender leaves fcm as it was.
     */
    private void calcuclateFCM()
    {
        Date birthday = _client.getDate("birthdate");
        if(birthday == null)
        {
            fcm.set(mContext.getString(R.string.bilinform_no_age));
        }else
        {
            String gender = _client.getString("gender");
            if(gender == null || gender.isEmpty())
            {
                fcm.set(mContext.getString(R.string.bilinform_no_gender));
            }else
            {
                int age = getAge(birthday);

                if(gender.equals("Homme"))
                    fcm.set(Integer.toString(220-age) + " " + mContext.getString(R.string.bilinform_fcm_addon));
                if(gender.equals("Femme"))
                    fcm.set(Integer.toString(226-age) + " " + mContext.getString(R.string.bilinform_fcm_addon));
            }

        }
    }

    /**
     * Reads the weight entries pinned in the local datastore under "POIDS" plus
     * ChartViewModel.getIdStrValue(0, -1), runs the query synchronously, and sorts the entries by
     * ascending date. It returns 0 if the query throws or finds nothing.
     */
    private double getLastWeight()
    {
        ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("POIDS");
        query.setLimit(1000).fromPin("POIDS" + ChartViewModel.getIdStrValue(0, -1));
        query.addAscendingOrder("date");

        // Retrieve the data
        List<ParseObject> poids = null;
        try {
            poids = query.find();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Check if we retrieved data
        if (poids == null || poids.size() == 0)
            return 0;

        // The last item in the ascending list is the most recent weight. Its value is parsed from
        // its string form.
        return Float.parseFloat(poids.get(poids.size()-1).get("value").toString());
    }

    /****
     * Retrieve the user's age with a date
     * @param birthday the birth date
     * @return the age in full years
     */
    public int getAge(Date birthday) {

        // Today's year, month and day are read first, because the same Calendar is then reused for
        // the birthday.
        Calendar cal = Calendar.getInstance();

        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH);
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTimeInMillis(birthday.getTime());

        // Takes the year difference, reduced by one when this year's birthday is still ahead.
        // Example: someone born in June, checked earlier in June 34 years later, is 34 - 1 = 33.
        int age = currentYear - cal.get(Calendar.YEAR);
        if (currentMonth < cal.get(Calendar.MONTH) ||
                (currentMonth == cal.get(Calendar.MONTH) &&
                        currentDay < cal.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        // A birthday after today gives a negative age and throws here. The picker's maximum date
        // keeps picked dates at today or earlier.
        if (age < 0) {
            throw new IllegalArgumentException("Age < 0");
        }

        return age;
    }

    private void initializeDatePickerDialog() {

        Calendar calendar = Calendar.getInstance();
        // Opens on the stored birthday, or on 1 January 1995 when none is stored.
        if(mBirthdayDate != null)
            calendar.setTime(mBirthdayDate);
        else
        {
            calendar.set(Calendar.YEAR, 1995);
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }

        mBirthdayPickerDialog = new DatePickerDialog(mContext,
                android.R.style.Theme_Holo_Light_Dialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Acts only while the picker view is shown.
                        if (view.isShown()) {
                            Calendar newDate = Calendar.getInstance();
                            // set changes only the date fields. The time of day stays as it was
                            // when getInstance was called.
                            newDate.set(year, monthOfYear, dayOfMonth);
                            birthday.set(mDateFormatter.format(newDate.getTime()));

                            // Saves the new date, then recomputes calories and FCM, the two
                            // age-dependent values.
                            _client.put("birthdate", newDate.getTime());
                            _client.saveEventually();

                            calculateCalories();
                            calcuclateFCM();
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Set maximum date possible, today.
        mBirthdayPickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Creates a text view for the question answers
     * @return question text view
     */
    private TextView createQuestionTextView(){
        TextView view = new TextView(mContext);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        int px = mContext.getResources().getDimensionPixelSize(R.dimen.padding_item_very_small);
        view.setPadding(px, px, px, px);
        view.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_blue));
        return view;
    }

    /**
     * Prefills the dialog with the current notes when they are non-empty.
     */
    public void onNotesClick(View view){
        if (_client == null) return;
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        final EditText edittext = new EditText(mContext);
        edittext.setTextColor(Color.BLACK);
        edittext.setHintTextColor(Color.BLACK);

        if(_client.getString("notes") != null && !_client.getString("notes").isEmpty())
            edittext.setText(_client.getString("notes"));

        String chars = "Notes";
        SpannableString str = new SpannableString(chars);
        str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, chars.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        alert.setTitle(str);
        alert.setView(edittext);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                final String input = edittext.getText().toString();
                if (!input.isEmpty()) {
                    _client.put("notes", input);
                    // Unlike the other edits, notes are saved immediately, and the label is
                    // updated in the callback once the save succeeded. Empty input is ignored,
                    // so notes cannot be cleared here.
                    _client.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            if (e == null) {
                                _notesTextView.setText(input);
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }
        });

        alert.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alert.show();
    }

    /**
     * Only a return from the weight chart, and only once the client is loaded, reruns calories and
     * IMC, the two weight-dependent values.
     */
    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESULT_POIDS && _client != null) {
            calculateCalories();
            calculateIMC();
        }
    }

    @Override
    public void dispose() {

    }
}
