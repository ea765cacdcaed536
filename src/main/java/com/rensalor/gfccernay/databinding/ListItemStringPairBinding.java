/*
 * Keeps two text views of a row in step with a KeyValuePair's Key and Value observable fields.
 * setModel and field-change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits and writes only the texts whose bits are set.
 * Listeners on Key and Value sit in observable slots 0 and 1 and are re-registered on each pass,
 * so they follow whatever fields the current model holds. Instances come from the inflate and bind
 * factories, which check the layout's tag first.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.items.KeyValuePair;

/**
 * Binds a key and its value side by side.
 */
public class ListItemStringPairBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    /**
     * Key text goes to the first text view and Value text to the second; the LinearLayout is only
     * the row container.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private KeyValuePair mModel;
    // 0x1: model.Key, 0x2: model.Value, 0x4: model, 0x8: invalidateAll
    private long mDirtyFlags = -1L;

    public ListItemStringPairBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves the two observable slots used by onFieldChange and updateRegistration,
        // and mapBindings then collects the layout's three views by index.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first pass fill both texts even before a model is
        // set, in which case they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Variable id 1 is the only one this binding knows; any other id is refused by returning
        // false.
        if (variableId == 1) {
            setModel((KeyValuePair) variable);
            return true;
        }
        return false;
    }

    public void setModel(KeyValuePair Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new model makes the next pass reread both
            // Key and Value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public KeyValuePair getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole observable changed. Slot 0 is Key and slot 1 is Value, so a
        // Value.set call arrives as slot 1 and sets bit 0x2.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyValuePair model = mModel;
        ObservableField<String> modelKey = null;
        ObservableField<String> modelValue = null;
        String modelKeyGet = null;
        String modelValueGet = null;

        // 0xd is Key (0x1), model (0x4) and full invalidation (0x8), so a change to Value alone
        // (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                // read model.Key
                modelKey = model.Key;
            }
            // With no model, registering a null field drops the old listener, and the text view is
            // then cleared with null.
            updateRegistration(0, modelKey);
            if (modelKey != null) {
                modelKeyGet = modelKey.get();
            }
            TextViewBindingAdapter.setText(this.mboundView1, modelKeyGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (model != null) {
                // read model.Value
                modelValue = model.Value;
            }
            updateRegistration(1, modelValue);
            if (modelValue != null) {
                modelValueGet = modelValue.get();
            }
            TextViewBindingAdapter.setText(this.mboundView2, modelValueGet);
        }
    }

    public static ListItemStringPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemStringPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemStringPairBinding>inflate(inflater, R.layout.list_item_string_pair, root, attachToRoot, bindingComponent);
    }
    public static ListItemStringPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemStringPairBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.list_item_string_pair, null, false), bindingComponent);
    }
    public static ListItemStringPairBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemStringPairBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from list_item_string_pair carries this tag, and any other view
        // throws here instead of being bound to the wrong views.
        if (!"layout/list_item_string_pair_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemStringPairBinding(bindingComponent, view);
    }
}
