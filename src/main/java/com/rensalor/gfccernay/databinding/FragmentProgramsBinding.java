/*
 * Connects the fragment_programs layout to a ProgramsViewModel so that the progress bar's
 * visibility follows the model's isProgressbarVisible flag. Three events ask for a rebind after
 * setting a bit in mDirtyFlags: setting the model, a full invalidation, or a change in the watched
 * ObservableBoolean. executeBindings later takes and clears those bits under the object's lock and
 * applies them to the view. The static inflate and bind methods build an instance from a layout or
 * from an existing view, and the constructor runs the first invalidation so the first pass fills
 * the view.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.fragments.ProgramsViewModel;

/**
 * Binds the programs layout to a ProgramsViewModel. Bit 0x1 follows isProgressbarVisible, 0x2
 * a new model and 0x4 a full invalidation.
 */
public class FragmentProgramsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, mapped to their slot in the bindings
     * array: the container at 2 and the list at 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.programs_container, 2);
        sViewsWithIds.put(R.id.programs_list, 3);
    }
    // views
    private final FrameLayout mboundView0;
    public final ProgressBar programProgressBar;
    public final RelativeLayout programsContainer;
    public final ListView programsList;
    // variables
    private ProgramsViewModel mModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentProgramsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which executeBindings uses for
        // isProgressbarVisible.
        super(bindingComponent, root, 1);
        // Collects the 4 views of the layout: indices 0 and 1 come from binding tags, and 2 and 3
        // come from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.programProgressBar = (ProgressBar) bindings[1];
        this.programProgressBar.setTag(null);
        this.programsContainer = (RelativeLayout) bindings[2];
        this.programsList = (ListView) bindings[3];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 alone already passes the 0x7 test in executeBindings,
            // so every bound view is refreshed.
            mDirtyFlags = 0x4L;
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
        // Only id 1, the model variable, is handled; any other id returns false so the caller
        // knows it was not used.
        switch (variableId) {
            case 1 :
                // A non-null value of another type throws ClassCastException here.
                setModel((ProgramsViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(ProgramsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ProgramsViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the observable registered in executeBindings, and fieldId 0 is the whole-value
        // change an ObservableBoolean reports when set; returning true makes the base class
        // request a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the pending bits in one locked step, so a change that arrives while
            // views update sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgramsViewModel model = mModel;
        ObservableBoolean modelIsProgressbarVisible = null;
        boolean modelIsProgressbarVisibleGet = false;

        // 0x7 covers all three bits; a flag change alone gives 0x1 & 0x7 = 1, so the block runs.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.isProgressbarVisible
                modelIsProgressbarVisible = model.isProgressbarVisible;
            }
            // Moves the slot 0 listener onto the current observable, or drops it when the model is
            // null, so that later set calls reach onFieldChange.
            updateRegistration(0, modelIsProgressbarVisible);
            // With no model the value stays false and the bar is GONE.
            if (modelIsProgressbarVisible != null) {
                modelIsProgressbarVisibleGet = modelIsProgressbarVisible.get();
            }
            // read model.isProgressbarVisible.get() ? View.VISIBLE : View.GONE
            this.programProgressBar.setVisibility(modelIsProgressbarVisibleGet ? View.VISIBLE : View.GONE);
        }
    }

    public static FragmentProgramsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProgramsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentProgramsBinding>inflate(inflater, R.layout.fragment_programs, root, attachToRoot, bindingComponent);
    }
    public static FragmentProgramsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProgramsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.fragment_programs, null, false), bindingComponent);
    }
    public static FragmentProgramsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProgramsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws.
        if (!"layout/fragment_programs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProgramsBinding(bindingComponent, view);
    }
}
