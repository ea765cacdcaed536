package com.rensalor.gfccernay.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityChronometerSettingsBinding;
import com.rensalor.gfccernay.databinding.ActivityTimePickerDialogBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.viewmodel.activities.TimePickerDialogViewModel;
import com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel;

import java.util.Locale;

/**
 * The four chronometer presets, stored in ms under prefs CountDown/CountDown0..3. A tap on one
 * opens the time picker in a dialog.
 */
public class ChronometerSettingsActivity extends AppCompatActivity {
  private SharedPreferences mPref;
  private Button[] mButtons;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityChronometerSettingsBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_chronometer_settings);
    ViewUtility.createActionBar(this, getString(R.string.chronometer_settings_title), true);
    mPref = getSharedPreferences(ChronometerViewModel.PREFERENCE, Context.MODE_PRIVATE);
    mButtons = new Button[] {binding.countDown0, binding.countDown1, binding.countDown2, binding.countDown3};
    for (int i = 0; i < mButtons.length; i++) {
      final int index = i;
      showPreset(index);
      mButtons[i].setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          openPicker(index);
        }
      });
    }
  }

  private long getPreset(int index) {
    // Same default as ChronometerViewModel: 30 s times (index + 1).
    return mPref.getLong(ChronometerViewModel.PREFERENCE + index, 30000 * (index + 1));
  }

  private void showPreset(int index) {
    long ms = getPreset(index);
    mButtons[index].setText(getString(R.string.chronometer_preset, index + 1)
        + String.format(Locale.US, " : %02d:%02d", ms / 60000, ms / 1000 % 60));
  }

  private void openPicker(final int index) {
    ActivityTimePickerDialogBinding binding = ActivityTimePickerDialogBinding.inflate(getLayoutInflater());
    final AlertDialog dialog = new AlertDialog.Builder(this)
        .setTitle(getString(R.string.chronometer_preset, index + 1))
        .setView(binding.getRoot())
        .create();
    binding.setModel(new TimePickerDialogViewModel(this, binding, getPreset(index), new Command() {
      @Override
      public void Invoke(View v, Object... params) {
        dialog.dismiss();
        // A zero time is not a countdown: it is ignored.
        if (params.length > 0 && (long) params[0] > 0) {
          mPref.edit().putLong(ChronometerViewModel.PREFERENCE + index, (long) params[0]).apply();
          showPreset(index);
          setResult(RESULT_OK);
        }
      }
    }));
    dialog.show();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    finish();
  }
}
