package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityPartnerDetailBinding;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel;
import com.rensalor.gfccernay.viewmodel.activities.PartnersInfoViewModel;

import java.util.HashMap;

/**
 * Partner detail: offer, map and contact actions of the partner passed under EXTRA_PARTNER_DETAIL.
 */
public class PartnerDetailActivity extends AppCompatActivity implements OnMapReadyCallback {
  private PartnerDetailViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityPartnerDetailBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_partner_detail);

    HashMap partner = (HashMap) getIntent().getSerializableExtra(PartnersInfoViewModel.EXTRA_PARTNER_DETAIL);
    ViewUtility.createActionBar(this, (String) partner.get("name"), true);

    mViewModel = new PartnerDetailViewModel(this, binding, partner);
    binding.setModel(mViewModel);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // Nothing is placed on the map.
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
