/*
 * Shows one TitleDescriptionItem as a row: two observable strings in two text views and an
 * observable drawable in an image view. A click on the row goes to OnClickItem and a click on the
 * image goes to OnClickNext. Changes set dirty bits and schedule a rebind. executeBindings first
 * reads every value the set bits call for, re-registering observer slots 0 to 2 on the current
 * model's fields, and only then writes the views. The two click listeners are cached objects that
 * each rebind points at the latest model.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.items.TitleDescriptionItem;

/**
 * Binds one program row to a TitleDescriptionItem. Bits 0x1, 0x2 and 0x4 follow MainText, DescText
 * and ImageNext, 0x8 a new model and 0x10 a full invalidation.
 */
public class ListItemProgramsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table; all four views are found by their binding tags and stay private.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final ImageView mboundView3;
    // variables
    private TitleDescriptionItem mModel;
    // listeners
    private OnClickListenerImpl mModelOnClickItemAndroidViewViewOnClickListener;
    /**
     * Kept apart from the row listener because it forwards to OnClickNext; both listeners are made
     * on first use and then reused.
     */
    private OnClickListenerImpl1 mModelOnClickNextAndroidViewViewOnClickListener;
    /**
     * All bits are set at first; the constructor's invalidateAll brings this down to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ListItemProgramsBinding(DataBindingComponent bindingComponent, View root) {
        // Three observer slots: MainText, DescText and ImageNext.
        super(bindingComponent, root, 3);
        // Four slots: the root layout, the two text views and the image view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask below, so the pass redoes the listeners, both texts and the
            // image.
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
        // Only id 1 is known; it goes to setModel, and any other id returns false.
        switch (variableId) {
            case 1 :
                setModel((TitleDescriptionItem) variable);
                return true;
        }
        return false;
    }

    public void setModel(TitleDescriptionItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is also in every mask, so a new model refreshes the whole row.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public TitleDescriptionItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field sets its own bit: slot 0 is 0x1, 1 is 0x2, 2 is 0x4.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // Example: ImageNext changes in slot 2 and the flags become 0x4; of the masks below
            // only 0x1c matches, so just the image is redrawn.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The zero is overwritten at once under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step means a change during this pass sets fresh bits and
            // gets a pass of its own.
            mDirtyFlags = 0;
        }
        TitleDescriptionItem model = mModel;
        ObservableField<String> modelMainText = null;
        String modelMainTextGet = null;
        ObservableField<String> modelDescText = null;
        String modelDescTextGet = null;
        ObservableField<Drawable> modelImageNext = null;
        Drawable modelImageNextGet = null;
        View.OnClickListener modelOnClickItem = null;
        View.OnClickListener modelOnClickNext = null;

        // 0x18 is model or invalidateAll, so field changes alone never rebuild the listeners.
        if ((dirtyFlags & 0x18L) != 0 && model != null) {
            // read model::OnClickItem and model::OnClickNext
            modelOnClickItem = (((mModelOnClickItemAndroidViewViewOnClickListener == null) ? (mModelOnClickItemAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickItemAndroidViewViewOnClickListener).setValue(model));
            // Both listeners hold the same model, so the row and its image call into the same
            // item.
            modelOnClickNext = (((mModelOnClickNextAndroidViewViewOnClickListener == null) ? (mModelOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnClickNextAndroidViewViewOnClickListener).setValue(model));
        }
        // 0x19 is MainText (0x1), model or invalidateAll.
        if ((dirtyFlags & 0x19L) != 0) {
            if (model != null) {
                modelMainText = model.MainText;
            }
            // Registering null when there is no model or field stops slot 0 from watching a
            // previous model's MainText.
            updateRegistration(0, modelMainText);
            if (modelMainText != null) {
                modelMainTextGet = modelMainText.get();
            }
        }
        // 0x1a is DescText (0x2), model or invalidateAll.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (model != null) {
                modelDescText = model.DescText;
            }
            updateRegistration(1, modelDescText);
            if (modelDescText != null) {
                modelDescTextGet = modelDescText.get();
            }
        }
        // 0x1c is ImageNext (0x4), model or invalidateAll.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (model != null) {
                modelImageNext = model.ImageNext;
            }
            updateRegistration(2, modelImageNext);
            if (modelImageNext != null) {
                modelImageNextGet = modelImageNext.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // When the model is null both listeners are null here, so the row and the image lose
            // their click listeners.
            this.mboundView0.setOnClickListener(modelOnClickItem);
            this.mboundView3.setOnClickListener(modelOnClickNext);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Each write uses the same mask as its read block, so a view is written only when its
            // value was just read.
            TextViewBindingAdapter.setText(this.mboundView1, modelMainTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelDescTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, modelImageNextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TitleDescriptionItem value;
        public OnClickListenerImpl setValue(TitleDescriptionItem value) {
            this.value = value;
            // Returns null for a null item, so the caller sets no listener rather than one with
            // nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls OnClickItem on the item stored by the last rebind, passing the clicked view.
            this.value.OnClickItem(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TitleDescriptionItem value;
        public OnClickListenerImpl1 setValue(TitleDescriptionItem value) {
            this.value = value;
            // Same null rule as the row listener: a null item yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the item's OnClickNext with the clicked view.
            this.value.OnClickNext(arg0);
        }
    }

    public static ListItemProgramsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemProgramsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemProgramsBinding>inflate(inflater, R.layout.list_item_programs, root, attachToRoot, bindingComponent);
    }
    public static ListItemProgramsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemProgramsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation, with no parent, followed by the tag-checked bind.
        return bind(inflater.inflate(R.layout.list_item_programs, null, false), bindingComponent);
    }
    public static ListItemProgramsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemProgramsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view still tagged as the root of list_item_programs is accepted; the constructor
        // clears the tag, so a view binds once.
        if (!"layout/list_item_programs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemProgramsBinding(bindingComponent, view);
    }
}
