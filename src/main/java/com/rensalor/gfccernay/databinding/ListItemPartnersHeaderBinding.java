/*
 * Wraps a layout whose root is a single TextView with nothing bound to it: the model variable is
 * accepted but ignored, no fields are observed, and executeBindings only clears the pending flags.
 * The static inflate and bind methods check the root's layout tag and build the instance, whose
 * root view is reachable through ViewDataBinding.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.rensalor.gfccernay.viewmodel.items.PartnersItem;

public class ListItemPartnersHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mboundView0;

    /**
     * Zero observer slots are reserved, matching onFieldChange returning false for every slot;
     * mapBindings still finds the root TextView so that its layout tag can be cleared.
     */
    public ListItemPartnersHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a pending bit, so hasPendingBindings reports true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 reports success even though nothing is stored; every other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                case 1 :
                    // the model variable is declared but not used by this layout
                    break;
                default :
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * Ignores its argument, so getModel returns null even after a model is passed.
     */
    public void setModel(PartnersItem Model) {
    }
    public PartnersItem getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set initially, then replaced with 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public static ListItemPartnersHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPartnersHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemPartnersHeaderBinding>inflate(inflater, com.rensalor.gfccernay.R.layout.list_item_partners_header, root, attachToRoot, bindingComponent);
    }
    public static ListItemPartnersHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPartnersHeaderBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the view through bind.
        return bind(inflater.inflate(com.rensalor.gfccernay.R.layout.list_item_partners_header, null, false), bindingComponent);
    }
    public static ListItemPartnersHeaderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPartnersHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one without this tag, causes a RuntimeException.
        if (!"layout/list_item_partners_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemPartnersHeaderBinding(bindingComponent, view);
    }
}
