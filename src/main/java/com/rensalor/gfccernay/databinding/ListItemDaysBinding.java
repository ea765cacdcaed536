/*
 * Binds one day list row, a RelativeLayout with two TextViews, to a CalendarItem model. Calling
 * setModel, or a change in the model's MainText or DescText ObservableField, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock,
 * then re-reads only the affected fields, moves the field observers and writes the text and the
 * row's click listener. Row clicks reach the model through a reused nested listener, and the
 * static inflate and bind methods build the binding from the list_item_days layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.items.CalendarItem;

public class ListItemDaysBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Assigned once in the constructor from the mapped bindings array.
     */
    public final TextView mainText;
    private final RelativeLayout mboundView0;
    public final TextView personListDesc;
    private OnClickListenerImpl mModelOnClickItem;
    private CalendarItem mModel;
    /**
     * Bits are 0x1 MainText, 0x2 DescText, 0x4 model and 0x8 full refresh; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;
    
    public ListItemDaysBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observed slots, 0 for MainText and 1 for DescText; 3 views are mapped, with the root
        // at index 0 and the two TextViews at 1 and 2.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainText = (TextView) bindings[1];
        this.mainText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personListDesc = (TextView) bindings[2];
        this.personListDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings, since each contains 0xc, so all
                // views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 1 is the id setModel passes to notifyPropertyChanged; other ids are reported as not
            // set.
            case 1 :
                setModel((CalendarItem) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setModel(CalendarItem Model) {
        // Null is accepted; the next pass then reads no fields, drops both observers and clears
        // the row listener.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    public CalendarItem getModel() {
        return mModel;
    }
    
    /**
     * Slot 0 is MainText and slot 1 is DescText, as registered in executeBindings; any other slot
     * marks nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainTextModel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDescTextModel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTextModel(ObservableField<String> MainTextModel, int fieldId) {
        // Only fieldId 0 sets the bit; the DescText handler below follows the same rule with 0x2.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDescTextModel(ObservableField<String> DescTextModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescTextGet = null;
        android.view.View.OnClickListener modelOnClickItem = null;
        android.databinding.ObservableField<java.lang.String> modelMainText = null;
        com.rensalor.gfccernay.viewmodel.items.CalendarItem calendarItem = mModel;
        java.lang.String modelMainTextGet = null;
        android.databinding.ObservableField<java.lang.String> modelDescText = null;
        
        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {
        
        
            // 0xd is MainText, model or full refresh; a DescText change alone, 0x2, skips this
            // section.
            if (((dirtyFlags & 0xdL) != 0)) {
        
                    if (calendarItem != null) {
                        // read calendarItem.MainText
                        modelMainText = calendarItem.MainText;
                    }
                    // Runs even for a null field, so slot 0 always follows the current field
                    // object.
                    updateRegistration(0, modelMainText);
        
        
                    if (modelMainText != null) {
                        // read calendarItem.MainText.get()
                        modelMainTextGet = modelMainText.get();
                    }
            }
            // 0xc is model or full refresh only; the listener object is reused and only its model
            // reference changes.
            if (((dirtyFlags & 0xcL) != 0)) {
        
                    if (calendarItem != null) {
                        // read calendarItem::OnClickItem
                        modelOnClickItem = (((mModelOnClickItem == null) ? (mModelOnClickItem = new OnClickListenerImpl()) : mModelOnClickItem).setValue(calendarItem));
                    }
            }
            if (((dirtyFlags & 0xeL) != 0)) {
        
                    if (calendarItem != null) {
                        // read calendarItem.DescText
                        modelDescText = calendarItem.DescText;
                    }
                    // Same re-registration as slot 0, here for DescText in slot 1.
                    updateRegistration(1, modelDescText);
        
        
                    if (modelDescText != null) {
                        // read calendarItem.DescText.get()
                        modelDescTextGet = modelDescText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
        
            // The listener is null when the model is null, which removes the earlier row listener.
            this.mboundView0.setOnClickListener(modelOnClickItem);
        }
        if ((dirtyFlags & 0xdL) != 0) {
        
            // modelMainTextGet is null when the model or its field is null; the text is then set
            // from null.
            TextViewBindingAdapter.setText(this.mainText, modelMainTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
        
            // DescText is shown in the personListDesc view under mask 0xe.
            TextViewBindingAdapter.setText(this.personListDesc, modelDescTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Filled by setValue during a pass before the listener is attached; onClick calls
         * OnClickItem on it.
         */
        private CalendarItem value;
        /**
         * Returns null for a null model, so no listener is attached.
         */
        public OnClickListenerImpl setValue(CalendarItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnClickItem(arg0); 
        }
    }
    public static ListItemDaysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemDaysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the row is added to root.
        return DataBindingUtil.<ListItemDaysBinding>inflate(inflater, R.layout.list_item_days, root, attachToRoot, bindingComponent);
    }
    public static ListItemDaysBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemDaysBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root view directly.
        return bind(inflater.inflate(R.layout.list_item_days, null, false), bindingComponent);
    }
    public static ListItemDaysBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemDaysBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view throws.
        if (!"layout/list_item_days_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemDaysBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.MainText
        flag 1 (0x2L): model.DescText
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
