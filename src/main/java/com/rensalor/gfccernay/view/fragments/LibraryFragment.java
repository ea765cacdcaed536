/*
 * Hosts the library tab by inflating its binding and handing it, with the host activity and this
 * fragment, to a LibraryViewModel. Every lifecycle step and activity result is passed on to that
 * view model. The view model only exists once onCreateView has run, so results and destruction
 * check for null first.
 */
package com.rensalor.gfccernay.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentLibraryBinding;
import com.rensalor.gfccernay.viewmodel.fragments.LibraryViewModel;

/**
 * Main tab 3: the fitness, cardio and QR code sub-tabs.
 */
public class LibraryFragment extends Fragment {
  public static final String TAG = LibraryFragment.class.getSimpleName();

  private LibraryViewModel mViewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentLibraryBinding binding = FragmentLibraryBinding.inflate(inflater, container, false);
    // The fragment is passed along with the activity. Activities started through a fragment return
    // their results to that fragment's onActivityResult, and the override below forwards them
    // here.
    mViewModel = new LibraryViewModel(getActivity(), binding, this);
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
    // The view model pauses before the fragment's own onPause, the reverse of onResume, where
    // super runs first.
    mViewModel.onPause();
    super.onPause();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (mViewModel != null) {
      mViewModel.onReceiveResults(requestCode, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    if (mViewModel != null) {
      // Guarded because a fragment can be destroyed without onCreateView ever building the view
      // model.
      mViewModel.dispose();
    }
    super.onDestroy();
  }
}
