/*
 * Creates a CardioViewModel over the inflated binding in onCreateView and forwards lifecycle
 * events to it: resume and pause, activity results, and disposal on destroy.
 */
package com.rensalor.gfccernay.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentCardioBinding;
import com.rensalor.gfccernay.viewmodel.fragments.CardioViewModel;

/**
 * Library sub-tab 1: the club's cardio exercises.
 */
public class CardioFragment extends Fragment {
  private CardioViewModel mViewModel;

  public static CardioFragment newInstance() {
    return new CardioFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentCardioBinding binding = FragmentCardioBinding.inflate(inflater, container, false);
    mViewModel = new CardioViewModel(getActivity(), binding);
    binding.setModel(mViewModel);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // No null check here, since this relies on onCreateView having already built the view model.
    mViewModel.onResume();
  }

  @Override
  public void onPause() {
    // The view model is paused before super, the reverse of the order in onResume.
    mViewModel.onPause();
    super.onPause();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Guarded in case no view was ever created, which would leave mViewModel null.
    if (mViewModel != null) {
      mViewModel.onReceiveResults(requestCode, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    if (mViewModel != null) {
      mViewModel.dispose();
    }
    super.onDestroy();
  }
}
