/*
 * The constructor fills up to three numeric rows from the given items and hides rows whose item is
 * null; it also shows or hides the date picker. onYes parses each shown row in order. It shakes
 * the first field that fails and keeps the dialog open; otherwise it sets the result on the host
 * activity and finishes it. Each value is stored under the key for its own row position, so a
 * hidden row never shifts the keys of later rows. Callers start the dialog through newIntent or
 * createNewInstance and read the extras in their onActivityResult.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityNumbersDateDialogBinding;
import com.rensalor.gfccernay.model.NumbersDialogItem;
import com.rensalor.gfccernay.view.activity.NumbersAndDateDialogActivity;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;

import java.util.Calendar;

/**
 * Dialog asking for up to three numbers and, optionally, a date. Validating returns RESULT_OK
 * with the numbers as floats (ResultsNumber, ResultsNumber2, ResultsNumber3) and the date in ms
 * (ResultsDate) when the picker is shown.
 */
public class NumbersAndDateDialogViewModel extends ViewModelBase {

    /**
     * The value is 1, which is Activity.RESULT_FIRST_USER, not Activity.RESULT_OK (-1). Callers
     * must compare with this constant, as ChartViewModel does.
     */
    public static final int RESULT_OK = 1;
    public static final String EXTRA_DATE = "ResultsDate";
    /**
     * Indexed by row. For example, with only rows 1 and 3 shown, the result holds ResultsNumber
     * and ResultsNumber3 but not ResultsNumber2.
     */
    private static final String[] EXTRA_NUMBERS = {"ResultsNumber", "ResultsNumber2", "ResultsNumber3"};

    private final EditText[] mFields;
    private final NumbersDialogItem[] mItems;
    private final boolean mShowDatePicker;

    /**
     * With no items and no picker, every row is hidden, and onYes returns RESULT_OK with an empty
     * intent.
     */
    public NumbersAndDateDialogViewModel(Context context, ViewDataBinding binding, String title) {
        this(context, binding, title, null, null, null, false);
    }

    public NumbersAndDateDialogViewModel(Context context, ViewDataBinding binding, String title,
                                         NumbersDialogItem item1, NumbersDialogItem item2, NumbersDialogItem item3,
                                         boolean showDatePicker) {
        super(context, binding);
        ActivityNumbersDateDialogBinding b = (ActivityNumbersDateDialogBinding) mBinding;
        // mItems, mFields, rows and titles are parallel arrays of length three, where index i
        // describes the same row in each.
        mItems = new NumbersDialogItem[]{item1, item2, item3};
        mFields = new EditText[]{b.numbersValue1, b.numbersValue2, b.numbersValue3};
        View[] rows = {b.numbersRow1, b.numbersRow2, b.numbersRow3};
        TextView[] titles = {b.numbersTitle1, b.numbersTitle2, b.numbersTitle3};
        mShowDatePicker = showDatePicker;

        b.numbersTitle.setText(title);
        for (int i = 0; i < mItems.length; i++) {
            NumbersDialogItem item = mItems[i];
            if (item == null) {
                rows[i].setVisibility(View.GONE);
                continue;
            }
            // The title label is hidden when the title is null or empty, but setText still runs
            // with it.
            boolean hasTitle = item.getTitle() != null && !item.getTitle().isEmpty();
            titles[i].setText(item.getTitle());
            titles[i].setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            // Pre-fills the field with the item's value; the hint shows only while the field is
            // empty.
            mFields[i].setText(item.getValue());
            mFields[i].setHint(item.getHint());
        }
        b.datePicker.setVisibility(showDatePicker ? View.VISIBLE : View.GONE);
        // Capping at the current time stops a future date from being chosen. The cap is applied
        // even when the picker is hidden.
        b.datePicker.setMaxDate(System.currentTimeMillis());
    }

    public void onYes(View v) {
        v.startAnimation(mAlpha);
        Intent data = new Intent();
        for (int i = 0; i < mItems.length; i++) {
            if (mItems[i] == null) continue;
            try {
                // Trimming and swapping a comma for a dot make " 72,5 " parse as 72.5. Empty text
                // throws NumberFormatException like any other bad input.
                data.putExtra(EXTRA_NUMBERS[i], Float.parseFloat(mFields[i].getText().toString().trim().replace(',', '.')));
            } catch (NumberFormatException e) {
                // Returns before setResult, so the dialog stays open, and fields after the bad one
                // are not checked.
                mFields[i].startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_round));
                return;
            }
        }
        if (mShowDatePicker) {
            ActivityNumbersDateDialogBinding b = (ActivityNumbersDateDialogBinding) mBinding;
            Calendar date = Calendar.getInstance();
            // Calendar.getInstance() starts at the current moment, and set(y, m, d) keeps its time
            // of day. The stored value is therefore the chosen day at the current clock time.
            // DatePicker and Calendar both count months from 0, so the month passes straight
            // through.
            date.set(b.datePicker.getYear(), b.datePicker.getMonth(), b.datePicker.getDayOfMonth());
            data.putExtra(EXTRA_DATE, date.getTimeInMillis());
        }
        // The context must be the dialog activity itself; the cast fails for any other kind of
        // context.
        AppCompatActivity activity = (AppCompatActivity) mContext;
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

    public void onNo(View v) {
        // Finishing without setResult gives the caller RESULT_CANCELED (0) and no data, which
        // callers checking RESULT_OK ignore.
        v.startAnimation(mAlpha);
        ((AppCompatActivity) mContext).finish();
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void dispose() {
    }

    /**
     * The intent read by NumbersAndDateDialogActivity; null items are not shown.
     */
    public static Intent newIntent(Context context, String title, NumbersDialogItem item1,
                                   NumbersDialogItem item2, NumbersDialogItem item3, boolean showDatePicker) {
        // The keys TITLE, ITEM1 to ITEM3 and showDatePicker are what the dialog activity must read
        // back; a null item is put as a null extra.
        Intent intent = new Intent(context, NumbersAndDateDialogActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("ITEM1", item1);
        intent.putExtra("ITEM2", item2);
        intent.putExtra("ITEM3", item3);
        intent.putExtra("showDatePicker", showDatePicker);
        return intent;
    }

    public static void createNewInstance(AppCompatActivity activity, int requestCode, String title,
                                         NumbersDialogItem item1, NumbersDialogItem item2,
                                         NumbersDialogItem item3, boolean showDatePicker) {
        // The result returns to this activity's onActivityResult. A fragment should instead call
        // newIntent with its own startActivityForResult, as ChartViewModel does, so that the
        // result comes back to the fragment.
        activity.startActivityForResult(newIntent(activity, title, item1, item2, item3, showDatePicker), requestCode);
    }
}
