/*
 * Backs a chart control panel: bound fields hold the empty-data hint, the last value with its
 * description and arrow image, the time-mode icon and the exercises button's visibility. Button
 * clicks are forwarded to a ChartListeners callback. setControlChartListener installs that
 * callback and immediately asks it to CheckDataIsEmpty, while setControlInfoVisible and
 * controlShowLastValue update what the panel shows. Before a listener is set, Add, Delete and
 * CreateRepetition do nothing, but ChangeMode still flips the icon.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;

public class ChartControlViewModel extends ViewModelBase {

    /**
     * Implemented by the chart's owner; this class catches nothing, so an
     * UnsupportedOperationException from any method reaches the caller of the matching click
     * handler.
     */
    public interface ChartListeners {
        void Add(View v) throws UnsupportedOperationException;
        void Delete(View v) throws UnsupportedOperationException;
        void ChangeMode(View v) throws UnsupportedOperationException;
        void CreateRepetition(View v) throws UnsupportedOperationException;
        void CheckDataIsEmpty() throws UnsupportedOperationException;
    }

    /**
     * Index 0 is the filled clock and index 1 the outline clock; timeMode selects the entry.
     */
    int[] timeModeIntImage = { R.drawable.ic_clock_red_filled, R.drawable.ic_clock_red};
    public ObservableField<Drawable> timeModeImage = new ObservableField<>();
    public ObservableField<Drawable> stateImage = new ObservableField<>();

    public ObservableField<String> controlEmptyTextValue = new ObservableField<>();
    public ObservableBoolean isControlEmptyTextVisible = new ObservableBoolean(true);
    public ObservableField<String> controlTextValue = new ObservableField<>();
    public ObservableField<String> controlDescTextValue = new ObservableField<>();
    public ObservableBoolean isExercisesButtonVisible = new ObservableBoolean(false);

    private ChartListeners mCallBack;

    /**
     * Starts at 1, so the outline clock shows first; ChangeMode toggles it between 1 and 0.
     */
    int timeMode = 1;

    public ChartControlViewModel(Context c, ViewDataBinding b) {
        super(c, b);

        timeModeImage.set(ContextCompat.getDrawable(mContext, timeModeIntImage[timeMode]));
    }

    /**
     * callBack must be non-null, since CheckDataIsEmpty is called on it straight away.
     */
    public void setControlChartListener(ChartListeners callBack) {
        mCallBack = callBack;
        mCallBack.CheckDataIsEmpty();
    }

    /**
     * When isDataEmpty is false, only the visibility flag changes and the previous empty text
     * is kept.
     */
    public void setControlInfoVisible(boolean isDataEmpty, boolean isExercise) {
        if(isDataEmpty) {
            controlEmptyTextValue.set(mContext.getString(R.string.chart_info_empty_short));
            isControlEmptyTextVisible.set(true);
        } else {
            isControlEmptyTextVisible.set(false);
        }
        // Set on every call, whatever isDataEmpty is.
        isExercisesButtonVisible.set(isExercise);
    }

    /**
     * arrowActionImage must be a drawable resource ID, as it goes straight to
     * ContextCompat.getDrawable.
     */
    public void controlShowLastValue(String value, String desc, int arrowActionImage) {
        controlTextValue.set(value);
        controlDescTextValue.set(desc);
        stateImage.set(ContextCompat.getDrawable(mContext, arrowActionImage));
    }

    @Override
    public void dispose() {

    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    public void Add(View v) {
        if(mCallBack != null)
            mCallBack.Add(v);
    }

    public void Delete(View v) {
        if(mCallBack != null)
            mCallBack.Delete(v);
    }

    public void ChangeMode(View v) {
        // Example: from 1 it becomes 0 and the filled clock is shown; the icon changes before, and
        // regardless of, any listener call.
        timeMode = timeMode == 1 ? 0 : 1;
        timeModeImage.set(ContextCompat.getDrawable(mContext, timeModeIntImage[timeMode]));
        if(mCallBack != null)
            mCallBack.ChangeMode(v);
    }

    public void CreateRepetition(View v) {
        if(mCallBack != null)
            mCallBack.CreateRepetition(v);
    }
}
