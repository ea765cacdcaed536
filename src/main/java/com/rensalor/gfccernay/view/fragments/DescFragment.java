/*
 * Shows one text passed in through the fragment's argument bundle.
 */
package com.rensalor.gfccernay.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentDescBinding;

/**
 * A page of the exercise description: one scrolling text.
 */
public class DescFragment extends Fragment {
  private static final String ARG_DESC = "desc";

  /**
   * Stores the text in the arguments, which the system restores when it recreates the fragment,
   * unlike a field set after construction.
   */
  public static DescFragment createNewInstance(String desc) {
    DescFragment fragment = new DescFragment();
    Bundle args = new Bundle();
    args.putString(ARG_DESC, desc);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentDescBinding binding = FragmentDescBinding.inflate(inflater, container, false);
    // Missing arguments show an empty text instead of failing.
    binding.descText.setText(getArguments() == null ? "" : getArguments().getString(ARG_DESC));
    return binding.getRoot();
  }
}
