/*
 * Login screen that builds its data-bound layout and gives it to a LoginViewModel, which holds the
 * screen's behaviour. The view model is disposed in onStop.
 */
package com.rensalor.gfccernay.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityLoginBinding;
import com.rensalor.gfccernay.viewmodel.activities.LoginViewModel;

public class LoginActivity extends AppCompatActivity {
  /**
   * Public intent extra keys for a username and a password.
   */
  public static final String EXTRA_USERNAME = "EXTRA_USERNAME";
  public static final String EXTRA_PASSWORD = "EXTRA_PASSWORD";
  /**
   * Public and assigned in onCreate, so it stays null until then.
   */
  public LoginViewModel mViewModel = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityLoginBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_login);

    mViewModel = new LoginViewModel(this, binding);
    binding.setModel(mViewModel);
  }

  @Override
  protected void onResume() {
    super.onResume();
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
