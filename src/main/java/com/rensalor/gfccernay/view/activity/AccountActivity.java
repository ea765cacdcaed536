package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityAccountBinding;
import com.rensalor.gfccernay.viewmodel.activities.AccountViewModel;

public class AccountActivity extends AppCompatActivity {
  private AccountViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityAccountBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_account);

    mViewModel = new AccountViewModel(this, binding);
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
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    mViewModel.dispose();
    super.onDestroy();
  }
}
