/*
 * Binds one course list row, a root RelativeLayout with four TextViews, to a CourseItem model.
 * Calling setModel, or a change in one of the model's six ObservableFields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock. It then re-reads only the fields whose bits are set, moves the field observers and
 * writes the values into the views. Two nested listener classes forward clicks on the book view
 * and on the whole row to the model, and the static inflate and bind methods build the binding
 * from the list_item_course layout.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.items.CourseItem;

/**
 * State is one model reference plus a long of dirty bits, whose meanings are listed in the flag
 * mapping at the end of the class.
 */
public class ListItemCourseBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Public view fields let callers reach the row's views directly; each is assigned once in the
     * constructor from the mapped bindings array.
     */
    public final TextView book;
    public final TextView mainText;
    private final RelativeLayout mboundView0;
    public final TextView personListDesc;
    public final TextView textImage;
    /**
     * Listener holders are created on the first bind and then reused; only their model reference
     * is replaced on later passes.
     */
    private OnClickListenerImpl mModelOnClickNext;
    private OnClickListenerImpl1 mModelOnClickItem;
    private CourseItem mModel;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x80 before any
     * pass runs; bits 0x1 to 0x20 track the six fields and 0x40 tracks the model itself.
     */
    private long mDirtyFlags = -1L;
    
    public ListItemCourseBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observed field slots, matching local ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Collects the 5 tagged views into an array indexed by binding index; the casts below rely
        // on index 0 being the RelativeLayout and indexes 1 to 4 being TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.book = (TextView) bindings[4];
        // Clears the marker tag that mapBindings used to find this view.
        this.book.setTag(null);
        this.mainText = (TextView) bindings[2];
        this.mainText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personListDesc = (TextView) bindings[3];
        this.personListDesc.setTag(null);
        this.textImage = (TextView) bindings[1];
        this.textImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules a first full pass even before any model is set.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x80 alone matches every mask in executeBindings, since
                // each mask includes 0xc0, so every view and listener is refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from field changes that no pass has
            // handled yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 1 is the same id that setModel passes to notifyPropertyChanged; any other id is
            // ignored and reported as not set.
            case 1 :
                setModel((CourseItem) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setModel(CourseItem Model) {
        // Any value is accepted, including null; with null, the next pass reads no fields, drops
        // every field observer and hides the book view, because its text length counts as 0.
        this.mModel = Model;
        synchronized(this) {
            // Marks only the model bit, which still refreshes everything because every mask in
            // executeBindings contains 0x40.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        // The views are not touched here; the actual update waits for executeBindings.
        super.requestRebind();
    }
    
    public CourseItem getModel() {
        return mModel;
    }
    
    /**
     * Called when a registered field reports a change; localFieldId is the slot given to
     * updateRegistration, so slot 0 is MainText and 5 is DescText. An unknown slot returns false
     * and marks nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainTextModel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeColorModel((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeButtonColorModel((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeBookTextModel((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeTextImageModel((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDescTextModel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTextModel(ObservableField<String> MainTextModel, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and leaves the flags unchanged.
        // The five handlers below follow the same rule with their own bits.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeColorModel(ObservableField<Integer> colorModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButtonColorModel(ObservableField<Integer> buttonColorModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeBookTextModel(ObservableField<String> bookTextModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTextImageModel(ObservableField<String> TextImageModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDescTextModel(ObservableField<String> DescTextModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a field change arriving during this pass
        // sets a fresh bit and is bound by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null or 0 default unless its section below runs; a view is written
        // only when its own mask matches, so defaults never reach views whose section was skipped.
        android.databinding.ObservableField<String> modelMainText = null;
        java.lang.String modelDescTextGet = null;
        android.view.View.OnClickListener modelOnClickNext = null;
        java.lang.Integer modelColorGet = null;
        android.databinding.ObservableField<java.lang.Integer> modelColor = null;
        int modelBookTextLength = 0;
        boolean modelBookTextEmpty = false;
        com.rensalor.gfccernay.viewmodel.items.CourseItem courseItem = mModel;
        java.lang.String modelBookTextGet = null;
        android.databinding.ObservableField<java.lang.Integer> modelButtonColor = null;
        java.lang.String modelTextImageGet = null;
        java.lang.Integer modelButtonColorGet = null;
        android.databinding.ObservableField<java.lang.String> modelBookText = null;
        android.databinding.ObservableField<java.lang.String> modelTextImage = null;
        android.view.View.OnClickListener modelOnClickItem = null;
        java.lang.String modelMainTextGet = null;
        android.databinding.ObservableField<java.lang.String> modelDescText = null;
        int modelBookTextEmptyViewGONEViewVISIBLE = 0;
        
        // 0xff covers the six field bits, the model bit and the full-refresh bit.
        if ((dirtyFlags & 0xffL) != 0) {
        
        
            // 0xc0 means the model changed or a full refresh was asked; with a null model both
            // listeners stay null and the existing click handlers are removed below.
            if (((dirtyFlags & 0xc0L) != 0)) {
        
                    if (courseItem != null) {
                        // read courseItem::OnClickNext
                        modelOnClickNext = (((mModelOnClickNext == null) ? (mModelOnClickNext = new OnClickListenerImpl()) : mModelOnClickNext).setValue(courseItem));
                        // read courseItem::OnClickItem
                        modelOnClickItem = (((mModelOnClickItem == null) ? (mModelOnClickItem = new OnClickListenerImpl1()) : mModelOnClickItem).setValue(courseItem));
                    }
            }
            // Mask 0xc1 adds MainText's own bit, so a change to that field alone re-reads only
            // this field.
            if (((dirtyFlags & 0xc1L) != 0)) {
        
                    if (courseItem != null) {
                        // read courseItem.MainText
                        modelMainText = courseItem.MainText;
                    }
                    // Runs even when modelMainText is null, so slot 0 follows the current field
                    // object and stops observing a replaced or removed one.
                    updateRegistration(0, modelMainText);
        
        
                    if (modelMainText != null) {
                        // read courseItem.MainText.get()
                        modelMainTextGet = modelMainText.get();
                    }
            }
            if (((dirtyFlags & 0xc2L) != 0)) {
        
                    if (courseItem != null) {
                        // read courseItem.color
                        modelColor = courseItem.color;
                    }
                    updateRegistration(1, modelColor);
        
        
                    if (modelColor != null) {
                        // read courseItem.color.get()
                        modelColorGet = modelColor.get();
                    }
            }
            if (((dirtyFlags & 0xc4L) != 0)) {
        
                    if (courseItem != null) {
                        // read courseItem.buttonColor
                        modelButtonColor = courseItem.buttonColor;
                    }
                    updateRegistration(2, modelButtonColor);
        
        
                    if (modelButtonColor != null) {
                        // read courseItem.buttonColor.get()
                        modelButtonColorGet = modelButtonColor.get();
                    }
            }
            // Null and empty text both give length 0; for example "Math" gives 4 and VISIBLE,
            // while null or "" gives GONE.
            if (((dirtyFlags & 0xc8L) != 0)) {
        
                    if (courseItem != null) {
                        // read courseItem.bookText
                        modelBookText = courseItem.bookText;
                    }
                    updateRegistration(3, modelBookText);
        
        
                    if (modelBookText != null) {
                        // read courseItem.bookText.get()
                        modelBookTextGet = modelBookText.get();
                    }
        
        
                    if (modelBookTextGet != null) {
                        // read courseItem.bookText.get().length()
                        modelBookTextLength = modelBookTextGet.length();
                    }
        
        
                    if (modelBookTextLength == 0) {
                        // read courseItem.bookText.get().length() == 0
                        modelBookTextEmpty = true;
                    }
        if ((dirtyFlags & 0xc8L) != 0) {
            if(modelBookTextEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
            // Outside the 0xc8 section the visibility stays 0, but then the book view is not
            // written, because its write uses the same mask.
            if (modelBookTextEmpty) {
                // read View.GONE
                modelBookTextEmptyViewGONEViewVISIBLE = android.view.View.GONE;
            } else {
                // read View.VISIBLE
                modelBookTextEmptyViewGONEViewVISIBLE = android.view.View.VISIBLE;
            }
            }
            // 0xd0 is the model bit, the full-refresh bit or TextImage's own bit.
            if (((dirtyFlags & 0xd0L) != 0)) {
        
                    if (courseItem != null) {
                        // read courseItem.TextImage
                        modelTextImage = courseItem.TextImage;
                    }
                    updateRegistration(4, modelTextImage);
        
        
                    if (modelTextImage != null) {
                        // read courseItem.TextImage.get()
                        modelTextImageGet = modelTextImage.get();
                    }
            }
            // 0xe0 is the model bit, the full-refresh bit or DescText's own bit.
            if (((dirtyFlags & 0xe0L) != 0)) {
        
                    if (courseItem != null) {
                        // read courseItem.DescText
                        modelDescText = courseItem.DescText;
                    }
                    updateRegistration(5, modelDescText);
        
        
                    if (modelDescText != null) {
                        // read courseItem.DescText.get()
                        modelDescTextGet = modelDescText.get();
                    }
            }
        }
        // The book view's text and visibility are updated together under one mask, so they cannot
        // drift apart.
        if ((dirtyFlags & 0xc8L) != 0) {
        
            TextViewBindingAdapter.setText(this.book, modelBookTextGet);
            this.book.setVisibility(modelBookTextEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
        
            // Clicks on the book view go to OnClickNext and clicks on the whole row go to
            // OnClickItem; a null listener removes any earlier one.
            this.book.setOnClickListener(modelOnClickNext);
            this.mboundView0.setOnClickListener(modelOnClickItem);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
        
            // Unboxes buttonColor; if the model is null, the field is null or its value is null,
            // modelButtonColorGet stays null and this line throws.
            this.book.setTextColor(modelButtonColorGet.intValue());
        }
        if ((dirtyFlags & 0xc1L) != 0) {
        
            TextViewBindingAdapter.setText(this.mainText, modelMainTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
        
            TextViewBindingAdapter.setText(this.personListDesc, modelDescTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
        
            TextViewBindingAdapter.setText(this.textImage, modelTextImageGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
        
            // The textImage view gets both its text and a colored background, updated under
            // separate masks.
            ViewBindingAdapter.setBackground(this.textImage, Converters.convertColorToDrawable(modelColorGet));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set by setValue on each pass before the listener is attached; onClick calls through it
         * and passes the clicked view on.
         */
        private CourseItem value;
        /**
         * Returns null for a null model so the caller attaches no listener; otherwise it returns
         * this same reused instance.
         */
        public OnClickListenerImpl setValue(CourseItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnClickNext(arg0); 
        }
    }
    /**
     * Forwards row clicks to OnClickItem, with the same reuse and null rule as
     * OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CourseItem value;
        public OnClickListenerImpl1 setValue(CourseItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnClickItem(arg0); 
        }
    }
    /**
     * Uses the default binding component.
     */
    public static ListItemCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated row is added to root or only uses root for
        // layout parameters.
        return DataBindingUtil.<ListItemCourseBinding>inflate(inflater, R.layout.list_item_course, root, attachToRoot, bindingComponent);
    }
    public static ListItemCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root view directly.
        return bind(inflater.inflate(R.layout.list_item_course, null, false), bindingComponent);
    }
    public static ListItemCourseBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCourseBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view that lacks the expected root tag, for example one inflated from another layout,
        // throws instead of being bound.
        if (!"layout/list_item_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCourseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.MainText
        flag 1 (0x2L): model.color
        flag 2 (0x4L): model.buttonColor
        flag 3 (0x8L): model.bookText
        flag 4 (0x10L): model.TextImage
        flag 5 (0x20L): model.DescText
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag 8 (0x100L): model.bookText.get().length() == 0 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): model.bookText.get().length() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
