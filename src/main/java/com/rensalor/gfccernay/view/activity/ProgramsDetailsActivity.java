package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityProgramsDetailsBinding;
import com.rensalor.gfccernay.viewmodel.activities.ProgramsDetailsViewModel;

/**
 * One program: its description and its days with their workouts.
 */
public class ProgramsDetailsActivity extends AppCompatActivity {
  private static final String EXTRA_PROGRAM_ID = "programId";

  private ProgramsDetailsViewModel mViewModel;

  public static void createNewInstance(AppCompatActivity activity, int requestCode, String programId) {
    Intent intent = new Intent(activity, ProgramsDetailsActivity.class);
    intent.putExtra(EXTRA_PROGRAM_ID, programId);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityProgramsDetailsBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_programs_details);

    mViewModel = new ProgramsDetailsViewModel(this, binding, getIntent().getStringExtra(EXTRA_PROGRAM_ID));
    binding.setModel(mViewModel);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mViewModel.onResume();
  }

  @Override
  protected void onPause() {
    mViewModel.onPause();
    super.onPause();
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
