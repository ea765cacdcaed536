/*
 * Shows one list of workouts, chosen by an int type that newInstance stores in the arguments and
 * onCreateView reads back for the SeancesViewModel. Resume, pause, activity results and destroy
 * are all forwarded to that view model.
 */
package com.rensalor.gfccernay.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentSeancesBinding;
import com.rensalor.gfccernay.viewmodel.fragments.SeancesViewModel;

/**
 * A list of workouts: type 0 the club's, type 2 the client's own.
 */
public class SeancesFragment extends Fragment {
  private static final String ARG_TYPE = "type";

  private SeancesViewModel mViewModel;

  /**
   * The type goes in the arguments so it survives re-creation of the fragment by the system.
   */
  public static SeancesFragment newInstance(int type) {
    SeancesFragment fragment = new SeancesFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentSeancesBinding binding = FragmentSeancesBinding.inflate(inflater, container, false);
    // A missing bundle gives 0. So does a bundle without the key, since Bundle.getInt defaults to
    // 0. Either way the list falls back to type 0.
    int type = getArguments() != null ? getArguments().getInt(ARG_TYPE) : 0;
    mViewModel = new SeancesViewModel(getActivity(), binding, type);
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
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (mViewModel != null) {
      // Results of activities started through this fragment reach the view model only through this
      // forwarding.
      mViewModel.onReceiveResults(requestCode, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    if (mViewModel != null) {
      // Checked because onCreateView may never have run.
      mViewModel.dispose();
    }
    super.onDestroy();
  }
}
