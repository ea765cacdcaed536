package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityFitnessAddFormBinding;
import com.rensalor.gfccernay.viewmodel.activities.FitnessAddFormViewModel;

/**
 * Series of reps, weight and rest for one exercise; the menu item saves them as a format.
 */
public class FitnessAddFormActivity extends AppCompatActivity {
  public static final String EXTRA_EXERCISE_ID = "exerciseID";

  private FitnessAddFormViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityFitnessAddFormBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_fitness_add_form);

    mViewModel = new FitnessAddFormViewModel(this, binding, getIntent().getIntExtra(EXTRA_EXERCISE_ID, 0));
    binding.setModel(mViewModel);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.dialog_submit)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    } else {
      mViewModel.saveItem();
    }
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    mViewModel.onReceiveResults(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    mViewModel.dispose();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    this.finish();
  }
}
