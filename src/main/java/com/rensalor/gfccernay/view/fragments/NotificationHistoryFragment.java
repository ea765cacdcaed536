/*
 * Inflates the history layout and binds it to a NotificationHistoryViewModel created from the host
 * activity. The fragment's resume, pause and destroy steps are passed straight to that view model.
 * It takes no arguments and handles no activity results.
 */
package com.rensalor.gfccernay.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentNotificationHistoryBinding;
import com.rensalor.gfccernay.viewmodel.fragments.NotificationHistoryViewModel;

/**
 * Notifications tab: the club's notifications, newest first.
 */
public class NotificationHistoryFragment extends Fragment {
  private NotificationHistoryViewModel mViewModel;

  public static NotificationHistoryFragment newInstance() {
    // Plain factory with no arguments bundle, so the system can re-create the fragment with its
    // no-argument constructor.
    return new NotificationHistoryFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentNotificationHistoryBinding binding = FragmentNotificationHistoryBinding.inflate(inflater, container, false);
    mViewModel = new NotificationHistoryViewModel(getActivity(), binding);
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
    mViewModel.onPause();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    if (mViewModel != null) {
      // Null when onCreateView never ran, which can happen if the fragment is destroyed before its
      // view is built.
      mViewModel.dispose();
    }
    super.onDestroy();
  }
}
