/*
 * Checks the numbers-and-date dialog through its data binding. The start helper builds the intent
 * through the view model with a fixed title, a first item hinted "kg", an optional second item, no
 * third item and a date flag. It then launches the activity and returns the binding of the content
 * root. The first test checks which rows and the date picker show, and that a comma decimal is
 * accepted. It then checks the floats and date millis in the result. The second test checks that
 * text which is not a number keeps the dialog open, that no date extra is returned without the
 * flag, and that cancelling gives RESULT_CANCELED.
 */
package com.rensalor.gfccernay.view.activity;

import static com.rensalor.gfccernay.CheckupData.bound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.databinding.ActivityNumbersDateDialogBinding;
import com.rensalor.gfccernay.model.NumbersDialogItem;
import com.rensalor.gfccernay.viewmodel.activities.NumbersAndDateDialogViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

public class NumbersAndDateDialogActivityTest extends AppTest {

    private ActivityNumbersDateDialogBinding start(NumbersDialogItem item2, boolean date) {
        // The trailing space in the title is kept, and the title assertion compares it exactly.
        Intent intent = NumbersAndDateDialogViewModel.newIntent(context, "Ajouter une série ",
                new NumbersDialogItem("", "", "kg"), item2, null, date);
        Activity activity = Robolectric.buildActivity(NumbersAndDateDialogActivity.class, intent).setup().get();
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Activity activity(ActivityNumbersDateDialogBinding b) {
        // The binding's root was inflated by the activity, so its context is that activity.
        return (Activity) b.getRoot().getContext();
    }

    @Test
    public void returnsTheNumbersAndTheDate() throws Exception {
        ActivityNumbersDateDialogBinding b = start(new NumbersDialogItem("Répétitions", "10", "rép."), true);
        assertEquals("Ajouter une série ", b.numbersTitle.getText().toString());
        // The first item has an empty title, and its title view is hidden.
        assertEquals(View.GONE, b.numbersTitle1.getVisibility());
        assertEquals("kg", b.numbersValue1.getHint().toString());
        assertEquals("Répétitions", b.numbersTitle2.getText().toString());
        assertEquals("10", b.numbersValue2.getText().toString());
        assertEquals(View.GONE, b.numbersRow3.getVisibility());
        assertEquals(View.VISIBLE, b.datePicker.getVisibility());

        // The comma form "80,5" must come back as 80.5 in ResultsNumber.
        b.numbersValue1.setText("80,5");
        b.datePicker.updateDate(2024, Calendar.MARCH, 5);
        // The view that CheckupData.bound returns for 2 confirms; the one for 1, used below,
        // cancels.
        bound(b, 2).performClick();
        Activity activity = activity(b);
        assertTrue(activity.isFinishing());
        assertEquals(NumbersAndDateDialogViewModel.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(80.5f, data.getFloatExtra("ResultsNumber", 0), 0);
        // The second field was prefilled with "10" and left untouched, so it returns as 10f.
        assertEquals(10f, data.getFloatExtra("ResultsNumber2", 0), 0);
        // No third item was given, so there is no third result.
        assertFalse(data.hasExtra("ResultsNumber3"));
        Calendar date = Calendar.getInstance();
        // Only the year, month and day of the returned millis are compared.
        date.setTimeInMillis(data.getLongExtra(NumbersAndDateDialogViewModel.EXTRA_DATE, 0));
        assertEquals(2024, date.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, date.get(Calendar.MONTH));
        assertEquals(5, date.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void keepsAWrongNumberAndCancelsWithoutResult() throws Exception {
        ActivityNumbersDateDialogBinding b = start(null, false);
        assertEquals(View.GONE, b.numbersRow2.getVisibility());
        assertEquals(View.GONE, b.datePicker.getVisibility());
        b.numbersValue1.setText("abc");
        bound(b, 2).performClick();
        // "abc" is refused, and the dialog stays open on the same binding.
        assertFalse(activity(b).isFinishing());

        b.numbersValue1.setText("12");
        bound(b, 2).performClick();
        // With the date flag off, the accepted result carries no date extra.
        assertFalse(shadowOf(activity(b)).getResultIntent().hasExtra(NumbersAndDateDialogViewModel.EXTRA_DATE));

        // A fresh dialog is started so that cancelling is checked on its own.
        b = start(null, false);
        bound(b, 1).performClick();
        assertTrue(activity(b).isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity(b)).getResultCode());
    }
}
