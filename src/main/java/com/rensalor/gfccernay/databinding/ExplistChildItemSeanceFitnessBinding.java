/*
 * Binds a row of three TextViews under a clickable LinearLayout root to a TreeDescriptionItem.
 * Each of the item's three ObservableField<String> values is registered in its own slot, so a
 * change to one field sets only that field's dirty bit through onFieldChange. setModel and
 * invalidateAll set bits that cover every output. executeBindings swaps out the flags, re-reads
 * and re-registers only the fields whose bits are set, then writes the matching texts and the
 * row's click listener in a second pass.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.items.TreeDescriptionItem;

/**
 * Binds one series row to a TreeDescriptionItem. Bits 0x1, 0x2 and 0x4 follow MainText, DescText
 * and Desc2Text, 0x8 a new model and 0x10 a full invalidation.
 */
public class ExplistChildItemSeanceFitnessBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private TreeDescriptionItem mModel;
    // listeners
    private OnClickListenerImpl mModelOnClickItemAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public ExplistChildItemSeanceFitnessBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves the observable slots that updateRegistration and onFieldChange use for
        // the three fields.
        super(bindingComponent, root, 3);
        // Four slots: 0 is the root LinearLayout and 1 to 3 are the TextViews, all placed by
        // binding tag.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 appears in every mask in executeBindings, so the first pass after construction
            // sets all texts and the listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1 :
                setModel((TreeDescriptionItem) variable);
                return true;
        }
        return false;
    }

    public void setModel(TreeDescriptionItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is also in every mask, so a new model refreshes the listener, all three
            // registrations and all three texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public TreeDescriptionItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            // Only fieldId 0, a whole-field change, is handled. Any other id, or a slot outside 0
            // to 2, is reported as unhandled.
            return false;
        }
        synchronized(this) {
            // Example: DescText in slot 1 changes and sets 0x2. Only the 0x1a mask contains it, so
            // executeBindings re-reads DescText and sets mboundView2 alone.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TreeDescriptionItem model = mModel;
        ObservableField<String> modelMainText = null;
        String modelMainTextGet = null;
        ObservableField<String> modelDescText = null;
        String modelDescTextGet = null;
        ObservableField<String> modelDesc2Text = null;
        String modelDesc2TextGet = null;
        View.OnClickListener modelOnClickItem = null;

        // 0x18 means a new model or a full rebind. Field bits alone never rebuild the listener.
        if ((dirtyFlags & 0x18L) != 0 && model != null) {
            // read model::OnClickItem
            modelOnClickItem = (((mModelOnClickItemAndroidViewViewOnClickListener == null) ? (mModelOnClickItemAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickItemAndroidViewViewOnClickListener).setValue(model));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (model != null) {
                modelMainText = model.MainText;
            }
            // Runs even with a null model. Registering null in slot 0 drops the watch on the
            // previous item's MainText, so its changes stop marking this row.
            updateRegistration(0, modelMainText);
            if (modelMainText != null) {
                modelMainTextGet = modelMainText.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (model != null) {
                modelDescText = model.DescText;
            }
            updateRegistration(1, modelDescText);
            if (modelDescText != null) {
                modelDescTextGet = modelDescText.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (model != null) {
                modelDesc2Text = model.Desc2Text;
            }
            updateRegistration(2, modelDesc2Text);
            if (modelDesc2Text != null) {
                modelDesc2TextGet = modelDesc2Text.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null model, modelOnClickItem stays null and the row's listener is removed. A
            // text-only change skips this line and keeps the current listener.
            this.mboundView0.setOnClickListener(modelOnClickItem);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelMainTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelDescTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelDesc2TextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TreeDescriptionItem value;
        public OnClickListenerImpl setValue(TreeDescriptionItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is installed, since it is only handed out
            // for a non-null model.
            this.value.OnClickItem(arg0);
        }
    }

    public static ExplistChildItemSeanceFitnessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ExplistChildItemSeanceFitnessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExplistChildItemSeanceFitnessBinding>inflate(inflater, R.layout.explist_child_item_seance_fitness, root, attachToRoot, bindingComponent);
    }
    public static ExplistChildItemSeanceFitnessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ExplistChildItemSeanceFitnessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.explist_child_item_seance_fitness, null, false), bindingComponent);
    }
    public static ExplistChildItemSeanceFitnessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ExplistChildItemSeanceFitnessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root without this layout's marker tag, null included, before construction.
        if (!"layout/explist_child_item_seance_fitness_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExplistChildItemSeanceFitnessBinding(bindingComponent, view);
    }
}
