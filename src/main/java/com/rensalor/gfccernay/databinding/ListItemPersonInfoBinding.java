/*
 * Binds a PersonInfoItem to a list row. model.MainText fills mainTextView, model.Image sets the
 * drawable of personListImage, and model.OnClickNext becomes the row layout's click handler. The
 * two observable fields sit in separate slots, each with its own dirty bit, so a text change
 * refreshes only the text and an image change refreshes only the image. setModel or invalidateAll
 * refresh all three bindings. Changes only mark bits in mDirtyFlags and request a rebind, and
 * executeBindings applies them later in one pass. The static factories inflate or wrap
 * list_item_person_info and check its root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.items.PersonInfoItem;

public class ListItemPersonInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views have ids but no bound expressions. They are mapped by id into slots 3 and 4,
     * after the three tagged views in slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.person_next_button, 3);
        sViewsWithIds.put(R.id.person_list_text, 4);
    }
    // views
    public final ImageView personListImage;
    /**
     * No binding writes to personListText or personNextButton. They are held only so that callers
     * can reach them.
     */
    public final LinearLayout personListText;
    public final ImageView personNextButton;
    private final RelativeLayout itemLayout;
    private final TextView mainTextView;
    // variables
    private PersonInfoItem mModel;
    private OnClickListenerImpl mClickListener;
    // 0x1: model.MainText changed, 0x2: model.Image changed, 0x4: model changed, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public ListItemPersonInfoBinding(DataBindingComponent bindingComponent, View root) {
        // There are two observable slots: 0 for model.MainText and 1 for model.Image.
        super(bindingComponent, root, 2);
        // There are five slots in total: three bound views plus the two id-only views listed in
        // sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.mainTextView = (TextView) bindings[2];
        this.mainTextView.setTag(null);
        this.personListImage = (ImageView) bindings[1];
        this.personListImage.setTag(null);
        this.personListText = (LinearLayout) bindings[4];
        this.personNextButton = (ImageView) bindings[3];
        setRootTag(root);
        // First bind: 0x8 is inside every mask used by executeBindings (0xf, 0xc, 0xd, 0xe), so
        // the text, the image and the listener are all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, because 0x8 alone selects every branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            case 1 :
                // Id 1 is the model. Other ids return false and leave the binding unchanged.
                setModel((PersonInfoItem) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(PersonInfoItem Model) {
        // A null model is accepted. The next pass sets both the text and the drawable to null and
        // removes the row's click listener.
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is inside masks 0xc, 0xd and 0xe, so a new model re-reads both fields,
            // re-registers both observers and rebuilds the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public PersonInfoItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings. A change on the text
        // field arrives as 0 and a change on the image field arrives as 1.
        switch (localFieldId) {
            case 0 :
                return onChangeMainTextModel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeImageModel((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTextModel(ObservableField<String> MainTextMode, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change from ObservableField.set. Only 0x1 is set, so
            // only the text branch runs again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImageModel(ObservableField<Drawable> ImageModel, int fieldId) {
        switch (fieldId) {
            // Only 0x2 is set, so the next pass re-reads the image and leaves the text and the
            // listener untouched.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps any flag raised during the view updates
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> modelMainText = null;
        java.lang.String modelMainTextGet = null;
        PersonInfoItem model = mModel;
        android.view.View.OnClickListener modelClickNextAndroidViewView = null;
        ObservableField<Drawable> modelImage = null;
        android.graphics.drawable.Drawable modelImageGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xc means the model changed or a full rebind is pending. A text or image change
                // alone keeps the current listener.
                if ((dirtyFlags & 0xcL) != 0 && model != null) {
                    // read model.OnClickNext(android.view.View)
                    modelClickNextAndroidViewView = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(model));
                }

                // 0xd covers a text, model or full change. For example, MainText.set("Bob") sets
                // 0x1: 0x1 & 0xd is non-zero, so the text is re-read, while 0x1 & 0xe is zero, so
                // the image is skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.MainText
                        modelMainText = model.MainText;
                    }
                    // Re-registering slot 0 moves the observer to the current model's MainText, or
                    // clears it when the model or field is null.
                    updateRegistration(0, modelMainText);
                    if (modelMainText != null) {
                        // read model.MainText.get()
                        modelMainTextGet = modelMainText.get();
                    }
                }

                if ((dirtyFlags & 0xeL) != 0) {
                    if (model != null) {
                        // read model.Image
                        modelImage = model.Image;
                    }
                    // This does the same for slot 1. An Image change sets only 0x2 and never
                    // re-reads MainText.
                    updateRegistration(1, modelImage);
                    if (modelImage != null) {
                        // read model.Image.get()
                        modelImageGet = modelImage.get();
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only itemLayout receives the OnClickNext listener. personNextButton gets no handler
            // from this binding.
            this.itemLayout.setOnClickListener(modelClickNextAndroidViewView);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mainTextView, modelMainTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null drawable, from a null model or an empty Image field, clears the image shown.
            ImageViewBindingAdapter.setImageDrawable(this.personListImage, modelImageGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonInfoItem value;
        public OnClickListenerImpl setValue(PersonInfoItem value) {
            this.value = value;
            // Returning null for a null model leaves itemLayout without a listener instead of one
            // that would fail on tap.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards to OnClickNext of the model from the latest setValue, because one instance
            // is reused across models.
            this.value.OnClickNext(arg0); 
        }
    }

    public static ListItemPersonInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // These overloads use the default DataBindingComponent and delegate to the fuller form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPersonInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemPersonInfoBinding>inflate(inflater, R.layout.list_item_person_info, root, attachToRoot, bindingComponent);
    }
    public static ListItemPersonInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPersonInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so no container layout params apply before the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.list_item_person_info, null, false), bindingComponent);
    }
    public static ListItemPersonInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPersonInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker throws a RuntimeException that shows the
        // tag found.
        if (!"layout/list_item_person_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemPersonInfoBinding(bindingComponent, view);
    }
}
