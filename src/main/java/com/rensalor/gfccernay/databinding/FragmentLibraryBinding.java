/*
 * Wraps the library layout's root, tab strip and pager, with the last two found by id through
 * sViewsWithIds. Nothing is bound from the model: setModel only stores it, executeBindings does
 * nothing, and hasPendingBindings always reports false. Anything shown in the tabs and pager has
 * to be set through the public fields.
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
import com.rensalor.gfccernay.viewmodel.fragments.LibraryViewModel;

/**
 * Binds the library tab: a tab strip over a pager. The model binds no value.
 */
public class FragmentLibraryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots; these two views are found by id rather than by tag, which is
     * why the constructor leaves their tags untouched.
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
    private LibraryViewModel mModel;

    public FragmentLibraryBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // 3 slots: root frame at 0, tab strip at 1, pager at 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slidingTabs = (TabLayout) bindings[1];
        this.pager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No dirty flags are kept, so this only schedules a pass that binds nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even right after setModel.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setModel((LibraryViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(LibraryViewModel Model) {
        // Unlike the other bindings, this neither marks anything dirty nor requests a rebind.
        this.mModel = Model;
    }
    public LibraryViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentLibraryBinding>inflate(inflater, R.layout.fragment_library, root, attachToRoot, bindingComponent);
    }
    public static FragmentLibraryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLibraryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_library, null, false), bindingComponent);
    }
    public static FragmentLibraryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLibraryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing (null) tag or another layout's tag throws RuntimeException.
        if (!"layout/fragment_library_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLibraryBinding(bindingComponent, view);
    }
}
