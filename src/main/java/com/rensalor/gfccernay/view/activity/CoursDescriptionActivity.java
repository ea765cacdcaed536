package com.rensalor.gfccernay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityCoursDescriptionBinding;
import com.rensalor.gfccernay.viewmodel.activities.CoursDescriptionViewModel;
import com.parse.ParseObject;

import java.util.Date;

public class CoursDescriptionActivity extends AppCompatActivity {
  private CoursDescriptionViewModel mViewModel;

  public static Intent newInstance(Context context, ParseObject course, Date date) {
    return CoursDescriptionViewModel.newInstance(context, course, date);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityCoursDescriptionBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_cours_description);

    Intent intent = getIntent();
    String info = intent.getStringExtra(CoursDescriptionViewModel.EXTRA_INFO);
    mViewModel = new CoursDescriptionViewModel(this, binding,
        intent.getStringExtra(CoursDescriptionViewModel.EXTRA_NAME),
        info == null ? "" : info,
        intent.getIntExtra(CoursDescriptionViewModel.EXTRA_CALORIES, 0),
        intent.getIntExtra(CoursDescriptionViewModel.EXTRA_DURATION, 0),
        intent.getIntExtra(CoursDescriptionViewModel.EXTRA_INTENSITY, 0),
        intent.getStringExtra(CoursDescriptionViewModel.EXTRA_VIDEOLINK),
        new Date(intent.getLongExtra(CoursDescriptionViewModel.EXTRA_DATE, System.currentTimeMillis())),
        intent.getStringExtra(CoursDescriptionViewModel.EXTRA_OBJECT_ID));
    binding.setModel(mViewModel);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "").setIcon(R.drawable.ic_more)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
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
