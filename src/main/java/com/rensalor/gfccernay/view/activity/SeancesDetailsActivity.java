package com.rensalor.gfccernay.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivitySeancesDetailsBinding;
import com.rensalor.gfccernay.databinding.FragmentSeancesDetailsBinding;
import com.rensalor.gfccernay.viewmodel.fragments.SeancesDetailsViewModel;

/**
 * A workout being built (type 1) or shown (other types); its content is fragment_seances_details.
 */
public class SeancesDetailsActivity extends AppCompatActivity {
  private static final String EXTRA_TYPE = "type";
  private static final String EXTRA_OBJECT_ID = "objectId";

  private SeancesDetailsViewModel mViewModel;
  private int mType;

  public static void createNewInstance(AppCompatActivity activity, int requestCode, int type, String objectId) {
    Intent intent = new Intent(activity, SeancesDetailsActivity.class);
    intent.putExtra(EXTRA_TYPE, type);
    intent.putExtra(EXTRA_OBJECT_ID, objectId);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivitySeancesDetailsBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_seances_details);
    FragmentSeancesDetailsBinding content =
        FragmentSeancesDetailsBinding.inflate(getLayoutInflater(), binding.seancesDetailsContainer, true);

    mType = getIntent().getIntExtra(EXTRA_TYPE, 1);
    mViewModel = new SeancesDetailsViewModel(this, content, mType, getIntent().getStringExtra(EXTRA_OBJECT_ID));
    content.setModel(mViewModel);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Only a workout being built (type 1) can be edited and saved.
    if (mType == 1) {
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
