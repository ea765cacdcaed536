package com.rensalor.gfccernay.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.databinding.FragmentChartBinding;
import com.rensalor.gfccernay.viewmodel.fragments.ChartControlViewModel;
import com.rensalor.gfccernay.viewmodel.fragments.ChartViewModel;

/**
 * The chart of one series; declared in its host's layout with the id chart_fragment, where a
 * ChartControlFragment finds it.
 */
public class ChartFragment extends Fragment {
  private ChartViewModel mViewModel;
  private ChartControlViewModel mControl;
  /**
   * Kept so that a series set before the view exists is applied in onCreateView.
   */
  private String mDataType;
  /**
   * The value is -1 when the series is not an exercise.
   */
  private int mId = -1;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentChartBinding binding = FragmentChartBinding.inflate(inflater, container, false);
    // The view model opens the numbers dialog for a result through this fragment.
    mViewModel = new ChartViewModel(getActivity(), binding, this);
    binding.setModel(mViewModel);
    // Applies what the setters stored before the view model existed.
    if (mDataType != null) mViewModel.setDataType(mDataType, mId);
    if (mControl != null) mViewModel.setControl(mControl);
    return binding.getRoot();
  }

  /** Sets the series shown: a data type and, for exercises, the exercise id (else -1). */
  public void setDataType(String dataType, int id) {
    mDataType = dataType;
    mId = id;
    // Applies at once if the view is already built; otherwise onCreateView does it.
    if (mViewModel != null) mViewModel.setDataType(dataType, id);
  }

  public void setControl(ChartControlViewModel control) {
    mControl = control;
    if (mViewModel != null) mViewModel.setControl(control);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (mViewModel != null) {
      // Results of what was started through this fragment go to the view model.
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
