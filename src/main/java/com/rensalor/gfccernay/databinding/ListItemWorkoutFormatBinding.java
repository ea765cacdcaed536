/*
 * Keeps one workout-format row in step with a WorkoutFormatItem: a title, a description, an edit
 * icon whose visibility follows editEnabled, a next icon whose picture follows imageButton, and
 * three click handlers. Changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * reads and clears those bits, gathers the needed values first, and then writes only the views
 * whose bits are set. The model's four observable fields sit in slots 0 to 3. Three reusable
 * listener objects forward clicks to the current model's OnClickItem, OnClickNext and OnClickEdit.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import com.rensalor.gfccernay.viewmodel.items.WorkoutFormatItem;

/**
 * Binds one format row to a WorkoutFormatItem. Bits 0x1 to 0x8 follow titleText, descText,
 * imageButton and editEnabled, 0x10 a new model and 0x20 a full invalidation.
 */
public class ListItemWorkoutFormatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    /**
     * Views by index: 0 is the row, 1 the title, 2 the description, 3 the edit icon and 4 the next
     * icon.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    // variables
    private WorkoutFormatItem mModel;
    // listeners
    private OnClickListenerImpl mModelOnClickItemAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on the first bind with a model and retargeted with setValue for
     * later models, so rebinding does not allocate new ones.
     */
    private OnClickListenerImpl1 mModelOnClickNextAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mModelOnClickEditAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public ListItemWorkoutFormatBinding(DataBindingComponent bindingComponent, View root) {
        // 4 observable slots, one for each model field, and 5 views mapped from the layout.
        super(bindingComponent, root, 4);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Setting the full-invalidation bit makes the first pass run every block, so views start
        // cleared and without click listeners until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        // Only variable id 1, the model, is known here; other ids return false.
        switch (variableId) {
            case 1 :
                setModel((WorkoutFormatItem) variable);
                return true;
        }
        return false;
    }

    public void setModel(WorkoutFormatItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in every mask used by executeBindings, so a new model refreshes all texts,
            // both icons and the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public WorkoutFormatItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            // For example, a change to imageButton in slot 2 sets 0x4, which only the 0x34 blocks
            // pick up.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that land during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkoutFormatItem model = mModel;
        ObservableField<String> modelTitleText = null;
        String modelTitleTextGet = null;
        ObservableField<String> modelDescText = null;
        String modelDescTextGet = null;
        ObservableField<Drawable> modelImageButton = null;
        Drawable modelImageButtonGet = null;
        ObservableBoolean modelEditEnabled = null;
        boolean modelEditEnabledGet = false;
        View.OnClickListener modelOnClickItem = null;
        View.OnClickListener modelOnClickNext = null;
        View.OnClickListener modelOnClickEdit = null;

        // Listeners are rebuilt only for a new model or a full invalidation. With no model they
        // stay null, so the row and both icons lose their click handlers below.
        if ((dirtyFlags & 0x30L) != 0 && model != null) {
            // read model::OnClickItem, model::OnClickNext and model::OnClickEdit
            modelOnClickItem = (((mModelOnClickItemAndroidViewViewOnClickListener == null) ? (mModelOnClickItemAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickItemAndroidViewViewOnClickListener).setValue(model));
            modelOnClickNext = (((mModelOnClickNextAndroidViewViewOnClickListener == null) ? (mModelOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnClickNextAndroidViewViewOnClickListener).setValue(model));
            modelOnClickEdit = (((mModelOnClickEditAndroidViewViewOnClickListener == null) ? (mModelOnClickEditAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mModelOnClickEditAndroidViewViewOnClickListener).setValue(model));
        }
        // Each read block re-registers its slot on the current model's field, which drops the old
        // listener. Without a model the slot is unregistered and the value stays null or false.
        if ((dirtyFlags & 0x31L) != 0) {
            if (model != null) {
                modelTitleText = model.titleText;
            }
            updateRegistration(0, modelTitleText);
            if (modelTitleText != null) {
                modelTitleTextGet = modelTitleText.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (model != null) {
                modelDescText = model.descText;
            }
            updateRegistration(1, modelDescText);
            if (modelDescText != null) {
                modelDescTextGet = modelDescText.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (model != null) {
                modelImageButton = model.imageButton;
            }
            updateRegistration(2, modelImageButton);
            if (modelImageButton != null) {
                modelImageButtonGet = modelImageButton.get();
            }
        }
        // 0x38 covers editEnabled (0x8), a new model (0x10) and full invalidation (0x20).
        if ((dirtyFlags & 0x38L) != 0) {
            if (model != null) {
                modelEditEnabled = model.editEnabled;
            }
            updateRegistration(3, modelEditEnabled);
            if (modelEditEnabled != null) {
                modelEditEnabledGet = modelEditEnabled.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // A tap on the row goes to OnClickItem, view 3 (the edit icon) goes to OnClickEdit and
            // view 4 (the next icon) goes to OnClickNext.
            this.mboundView0.setOnClickListener(modelOnClickItem);
            this.mboundView3.setOnClickListener(modelOnClickEdit);
            this.mboundView4.setOnClickListener(modelOnClickNext);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelTitleTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelDescTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The drawable goes on the next icon, the same view whose clicks call OnClickNext.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, modelImageButtonGet);
        }
        // GONE rather than INVISIBLE lets the edit icon give up its space when editing is off.
        if ((dirtyFlags & 0x38L) != 0) {
            // read model.editEnabled.get() ? View.VISIBLE : View.GONE
            this.mboundView3.setVisibility(modelEditEnabledGet ? View.VISIBLE : View.GONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private WorkoutFormatItem value;
        /**
         * Returning null for a null model means executeBindings installs no listener at all,
         * rather than one holding a null model.
         */
        public OnClickListenerImpl setValue(WorkoutFormatItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.OnClickItem(arg0);
        }
    }
    /**
     * Forwards clicks on the next icon to the model's OnClickNext and is retargeted by setValue,
     * like the item listener.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private WorkoutFormatItem value;
        public OnClickListenerImpl1 setValue(WorkoutFormatItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.OnClickNext(arg0);
        }
    }
    /**
     * Forwards clicks on the edit icon to the model's OnClickEdit, with the same setValue pattern.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private WorkoutFormatItem value;
        public OnClickListenerImpl2 setValue(WorkoutFormatItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.OnClickEdit(arg0);
        }
    }

    public static ListItemWorkoutFormatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemWorkoutFormatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_item_workout_format and returns this binding type,
        // attached to root only when attachToRoot is true.
        return DataBindingUtil.<ListItemWorkoutFormatBinding>inflate(inflater, R.layout.list_item_workout_format, root, attachToRoot, bindingComponent);
    }
    public static ListItemWorkoutFormatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemWorkoutFormatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.list_item_workout_format, null, false), bindingComponent);
    }
    public static ListItemWorkoutFormatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemWorkoutFormatBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views inflated from this layout carry this tag, and any other view throws here.
        if (!"layout/list_item_workout_format_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemWorkoutFormatBinding(bindingComponent, view);
    }
}
