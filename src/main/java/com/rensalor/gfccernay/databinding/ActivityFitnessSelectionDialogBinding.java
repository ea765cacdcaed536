/*
 * Binds the muscle pop-up: the title text follows the model's observable title, and the two
 * buttons call the model's onExercisesSelect and onStretchingSelect. The bits in mDirtyFlags split
 * the work. A title change (0x1) only resets the text, while a new model (0x2) or a full rebind
 * (0x4) also re-points the two cached listeners. executeBindings takes and clears the bits under
 * the lock, moves the slot 0 watch to the current title, and clears the text and listeners when
 * the model is null.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.FitnessSelectionDialogViewModel;

/**
 * Binds the muscle pop-up: its title and the exercises and stretching buttons.
 */
public class ActivityFitnessSelectionDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by its tag; the constructor reads all four slots from
     * the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final Button mboundView2;
    private final Button mboundView3;
    // variables
    private FitnessSelectionDialogViewModel mModel;
    /**
     * One cached listener per button, reused across rebinds; only the target model changes.
     */
    private OnClickListenerImpl mModelOnExercisesSelect;
    private OnClickListenerImpl1 mModelOnStretchingSelect;
    // 0x1: model.title, 0x2: model, 0x4: invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityFitnessSelectionDialogBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for the title.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass runs with no model, so the title is empty and neither button has a click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any partial bits with the full-rebind bit.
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
        // Only id 1, the model, is accepted.
        if (variableId == 1) {
            setModel((FitnessSelectionDialogViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(FitnessSelectionDialogViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // ORs in the model bit, so a pending title change is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public FitnessSelectionDialogViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the title in slot 0 reporting field id 0 sets 0x1, which redoes only the text.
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
            // Taking and clearing the flags under the lock keeps a change that arrives during a
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FitnessSelectionDialogViewModel model = mModel;
        ObservableField<String> modelTitle = null;
        String modelTitleGet = null;
        View.OnClickListener modelOnExercisesSelect = null;
        View.OnClickListener modelOnStretchingSelect = null;
        // 0x7 covers every bit, so the text is redone on any change.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.title
                modelTitle = model.title;
            }
            // Moves slot 0 onto the current model's title and drops any earlier one; passing null
            // unregisters it.
            updateRegistration(0, modelTitle);
            if (modelTitle != null) {
                modelTitleGet = modelTitle.get();
            }
            // A null model or null title passes null text, which leaves the text view empty.
            TextViewBindingAdapter.setText(this.mboundView1, modelTitleGet);
        }
        // The title bit is left out. For example, a title change alone gives 0x1 & 0x6 = 0, so the
        // listeners are not touched, while a new model gives 0x2 & 0x6 = 2.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                // read model::onExercisesSelect, model::onStretchingSelect
                modelOnExercisesSelect = (mModelOnExercisesSelect == null ? (mModelOnExercisesSelect = new OnClickListenerImpl()) : mModelOnExercisesSelect).setValue(model);
                // Both listeners are pointed at the same model in the same pass.
                modelOnStretchingSelect = (mModelOnStretchingSelect == null ? (mModelOnStretchingSelect = new OnClickListenerImpl1()) : mModelOnStretchingSelect).setValue(model);
            }
            // With a null model both locals stay null, which removes the listeners from both
            // buttons.
            this.mboundView2.setOnClickListener(modelOnExercisesSelect);
            this.mboundView3.setOnClickListener(modelOnStretchingSelect);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Forwards each click on the exercises button to onExercisesSelect on the model it was
         * last given; setValue returns null for a null model so the button can be cleared.
         */
        private FitnessSelectionDialogViewModel value;
        public OnClickListenerImpl setValue(FitnessSelectionDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onExercisesSelect(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        /**
         * Forwards each click on the stretching button to onStretchingSelect, in the same way as
         * the exercises listener.
         */
        private FitnessSelectionDialogViewModel value;
        public OnClickListenerImpl1 setValue(FitnessSelectionDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onStretchingSelect(arg0);
        }
    }

    public static ActivityFitnessSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFitnessSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFitnessSelectionDialogBinding>inflate(inflater, R.layout.activity_fitness_selection_dialog, root, attachToRoot, bindingComponent);
    }
    public static ActivityFitnessSelectionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFitnessSelectionDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the root.
        return bind(inflater.inflate(R.layout.activity_fitness_selection_dialog, null, false), bindingComponent);
    }
    public static ActivityFitnessSelectionDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFitnessSelectionDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_fitness_selection_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFitnessSelectionDialogBinding(bindingComponent, view);
    }
}
