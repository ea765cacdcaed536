/*
 * Wraps a header layout whose root is itself the title TextView, exposed so callers can set it; no
 * variable or observable is bound. invalidateAll sets a single dirty bit and the otherwise empty
 * executeBindings clears it, and that bit is all hasPendingBindings reports.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensalor.gfccernay.R;

/**
 * Binds list_item_notification_header, a title row with no variable.
 */
public class ListItemNotificationHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: the single view is the root, found by its tag and placed in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView notificationHeaderTitle;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ListItemNotificationHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root TextView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.notificationHeaderTitle = (TextView) bindings[0];
        // The root loses its layout marker tag here, so a second bind() on the same view throws.
        this.notificationHeaderTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag in use, so a plain write is enough.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }

    public static ListItemNotificationHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNotificationHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemNotificationHeaderBinding>inflate(inflater, R.layout.list_item_notification_header, root, attachToRoot, bindingComponent);
    }
    public static ListItemNotificationHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNotificationHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then runs the tag-checked bind.
        return bind(inflater.inflate(R.layout.list_item_notification_header, null, false), bindingComponent);
    }
    public static ListItemNotificationHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNotificationHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as the root of list_item_notification_header.
        if (!"layout/list_item_notification_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemNotificationHeaderBinding(bindingComponent, view);
    }
}
