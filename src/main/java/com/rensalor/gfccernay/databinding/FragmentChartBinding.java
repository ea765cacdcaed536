/*
 * Gives typed access to the chart layout's LineChartView and root frame without binding any model
 * value to them. The model can be set and read back. executeBindings only clears the dirty mask,
 * so the views are left for the owning code to fill. The inflate and bind helpers all route
 * through the tag-checked constructor.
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
import com.rensalor.gfccernay.view.LineChartView;
import com.rensalor.gfccernay.viewmodel.fragments.ChartViewModel;

/**
 * Binding for fragment_chart: it exposes the chart view; the model binds nothing.
 */
public class FragmentChartBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LineChartView chartView;
    private final FrameLayout mboundView0;
    private ChartViewModel mModel;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Reserves slot 1 for the chart view, found by its resource id; the root frame takes slot
        // 0.
        sViewsWithIds.put(R.id.chart_view, 1);
    }

    public FragmentChartBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so nothing is ever registered and onFieldChange has no change to
        // report.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.chartView = (LineChartView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the non-zero value matters here, since hasPendingBindings tests for any set
            // bit.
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
        switch (variableId) {
            case 1:
                setModel((ChartViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(ChartViewModel Model) {
        // Stores the model with no dirty bit, property notice or rebind request, as no view in
        // this binding reads it.
        this.mModel = Model;
    }

    public ChartViewModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clearing the mask is the whole pass; afterwards hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentChartBinding>inflate(inflater, R.layout.fragment_chart, root, attachToRoot, bindingComponent);
    }

    public static FragmentChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.fragment_chart, null, false), bindingComponent);
    }

    public static FragmentChartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChartBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs, or is null, never reaches the constructor and raises the
        // exception below.
        if ("layout/fragment_chart_0".equals(view.getTag())) {
            return new FragmentChartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
