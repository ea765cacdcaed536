/*
 * Dialog-style activity that binds a RoomSelectionDialogViewModel to its layout and leaves the
 * screen's logic to it; a back press finishes the activity.
 */
package com.rensalor.gfccernay.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityRoomSelectionDialogBinding;
import com.rensalor.gfccernay.viewmodel.activities.RoomSelectionDialogViewModel;

public class RoomSelectionDialogActivity extends AppCompatActivity {
  private RoomSelectionDialogViewModel mViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityRoomSelectionDialogBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_room_selection_dialog);

    mViewModel = new RoomSelectionDialogViewModel(this, binding);
    binding.setModel(mViewModel);
  }

  @Override
  public void onBackPressed() {
    this.finish();
  }
}
