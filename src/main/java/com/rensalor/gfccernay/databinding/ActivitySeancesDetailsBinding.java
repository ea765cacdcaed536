/*
 * Wraps the activity_seances_details layout, whose FrameLayout root is exposed as
 * seancesDetailsContainer, with no variable and no bound expression. Each inflate and bind
 * overload reaches the constructor, which maps the root, clears its tag and schedules a rebind.
 * executeBindings then only zeroes the dirty flag, so hasPendingBindings turns false after that
 * first pass.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.R;

/**
 * Binds activity_seances_details, a layout with no variable: the binding only exposes its views.
 */
public class ActivitySeancesDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout seancesDetailsContainer;
    /**
     * Begins all ones, becomes 0x1 once the constructor calls invalidateAll, and becomes 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivitySeancesDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.seancesDetailsContainer = (android.widget.FrameLayout) bindings[0];
        this.seancesDetailsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variable to set, every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivitySeancesDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySeancesDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding created for it.
        return DataBindingUtil.<ActivitySeancesDetailsBinding>inflate(inflater, R.layout.activity_seances_details, root, attachToRoot, bindingComponent);
    }
    public static ActivitySeancesDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySeancesDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached, then validates and wraps it
        // through bind.
        return bind(inflater.inflate(R.layout.activity_seances_details, null, false), bindingComponent);
    }
    public static ActivitySeancesDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySeancesDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the constant, so a null tag throws the RuntimeException below rather
        // than a NullPointerException.
        if (!"layout/activity_seances_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySeancesDetailsBinding(bindingComponent, view);
    }
}
