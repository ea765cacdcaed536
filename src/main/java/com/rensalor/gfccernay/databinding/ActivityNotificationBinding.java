/*
 * Gives typed access to the notification layout's tab strip and pager through Android data
 * binding, and holds a NotificationViewModel for callers. No expression in the layout reads the
 * model, so setModel only stores it; it neither sets a dirty bit nor asks for a rebind. The rebind
 * cycle just sets and clears one bit. The static inflate and bind methods build instances after
 * checking the root's layout tag.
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
import com.rensalor.gfccernay.viewmodel.activities.NotificationViewModel;

/**
 * Binds the notification screen: a tab strip over a pager. The model binds no value.
 */
public class ActivityNotificationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sliding_tabs, 1);
        // Both views have ids and no expressions, so they are looked up by id into slots 1 and 2;
        // slot 0 is the tagged root.
        sViewsWithIds.put(R.id.pager, 2);
    }
    // views
    private final LinearLayout mboundView0;
    public final TabLayout slidingTabs;
    public final ViewPager pager;
    // variables
    private NotificationViewModel mModel;
    private long mDirtyFlags = -1L;

    public ActivityNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, since nothing is watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.slidingTabs = (TabLayout) bindings[1];
        this.pager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets; it marks the pass as pending.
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
        // Id 1 takes the model; any other id returns false.
        if (variableId == 1) {
            setModel((NotificationViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(NotificationViewModel Model) {
        // Storing without a rebind is enough, because executeBindings never reads mModel.
        this.mModel = Model;
    }
    public NotificationViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending bit; no view is updated.
            mDirtyFlags = 0;
        }
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNotificationBinding>inflate(inflater, R.layout.activity_notification, root, attachToRoot, bindingComponent);
    }
    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the detached root.
        return bind(inflater.inflate(R.layout.activity_notification, null, false), bindingComponent);
    }
    public static ActivityNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag isn't the notification layout's is rejected.
        if (!"layout/activity_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationBinding(bindingComponent, view);
    }
}
