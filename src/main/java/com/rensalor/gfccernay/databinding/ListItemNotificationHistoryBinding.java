/*
 * Keeps a notification-history row's two TextViews in step with a NotificationHistoryItem:
 * textMainText shows its mainText field and textDate shows its TextDate field, both
 * ObservableField<String>. setModel and changes reported by the two observed fields each set a bit
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * re-registers observers on the current fields, and rewrites only the TextViews whose masks
 * overlap them. Instances come from the static inflate or bind methods after the root's layout tag
 * is checked.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.rensalor.gfccernay.viewmodel.items.NotificationHistoryItem;

public class ListItemNotificationHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView textDate;
    public final android.widget.TextView textMainText;
    // variables
    private NotificationHistoryItem mModel;

    /**
     * Two observer slots are reserved (0 for mainText, 1 for TextDate), plus three views: root at
     * index 0, textDate at 1 and textMainText at 2. Ending with invalidateAll means a first pass
     * is pending before any model is set.
     */
    public ListItemNotificationHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDate = (android.widget.TextView) bindings[1];
        this.textDate.setTag(null);
        this.textMainText = (android.widget.TextView) bindings[2];
        this.textMainText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks used by executeBindings (0xd and 0xe), so both TextViews
                // refresh on the next pass.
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
     * Accepts only id 1, the model; other ids return false, and a value of another type fails the
     * cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                case 1 :
                    setModel((com.rensalor.gfccernay.viewmodel.items.NotificationHistoryItem) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks, so a new model, or null, rewrites both TextViews.
     */
    public void setModel(NotificationHistoryItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public NotificationHistoryItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainTextModel((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTextDateModel((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTextModel(android.databinding.ObservableField<String> mainTextModel, int fieldId) {
        // A change reported with fieldId 0 marks the main-text bit; other ids are ignored and
        // return false.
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
    private boolean onChangeTextDateModel(android.databinding.ObservableField<String> textDateModel, int fieldId) {
        // Follows the same rule as the main text, setting 0x2 for the date field.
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
        // Example: a date-only change gives dirtyFlags 0x2; 0x2 & 0xd is 0 and 0x2 & 0xe is 0x2,
        // so only textDate is rewritten, while a new model (0x4) or invalidateAll (0x8) hits both
        // masks.
        long dirtyFlags = 0;
        String modelMainTextGet = null;
        com.rensalor.gfccernay.viewmodel.items.NotificationHistoryItem model = mModel;
        android.databinding.ObservableField<String> modelMainText = null;
        android.databinding.ObservableField<String> modelTextDate = null;
        String modelTextDateGet = null;

        synchronized(this) {
            // Reading and clearing the flags in one locked step lets changes made during this pass
            // set new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                    modelMainText = model.mainText;
                }
                // This is called with null too, so slot 0 tracks the current item's field, or
                // none.
                updateRegistration(0, modelMainText);


                if (modelMainText != null) {
                    modelMainTextGet = modelMainText.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (model != null) {
                    modelTextDate = model.TextDate;
                }
                // Slot 1 is re-pointed at the current TextDate field before its value is read.
                updateRegistration(1, modelTextDate);


                // A null model or null field leaves modelTextDateGet null, so the date view is set
                // to empty text.
                if (modelTextDate != null) {
                    modelTextDateGet = modelTextDate.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, modelTextDateGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textMainText, modelMainTextGet);
        }
    }
    /**
     * Every bit is set at construction; invalidateAll in the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mainText
        flag 1 (0x2L): model.TextDate
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
    public static ListItemNotificationHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNotificationHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemNotificationHistoryBinding>inflate(inflater, com.rensalor.gfccernay.R.layout.list_item_notification_history, root, attachToRoot, bindingComponent);
    }
    public static ListItemNotificationHistoryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNotificationHistoryBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind for the tag check.
        return bind(inflater.inflate(com.rensalor.gfccernay.R.layout.list_item_notification_history, null, false), bindingComponent);
    }
    public static ListItemNotificationHistoryBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNotificationHistoryBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only views whose root tag marks them as this layout; any other tag, including
        // none, throws RuntimeException.
        if (!"layout/list_item_notification_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemNotificationHistoryBinding(bindingComponent, view);
    }
}
