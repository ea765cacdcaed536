/*
 * Shows a PartnersItem's titleText ObservableField<String> in a layout whose root is a single
 * TextView. setModel and changes on the observed titleText field set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock, re-registers the
 * observer on the current field and writes the text. Every bit falls in its one mask, 0x7, so any
 * pending change rewrites the text.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.rensalor.gfccernay.viewmodel.items.PartnersItem;

public class ListItemPartnersDescHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private PartnersItem mModel;
    // views
    private final android.widget.TextView mboundView0;

    /**
     * One observer slot (0, titleText) and one view, the root TextView, are set up; the view's tag
     * is cleared after lookup, and invalidateAll schedules the first pass.
     */
    public ListItemPartnersDescHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within mask 0x7, so the text is set on the next pass even with no
                // model, in which case the TextView receives null.
                mDirtyFlags = 0x4L;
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
     * Only id 1, the model, is accepted; other ids return false, and a value that is not a
     * PartnersItem fails the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                case 1 :
                    setModel((PartnersItem) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the model as replaced; the next pass then re-reads titleText from the new
     * item.
     */
    public void setModel(PartnersItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public PartnersItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleTextModel((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleTextModel(android.databinding.ObservableField<String> titleTextModel, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true; other field ids request no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelTitleTextGet = null;
        com.rensalor.gfccernay.viewmodel.items.PartnersItem model = mModel;
        android.databinding.ObservableField<String> modelTitleText = null;

        // The flags are read and zeroed together under the lock, so a change that lands during the
        // pass sets a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: a title change alone gives 0x1, a new model gives 0x2 and invalidateAll gives
        // 0x4; each is non-zero under 0x7, so all three paths re-read and rewrite the title.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    modelTitleText = model.titleText;
                }
                // Passing null when the model or field is missing leaves slot 0 following nothing,
                // rather than the previous item's field.
                updateRegistration(0, modelTitleText);


                if (modelTitleText != null) {
                    modelTitleTextGet = modelTitleText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, modelTitleTextGet);
        }
    }
    /**
     * Set to all ones at construction and narrowed to 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.titleText
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    public static ListItemPartnersDescHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPartnersDescHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemPartnersDescHeaderBinding>inflate(inflater, com.rensalor.gfccernay.R.layout.list_item_partners_desc_header, root, attachToRoot, bindingComponent);
    }
    public static ListItemPartnersDescHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPartnersDescHeaderBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rensalor.gfccernay.R.layout.list_item_partners_desc_header, null, false), bindingComponent);
    }
    public static ListItemPartnersDescHeaderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPartnersDescHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's root tag.
        if (!"layout/list_item_partners_desc_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemPartnersDescHeaderBinding(bindingComponent, view);
    }
}
