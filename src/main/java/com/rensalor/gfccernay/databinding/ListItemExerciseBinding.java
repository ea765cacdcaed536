/*
 * Presents an ImageTitleItem in a three-view row: a root LinearLayout that takes taps, an
 * ImageView bound to Image and a TextView bound to MainText. The inflate and bind methods create
 * the binding, and the constructor keeps the views. setModel and onFieldChange record dirty bits
 * in mDirtyFlags under the object's lock and request a rebind. executeBindings takes and clears
 * the bits and refreshes the picture, the text or the row's click listener. Observation slots 0
 * and 1 track the current model's Image and MainText fields, so changes made in place also reach
 * the row.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.items.ImageTitleItem;

/**
 * Binds one exercise row: the difficulty mark, the name, and a tap on the row that opens the exercise (OnSelect).
 */
public class ListItemExerciseBinding extends ViewDataBinding {
    /**
     * With both null, the three views are found by index only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    // variables
    private ImageTitleItem mModel;
    /**
     * One listener is created lazily and reused; each rebind only changes which model it calls.
     */
    private OnClickListenerImpl mModelOnSelect;
    // 0x1: model.Image, 0x2: model.MainText, 0x4: model, 0x8: invalidateAll
    private long mDirtyFlags = -1L;

    public ListItemExerciseBinding(DataBindingComponent bindingComponent, View root) {
        // This reserves two observation slots, 0 for Image and 1 for MainText.
        super(bindingComponent, root, 2);
        // The 3 views come back as the root at 0, the image at 1 and the text at 2, matching the
        // casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the whole row dirty so that the first pass binds the picture, the text and the
        // listener.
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
        // Id 1 is routed to setModel, and a value of the wrong type makes the cast throw.
        if (variableId == 1) {
            setModel((ImageTitleItem) variable);
            return true;
        }
        return false;
    }

    public void setModel(ImageTitleItem Model) {
        this.mModel = Model;
        // Setting 0x4 makes executeBindings reread every value from the new model, including a
        // null model, which clears the row.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ImageTitleItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false unless the field id is 0 and the slot is 0 or 1.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // For example, a change to Image on slot 0 sets 0x1, which matches only the 0xd mask,
            // so the text and the listener are left alone.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the reset happen in one locked step, so bits set during the pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageTitleItem model = mModel;
        ObservableField<Drawable> modelImage = null;
        ObservableField<String> modelMainText = null;
        Drawable modelImageGet = null;
        String modelMainTextGet = null;
        View.OnClickListener modelOnSelect = null;

        // The 0xd mask covers an Image change (0x1), a new model (0x4) and full invalidation
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                // read model.Image
                modelImage = model.Image;
            }
            // This points slot 0 at the current Image field, or detaches it when the model is
            // null.
            updateRegistration(0, modelImage);
            if (modelImage != null) {
                modelImageGet = modelImage.get();
            }
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modelImageGet);
        }
        // The 0xe mask covers a MainText change (0x2), a new model and full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
            if (model != null) {
                // read model.MainText
                modelMainText = model.MainText;
            }
            updateRegistration(1, modelMainText);
            if (modelMainText != null) {
                modelMainTextGet = modelMainText.get();
            }
            TextViewBindingAdapter.setText(this.mboundView2, modelMainTextGet);
        }
        // The 0xc mask is 0x4 | 0x8 only, because the listener does not depend on Image or
        // MainText.
        if ((dirtyFlags & 0xcL) != 0) {
            if (model != null) {
                // read model::OnSelect
                modelOnSelect = (mModelOnSelect == null ? (mModelOnSelect = new OnClickListenerImpl()) : mModelOnSelect).setValue(model);
            }
            // With no model the listener is null, and tapping the row does nothing.
            this.mboundView0.setOnClickListener(modelOnSelect);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ImageTitleItem value;
        /**
         * Returns null for a null model so that no listener is set; otherwise it returns this.
         */
        public OnClickListenerImpl setValue(ImageTitleItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped row view to the model's OnSelect.
            this.value.OnSelect(arg0);
        }
    }

    public static ListItemExerciseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemExerciseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemExerciseBinding>inflate(inflater, R.layout.list_item_exercise, root, attachToRoot, bindingComponent);
    }
    public static ListItemExerciseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemExerciseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.list_item_exercise, null, false), bindingComponent);
    }
    public static ListItemExerciseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemExerciseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of list_item_exercise, identified by this tag, or a
        // RuntimeException is thrown.
        if (!"layout/list_item_exercise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemExerciseBinding(bindingComponent, view);
    }
}
