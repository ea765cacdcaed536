/*
 * Inflates the channels layout and binds it to a NotificationChannelsViewModel built from the host
 * activity. Resume, pause and destroy are forwarded to that view model in step with the fragment's
 * lifecycle. Activity results are not handled.
 */
package com.rensalor.gfccernay.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentNotificationChannelsBinding;
import com.rensalor.gfccernay.viewmodel.fragments.NotificationChannelsViewModel;

/**
 * Notifications tab: the club's channels, each with its subscription switch.
 */
public class NotificationChannelsFragment extends Fragment {
  private NotificationChannelsViewModel mViewModel;

  public static NotificationChannelsFragment newInstance() {
    // No arguments are stored, so re-creation by the system needs nothing restored.
    return new NotificationChannelsFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentNotificationChannelsBinding binding = FragmentNotificationChannelsBinding.inflate(inflater, container, false);
    mViewModel = new NotificationChannelsViewModel(getActivity(), binding);
    binding.setModel(mViewModel);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    mViewModel.onResume();
  }

  @Override
  public void onPause() {
    // Paused before super.onPause, so the view model stops its work while the fragment is still
    // fully resumed.
    mViewModel.onPause();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    // Checked because destruction can come before onCreateView has set the view model.
    if (mViewModel != null) {
      mViewModel.dispose();
    }
    super.onDestroy();
  }
}
