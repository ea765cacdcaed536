package com.rensalor.gfccernay.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentFitnessBinding;
import com.rensalor.gfccernay.viewmodel.fragments.FitnessViewModel;

/**
 * Library sub-tab 0: the body map. The type is handed to the muscle pop-up as its choose type.
 */
public class FitnessFragment extends Fragment {
  private static final String ARG_TYPE = "type";

  private FitnessViewModel mViewModel;

  /**
   * Keeping the type in the arguments lets it come back when the system recreates the fragment; a
   * new FitnessFragment() built directly gets type 0.
   */
  public static FitnessFragment newInstance(int type) {
    FitnessFragment fragment = new FitnessFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentFitnessBinding binding = FragmentFitnessBinding.inflate(inflater, container, false);
    // With no arguments the type falls back to 0.
    int type = getArguments() == null ? 0 : getArguments().getInt(ARG_TYPE);
    // The view model opens the pop-up for a result through the hosting activity.
    mViewModel = new FitnessViewModel(getActivity(), binding, type);
    binding.setModel(mViewModel);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reads the client's gender and builds the tap-area tables.
    mViewModel.onResume();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result can arrive before onCreateView has built the view model, so it is dropped then.
    if (mViewModel != null) {
      mViewModel.onReceiveResults(requestCode, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    // The view model is disposed before super.onDestroy(), while the fragment is still attached.
    if (mViewModel != null) {
      mViewModel.dispose();
    }
    super.onDestroy();
  }
}
