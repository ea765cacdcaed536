/*
 * Gives typed access to the list_item_seance_header layout, which has no variable or observed
 * field. The constructor maps the root and the item_title text view, and item_title is exposed as
 * a public field for callers to fill in. Dirty tracking runs but executeBindings has nothing to
 * write.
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
 * Binds list_item_seance_header, a layout with no variable: the binding only exposes its views.
 */
public class ListItemSeanceHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the item_title id to index 1, so mapBindings finds that view by id rather than by a
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_title, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Public so callers set the title text themselves; no model drives it.
     */
    public final android.widget.TextView itemTitle;
    private long mDirtyFlags = -1L;

    public ListItemSeanceHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // Two views: index 0 is the root layout, index 1 is item_title.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets the single dirty bit so one empty executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses.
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
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, which makes hasPendingBindings false; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ListItemSeanceHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemSeanceHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemSeanceHeaderBinding>inflate(inflater, R.layout.list_item_seance_header, root, attachToRoot, bindingComponent);
    }
    public static ListItemSeanceHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemSeanceHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_seance_header, null, false), bindingComponent);
    }
    public static ListItemSeanceHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemSeanceHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must name this layout, otherwise a RuntimeException shows the tag found.
        if (!"layout/list_item_seance_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemSeanceHeaderBinding(bindingComponent, view);
    }
}
