/*
 * Shows the progress bar while the model's isProgressbarVisible flag is true, and exposes the
 * list, its container and three difficulty images for the activity. A model change sets bit 0x2, a
 * change in the watched ObservableBoolean sets 0x1, and invalidateAll sets 0x4; each one asks for
 * a rebind. executeBindings takes and clears the bits under the lock, moves the slot 0 watch to
 * the current model's flag, and sets the bar to VISIBLE or GONE. The constructor runs the first
 * pass with no model yet, so the bar starts hidden.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.FitnessListViewModel;

/**
 * Binds the exercise list: the difficulty legend, the list in its container and a progress bar
 * shown while the model loads.
 */
public class ActivityFitnessListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five views are found by id at slots 2 to 6; the root and the progress bar, at slots 0
        // and 1, are found by their tags.
        sViewsWithIds.put(R.id.fitness_list_container, 2);
        sViewsWithIds.put(R.id.fitness_list, 3);
        sViewsWithIds.put(R.id.exercises_list_difficulty_easy, 4);
        sViewsWithIds.put(R.id.exercises_list_difficulty_medium, 5);
        sViewsWithIds.put(R.id.exercises_list_difficulty_hard, 6);
    }
    // views
    private final LinearLayout mboundView0;
    private final ProgressBar mboundView1;
    public final FrameLayout fitnessListContainer;
    public final ListView fitnessList;
    public final ImageView exercisesListDifficultyEasy;
    public final ImageView exercisesListDifficultyMedium;
    public final ImageView exercisesListDifficultyHard;
    // variables
    private FitnessListViewModel mModel;
    // 0x1: model.isProgressbarVisible, 0x2: model, 0x4: invalidateAll
    private long mDirtyFlags = -1L;

    /**
     * The dirty flags start with every bit set until invalidateAll at the end of this constructor
     * reduces them to 0x4.
     */
    public ActivityFitnessListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for isProgressbarVisible.
        super(bindingComponent, root, 1);
        // 7 is the size of the bindings array: the two tagged views plus the five found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        // Clears the tag that mapBindings used to find the bar.
        this.mboundView1.setTag(null);
        this.fitnessListContainer = (FrameLayout) bindings[2];
        this.fitnessList = (ListView) bindings[3];
        this.exercisesListDifficultyEasy = (ImageView) bindings[4];
        this.exercisesListDifficultyMedium = (ImageView) bindings[5];
        this.exercisesListDifficultyHard = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with the full-rebind bit, which the 0x7 mask still covers.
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
        // Only id 1, the model, is accepted; anything else returns false.
        if (variableId == 1) {
            setModel((FitnessListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(FitnessListViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // ORs in the model bit, so a pending flag change or full rebind is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public FitnessListViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 reporting field id 0 marks the bar dirty. For example, when the model sets
        // its flag to true, bit 0x1 is set and the next pass shows the bar.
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
        // Taking and clearing the flags together keeps a change that arrives during a pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FitnessListViewModel model = mModel;
        ObservableBoolean modelIsProgressbarVisible = null;
        // Every bit leads to the same read; for example, flags 0x1 give 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.isProgressbarVisible
                modelIsProgressbarVisible = model.isProgressbarVisible;
            }
            // After a model swap, the watch follows the new model's flag, so the old model's
            // changes no longer reach this view.
            updateRegistration(0, modelIsProgressbarVisible);
            // GONE rather than INVISIBLE, so the hidden bar takes no room; a null model or flag
            // also hides it.
            this.mboundView1.setVisibility(modelIsProgressbarVisible != null && modelIsProgressbarVisible.get() ? View.VISIBLE : View.GONE);
        }
    }

    public static ActivityFitnessListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFitnessListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFitnessListBinding>inflate(inflater, R.layout.activity_fitness_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityFitnessListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFitnessListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the root.
        return bind(inflater.inflate(R.layout.activity_fitness_list, null, false), bindingComponent);
    }
    public static ActivityFitnessListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFitnessListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_fitness_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFitnessListBinding(bindingComponent, view);
    }
}
