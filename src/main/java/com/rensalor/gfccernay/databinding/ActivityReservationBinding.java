/*
 * Wraps an inflated reservation layout whose root is a WebView, exposed as reservationWebView.
 * Every static inflate and bind path ends in the constructor. The constructor maps the root,
 * clears its tag and calls invalidateAll. The rebind that this requests runs executeBindings,
 * which reads nothing and only zeroes the dirty flag. The model can be stored through setVariable
 * or setModel and read back with getModel.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.ReservationViewModel;

/**
 * Binds the reservation screen, a single web view. The model binds no value.
 */
public class ActivityReservationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final WebView reservationWebView;
    // variables
    private ReservationViewModel mModel;
    /**
     * Starts with every bit set so that hasPendingBindings is true from the start. The
     * constructor's invalidateAll then replaces it with 0x2. It is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityReservationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With no id table and no includes, mapBindings fills a one-slot array, and slot 0 is the
        // root itself.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.reservationWebView = (WebView) bindings[0];
        this.reservationWebView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 1 is routed to setModel. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (variableId == 1) {
            setModel((ReservationViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(ReservationViewModel Model) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so the screen
        // does not change.
        this.mModel = Model;
    }
    public ReservationViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityReservationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReservationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityReservationBinding>inflate(inflater, R.layout.activity_reservation, root, attachToRoot, bindingComponent);
    }
    public static ActivityReservationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReservationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_reservation, null, false), bindingComponent);
    }
    public static ActivityReservationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReservationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A null tag, or a root whose tag was
        // cleared the way the constructor clears slot 0, throws with the tag in the message.
        if (!"layout/activity_reservation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReservationBinding(bindingComponent, view);
    }
}
