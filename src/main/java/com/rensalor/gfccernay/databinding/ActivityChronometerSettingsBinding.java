/*
 * Data-binding class for R.layout.activity_chronometer_settings that exposes its buttons to
 * callers and binds no value. The buttons are found through the id table, count_down_0 to
 * count_down_3 in slots 1 to 4, with the root in slot 0. setVariable refuses every id, and
 * executeBindings only clears the pending flag set by invalidateAll.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.rensalor.gfccernay.R;

/**
 * Binds activity_chronometer_settings, a layout with no variable: the four preset buttons.
 */
public class ActivityChronometerSettingsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot that the constructor casts to the matching Button field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_down_0, 1);
        sViewsWithIds.put(R.id.count_down_1, 2);
        sViewsWithIds.put(R.id.count_down_2, 3);
        sViewsWithIds.put(R.id.count_down_3, 4);
    }
    // views
    public final Button countDown0;
    public final Button countDown1;
    public final Button countDown2;
    public final Button countDown3;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityChronometerSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots.
        super(bindingComponent, root, 0);
        // Five slots: the tagged root plus the four buttons.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Found by id, so the buttons carry no binding tag and their tags are left untouched.
        this.countDown0 = (Button) bindings[1];
        this.countDown1 = (Button) bindings[2];
        this.countDown2 = (Button) bindings[3];
        this.countDown3 = (Button) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root had a binding tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 keeps hasPendingBindings true until the next pass.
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
        // No variables: every id returns false so the caller knows it was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending bit; no view is touched.
            mDirtyFlags = 0;
        }
    }

    public static ActivityChronometerSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChronometerSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChronometerSettingsBinding>inflate(inflater, R.layout.activity_chronometer_settings, root, attachToRoot, bindingComponent);
    }
    public static ActivityChronometerSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChronometerSettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_chronometer_settings, null, false), bindingComponent);
    }
    public static ActivityChronometerSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChronometerSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root throws a RuntimeException naming its tag.
        if (!"layout/activity_chronometer_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChronometerSettingsBinding(bindingComponent, view);
    }
}
