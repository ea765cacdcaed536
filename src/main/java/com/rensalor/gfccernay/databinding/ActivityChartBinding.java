/*
 * Data-binding class for R.layout.activity_chart that holds only the root LinearLayout and binds
 * no value. It keeps the usual dirty-flag cycle: invalidateAll marks bit 1 and requests a rebind,
 * and executeBindings just clears it. The static factories build an instance only for a root
 * tagged layout/activity_chart_0.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rensalor.gfccernay.R;

/**
 * Binding for the chart screen, whose layout holds the chart and control fragments; it binds
 * nothing and has no variable.
 */
public class ActivityChartBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityChartBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots.
        super(bindingComponent, root, 0);
        // A single slot, the tagged root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the next pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables: every id is refused, so callers learn it was not used.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so the pass only clears the pending bit.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChartBinding>inflate(inflater, R.layout.activity_chart, root, attachToRoot, bindingComponent);
    }

    public static ActivityChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_chart, null, false), bindingComponent);
    }

    public static ActivityChartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChartBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root throws a RuntimeException naming its tag.
        if ("layout/activity_chart_0".equals(view.getTag())) {
            return new ActivityChartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
