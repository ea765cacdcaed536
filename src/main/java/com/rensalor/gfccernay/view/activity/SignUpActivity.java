/*
 * Sign-up screen whose behaviour lives in a SignUpViewModel bound to the layout. openApp is the
 * way out: it opens MainActivity and finishes the calling activity. Back presses are ignored, and
 * the view model is disposed in onStop.
 */
package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivitySignUpBinding;
import com.rensalor.gfccernay.viewmodel.activities.SignUpViewModel;

public class SignUpActivity extends AppCompatActivity {
  public SignUpViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivitySignUpBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_sign_up);

    mViewModel = new SignUpViewModel(this, binding);
    binding.setModel(mViewModel);
  }

  /**
   * Finishing the caller after starting MainActivity removes it from the back stack, so pressing
   * back on the main screen does not return here.
   */
  public static void openApp(AppCompatActivity context) {
    Intent intent = new Intent(context, MainActivity.class);
    context.startActivity(intent);
    context.finish();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Empty override, so the back button does nothing on this screen.
   */
  @Override
  public void onBackPressed() {}

  @Override
  protected void onStop() {
    mViewModel.dispose();
    super.onStop();
  }
}
