/*
 * Gives typed access to the measurements layout's ListView through Android data binding. No
 * expression binds data here, so filling the list is left to the caller. The rebind cycle only
 * sets and clears one dirty bit. Instances come from the static inflate and bind methods, which
 * check the root's layout tag.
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
import android.widget.ListView;

import com.rensalor.gfccernay.R;

/**
 * Binding for the measurements screen: it exposes the list and has no variable.
 */
public class ActivityMensurationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ListView mensurationList;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list has an id and no expression, so it is looked up by id into slot 1; slot 0 is
        // the tagged root, and 2 views are mapped in all.
        sViewsWithIds.put(R.id.mensuration_list, 1);
    }

    public ActivityMensurationBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, since nothing here is watched for changes.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mensurationList = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker mapBindings used to find the root; the list, found by id, keeps its
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // No variables exist for this layout, so each id gets false and the caller has to handle
        // that.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable is registered.
        return false;
    }

    protected void executeBindings() {
        // Clears the pending bit; no view is written.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMensurationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMensurationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMensurationBinding>inflate(inflater, R.layout.activity_mensuration, root, attachToRoot, bindingComponent);
    }

    public static ActivityMensurationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMensurationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached root.
        return bind(inflater.inflate(R.layout.activity_mensuration, null, false), bindingComponent);
    }

    public static ActivityMensurationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMensurationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the activity_mensuration layout tag is accepted; any other view
        // throws.
        if ("layout/activity_mensuration_0".equals(view.getTag())) {
            return new ActivityMensurationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
