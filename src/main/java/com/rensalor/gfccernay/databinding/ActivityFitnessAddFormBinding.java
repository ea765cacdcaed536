/*
 * Wires the add button to the model's AddItem method and exposes the series list for the activity
 * to fill. The binding watches no observables, so only setting the model marks it dirty.
 * executeBindings then reuses one cached listener, points it at the current model and sets it on
 * the button; when the model is null it clears the button's listener instead. bind checks the root
 * tag before the constructor maps the views and schedules the first pass.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.FitnessAddFormViewModel;

/**
 * Binds the fitness format screen: the list of series and the button that adds one (AddItem).
 */
public class ActivityFitnessAddFormBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the series list is found by id, at slot 2; the root and the button, at slots 0 and
        // 1, are found by their tags.
        sViewsWithIds.put(R.id.series_list, 2);
    }
    // views
    private final LinearLayout mboundView0;
    private final Button mboundView1;
    public final ListView seriesList;
    // variables
    private FitnessAddFormViewModel mModel;
    /**
     * One listener object is kept and reused across rebinds; only its target model changes.
     */
    private OnClickListenerImpl mModelAddItem;
    // 0x1: model, 0x2: invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityFitnessAddFormBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: no model field is watched, so onFieldChange never has anything to
        // report.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.seriesList = (ListView) bindings[2];
        setRootTag(root);
        // The first pass runs with no model and leaves the button without a click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full rebind; both this bit and the model bit 0x1 fall inside the
            // 0x3 mask used by executeBindings.
            mDirtyFlags = 0x2L;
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
        // Only id 1, the model, is accepted.
        if (variableId == 1) {
            setModel((FitnessAddFormViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(FitnessAddFormViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public FitnessAddFormViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change report is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FitnessAddFormViewModel model = mModel;
        View.OnClickListener modelAddItem = null;
        // For example, after setModel the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is set
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model::AddItem
                modelAddItem = (mModelAddItem == null ? (mModelAddItem = new OnClickListenerImpl()) : mModelAddItem).setValue(model);
            }
            // With a null model this passes null and removes any earlier listener, so a replaced
            // model is no longer called.
            this.mboundView1.setOnClickListener(modelAddItem);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Forwards each click to AddItem on the model it was last given, passing the clicked view.
         */
        private FitnessAddFormViewModel value;
        public OnClickListenerImpl setValue(FitnessAddFormViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings set or clear the button's
            // listener with a single expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The button only holds this listener after setValue was given a non-null model.
            this.value.AddItem(arg0);
        }
    }

    public static ActivityFitnessAddFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFitnessAddFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFitnessAddFormBinding>inflate(inflater, R.layout.activity_fitness_add_form, root, attachToRoot, bindingComponent);
    }
    public static ActivityFitnessAddFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFitnessAddFormBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_fitness_add_form, null, false), bindingComponent);
    }
    public static ActivityFitnessAddFormBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFitnessAddFormBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so only views inflated from this
        // layout are bound.
        if (!"layout/activity_fitness_add_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFitnessAddFormBinding(bindingComponent, view);
    }
}
