/*
 * Data-binding class that wires the three text views of R.layout.activity_about to an
 * AboutViewModel's handlers. The static inflate and bind factories build an instance only for a
 * root tagged layout/activity_about_0. The constructor maps the views and schedules a first pass.
 * setModel and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes the flags and, when either bit is set, installs listeners that
 * forward clicks to the model. The three listener objects are cached and pointed at each new model
 * instead of being recreated.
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
import com.rensalor.gfccernay.viewmodel.activities.AboutViewModel;

/**
 * Binds the about layout to an AboutViewModel: three rows with click handlers. Bit 1 marks a new
 * model, bit 2 a full rebind.
 */
public class ActivityAboutBinding extends ViewDataBinding {
    /**
     * No included layouts and no id table: every mapped view is found by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView aboutBug;
    public final TextView aboutTerms;
    public final TextView aboutUpdate;
    private final LinearLayout mboundView0;
    private AboutViewModel mModel;
    private OnClickListenerImpl mModelSubmitUpdate;
    private OnClickListenerImpl1 mModelSubmitBug;
    private OnClickListenerImpl2 mModelShowTerms;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1;

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 the update row, 2 the bug row, 3 the terms row.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.aboutBug = (TextView) bindings[2];
        // Each binding tag is cleared once its view is mapped.
        this.aboutBug.setTag(null);
        this.aboutTerms = (TextView) bindings[3];
        this.aboutTerms.setTag(null);
        this.aboutUpdate = (TextView) bindings[1];
        this.aboutUpdate.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules a first pass so the views get their initial state.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops bit 1, but executeBindings tests both bits with mask 3, so
            // nothing is lost.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // A value of another type throws ClassCastException here.
                setModel((AboutViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(AboutViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public AboutViewModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change made during binding sets
            // fresh bits and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AboutViewModel model = this.mModel;
        View.OnClickListener modelSubmitUpdate = null;
        View.OnClickListener modelSubmitBug = null;
        View.OnClickListener modelShowTerms = null;
        // Mask 3 covers a new model and a full rebind. With a null model the listeners stay null,
        // and the block below clears every click handler.
        if ((dirtyFlags & 3) != 0 && model != null) {
            // The cached listener is reused; setValue returns it for a non-null model.
            modelSubmitUpdate = (mModelSubmitUpdate == null ? (mModelSubmitUpdate = new OnClickListenerImpl()) : mModelSubmitUpdate).setValue(model);
            modelSubmitBug = (mModelSubmitBug == null ? (mModelSubmitBug = new OnClickListenerImpl1()) : mModelSubmitBug).setValue(model);
            modelShowTerms = (mModelShowTerms == null ? (mModelShowTerms = new OnClickListenerImpl2()) : mModelShowTerms).setValue(model);
        }
        if ((dirtyFlags & 3) != 0) {
            this.aboutUpdate.setOnClickListener(modelSubmitUpdate);
            this.aboutBug.setOnClickListener(modelSubmitBug);
            this.aboutTerms.setOnClickListener(modelShowTerms);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AboutViewModel value;

        public OnClickListenerImpl setValue(AboutViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener at all.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Forwards the clicked view unchanged to the model.
            this.value.submitUpdate(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private AboutViewModel value;

        public OnClickListenerImpl1 setValue(AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.submitBug(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private AboutViewModel value;

        public OnClickListenerImpl2 setValue(AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.showTerms(arg0);
        }
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which returns the binding for its root.
        return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }

    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view is rejected with a
        // RuntimeException.
        if ("layout/activity_about_0".equals(view.getTag())) {
            return new ActivityAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
