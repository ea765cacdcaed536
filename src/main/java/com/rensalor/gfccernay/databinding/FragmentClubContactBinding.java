/*
 * Shows or hides the club contact layout's progress bar from the model's isProgressbarVisible
 * flag, watched in one observable slot. setModel, a flip of the watched flag and invalidateAll
 * each set a bit in a three-bit mask under the lock and request a rebind. executeBindings swaps
 * the mask to zero and, if any bit was set, re-registers the flag and applies its value. The
 * static inflate and bind helpers lead to the tag-checked constructor.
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
import com.rensalor.gfccernay.viewmodel.fragments.ClubContactViewModel;

/**
 * Binds the club contact list.
 * The progress bar shows while model.isProgressbarVisible is true.
 */
public class FragmentClubContactBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The contact list is found by resource id at slot 2; the container at slot 0 and the bar
        // at slot 1 are located through their tags.
        sViewsWithIds.put(R.id.club_info_contact_list, 2);
    }
    // views
    public final RelativeLayout openingTimesListContainer;
    public final ListView clubInfoContactList;
    private final ProgressBar mboundView1;
    // variables
    private ClubContactViewModel mModel;
    // 0x1: model.isProgressbarVisible, 0x2: model, 0x4: invalidateAll
    private long mDirtyFlags = -1L;

    public FragmentClubContactBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot; slot 0 holds the model's progress flag.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.openingTimesListContainer = (RelativeLayout) bindings[0];
        this.openingTimesListContainer.setTag(null);
        this.clubInfoContactList = (ListView) bindings[2];
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone falls inside the 0x7 test, so the next pass re-reads everything.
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
            setModel((ClubContactViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(ClubContactViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // OR keeps pending bits; with 0x1 pending the mask becomes 0x3 and one pass handles
            // both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ClubContactViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 marks bit 0x1; every other report is ignored.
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
            dirtyFlags = mDirtyFlags;
            // Swapping the mask under the lock keeps a bit set during the pass for the following
            // one.
            mDirtyFlags = 0;
        }
        ClubContactViewModel model = mModel;
        ObservableBoolean modelIsProgressbarVisible = null;
        // Defaults to hidden, so a null model or null flag leaves the bar GONE.
        boolean visible = false;
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.isProgressbarVisible
                modelIsProgressbarVisible = model.isProgressbarVisible;
            }
            // Moves the listener to the current model's flag; a null model empties the slot so an
            // old model stops triggering rebinds.
            updateRegistration(0, modelIsProgressbarVisible);
            if (modelIsProgressbarVisible != null) {
                visible = modelIsProgressbarVisible.get();
            }
            this.mboundView1.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static FragmentClubContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClubContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentClubContactBinding>inflate(inflater, R.layout.fragment_club_contact, root, attachToRoot, bindingComponent);
    }
    public static FragmentClubContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClubContactBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.fragment_club_contact, null, false), bindingComponent);
    }
    public static FragmentClubContactBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClubContactBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws before any binding is built.
        if (!"layout/fragment_club_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClubContactBinding(bindingComponent, view);
    }
}
