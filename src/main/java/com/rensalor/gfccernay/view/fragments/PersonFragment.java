/*
 * Inflates the tab's binding and builds a PersonViewModel from the host activity. Activity results
 * and destruction are forwarded to that view model. Resume and pause are not, so the view model
 * gets no per-resume refresh from this fragment.
 */
package com.rensalor.gfccernay.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentPersonBinding;
import com.rensalor.gfccernay.viewmodel.fragments.PersonViewModel;

/**
 * Main tab 0: the club's header and the tiles that open the club's screens.
 */
public class PersonFragment extends Fragment {
  public static final String TAG = PersonFragment.class.getSimpleName();

  private PersonViewModel mViewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentPersonBinding binding = FragmentPersonBinding.inflate(inflater, container, false);
    // The view model opens screens for results through the hosting activity.
    mViewModel = new PersonViewModel(getActivity(), binding);
    // The binding exposes the view model to the layout, so taps on the tiles reach it.
    binding.setModel(mViewModel);
    return binding.getRoot();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results only reach this override for activities started through this fragment; results for
    // those started through the activity go to the activity itself.
    super.onActivityResult(requestCode, resultCode, data);
    if (mViewModel != null) {
      mViewModel.onReceiveResults(requestCode, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    if (mViewModel != null) {
      // Guarded for a fragment destroyed before onCreateView.
      mViewModel.dispose();
    }
    super.onDestroy();
  }
}
