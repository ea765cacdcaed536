/*
 * Inflates its binding and binds it to a ProgramsViewModel built from the host activity. Resume,
 * pause and destroy are forwarded to that view model in order.
 */
package com.rensalor.gfccernay.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentProgramsBinding;
import com.rensalor.gfccernay.viewmodel.fragments.ProgramsViewModel;

/**
 * The programs for the client's gender; shown by the Community tab.
 */
public class ProgramsFragment extends Fragment {
  private ProgramsViewModel mViewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentProgramsBinding binding = FragmentProgramsBinding.inflate(inflater, container, false);
    mViewModel = new ProgramsViewModel(getActivity(), binding);
    binding.setModel(mViewModel);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Called on every resume, so the view model can reload each time the fragment returns to the
    // screen.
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
      // Null-checked since destruction can precede view creation.
      mViewModel.dispose();
    }
    super.onDestroy();
  }
}
