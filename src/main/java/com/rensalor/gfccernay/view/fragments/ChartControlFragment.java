/*
 * Creates a ChartControlViewModel for its view. Once the activity exists, it finds the chart
 * fragment there and hands it that view model, and it disposes the view model on destroy.
 */
package com.rensalor.gfccernay.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentChartControlBinding;
import com.rensalor.gfccernay.viewmodel.fragments.ChartControlViewModel;

/**
 * Last value and buttons of the chart that its activity holds as chart_fragment.
 */
public class ChartControlFragment extends Fragment {
  private ChartControlViewModel mViewModel;

  public static ChartControlFragment newInstance() {
    return new ChartControlFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentChartControlBinding binding = FragmentChartControlBinding.inflate(inflater, container, false);
    mViewModel = new ChartControlViewModel(getActivity(), binding);
    binding.setModel(mViewModel);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Searches the activity's fragment manager, not the child manager, because the chart belongs
    // to the activity; if nothing or another type is found, nothing is linked.
    Fragment chart = getActivity().getSupportFragmentManager().findFragmentById(R.id.chart_fragment);
    // ChartFragment keeps the control and applies it once its own view model exists, so it does
    // not matter which view is created first.
    if (chart instanceof ChartFragment) {
      ((ChartFragment) chart).setControl(mViewModel);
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
