package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentWorkoutBinding;
import com.rensalor.gfccernay.viewmodel.fragments.WorkoutViewModel;

/**
 * One workout and its exercise formats: type 0 a club workout, type 2 one of the client's.
 */
public class WorkoutActivity extends AppCompatActivity {
  private static final String EXTRA_TYPE = "type";
  private static final String EXTRA_OBJECT_ID = "objectId";

  private WorkoutViewModel mViewModel;
  private int mType;

  public static void createNewInstance(AppCompatActivity activity, int requestCode, int type, String objectId) {
    Intent intent = new Intent(activity, WorkoutActivity.class);
    intent.putExtra(EXTRA_TYPE, type);
    intent.putExtra(EXTRA_OBJECT_ID, objectId);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentWorkoutBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_workout);

    mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
    mViewModel = new WorkoutViewModel(this, binding, mType, getIntent().getStringExtra(EXTRA_OBJECT_ID));
    binding.setModel(mViewModel);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Club workouts (type 0) cannot be edited, so they get no menu.
    if (mType != 0) {
      menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "").setIcon(R.drawable.ic_more)
          .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    } else {
      mViewModel.onClickMoreMenu();
    }
    return true;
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
