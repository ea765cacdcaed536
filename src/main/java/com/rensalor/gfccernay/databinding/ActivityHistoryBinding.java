/*
 * Gives typed access to the history layout's agenda calendar view and stores a history model, but
 * binds nothing to the views. setModel only keeps the reference, without marking anything dirty or
 * asking for a rebind, and executeBindings just clears the flags. getModel returns whatever was
 * last stored. bind checks the root tag before the constructor maps the root and the calendar
 * view.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.HistoryViewModel;
import com.github.tibolte.agendacalendarview.AgendaCalendarView;

/**
 * Binding for the history layout: it only exposes the agenda view; the model binds nothing.
 */
public class ActivityHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is assigned in the static block: the calendar view is found by id at slot 1, and the
     * root at slot 0 by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AgendaCalendarView agendaCalendarView;
    private final FrameLayout mboundView0;
    private HistoryViewModel mModel;
    /**
     * Set to 2 by the constructor's invalidateAll. Only executeBindings clears it, so
     * hasPendingBindings reports true until the first pass has run.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agenda_calendar_view, 1);
    }

    public ActivityHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, since nothing from the model is watched.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.agendaCalendarView = (AgendaCalendarView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 stands for a full rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the model; any other id returns false.
        switch (variableId) {
            case 1:
                setModel((HistoryViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(HistoryViewModel Model) {
        // Stores the model only; no flag, notification or rebind follows.
        this.mModel = Model;
    }

    public HistoryViewModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change report is refused.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view reads the model.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHistoryBinding>inflate(inflater, R.layout.activity_history, root, attachToRoot, bindingComponent);
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the root.
        return bind(inflater.inflate(R.layout.activity_history, null, false), bindingComponent);
    }

    public static ActivityHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Returns a binding only when the root carries this layout's tag; any other view falls
        // through and throws.
        if ("layout/activity_history_0".equals(view.getTag())) {
            return new ActivityHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
