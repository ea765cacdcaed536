/*
 * Data-binding class for R.layout.activity_club_info that exposes a TabLayout and a ViewPager,
 * found by id in slots 1 and 2, under the root LinearLayout in slot 0. A ClubInfoViewModel can be
 * stored and read back. setModel sets no flag and requests no rebind, and executeBindings only
 * clears the pending flags, so the model drives no view.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.ClubInfoViewModel;

/**
 * Binds the club info screen: a tab strip over a pager. The model binds no value.
 */
public class ActivityClubInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the tab strip to slot 1 and the pager to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sliding_tabs, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }
    // views
    private final LinearLayout mboundView0;
    public final TabLayout slidingTabs;
    public final ViewPager pager;
    // variables
    private ClubInfoViewModel mModel;
    /**
     * All bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityClubInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots.
        super(bindingComponent, root, 0);
        // Three slots, matching the root and the two id-mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a binding tag; the tab strip and pager keep their tags.
        this.mboundView0.setTag(null);
        this.slidingTabs = (TabLayout) bindings[1];
        this.pager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as pending for hasPendingBindings.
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
        // Variable id 1 is the model. Other ids return false, so the caller sees the value was not
        // taken.
        if (variableId == 1) {
            setModel((ClubInfoViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(ClubInfoViewModel Model) {
        // Only keeps the reference; no flag is set and no rebind is requested.
        this.mModel = Model;
    }
    public ClubInfoViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Ends the pass without reading the model.
            mDirtyFlags = 0;
        }
    }

    public static ActivityClubInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClubInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityClubInfoBinding>inflate(inflater, R.layout.activity_club_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityClubInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClubInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_club_info, null, false), bindingComponent);
    }
    public static ActivityClubInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClubInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not this layout's tagged root.
        if (!"layout/activity_club_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClubInfoBinding(bindingComponent, view);
    }
}
