/*
 * Binds the fragment_seances layout to a SeancesViewModel, updating one view: the progress bar's
 * visibility from isProgressbarVisible. setModel, invalidateAll and a change in that
 * ObservableBoolean each mark a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the object's lock, moves the observable listener to the current field and
 * sets VISIBLE or GONE. The static inflate and bind methods create the binding from the layout
 * resource or from a root view carrying the layout's tag.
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
import com.rensalor.gfccernay.viewmodel.fragments.SeancesViewModel;

/**
 * Binds the workout list layout to a SeancesViewModel. Bit 0x1 follows isProgressbarVisible, 0x2
 * a new model and 0x4 a full invalidation.
 */
public class FragmentSeancesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The container and the list are located by id, at indices 2 and 3; indices 0 and 1 come from
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.programs_container, 2);
        sViewsWithIds.put(R.id.seances_list, 3);
    }
    // views
    private final FrameLayout mboundView0;
    private final ProgressBar mboundView1;
    public final RelativeLayout programsContainer;
    public final ListView seancesList;
    // variables
    private SeancesViewModel mModel;
    /**
     * All bits set at start, so a pending rebind is reported before the constructor's
     * invalidateAll leaves just 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSeancesBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves a single observable slot, slot 0, for isProgressbarVisible.
        super(bindingComponent, root, 1);
        // Four views are expected in this layout, matching the four casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the binding tag so the view no longer carries the marker mapBindings used to find
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.programsContainer = (RelativeLayout) bindings[2];
        this.seancesList = (ListView) bindings[3];
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x4, which passes the 0x7 mask, so the next pass redoes
            // every binding.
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
        // Only id 1, the model, is accepted; any other id returns false.
        switch (variableId) {
            case 1 :
                // The cast throws ClassCastException for a non-null value of another type.
                setModel((SeancesViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(SeancesViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports variable 1 as changed to observers of this binding, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public SeancesViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Matches only the slot 0 observable and its whole-value change; the true result makes the
        // base class request a rebind.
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
            // The locked read-and-clear keeps a change made during the view update for a later
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeancesViewModel model = mModel;
        ObservableBoolean modelIsProgressbarVisible = null;
        boolean modelIsProgressbarVisibleGet = false;

        // Runs for any of the three bits; for example invalidateAll gives 0x4 & 0x7 = 4.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.isProgressbarVisible
                modelIsProgressbarVisible = model.isProgressbarVisible;
            }
            // Listens on the current observable and stops listening on any earlier one; with a
            // null model it only unregisters.
            updateRegistration(0, modelIsProgressbarVisible);
            // Without a model the value stays false and the progress bar becomes GONE.
            if (modelIsProgressbarVisible != null) {
                modelIsProgressbarVisibleGet = modelIsProgressbarVisible.get();
            }
            // read model.isProgressbarVisible.get() ? View.VISIBLE : View.GONE
            this.mboundView1.setVisibility(modelIsProgressbarVisibleGet ? View.VISIBLE : View.GONE);
        }
    }

    public static FragmentSeancesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSeancesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSeancesBinding>inflate(inflater, R.layout.fragment_seances, root, attachToRoot, bindingComponent);
    }
    public static FragmentSeancesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSeancesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, without attaching, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.fragment_seances, null, false), bindingComponent);
    }
    public static FragmentSeancesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSeancesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root's tag is not this layout's.
        if (!"layout/fragment_seances_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSeancesBinding(bindingComponent, view);
    }
}
