/*
 * Dialog-style screen that shows up to three number items, a title and an optional date picker,
 * all passed in as intent extras. onCreate unpacks the extras and builds a
 * NumbersAndDateDialogViewModel from them, which the layout then binds to. A back press simply
 * finishes the activity.
 */
package com.rensalor.gfccernay.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityNumbersDateDialogBinding;
import com.rensalor.gfccernay.model.NumbersDialogItem;
import com.rensalor.gfccernay.viewmodel.activities.NumbersAndDateDialogViewModel;

public class NumbersAndDateDialogActivity extends AppCompatActivity {
  NumbersAndDateDialogViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityNumbersDateDialogBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_numbers_date_dialog);

    // With no extras, the title stays empty, all three items stay null and the date picker stays
    // off.
    Bundle extras = getIntent().getExtras();
    String title = "";
    NumbersDialogItem numbersDialogItem1 = null;
    NumbersDialogItem numbersDialogItem2 = null;
    NumbersDialogItem numbersDialogItem3 = null;
    Boolean showDatePicker = false;
    if (extras != null) {
      // Each ITEMn is a Parcelable NumbersDialogItem, and any of them may be missing, which leaves
      // that slot null.
      numbersDialogItem1 = extras.getParcelable("ITEM1");
      numbersDialogItem2 = extras.getParcelable("ITEM2");
      numbersDialogItem3 = extras.getParcelable("ITEM3");
      title = extras.getString("TITLE");
      // getBoolean yields false when the key is absent.
      showDatePicker = extras.getBoolean("showDatePicker");
    }

    if (null == numbersDialogItem1 && null == numbersDialogItem2 && null == numbersDialogItem3) {
      mViewModel = new NumbersAndDateDialogViewModel(this, binding, title);
    }
    // Receives all three items, null ones included, together with the date-picker flag.
    mViewModel =
        new NumbersAndDateDialogViewModel(
            this, binding, title, numbersDialogItem1, numbersDialogItem2, numbersDialogItem3, showDatePicker);
    binding.setModel(mViewModel);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public void onBackPressed() {
    this.finish();
  }
}
