/*
 * Inflates the contact layout, builds a ClubContactViewModel over it, passes activity results to
 * it, and disposes it when the fragment is destroyed.
 */
package com.rensalor.gfccernay.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentClubContactBinding;
import com.rensalor.gfccernay.viewmodel.fragments.ClubContactViewModel;

/**
 * Club info tab 0: the club's contact rows.
 */
public class ClubContactFragment extends Fragment {
  private ClubContactViewModel mViewModel;

  /**
   * Takes no arguments; all setup happens in onCreateView.
   */
  public static ClubContactFragment newInstance() {
    return new ClubContactFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentClubContactBinding binding = FragmentClubContactBinding.inflate(inflater, container, false);
    // Gets the hosting activity and the binding it drives.
    mViewModel = new ClubContactViewModel(getActivity(), binding);
    binding.setModel(mViewModel);
    return binding.getRoot();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The null check covers a result or destroy arriving before any view was created.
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
