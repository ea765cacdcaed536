/*
 * Inflates the membership layout, binds it to a MembershipViewModel built from the host activity,
 * and passes resume, pause and destroy on to that view model. There is no onActivityResult
 * override, so results are never forwarded to the view model.
 */
package com.rensalor.gfccernay.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentMembershipBinding;
import com.rensalor.gfccernay.viewmodel.fragments.MembershipViewModel;

/**
 * Club info tab 2: the club's membership prices.
 */
public class MembershipFragment extends Fragment {
  private MembershipViewModel mViewModel;

  public static MembershipFragment newInstance() {
    // Needs no arguments bundle; the view model works from the activity and the binding alone.
    return new MembershipFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentMembershipBinding binding = FragmentMembershipBinding.inflate(inflater, container, false);
    mViewModel = new MembershipViewModel(getActivity(), binding);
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
    // The view model is null if onCreateView never ran before destruction.
    if (mViewModel != null) {
      mViewModel.dispose();
    }
    super.onDestroy();
  }
}
