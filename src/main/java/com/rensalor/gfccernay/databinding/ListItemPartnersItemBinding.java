/*
 * Binds a PartnersItem to a list row. The model's titleText observable sets the text of mainText,
 * and the model's OnTap method becomes the click handler for the text, the row layout and the next
 * button. setModel and the observable callback only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, clears them and pushes the current values to the views,
 * so several changes are applied in one pass. The static inflate and bind methods create an
 * instance from list_item_partners_item, and bind rejects a root whose tag does not match that
 * layout.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.items.PartnersItem;

public class ListItemPartnersItemBinding extends ViewDataBinding {
    /**
     * Both are null, so mapBindings collects only the tagged views, with no included layouts and
     * no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView mainText;
    private final RelativeLayout itemLayout;
    public final ImageView personNextButton;
    // variables
    private PartnersItem mModel;
    /**
     * One listener instance is kept and reused across rebinds. executeBindings only changes which
     * model it forwards taps to.
     */
    private OnClickListenerImpl mClickListener;
    // 0x1: model.titleText changed, 0x2: model changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ListItemPartnersItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 passed to the base class is the number of observable slots. Slot 0 is
        // model.titleText, which executeBindings registers.
        super(bindingComponent, root, 1);
        // mapBindings fills an array of 3 slots. Each view below must be read from the index that
        // mapBindings assigns to it, or the casts fail.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainText = (TextView) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mainText.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.personNextButton = (ImageView) bindings[2];
        this.personNextButton.setTag(null);
        // Storing the binding on the root lets DataBindingUtil look it up again from the view.
        setRootTag(root);
        // Requests the first full bind. Only 0x4 is set, but it is inside both masks used by
        // executeBindings (0x7 and 0x6), so every view is written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x4 alone already selects every branch.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set is a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 is the model variable. Any other id returns false, which tells the caller that
            // this layout has no such variable.
            case 1 :
                setModel((PartnersItem) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(PartnersItem Model) {
        // A null model is accepted. The next rebind then sets the text to null and removes the
        // click listeners from all three views.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public PartnersItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 is the titleText observable registered through updateRegistration(0, ...).
        // No other slot exists, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleTextModel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleTextModel(ObservableField<String> TitleTextMod, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change that ObservableField.set reports. Returning
            // true makes the base class schedule a rebind, and only bit 0x1 is added.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps any change flagged while the views
        // are updating for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PartnersItem model = mModel;
        java.lang.String modelTitleTextGet = null;
        android.view.View.OnClickListener modelOnTapAndroidViewView = null;
        ObservableField<String> modelTitleText = null;

        // 0x7 covers a titleText change, a model change or a full rebind. For example,
        // titleText.set("x") sets only 0x1, so the text is re-read. The listeners are left alone
        // because 0x1 & 0x6 == 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // The listener is rebuilt only when the model changed or on a full rebind (0x2
                    // or 0x4). A text change alone keeps the existing handlers.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read model.OnTap(android.view.View)
                        modelOnTapAndroidViewView = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(model));
                    }
                    // read model.titleText
                    modelTitleText = model.titleText;
                }

                // Registering slot 0 on every pass moves the observer to the current model's
                // titleText, or clears it when there is none. This stops a replaced model's field
                // from marking this binding dirty.
                updateRegistration(0, modelTitleText);

                if (modelTitleText != null) {
                    // read model.titleText.get()
                    modelTitleTextGet = modelTitleText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mainText, modelTitleTextGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All three views share one listener, so tapping the text, the row or the button calls
            // the same model.OnTap. With a null model, each view gets null and loses its handler.
            this.mainText.setOnClickListener(modelOnTapAndroidViewView);
            this.itemLayout.setOnClickListener(modelOnTapAndroidViewView);
            this.personNextButton.setOnClickListener(modelOnTapAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PartnersItem value;
        public OnClickListenerImpl setValue(PartnersItem value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // value is whatever the latest setValue stored. Because the instance is shared, a new
            // model replaces the earlier tap target.
            this.value.OnTap(arg0); 
        }
    }

    /**
     * These overloads fill in the default DataBindingComponent and delegate to the fuller form.
     */
    public static ListItemPartnersItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPartnersItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding. root supplies layout
        // parameters, and attachToRoot decides whether the inflated view is also added to root.
        return DataBindingUtil.<ListItemPartnersItemBinding>inflate(inflater, R.layout.list_item_partners_item, root, attachToRoot, bindingComponent);
    }
    public static ListItemPartnersItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPartnersItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root gets no layout params from a
        // container. It then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.list_item_partners_item, null, false), bindingComponent);
    }
    public static ListItemPartnersItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPartnersItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one whose tag was
        // replaced, fails here with a RuntimeException that shows the tag found.
        if (!"layout/list_item_partners_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemPartnersItemBinding(bindingComponent, view);
    }
}
