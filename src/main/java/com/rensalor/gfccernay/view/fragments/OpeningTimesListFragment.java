/*
 * Shows one list of times, chosen by a key string that newInstance stores in the arguments and
 * onCreateView reads back for the OpeningTimesListViewModel. Resume, pause and destroy are
 * forwarded to that view model.
 */
package com.rensalor.gfccernay.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentOpeningTimesListBinding;
import com.rensalor.gfccernay.viewmodel.fragments.OpeningTimesListViewModel;

/**
 * Club info tab 1: the weekly opening, reception and coach times.
 */
public class OpeningTimesListFragment extends Fragment {
  private static final String ARG_KEY = "key";

  private OpeningTimesListViewModel mViewModel;

  /**
   * The key goes into the arguments bundle, not a field, because the system restores arguments
   * when it re-creates the fragment through its no-argument constructor.
   */
  public static OpeningTimesListFragment newInstance(String key) {
    OpeningTimesListFragment fragment = new OpeningTimesListFragment();
    Bundle args = new Bundle();
    args.putString(ARG_KEY, key);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentOpeningTimesListBinding binding = FragmentOpeningTimesListBinding.inflate(inflater, container, false);
    // A missing bundle or missing key both give a null key, which is passed to the view model
    // unchanged.
    String key = getArguments() != null ? getArguments().getString(ARG_KEY) : null;
    mViewModel = new OpeningTimesListViewModel(getActivity(), binding, key);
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
    // The view model pauses first, while the fragment is still in its resumed state.
    mViewModel.onPause();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    if (mViewModel != null) {
      // Skipped when the view model was never created.
      mViewModel.dispose();
    }
    super.onDestroy();
  }
}
