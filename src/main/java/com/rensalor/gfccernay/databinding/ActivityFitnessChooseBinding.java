/*
 * Gives typed access to the fitness choice layout's list and root without binding any variable.
 * setVariable refuses every id, no observable is watched and executeBindings does nothing, so the
 * only work is finding the views. bind checks the root tag before the constructor maps the two
 * views.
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

/**
 * Binds the fitness choice layout, which only the mapper names: its views, no variable.
 */
public class ActivityFitnessChooseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list sits at slot 1 of the bindings array and is found by id; the root at slot 0 is
        // found by its tag.
        sViewsWithIds.put(R.id.fitness_choose_list, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final ListView fitnessChooseList;

    public ActivityFitnessChooseBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, since there is no model to watch.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fitnessChooseList = (ListView) bindings[1];
        setRootTag(root);
        // Asks for a first pass, which has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There are no dirty flags to set, so this only schedules the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: nothing is ever pending, even right after invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so every id is refused, including the model id 1 that the other
        // bindings accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static ActivityFitnessChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFitnessChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFitnessChooseBinding>inflate(inflater, R.layout.activity_fitness_choose, root, attachToRoot, bindingComponent);
    }
    public static ActivityFitnessChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFitnessChooseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the root.
        return bind(inflater.inflate(R.layout.activity_fitness_choose, null, false), bindingComponent);
    }
    public static ActivityFitnessChooseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFitnessChooseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_fitness_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFitnessChooseBinding(bindingComponent, view);
    }
}
