/*
 * Shows a list screen configured by intent extras and delegates its behaviour to a
 * FitnessListViewModel. onCreate reads the ids, title, exercise type and choose type, mapping the
 * two raw ints through the utility converters, then binds the view model to the layout. Results of
 * activities launched from this screen are forwarded to the view model. Any menu item or back
 * press finishes the screen.
 */
package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityFitnessListBinding;
import com.rensalor.gfccernay.utils.ExerciseUtility;
import com.rensalor.gfccernay.utils.SeancesUtility;
import com.rensalor.gfccernay.viewmodel.activities.FitnessListViewModel;

public class FitnessListActivity extends AppCompatActivity {

  FitnessListViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityFitnessListBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_fitness_list);

    // Without extras, the view model gets an empty title, a null id array and both types at 0.
    Bundle extras = getIntent().getExtras();
    String title = "";
    int[] objectIdArray = null;
    int chooseType = 0;
    int exerciseType = 0;
    if (extras != null) {
      // getIntArray and getString return null when the key is absent, so the view model can still
      // receive a null array or title.
      objectIdArray = extras.getIntArray("Id");
      title = extras.getString("Title");
      // Missing Type or ChooseType keys default to 0 before the int is mapped.
      exerciseType = ExerciseUtility.getExercisesTypeFromInt(extras.getInt("Type", 0));
      chooseType = SeancesUtility.getChooseTypeFromInt(extras.getInt("ChooseType", 0));
    }

    mViewModel = new FitnessListViewModel(this, binding, title, objectIdArray, exerciseType, chooseType);
    binding.setModel(mViewModel);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded after super so the view model can act on the results of activities it started.
    mViewModel.onReceiveResults(requestCode, resultCode, data);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every menu item, including the home/up arrow, closes the screen; returning true marks it
    // handled.
    onBackPressed();
    return true;
  }

  @Override
  public void onBackPressed() {
    this.finish();
  }
}
