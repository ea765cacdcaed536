/*
 * Data-binding class for R.layout.activity_booking_history that exposes the container and its list
 * to callers. The list is found through the id table, not a binding tag, so only the root's tag is
 * cleared. A BookingHistoryViewModel can be stored and read back. setModel marks no flag and
 * requests no rebind, and executeBindings only clears the flags, so the model updates no view.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.BookingHistoryViewModel;

/**
 * Binds the booking history screen: the list inside its container. The model binds no value.
 */
public class ActivityBookingHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the list's id to binding slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.booking_history_list, 1);
    }
    // views
    public final LinearLayout bookingHistoryContainer;
    public final ListView bookingHistoryList;
    // variables
    private BookingHistoryViewModel mModel;
    /**
     * All bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityBookingHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange has nothing to watch.
        super(bindingComponent, root, 0);
        // Two slots: 0 the tagged root, 1 the list.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bookingHistoryContainer = (LinearLayout) bindings[0];
        this.bookingHistoryContainer.setTag(null);
        // The list was found by id and carries no binding tag, so its tag is left as it is.
        this.bookingHistoryList = (ListView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as pending, so hasPendingBindings reports true until executeBindings
            // runs.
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
        // Variable id 1 is the model. Any other id returns false so the caller knows it was not
        // taken.
        if (variableId == 1) {
            setModel((BookingHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(BookingHistoryViewModel Model) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mModel = Model;
    }
    public BookingHistoryViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Ends the pending pass without reading the model.
            mDirtyFlags = 0;
        }
    }

    public static ActivityBookingHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBookingHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBookingHistoryBinding>inflate(inflater, R.layout.activity_booking_history, root, attachToRoot, bindingComponent);
    }
    public static ActivityBookingHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBookingHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_booking_history, null, false), bindingComponent);
    }
    public static ActivityBookingHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBookingHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException.
        if (!"layout/activity_booking_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBookingHistoryBinding(bindingComponent, view);
    }
}
