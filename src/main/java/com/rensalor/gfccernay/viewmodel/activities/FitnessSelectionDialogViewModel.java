/*
 * Runs a small dialog activity, placed at a given screen position, that offers exercises or
 * stretching for a set of muscle IDs. createNewInstance packs the IDs, title, position and mode
 * into extras, and the constructor stores them. onAttachedToWindow moves and sizes the window from
 * the stored position. Each select handler opens the fitness list with its own exercise type, then
 * closes the dialog with RESULT_OK.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.view.activity.FitnessSelectionDialogActivity;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;

public class FitnessSelectionDialogViewModel extends ViewModelBase {

    public static final int RESULT_OK = 1;

    /**
     * Pixel offsets of the dialog from the top-left corner, applied only in onAttachedToWindow.
     */
    private int mX = 0, mY = 0;
    private int[] mIdArray = null;
    public ObservableField<String> title = new ObservableField<>();
    /**
     * Passed unchanged to the list screen as its choose type, where a non-zero value enables
     * picking.
     */
    public int Type;

    public static final String EXTRA_ID = "ID";
    public static final String EXTRA_TITLE = "Title";
    public static final String EXTRA_X = "X";
    public static final String EXTRA_Y = "Y";
    public static final String EXTRA_TYPE = "Show";

    public static void createNewInstance(AppCompatActivity activity, int returnCode, int[] id, String title, int x, int y, int type) {
        Intent intent = new Intent(activity, FitnessSelectionDialogActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_X, x);
        intent.putExtra(EXTRA_Y, y);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, returnCode);
    }

    public FitnessSelectionDialogViewModel(Context context, ViewDataBinding binding, int[] id, String titleText, int x, int y, int type) {
        super(context, binding);
        mX = x;
        mY = y;
        mIdArray = id;
        title.set(titleText);
        Type = type;
    }

    /**
     * Opens the list with exercise type 0, while onStretchingSelect passes 2. Both reuse the same
     * muscle IDs and title.
     */
    public void onExercisesSelect(View view) {
        view.startAnimation(mAlpha);
        FitnessSelectionDialogActivity activity = (FitnessSelectionDialogActivity) mContext;
        FitnessListViewModel.createNewInstance(activity, MainViewModel.REQUEST_FITNESS, mIdArray, title.get(), 0, Type);
        // The result is set after the list has been launched, and the dialog then closes itself.
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    public void onStretchingSelect(View view) {
        view.startAnimation(mAlpha);
        FitnessSelectionDialogActivity activity = (FitnessSelectionDialogActivity) mContext;
        FitnessListViewModel.createNewInstance(activity, MainViewModel.REQUEST_FITNESS, mIdArray, title.get(), 2, Type);
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    @Override
    public void dispose() {

    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Needs the window to be attached, because the decor view's layout params are cast to
     * WindowManager.LayoutParams and updated through the window manager.
     */
    public void onAttachedToWindow(AppCompatActivity activity) {
        // Place the dialog window at the given position with a fixed size
        View window = activity.getWindow().getDecorView();
        WindowManager.LayoutParams layoutparams = ((WindowManager.LayoutParams) window.getLayoutParams());

        // TOP | LEFT gravity makes x and y offsets from the screen's top-left corner.
        layoutparams.gravity = Gravity.TOP | Gravity.LEFT;
        // Assigning the flags replaces every flag the window had with this single one.
        layoutparams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutparams.x = mX;
        layoutparams.y = mY;
        // Width and height come from the same dimension, so the dialog is square.
        layoutparams.width = activity.getResources().getDimensionPixelSize(R.dimen.fitness_dialog_size);
        layoutparams.height = activity.getResources().getDimensionPixelSize(R.dimen.fitness_dialog_size);
        activity.getWindowManager().updateViewLayout(window, layoutparams);
    }
}
