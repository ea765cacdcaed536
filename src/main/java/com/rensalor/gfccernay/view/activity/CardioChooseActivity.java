package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityChooseCardioBinding;
import com.rensalor.gfccernay.viewmodel.activities.CardioChoiseViewModel;

/**
 * Cardio exercises to pick from; the picked one and its format go back to the caller.
 */
public class CardioChooseActivity extends AppCompatActivity {
  private CardioChoiseViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityChooseCardioBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_choose_cardio);

    mViewModel = new CardioChoiseViewModel(this, binding);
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
