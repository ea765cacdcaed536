package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityMainBinding;
import com.rensalor.gfccernay.viewmodel.activities.MainViewModel;

/**
 * Main screen: five tabs, run by MainViewModel, which also hands results to the tab fragments.
 */
public class MainActivity extends AppCompatActivity {
  private MainViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityMainBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_main);

    mViewModel = new MainViewModel(this, binding, 0);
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
}
