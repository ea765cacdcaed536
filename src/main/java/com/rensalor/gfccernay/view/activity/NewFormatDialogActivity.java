package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityNewFormatBinding;
import com.rensalor.gfccernay.viewmodel.activities.NewFormatDialogViewModel;

/**
 * Dialog for the format text of an exercise; the view model returns it to the caller.
 */
public class NewFormatDialogActivity extends AppCompatActivity {
  private NewFormatDialogViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityNewFormatBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_new_format);

    String title = getIntent().getStringExtra(NewFormatDialogViewModel.EXTRA_TITLE);
    mViewModel = new NewFormatDialogViewModel(this, binding, title == null ? "" : title);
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
