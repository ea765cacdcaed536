/*
 * Fills a minutes picker (0 to 59) and a seconds picker in 5-second steps with label strings, and
 * sets both from an initial time in milliseconds. The answer goes to a Command instead of an
 * activity result. Yes passes the chosen time; No calls it with no argument.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.NumberPicker;

import com.rensalor.gfccernay.databinding.ActivityTimePickerDialogBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;

/**
 * Minutes (0-59) and seconds (5 s steps) picker. Yes hands the chosen time in ms to the command,
 * No invokes it with no argument.
 */
public class TimePickerDialogViewModel extends ViewModelBase {
    private static final int MINUTES_COUNT = 60;
    private static final int SECONDS_COUNT = 12;
    private final Command mOnDone;

    public TimePickerDialogViewModel(Context context, ViewDataBinding binding, long timeMs, Command onDone) {
        super(context, binding);
        mOnDone = onDone;
        ActivityTimePickerDialogBinding pickerBinding = (ActivityTimePickerDialogBinding) mBinding;
        String[] minutes = new String[MINUTES_COUNT];
        for (int i = 0; i < MINUTES_COUNT; i++) {
            minutes[i] = i + " min.";
        }
        String[] seconds = new String[SECONDS_COUNT];
        for (int i = 0; i < SECONDS_COUNT; i++) {
            seconds[i] = i * 5 + " sec.";
        }
        // Whole minutes, capped at 59: 4,500,000 ms is 75 min and shows as "59 min."
        setUp(pickerBinding.timePickerMin, minutes, (int) Math.min(timeMs / 60000, MINUTES_COUNT - 1));
        // The seconds within the minute, rounded down to a 5-second step: 83,000 ms gives 83 s,
        // then 23 s, then index 4, which shows "20 sec."
        setUp(pickerBinding.timePickerSec, seconds, (int) (timeMs / 1000 % 60 / 5));
    }

    private static void setUp(NumberPicker picker, String[] values, int value) {
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        // The range is set first, so the number of labels, values.length, matches max - min + 1.
        picker.setDisplayedValues(values);
        // Blocking the inner text field stops the keyboard from opening, so values can only be
        // scrolled.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setValue(value);
    }

    public void onYes(View v) {
        v.startAnimation(mAlpha);
        ActivityTimePickerDialogBinding binding = (ActivityTimePickerDialogBinding) mBinding;
        // Converts the indexes back to milliseconds: minute index 2 and second index 3 give
        // 120,000 + 15,000 = 135,000 ms.
        long ms = binding.timePickerMin.getValue() * 60000L + binding.timePickerSec.getValue() * 5000L;
        mOnDone.Invoke(v, ms);
    }

    public void onNo(View v) {
        v.startAnimation(mAlpha);
        // With no time argument, the command tells cancel apart from a choice by what it receives.
        mOnDone.Invoke(v);
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void dispose() {
    }
}
