/*
 * Binds a TitleItem to a single TextView that is also the layout's root. The text follows
 * model.MainText and is refreshed whenever that observable, the model or the whole binding is
 * marked dirty. setModel and the observable callback set bits in mDirtyFlags and request a rebind.
 * executeBindings applies them in one pass and re-registers the observer on the current model's
 * field. The static inflate and bind methods build instances from list_item_presents_desc_header
 * and check the root's tag.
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
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.items.TitleItem;

public class ListItemPresentsDescHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no id-only views, mapBindings collects only the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView mainTextView;
    // variables
    private TitleItem mModel;
    // 0x1: model.MainText changed, 0x2: model changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ListItemPresentsDescHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, holds model.MainText.
        super(bindingComponent, root, 1);
        // There is a single slot, index 0, which holds the root itself. mainTextView is therefore
        // the root view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mainTextView = (TextView) bindings[0];
        this.mainTextView.setTag(null);
        setRootTag(root);
        // First bind: 0x4 lies inside mask 0x7, so the text is written even before a model is set,
        // at which point it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 is enough, because it alone selects the only branch.
            mDirtyFlags = 0x4L;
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
                // Id 1 is the model. Any other id returns false.
                setModel((TitleItem) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(TitleItem Model) {
        // A null model is accepted. The next pass sets the text to null and clears the observer on
        // the old field.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public TitleItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the MainText observable from updateRegistration(0, ...). Other slot
                // ids return false.
                return onChangeMainTextModel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTextModel(ObservableField<String> MainTextMode, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change from ObservableField.set. Returning true makes
            // the base class request a rebind with bit 0x1.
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
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a flag set during the
            // update waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> modelMainText = null;
        java.lang.String modelMainTextGet = null;
        TitleItem model = mModel;

        // Every bit in use lies inside 0x7, so any pending change re-reads the text. For example,
        // MainText.set("Intro") sets 0x1, and the new string reaches the view on the next pass.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.MainText
                    modelMainText = model.MainText;
                }

                // Registering slot 0 on each pass moves the observer to the current model's
                // MainText, or clears it when there is none.
                updateRegistration(0, modelMainText);

                if (modelMainText != null) {
                    // read model.MainText.get()
                    modelMainTextGet = modelMainText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is written after all reads, using null when the model or its field is
            // absent.
            TextViewBindingAdapter.setText(this.mainTextView, modelMainTextGet);
        }
    }

    public static ListItemPresentsDescHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // These overloads supply the default DataBindingComponent and delegate to the fuller form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPresentsDescHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemPresentsDescHeaderBinding>inflate(inflater, R.layout.list_item_presents_desc_header, root, attachToRoot, bindingComponent);
    }
    public static ListItemPresentsDescHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPresentsDescHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so no container layout params apply, and then it
        // passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.list_item_presents_desc_header, null, false), bindingComponent);
    }
    public static ListItemPresentsDescHeaderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPresentsDescHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that reports the tag found.
        if (!"layout/list_item_presents_desc_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemPresentsDescHeaderBinding(bindingComponent, view);
    }
}
