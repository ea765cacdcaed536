package com.rensalor.gfccernay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityExercisesDescriptionBinding;
import com.rensalor.gfccernay.viewmodel.activities.ExercisesDescriptionViewModel;

/**
 * An exercise: its video, instruction and info pages, and for a fitness exercise its history chart.
 */
public class ExercisesDescriptionActivity extends AppCompatActivity {
  private ExercisesDescriptionViewModel mViewModel;

  public static Intent newInstance(Context context, int exerciseID, String name, String info,
      String instruction, String videoLink, int type) {
    return ExercisesDescriptionViewModel.newInstance(context, exerciseID, name, info, instruction, videoLink, type);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityExercisesDescriptionBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_exercises_description);

    Intent intent = getIntent();
    String name = intent.getStringExtra("exerciseName");
    String info = intent.getStringExtra("exerciseInfo");
    String instruction = intent.getStringExtra("exerciseInstruction");
    // The pages are built from info and instruction, which must not be null.
    mViewModel = new ExercisesDescriptionViewModel(this, binding,
        intent.getIntExtra("exerciseID", 0),
        name == null ? "" : name,
        info == null ? "" : info,
        instruction == null ? "" : instruction,
        intent.getStringExtra("videoLink"),
        intent.getIntExtra("type", 0));
    binding.setModel(mViewModel);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    mViewModel.onReceiveResults(requestCode, resultCode, data);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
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
