/*
 * Holds references to the three text views of the series row so callers can fill them by hand; it
 * binds no variable and observes nothing. Every static inflate and bind path ends in the
 * constructor. The constructor finds the views through the id table, stores this binding on the
 * root and asks for a rebind. That rebind has nothing to do, since executeBindings is empty and no
 * pending state is kept.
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
import android.widget.TextView;

import com.rensalor.gfccernay.R;

/**
 * Binds the series row layout, which only the mapper names: its views, no variable.
 */
public class ListItemFitnessAddFormBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 belongs to the
     * root layout, so the three ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.form_main_text, 1);
        sViewsWithIds.put(R.id.form_desc_text, 2);
        sViewsWithIds.put(R.id.form_desc2_text, 3);
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView formMainText;
    public final TextView formDescText;
    public final TextView formDesc2Text;

    public ListItemFitnessAddFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 4 sizes that array: the root plus the three id views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root, so a later bind() on this same view fails
        // its tag check.
        this.mboundView0.setTag(null);
        this.formMainText = (TextView) bindings[1];
        this.formDescText = (TextView) bindings[2];
        this.formDesc2Text = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There are no dirty flags here, so invalidation only schedules a pass that writes
        // nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: nothing is ever waiting to be written into the views.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; false tells the caller the id is unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static ListItemFitnessAddFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemFitnessAddFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemFitnessAddFormBinding>inflate(inflater, R.layout.list_item_fitness_add_form, root, attachToRoot, bindingComponent);
    }
    public static ListItemFitnessAddFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemFitnessAddFormBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes straight to the tag-checked
        // bind instead of through DataBindingUtil.
        return bind(inflater.inflate(R.layout.list_item_fitness_add_form, null, false), bindingComponent);
    }
    public static ListItemFitnessAddFormBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemFitnessAddFormBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag still marks it as the root of this layout is accepted; the
        // constructor clears that tag, so binding the same view twice throws.
        if (!"layout/list_item_fitness_add_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemFitnessAddFormBinding(bindingComponent, view);
    }
}
