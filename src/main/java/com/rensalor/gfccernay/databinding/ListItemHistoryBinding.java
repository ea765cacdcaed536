/*
 * Wraps the history row's date and title views so callers can fill them directly; no variable or
 * observable is bound. It keeps a single dirty bit: invalidateAll sets it and schedules a rebind,
 * and executeBindings only clears it. As a result hasPendingBindings is true just between those
 * two calls. Every inflate and bind path ends in the constructor, which does the first
 * invalidation.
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
import android.widget.TextView;

import com.rensalor.gfccernay.R;

/**
 * Binds list_item_history, a date and a title row with no variable.
 */
public class ListItemHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: slot 0 is the root layout, the date view takes slot 1 and
     * the title takes slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.history_date, 1);
        sViewsWithIds.put(R.id.history_title, 2);
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView historyDate;
    public final TextView historyTitle;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ListItemHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two id views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root, so a later bind() on this same view fails its
        // tag check.
        this.mboundView0.setTag(null);
        this.historyDate = (TextView) bindings[1];
        this.historyTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain write rather than an OR is enough, because 0x1 is the only flag this class
            // uses.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push to the views; clearing the flag is what makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }

    public static ListItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemHistoryBinding>inflate(inflater, R.layout.list_item_history, root, attachToRoot, bindingComponent);
    }
    public static ListItemHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation (null parent, not attached) followed by the tag-checked bind.
        return bind(inflater.inflate(R.layout.list_item_history, null, false), bindingComponent);
    }
    public static ListItemHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the root of list_item_history, including one whose tag an
        // earlier binding already cleared.
        if (!"layout/list_item_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemHistoryBinding(bindingComponent, view);
    }
}
