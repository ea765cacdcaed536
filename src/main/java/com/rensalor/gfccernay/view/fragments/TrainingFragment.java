/*
 * Inflates the training tab's binding and builds a TrainingViewModel from the activity and this
 * fragment. Activity results and destruction are forwarded to that view model. There are no resume
 * or pause hooks.
 */
package com.rensalor.gfccernay.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentTrainingBinding;
import com.rensalor.gfccernay.viewmodel.fragments.TrainingViewModel;

/**
 * Main tab 2: the club workouts and the client's own workouts.
 */
public class TrainingFragment extends Fragment {
  public static final String TAG = TrainingFragment.class.getSimpleName();

  private TrainingViewModel mViewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentTrainingBinding binding = FragmentTrainingBinding.inflate(inflater, container, false);
    // This fragment is passed as well, so activities started through it send their results back to
    // onActivityResult below.
    mViewModel = new TrainingViewModel(getActivity(), binding, this);
    binding.setModel(mViewModel);
    return binding.getRoot();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (mViewModel != null) {
      // Forwarded only once the view model exists; before onCreateView the result is dropped.
      mViewModel.onReceiveResults(requestCode, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    if (mViewModel != null) {
      // Null when the view was never created.
      mViewModel.dispose();
    }
    super.onDestroy();
  }
}
