package com.rensalor.gfccernay.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityMensurationBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.adapters.StringArrayAdapter;
import com.rensalor.gfccernay.viewmodel.fragments.ChartViewModel;
import com.rensalor.gfccernay.viewmodel.items.TitleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The body measurements; each one opens its chart.
 */
public class MensurationActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityMensurationBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_mensuration);
    ViewUtility.createActionBar(this, "Mensurations", true);

    Command openChart = new Command() {
      @Override
      public void Invoke(View v, Object... params) {
        ChartActivity.createNewInstance(MensurationActivity.this, 0, (String) params[0]);
      }
    };
    List<TitleItem> items = new ArrayList<>();
    for (int i = ChartViewModel.FIRST_MEASUREMENT; i < ChartViewModel.TYPES.length; i++) {
      String type = ChartViewModel.TYPES[i];
      items.add(new TitleItem(type, ChartViewModel.getTitle(type), openChart));
    }
    binding.mensurationList.setAdapter(new StringArrayAdapter(this, items));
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
