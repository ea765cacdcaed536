/*
 * Connects one NotificationItem to a list row: the root RelativeLayout gets a click listener that
 * forwards to the item's OnSelect, a CheckBox mirrors the item's isChecked ObservableBoolean, and
 * a TextView shows its mainText ObservableField. Changes arrive through setModel or through the
 * two observed fields via onFieldChange. Each one ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears the bits under the object lock, re-registers
 * observers on the current fields, and writes only to the views whose mask overlaps the pending
 * bits. Instances come from the static inflate or bind methods, which require the layout's root
 * tag.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.rensalor.gfccernay.viewmodel.items.NotificationItem;

public class ListItemNotificationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * A single listener is kept across rebinds; executeBindings reuses it and only swaps the item
     * it forwards to.
     */
    private OnClickListenerImpl mModelOnSelect;
    private NotificationItem mModel;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.CheckBox mboundView2;
    public final android.widget.TextView notificationHistoryItem;

    /**
     * The super call reserves two observer slots (0 for mainText, 1 for isChecked), and
     * mapBindings collects the three views as root at index 0, text at 1 and checkbox at 2. Tags
     * are cleared after lookup, and the closing invalidateAll schedules a first full pass even
     * before a model is set.
     */
    public ListItemNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.notificationHistoryItem = (android.widget.TextView) bindings[1];
        this.notificationHistoryItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here because 0x8 lies in every mask used
                // by executeBindings (0xd, 0xe, 0xc), so all three views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1, the model variable, is accepted; any other id returns false and leaves state
     * unchanged, and a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                case 1 :
                    setModel((com.rensalor.gfccernay.viewmodel.items.NotificationItem) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * Bit 0x4 is in every mask, so a new model, or null, refreshes the click listener, checkbox
     * and text; notifyPropertyChanged(1) informs this binding's own observers that the model
     * variable changed.
     */
    public void setModel(NotificationItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public NotificationItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainTextModel((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIsCheckedModel((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTextModel(android.databinding.ObservableField<String> mainTextModel, int fieldId) {
        // Only fieldId 0 marks the text bit; any other id returns false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsCheckedModel(android.databinding.ObservableBoolean isCheckedModel, int fieldId) {
        switch (fieldId) {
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
        // Example: if only the checkbox field changed, dirtyFlags is 0x2; 0x2 & 0xd and 0x2 & 0xc
        // are 0 while 0x2 & 0xe is 0x2, so only the CheckBox is written.
        long dirtyFlags = 0;
        String modelMainTextGet = null;
        boolean modelIsCheckedGet = false;
        com.rensalor.gfccernay.viewmodel.items.NotificationItem model = mModel;
        android.view.View.OnClickListener modelOnSelect = null;
        android.databinding.ObservableField<String> modelMainText = null;
        android.databinding.ObservableBoolean modelIsChecked = null;

        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                    modelMainText = model.mainText;
                }
                // This runs even when modelMainText is null, so slot 0 follows the current item's
                // field, or none, and not a previous item's.
                updateRegistration(0, modelMainText);


                if (modelMainText != null) {
                    modelMainTextGet = modelMainText.get();
                }
        }
        // A non-null model is required; with none, modelOnSelect stays null and the root's click
        // listener is cleared below.
        if ((dirtyFlags & 0xcL) != 0 && model != null) {



                    // read model::OnSelect
                    modelOnSelect = (((mModelOnSelect == null) ? (mModelOnSelect = new OnClickListenerImpl()) : mModelOnSelect).setValue(model));
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (model != null) {
                    modelIsChecked = model.isChecked;
                }
                // Slot 1 is re-pointed at the current isChecked field; with a null model or field,
                // the checkbox is set unchecked because modelIsCheckedGet keeps its false default.
                updateRegistration(1, modelIsChecked);


                if (modelIsChecked != null) {
                    modelIsCheckedGet = modelIsChecked.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setOnClickListener(modelOnSelect);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, modelIsCheckedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notificationHistoryItem, modelMainTextGet);
        }
    }
    /**
     * Reusable click adapter: setValue stores the item and returns itself, or returns null for a
     * null item so that no listener is installed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rensalor.gfccernay.viewmodel.items.NotificationItem value;
        public OnClickListenerImpl setValue(com.rensalor.gfccernay.viewmodel.items.NotificationItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dispatches to whichever item setValue stored last.
            value.OnSelect(arg0); 
        }
    }
    public static ListItemNotificationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNotificationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemNotificationBinding>inflate(inflater, com.rensalor.gfccernay.R.layout.list_item_notification, root, attachToRoot, bindingComponent);
    }
    public static ListItemNotificationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNotificationBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This overload inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.rensalor.gfccernay.R.layout.list_item_notification, null, false), bindingComponent);
    }
    public static ListItemNotificationBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNotificationBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Views not inflated from the notification row layout lack this root tag; a wrong or
        // missing tag throws RuntimeException.
        if (!"layout/list_item_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemNotificationBinding(bindingComponent, view);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mainText
        flag 1 (0x2L): model.isChecked
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
