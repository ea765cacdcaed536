package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.fragments.ChartFragment;
import com.rensalor.gfccernay.viewmodel.fragments.ChartViewModel;

/**
 * The chart of one body value (ChartViewModel.TYPES) with its controls.
 */
public class ChartActivity extends AppCompatActivity {
  public static final String EXTRA_DATA_TYPE = "dataType";

  public static void createNewInstance(AppCompatActivity activity, int requestCode, String dataType) {
    Intent intent = new Intent(activity, ChartActivity.class);
    intent.putExtra(EXTRA_DATA_TYPE, dataType);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DataBindingUtil.setContentView(this, R.layout.activity_chart);

    String dataType = getIntent().getStringExtra(EXTRA_DATA_TYPE);
    ViewUtility.createActionBar(this, ChartViewModel.getTitle(dataType), true);
    ((ChartFragment) getSupportFragmentManager().findFragmentById(R.id.chart_fragment)).setDataType(dataType, -1);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    onBackPressed();
    return true;
  }

  @Override
  public void onBackPressed() {
    this.finish();
  }
}
