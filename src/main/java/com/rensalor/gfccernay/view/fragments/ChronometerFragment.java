/*
 * Connects a ChronometerViewModel to the inflated layout and relays resume, pause, activity
 * results and destroy to it.
 */
package com.rensalor.gfccernay.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentChronometerBinding;
import com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel;

/**
 * Main tab 4: the countdown presets, a custom countdown and the history of finished ones.
 */
public class ChronometerFragment extends Fragment {
  public static final String TAG = ChronometerFragment.class.getSimpleName();

  private ChronometerViewModel mViewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentChronometerBinding binding = FragmentChronometerBinding.inflate(inflater, container, false);
    // The view model starts the settings screen for a result through this fragment.
    mViewModel = new ChronometerViewModel(getActivity(), binding, this);
    binding.setModel(mViewModel);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Called without a null check, relying on onCreateView having built the view model.
    mViewModel.onResume();
  }

  @Override
  public void onPause() {
    // The view model pauses before the fragment does.
    mViewModel.onPause();
    super.onPause();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results from screens the view model opened through this fragment arrive here and are passed
    // on.
    super.onActivityResult(requestCode, resultCode, data);
    if (mViewModel != null) {
      mViewModel.onReceiveResults(requestCode, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    if (mViewModel != null) {
      // Null only when no view was ever created.
      mViewModel.dispose();
    }
    super.onDestroy();
  }
}
