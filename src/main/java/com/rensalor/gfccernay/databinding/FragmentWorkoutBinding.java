/*
 * Drives the fragment_workout layout from a WorkoutViewModel: a description text, an image shown
 * only for one seance type, a progress bar, the notes view's enabled state, and two click
 * handlers. Each of the model's four observables has its own slot and dirty bit, and setting the
 * model or invalidating marks all of them at once. executeBindings first reads every dirty value,
 * then applies them to the views, so a single observable change touches only the views that depend
 * on it. The two listener classes send clicks to the model's AddNew and onNotesClick and are
 * reused across rebinds.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.fragments.WorkoutViewModel;

/**
 * Binds the workout layout to a WorkoutViewModel. Bits 0x1 to 0x8 follow Description,
 * CurrentSeanceType, isProgressbarVisible and editEnabled, 0x10 a new model and 0x20 a full
 * invalidation.
 */
public class FragmentWorkoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The list and the fullEmpty container are looked up by id at indices 6 and 7; indices 0 to 5
     * come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.workout_list, 6);
        sViewsWithIds.put(R.id.fullEmpty, 7);
    }
    // views
    public final RelativeLayout fullEmpty;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView2;
    private final ProgressBar mboundView4;
    private final Button mboundView5;
    public final TextView notesTextview;
    public final ListView workoutList;
    // variables
    private WorkoutViewModel mModel;
    // listeners
    private OnClickListenerImpl mModelAddNewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnNotesClickAndroidViewViewOnClickListener;
    /**
     * Every bit set at start, so hasPendingBindings is true until the first pass clears the flags.
     */
    private long mDirtyFlags = -1L;

    public FragmentWorkoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, 0 to 3, matching the four fields registered in executeBindings.
        super(bindingComponent, root, 4);
        // Eight views in the layout; fullEmpty and workoutList are fetched but never bound.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.fullEmpty = (RelativeLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.notesTextview = (TextView) bindings[3];
        this.notesTextview.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.workoutList = (ListView) bindings[6];
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings (0x30 through 0x38), so each binding
            // is redone.
            mDirtyFlags = 0x20L;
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
        // Only variable id 1, the model, is handled; other ids return false.
        switch (variableId) {
            case 1 :
                setModel((WorkoutViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(WorkoutViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 also appears in every mask, so a new model refreshes all views and rebuilds the
            // listeners.
            mDirtyFlags |= 0x10L;
        }
        // Announces the change of variable 1 to observers of this binding before scheduling the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public WorkoutViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            // Rejects member-level changes and slot ids outside 0 to 3, returning false so no
            // rebind follows.
            return false;
        }
        synchronized(this) {
            // For example a change in slot 2, isProgressbarVisible, sets 1L << 2 = 0x4, which only
            // the 0x34 blocks pick up.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps any change made during the view update for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkoutViewModel model = mModel;
        ObservableField<String> modelDescription = null;
        String modelDescriptionGet = null;
        ObservableInt modelCurrentSeanceType = null;
        int modelCurrentSeanceTypeGet = 0;
        ObservableBoolean modelIsProgressbarVisible = null;
        boolean modelIsProgressbarVisibleGet = false;
        ObservableBoolean modelEditEnabled = null;
        boolean modelEditEnabledGet = false;
        View.OnClickListener modelAddNew = null;
        View.OnClickListener modelOnNotesClick = null;

        // Listeners are resolved only on a new model or invalidation; with a null model both stay
        // null, which clears the click handlers below.
        if ((dirtyFlags & 0x30L) != 0 && model != null) {
            // read model::AddNew and model::onNotesClick
            modelAddNew = (((mModelAddNewAndroidViewViewOnClickListener == null) ? (mModelAddNewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelAddNewAndroidViewViewOnClickListener).setValue(model));
            modelOnNotesClick = (((mModelOnNotesClickAndroidViewViewOnClickListener == null) ? (mModelOnNotesClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnNotesClickAndroidViewViewOnClickListener).setValue(model));
        }
        // 0x31 is the Description bit plus the model and invalidate bits.
        if ((dirtyFlags & 0x31L) != 0) {
            if (model != null) {
                modelDescription = model.Description;
            }
            // Moves the slot 0 listener to the current Description field, or removes it when the
            // model is null.
            updateRegistration(0, modelDescription);
            if (modelDescription != null) {
                // A missing model or field leaves null, which clears the text below.
                modelDescriptionGet = modelDescription.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (model != null) {
                modelCurrentSeanceType = model.CurrentSeanceType;
            }
            // Slot 1 now listens to CurrentSeanceType; without a model the value stays 0.
            updateRegistration(1, modelCurrentSeanceType);
            if (modelCurrentSeanceType != null) {
                modelCurrentSeanceTypeGet = modelCurrentSeanceType.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (model != null) {
                modelIsProgressbarVisible = model.isProgressbarVisible;
            }
            // Slot 2 listens to isProgressbarVisible; without a model the value stays false and
            // the bar is hidden.
            updateRegistration(2, modelIsProgressbarVisible);
            if (modelIsProgressbarVisible != null) {
                modelIsProgressbarVisibleGet = modelIsProgressbarVisible.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (model != null) {
                modelEditEnabled = model.editEnabled;
            }
            // Slot 3 listens to editEnabled; without a model the notes view is disabled.
            updateRegistration(3, modelEditEnabled);
            if (modelEditEnabled != null) {
                modelEditEnabledGet = modelEditEnabled.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // The image and the notes text view share the notes handler; the button gets AddNew.
            this.mboundView2.setOnClickListener(modelOnNotesClick);
            this.notesTextview.setOnClickListener(modelOnNotesClick);
            this.mboundView5.setOnClickListener(modelAddNew);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelDescriptionGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // read model.CurrentSeanceType.get() == 2 ? View.VISIBLE : View.GONE
            this.mboundView2.setVisibility(modelCurrentSeanceTypeGet == 2 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView4.setVisibility(modelIsProgressbarVisibleGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Only the notes text view's enabled state follows editEnabled; its click handler is
            // set separately above.
            this.notesTextview.setEnabled(modelEditEnabledGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Set by setValue; onClick reads it without a null check.
         */
        private WorkoutViewModel value;
        public OnClickListenerImpl setValue(WorkoutViewModel value) {
            this.value = value;
            // Returns null for a null model so the view gets no handler; this instance is handed
            // out only with a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the model's AddNew.
            this.value.AddNew(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private WorkoutViewModel value;
        public OnClickListenerImpl1 setValue(WorkoutViewModel value) {
            this.value = value;
            // As above, a null model yields a null listener rather than this instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Routes the click to the model's onNotesClick with the clicked view.
            this.value.onNotesClick(arg0);
        }
    }

    public static FragmentWorkoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWorkoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentWorkoutBinding>inflate(inflater, R.layout.fragment_workout, root, attachToRoot, bindingComponent);
    }
    public static FragmentWorkoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWorkoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_workout, null, false), bindingComponent);
    }
    public static FragmentWorkoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWorkoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root does not carry this layout's tag.
        if (!"layout/fragment_workout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWorkoutBinding(bindingComponent, view);
    }
}
