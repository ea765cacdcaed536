package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityClubInfoBinding;
import com.rensalor.gfccernay.viewmodel.activities.ClubInfoViewModel;

/**
 * Club info: contact, timetables and membership prices in three tabs.
 */
public class ClubInfoActivity extends AppCompatActivity {
  private ClubInfoViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityClubInfoBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_club_info);

    mViewModel = new ClubInfoViewModel(this, binding);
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
