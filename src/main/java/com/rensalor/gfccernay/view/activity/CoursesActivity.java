package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityCoursesBinding;
import com.rensalor.gfccernay.viewmodel.activities.CoursesViewModel;

public class CoursesActivity extends AppCompatActivity {
  private CoursesViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityCoursesBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_courses);

    mViewModel = new CoursesViewModel(this, binding);
    binding.setModel(mViewModel);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mViewModel.onResume();
  }

  @Override
  protected void onPause() {
    mViewModel.onPause();
    super.onPause();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // One action item showing the selected room; the view model sets its title.
    menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    mViewModel.onCreateMenu(menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    } else {
      mViewModel.selectRoom();
    }
    return true;
  }

  /** Rebuilds the menu, after the view model has stored the new room. */
  public void updateRoomTitle(String room) {
    supportInvalidateOptionsMenu();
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

  @Override
  public void onBackPressed() {
    this.finish();
  }
}
