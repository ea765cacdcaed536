/*
 * Holds the description layout's ScrollView root and the TextView inside it, without any dirty
 * mask. hasPendingBindings always answers false and executeBindings does nothing. The static
 * helpers inflate or wrap a view and pass it to the tag-checked constructor.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rensalor.gfccernay.R;

/**
 * Binds the text page of the exercise description; the fragment sets its text. No variable.
 */
public class FragmentDescBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The text view is found by resource id at slot 1; the ScrollView root at slot 0 is
        // located through its tag.
        sViewsWithIds.put(R.id.desc_text, 1);
    }
    // views
    private final ScrollView mboundView0;
    public final TextView descText;

    public FragmentDescBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the text view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.descText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Requests a rebind though no flags exist, so the pass that follows is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even right after invalidateAll, since no binding state is tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static FragmentDescBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDescBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDescBinding>inflate(inflater, R.layout.fragment_desc, root, attachToRoot, bindingComponent);
    }
    public static FragmentDescBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDescBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.fragment_desc, null, false), bindingComponent);
    }
    public static FragmentDescBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDescBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a different or null tag throws instead of being wrapped.
        if (!"layout/fragment_desc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDescBinding(bindingComponent, view);
    }
}
