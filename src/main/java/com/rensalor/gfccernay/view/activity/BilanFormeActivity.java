package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityBilanFormesBinding;
import com.rensalor.gfccernay.viewmodel.activities.BilanFromesViewModel;

public class BilanFormeActivity extends AppCompatActivity {
  private BilanFromesViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityBilanFormesBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_bilan_formes);

    mViewModel = new BilanFromesViewModel(this, binding);
    binding.setModel(mViewModel);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    mViewModel.onReceiveResults(requestCode, resultCode, data);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    onBackPressed();
    return true;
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
