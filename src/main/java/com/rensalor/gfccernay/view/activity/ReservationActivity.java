package com.rensalor.gfccernay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityReservationBinding;
import com.rensalor.gfccernay.viewmodel.activities.ReservationViewModel;

/**
 * Reservation: the club's booking page in a web view.
 */
public class ReservationActivity extends AppCompatActivity {
  private ReservationViewModel mViewModel;

  public static Intent newInstance(Context context, String bookingLink) {
    return ReservationViewModel.newInstance(context, bookingLink);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityReservationBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_reservation);

    // A missing link shows the view model's "impossible" message instead of failing.
    String link = getIntent().getStringExtra(ReservationViewModel.EXTRA_BOOKING_LINK);
    mViewModel = new ReservationViewModel(this, binding, link != null ? link : "");
    binding.setModel(mViewModel);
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
