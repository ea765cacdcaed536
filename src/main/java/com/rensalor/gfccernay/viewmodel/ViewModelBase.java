package com.rensalor.gfccernay.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Base of every view model: holds the host context, its binding and the tap animation.
 */
public abstract class ViewModelBase {
    protected Context mContext;
    protected ViewDataBinding mBinding;
    /**
     * One shared instance per view model fades a tapped view from full to 60 % opacity.
     */
    protected Animation mAlpha = new AlphaAnimation(1F, 0.6F);

    public ViewModelBase(Context context, ViewDataBinding binding) {
        this.mContext = context;
        this.mBinding = binding;
        // Every tap feedback lasts 150 ms.
        mAlpha.setDuration(150);
    }

    public abstract void onReceiveResults(int requestCode, int resultCode, Intent data);

    public abstract void dispose();
}
