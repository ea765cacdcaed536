/*
 * Keeps one program-day row's views in step with a TextImageTitleDescriptionItem. Three text views
 * show TextImage, MainText and DescText, an image view shows ImageNext, and clicks on the row and
 * on the image go to the model's OnClickItem and OnClickNext. setModel, invalidateAll and
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and touches only the views whose mask they hit. Each observed field is
 * registered in its own slot, so a change in one field redraws one view, and the static inflate
 * and bind methods build the binding from the list_item_programs_day layout.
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
import com.rensalor.gfccernay.viewmodel.items.TextImageTitleDescriptionItem;

/**
 * Binds one program day row to a TextImageTitleDescriptionItem. Bits 0x1 to 0x8 follow TextImage,
 * MainText, DescText and ImageNext, 0x10 a new model and 0x20 a full invalidation.
 */
public class ListItemProgramsDayBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings gets null for both and
     * finds the bound views by their tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final ImageView mboundView4;
    // variables
    private TextImageTitleDescriptionItem mModel;
    // listeners
    private OnClickListenerImpl mModelOnClickItemAndroidViewViewOnClickListener;
    /**
     * Both click listeners, this one and the item listener above, are created on the first bind
     * that has a model and are reused after that; each later bind only swaps the model they
     * forward to.
     */
    private OnClickListenerImpl1 mModelOnClickNextAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20, which
     * still hits every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ListItemProgramsDayBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, 0 to 3, one for each ObservableField read from the model.
        super(bindingComponent, root, 4);
        // Five views, indices 0 to 4, matching the fields assigned below; the casts throw
        // ClassCastException if the layout's view types change.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped, so the marker used to find it
        // does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views even before a model
        // is set; with a null model they get null text, a null drawable and no listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR: 0x20 alone is enough because every mask in
            // executeBindings includes it, so any earlier partial bits are covered.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after any setModel or
            // field change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 1 is the model; any other id is refused with false so the caller can
            // tell it was not applied.
            case 1 :
                setModel((TextImageTitleDescriptionItem) variable);
                return true;
        }
        return false;
    }

    public void setModel(TextImageTitleDescriptionItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in every mask of executeBindings, so a new model, or null, rebinds all four
            // views and both listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public TextImageTitleDescriptionItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            // Only whole-field changes (fieldId 0) in slots 0 to 3 are recorded; anything else is
            // reported as not handled.
            return false;
        }
        synchronized(this) {
            // For example, a change in DescText, slot 2, sets 1L << 2 = 0x4. Only the 0x34 mask
            // below then hits (0x31 & 0x4 = 0), so only mboundView3 is rewritten.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a field change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setModel runs meanwhile.
        TextImageTitleDescriptionItem model = mModel;
        ObservableField<String> modelTextImage = null;
        String modelTextImageGet = null;
        ObservableField<String> modelMainText = null;
        String modelMainTextGet = null;
        ObservableField<String> modelDescText = null;
        String modelDescTextGet = null;
        ObservableField<Drawable> modelImageNext = null;
        Drawable modelImageNextGet = null;
        View.OnClickListener modelOnClickItem = null;
        View.OnClickListener modelOnClickNext = null;

        // 0x30 is a new model or a full invalidation. Listeners depend only on the model, not on
        // field changes, and with a null model both locals stay null.
        if ((dirtyFlags & 0x30L) != 0 && model != null) {
            // read model::OnClickItem and model::OnClickNext
            modelOnClickItem = (((mModelOnClickItemAndroidViewViewOnClickListener == null) ? (mModelOnClickItemAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickItemAndroidViewViewOnClickListener).setValue(model));
            modelOnClickNext = (((mModelOnClickNextAndroidViewViewOnClickListener == null) ? (mModelOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnClickNextAndroidViewViewOnClickListener).setValue(model));
        }
        // 0x31 is bit 0x1 (TextImage changed) plus the two whole-rebind bits; the same pattern,
        // with 0x32, 0x34 and 0x38, repeats for the other slots.
        if ((dirtyFlags & 0x31L) != 0) {
            if (model != null) {
                modelTextImage = model.TextImage;
            }
            // Registers slot 0 on the current model's TextImage, so later changes to that field
            // reach onFieldChange; with a null model or null field the text becomes null.
            updateRegistration(0, modelTextImage);
            if (modelTextImage != null) {
                modelTextImageGet = modelTextImage.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (model != null) {
                modelMainText = model.MainText;
            }
            updateRegistration(1, modelMainText);
            if (modelMainText != null) {
                modelMainTextGet = modelMainText.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (model != null) {
                modelDescText = model.DescText;
            }
            updateRegistration(2, modelDescText);
            if (modelDescText != null) {
                modelDescTextGet = modelDescText.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (model != null) {
                modelImageNext = model.ImageNext;
            }
            updateRegistration(3, modelImageNext);
            if (modelImageNext != null) {
                modelImageNextGet = modelImageNext.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null model both listeners are null, which removes any click handlers left
            // from an earlier model.
            this.mboundView0.setOnClickListener(modelOnClickItem);
            this.mboundView4.setOnClickListener(modelOnClickNext);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelTextImageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelMainTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelDescTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A null drawable, from a null model or an empty ImageNext, clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, modelImageNextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TextImageTitleDescriptionItem value;
        public OnClickListenerImpl setValue(TextImageTitleDescriptionItem value) {
            this.value = value;
            // Returns null rather than this for a null model, so the view gets no listener instead
            // of one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model stored by the last setValue.
            this.value.OnClickItem(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TextImageTitleDescriptionItem value;
        public OnClickListenerImpl1 setValue(TextImageTitleDescriptionItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.OnClickNext(arg0);
        }
    }

    public static ListItemProgramsDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload lets DataBindingUtil
        // inflate the layout and create the binding in one step.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemProgramsDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemProgramsDayBinding>inflate(inflater, R.layout.list_item_programs_day, root, attachToRoot, bindingComponent);
    }
    public static ListItemProgramsDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemProgramsDayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds; the caller must add the root
        // view to a parent.
        return bind(inflater.inflate(R.layout.list_item_programs_day, null, false), bindingComponent);
    }
    public static ListItemProgramsDayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemProgramsDayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view inflated from any other layout fails here
        // with a RuntimeException that shows the tag found.
        if (!"layout/list_item_programs_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemProgramsDayBinding(bindingComponent, view);
    }
}
