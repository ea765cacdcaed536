/*
 * Connects the notification-channels layout to a NotificationChannelsViewModel and drives two
 * views from its observable isProgressbarVisible: the progress bar and the text view, which always
 * show opposite states. setModel, invalidateAll and a change in the observed field each set a bit
 * in mDirtyFlags under the object lock and request a rebind. executeBindings reads and clears the
 * bits in one step, re-reads the flag and sets both visibilities. The container and the list stay
 * exposed for callers to fill.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.fragments.NotificationChannelsViewModel;

/**
 * Binds the list and its empty view: the progress bar shows while model.isProgressbarVisible is
 * true, the empty text once it is false.
 */
public class FragmentNotificationChannelsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the list is found by id (slot 3), so it keeps its tag; the other views are found
     * through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.notification_channels_list, 3);
    }
    // views
    public final LinearLayout notificationChannelsContainer;
    public final ListView notificationChannelsList;
    private final TextView mboundView1;
    private final ProgressBar mboundView2;
    // variables
    private NotificationChannelsViewModel mModel;
    // 0x1: model.isProgressbarVisible, 0x2: model, 0x4: invalidateAll
    private long mDirtyFlags = -1L;

    public FragmentNotificationChannelsBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, id 0, holds isProgressbarVisible.
        super(bindingComponent, root, 1);
        // 4 slots: container at 0, text at 1, progress bar at 2, list at 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.notificationChannelsContainer = (LinearLayout) bindings[0];
        // The tag is cleared once mapBindings has used it to find the view.
        this.notificationChannelsContainer.setTag(null);
        this.notificationChannelsList = (ListView) bindings[3];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mDirtyFlags with 0x4, which still triggers the binding
        // block on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x7 mask, so a full invalidation always reapplies both
            // visibilities.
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
        // Id 1 is the model variable; any other id returns false.
        if (variableId == 1) {
            setModel((NotificationChannelsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(NotificationChannelsViewModel Model) {
        // The new model is stored before the 0x2 bit is set, so the rebind sees it; a null model
        // is accepted.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // After reporting variable 1 as changed, this schedules the view update.
        super.requestRebind();
    }
    public NotificationChannelsViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a fieldId 0 change in slot 0 counts; every other change returns false.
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
            // Reading and zeroing under one lock keeps a change that arrives during the update for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationChannelsViewModel model = mModel;
        ObservableBoolean modelIsProgressbarVisible = null;
        boolean visible = false;
        // 0x7 covers field, model and invalidateAll, so any pending bit re-evaluates both views.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.isProgressbarVisible
                modelIsProgressbarVisible = model.isProgressbarVisible;
            }
            // Ties slot 0 to the current model's flag, so later flips come back through
            // onFieldChange.
            updateRegistration(0, modelIsProgressbarVisible);
            if (modelIsProgressbarVisible != null) {
                visible = modelIsProgressbarVisible.get();
            }
            // The two views always show opposite states. Example: true gives text GONE and bar
            // VISIBLE; a null model or field reads as false, giving text VISIBLE and bar GONE.
            this.mboundView1.setVisibility(visible ? View.GONE : View.VISIBLE);
            this.mboundView2.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static FragmentNotificationChannelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNotificationChannelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentNotificationChannelsBinding>inflate(inflater, R.layout.fragment_notification_channels, root, attachToRoot, bindingComponent);
    }
    public static FragmentNotificationChannelsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNotificationChannelsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_notification_channels, null, false), bindingComponent);
    }
    public static FragmentNotificationChannelsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNotificationChannelsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws RuntimeException.
        if (!"layout/fragment_notification_channels_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNotificationChannelsBinding(bindingComponent, view);
    }
}
