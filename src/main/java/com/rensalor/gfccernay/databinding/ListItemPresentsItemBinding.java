/*
 * Puts a TitleItem's observable MainText into the one TextView that makes up this row and
 * refreshes it when the field changes. setModel and changes from the field only set dirty bits and
 * request a rebind. executeBindings then takes the bits; if any is set, it re-registers slot 0 on
 * the current model's MainText and rewrites the text. With a single view, every dirty bit leads to
 * the same update.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.items.TitleItem;

/**
 * Binds a gift row: its only view shows the TitleItem's MainText.
 */
public class ListItemPresentsItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root TextView is the only view, so no id table is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView mboundView0;
    // variables
    private TitleItem mModel;
    // 0x1: model.MainText, 0x2: model, 0x4: invalidateAll
    private long mDirtyFlags = -1L;

    public ListItemPresentsItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used for MainText.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so a full pass follows.
            mDirtyFlags = 0x4L;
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
        if (variableId == 1) {
            setModel((TitleItem) variable);
            return true;
        }
        return false;
    }

    public void setModel(TitleItem Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x2 marks a new model; the old model's MainText stays registered until the next pass
            // replaces it in slot 0.
            mDirtyFlags |= 0x2L;
        }
        // Id 1 matches the id that setVariable forwards.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public TitleItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-field change (field id 0) from slot 0 marks the text dirty; anything else
        // returns false and is dropped.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared in one locked step, so a change during the pass sets new bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleItem model = mModel;
        ObservableField<String> modelMainText = null;
        String text = null;
        // 0x7 covers MainText, model and invalidateAll. Example: a text change gives 0x1, 0x1 &
        // 0x7 is 1, and the view is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.MainText
                modelMainText = model.MainText;
            }
            // With no model or a null field, null is registered and slot 0 stops watching the
            // previous field.
            updateRegistration(0, modelMainText);
            if (modelMainText != null) {
                text = modelMainText.get();
            }
            // A missing model or field leaves the text null here, which empties the view.
            TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }

    public static ListItemPresentsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPresentsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemPresentsItemBinding>inflate(inflater, R.layout.list_item_presents_item, root, attachToRoot, bindingComponent);
    }
    public static ListItemPresentsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPresentsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_presents_item, null, false), bindingComponent);
    }
    public static ListItemPresentsItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPresentsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of list_item_presents_item is accepted; the constructor
        // clears that tag, so each view binds once.
        if (!"layout/list_item_presents_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemPresentsItemBinding(bindingComponent, view);
    }
}
