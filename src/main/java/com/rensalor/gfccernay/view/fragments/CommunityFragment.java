/*
 * Inflates a container layout and fills it with a ProgramsFragment through the child fragment
 * manager.
 */
package com.rensalor.gfccernay.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentCommunityBinding;

/**
 * Main tab 1: hosts the programs list.
 */
public class CommunityFragment extends Fragment {
  public static final String TAG = CommunityFragment.class.getSimpleName();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return FragmentCommunityBinding.inflate(inflater, container, false).getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // After recreation, the child manager restores the ProgramsFragment by itself, so adding only
    // when the container is empty avoids stacking a second copy.
    if (getChildFragmentManager().findFragmentById(R.id.community_container) == null) {
      // commit is asynchronous, so the child fragment appears once the transaction runs.
      getChildFragmentManager().beginTransaction()
          .add(R.id.community_container, new ProgramsFragment())
          .commit();
    }
  }
}
