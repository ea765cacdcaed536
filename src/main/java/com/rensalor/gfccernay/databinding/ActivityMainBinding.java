/*
 * Wraps the main layout's root, a ViewPager and a TabLayout in one object through Android data
 * binding, giving callers typed access to the pager and the tabs. The layout holds no binding
 * expressions, so the class keeps only the rebind bookkeeping. invalidateAll sets one dirty bit
 * and executeBindings clears it without touching any view. The static inflate and bind methods
 * build instances and require a root tagged for activity_main.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rensalor.gfccernay.R;

/**
 * Binding of the main layout: the pager and its tabs, driven by MainViewModel; no variable.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ViewPager mainSilder;
    public final TabLayout mainSlidingTabs;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pager and the tabs have ids but no expressions, so they are looked up by id into
        // slots 1 and 2; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.main_silder, 1);
        sViewsWithIds.put(R.id.main_sliding_tabs, 2);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing in the layout reads an observable.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainSilder = (ViewPager) bindings[1];
        this.mainSlidingTabs = (TabLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit; it keeps hasPendingBindings true until the next binding
            // pass.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change is ever accepted.
        return false;
    }

    protected void executeBindings() {
        // Nothing is bound; the pass only clears the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the detached root.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag isn't the one data binding gives activity_main.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
