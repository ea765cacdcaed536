/*
 * Displays the notification screen through a NotificationViewModel bound to its layout, and closes
 * itself on any menu item or back press.
 */
package com.rensalor.gfccernay.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityNotificationBinding;
import com.rensalor.gfccernay.viewmodel.activities.NotificationViewModel;

public class NotificationActivity extends AppCompatActivity {
  private NotificationViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityNotificationBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_notification);

    mViewModel = new NotificationViewModel(this, binding);
    binding.setModel(mViewModel);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Any menu item, the up arrow included, is treated as back and reported as handled.
    onBackPressed();
    return true;
  }

  @Override
  public void onBackPressed() {
    // finish closes the activity directly instead of going through the default back handling.
    this.finish();
  }
}
