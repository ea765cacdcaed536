package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityBookingHistoryBinding;
import com.rensalor.gfccernay.viewmodel.activities.BookingHistoryViewModel;

/**
 * Booking history: the client's booked courses, newest first.
 */
public class BookingHistoryActivity extends AppCompatActivity {
  private BookingHistoryViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityBookingHistoryBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_booking_history);

    mViewModel = new BookingHistoryViewModel(this, binding);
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
