/*
 * Ties the fragment_reception_times_list layout to a ReceptionTimesListViewModel; the only bound
 * value is the progress bar's visibility. A model change, a full invalidation or a change in the
 * observed ObservableBoolean each ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears the bits under the lock, re-registers the observable and
 * sets the visibility. The static factories inflate the layout or wrap a view whose root tag
 * matches it.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.fragments.ReceptionTimesListViewModel;

/**
 * Binds the reception timetable list.
 * The progress bar shows while model.isProgressbarVisible is true.
 */
public class FragmentReceptionTimesListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the list is located by id, at index 2 of the bindings array; the root and the progress
     * bar are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.reception_times_list, 2);
    }
    // views
    public final RelativeLayout receptionTimesListContainer;
    public final ListView receptionTimesList;
    private final ProgressBar mboundView1;
    // variables
    private ReceptionTimesListViewModel mModel;
    // 0x1: model.isProgressbarVisible, 0x2: model, 0x4: invalidateAll
    private long mDirtyFlags = -1L;

    public FragmentReceptionTimesListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, slot 0, for the progress flag.
        super(bindingComponent, root, 1);
        // Three views in total: index 0 is the root container, 1 is the progress bar and 2 is the
        // list.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.receptionTimesListContainer = (RelativeLayout) bindings[0];
        // Removing the binding tag leaves the view without the marker mapBindings matched on.
        this.receptionTimesListContainer.setTag(null);
        this.receptionTimesList = (ListView) bindings[2];
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can be found from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 0x4, which the 0x7 mask in executeBindings accepts, so the
            // visibility is recomputed from scratch.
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
        // Variable id 1 is the model; other ids are not handled and return false.
        if (variableId == 1) {
            setModel((ReceptionTimesListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(ReceptionTimesListViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding about variable 1 before asking for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ReceptionTimesListViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-value change (fieldId 0) of the slot 0 observable marks bit 0x1;
        // returning true lets the base class schedule the rebind.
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
            // Copying and zeroing inside one lock means a flag flip during the view update is not
            // lost but sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceptionTimesListViewModel model = mModel;
        ObservableBoolean modelIsProgressbarVisible = null;
        boolean visible = false;
        // Any of the three bits triggers the update; for example a new model alone gives 0x2 & 0x7
        // = 2.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.isProgressbarVisible
                modelIsProgressbarVisible = model.isProgressbarVisible;
            }
            // Re-points the slot 0 listener at the current observable, or removes it when there is
            // no model.
            updateRegistration(0, modelIsProgressbarVisible);
            if (modelIsProgressbarVisible != null) {
                // Left false when the model or its field is null, which hides the bar with GONE.
                visible = modelIsProgressbarVisible.get();
            }
            this.mboundView1.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static FragmentReceptionTimesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReceptionTimesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentReceptionTimesListBinding>inflate(inflater, R.layout.fragment_reception_times_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentReceptionTimesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReceptionTimesListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and validates the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_reception_times_list, null, false), bindingComponent);
    }
    public static FragmentReceptionTimesListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReceptionTimesListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's throws RuntimeException, naming the tag found.
        if (!"layout/fragment_reception_times_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReceptionTimesListBinding(bindingComponent, view);
    }
}
