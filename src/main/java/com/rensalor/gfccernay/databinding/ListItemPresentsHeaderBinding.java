/*
 * Wraps the list_item_presents_header layout, whose root is a LinearLayout, and writes no data
 * into it. There are no observable slots, and executeBindings only clears the pending flags.
 * setVariable returns true for id 1 and false for other ids, storing nothing, and getModel returns
 * null. The static inflate and bind methods build instances and check the root's layout tag.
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
import com.rensalor.gfccernay.viewmodel.items.PartnersItem;

public class ListItemPresentsHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 makes hasPendingBindings true before any pass. The constructor then resets
     * the flags to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout headerLayout;

    public ListItemPresentsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are registered, so no field change can reach onFieldChange.
        super(bindingComponent, root, 0);
        // There is a single slot, index 0, which is the root LinearLayout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        setRootTag(root);
        // The 0x2 set here is read by no branch. It only keeps hasPendingBindings true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                // the model is declared but not bound to any view
                break;
            default :
                // Any id other than 1 returns false, which signals that the layout lacks that
                // variable.
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(PartnersItem Model) {
    }
    public PartnersItem getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no change to record and no rebind to
        // request.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags is the whole effect of a pass, and it is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    public static ListItemPresentsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // These overloads supply the default DataBindingComponent and delegate to the fuller form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPresentsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemPresentsHeaderBinding>inflate(inflater, R.layout.list_item_presents_header, root, attachToRoot, bindingComponent);
    }
    public static ListItemPresentsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPresentsHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so no container layout params apply, and then
        // it is checked in bind.
        return bind(inflater.inflate(R.layout.list_item_presents_header, null, false), bindingComponent);
    }
    public static ListItemPresentsHeaderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPresentsHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that shows the tag found.
        if (!"layout/list_item_presents_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemPresentsHeaderBinding(bindingComponent, view);
    }
}
