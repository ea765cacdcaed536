/*
 * Hosts the download screen: it builds the data-bound layout and hands it to a DownloadViewModel
 * that does the work. The view model's service binding and broadcast receiver last only while the
 * screen is in front. They are set up in onResume and torn down in onPause, and the view model is
 * disposed in onStop.
 */
package com.rensalor.gfccernay.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityDownloadScreenBinding;
import com.rensalor.gfccernay.viewmodel.activities.DownloadViewModel;

public class DownloadActivity extends AppCompatActivity {
  DownloadViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityDownloadScreenBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_download_screen);

    mViewModel = new DownloadViewModel(this, binding);
    binding.setModel(mViewModel);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Paired with the calls in onPause, so each resume binds and registers once and each pause
    // releases both.
    mViewModel.StartAndBindToService();
    mViewModel.RegisterReceiver();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mViewModel.UnBindFromService();
    mViewModel.UnRegisterReceiver();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  protected void onStop() {
    mViewModel.dispose();
    super.onStop();
  }
}
