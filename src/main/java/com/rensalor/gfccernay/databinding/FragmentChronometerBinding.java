/*
 * Connects the chronometer fragment layout to a ChronometerViewModel: the constructor looks up the
 * layout's 22 views once, and executeBindings then copies the model's countdown time, four button
 * titles, four button colours and click handlers onto them. Setting the model, or a change in any
 * of its three observed objects, sets bits in mDirtyFlags and schedules a rebind. executeBindings
 * takes and clears those bits, then refreshes only the views whose mask matches. Click handlers
 * are small listener objects that hold the model and forward each click to one model method, and
 * the static inflate and bind methods are the ways to get an instance.
 */
package com.rensalor.gfccernay.databinding;

import android.view.View;

import com.rensalor.gfccernay.R;

public class FragmentChronometerBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout includes no other binding layouts, so null is passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 12 to 21 of the array mapBindings fills, for views reached by ID;
     * slots 0 to 11 hold the views that carry binding expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chronometer_subtitle, 12);
        sViewsWithIds.put(R.id.chronometer_buttons, 13);
        sViewsWithIds.put(R.id.picker_control, 14);
        sViewsWithIds.put(R.id.rest_control, 15);
        sViewsWithIds.put(R.id.timePicker, 16);
        sViewsWithIds.put(R.id.timePickerMin, 17);
        sViewsWithIds.put(R.id.timePickerSec, 18);
        sViewsWithIds.put(R.id.rest_list, 19);
        sViewsWithIds.put(R.id.list_chronometers, 20);
        sViewsWithIds.put(android.R.id.empty, 21);
    }
    // views
    public final android.widget.ImageView addTime;
    public final android.widget.LinearLayout chronometerButtons;
    public final android.widget.TextView chronometerSubtitle;
    public final android.widget.TextView chronometerView;
    public final android.widget.TextView empty;
    public final android.widget.ListView listChronometers;
    /**
     * The root and the four countdown buttons are not listed in sViewsWithIds, so they are kept
     * private and reached only through these fields.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These four buttons share the start-time listener, and each takes its text and colour from
     * the same index, 0 to 3, of the model's title and colour lists.
     */
    private final android.widget.Button mboundView4;
    private final android.widget.Button mboundView5;
    private final android.widget.Button mboundView6;
    private final android.widget.Button mboundView7;
    public final android.widget.RelativeLayout pickerControl;
    public final android.widget.RelativeLayout restControl;
    public final android.widget.LinearLayout restList;
    public final android.widget.LinearLayout timePicker;
    public final android.widget.NumberPicker timePickerMin;
    public final android.widget.NumberPicker timePickerSec;
    public final android.widget.Button timerCancelButton;
    public final android.widget.Button timerConfirmButton;
    public final android.widget.Button timerEraseButton;
    public final android.widget.Button timerNewButton;
    public final android.widget.ImageView timerSettingsIcon;
    // variables
    private com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel mModel;
    /**
     * Each listener object is created on the first bind with a model and reused afterwards; a
     * rebind only changes the model it forwards to.
     */
    private OnClickListenerImpl mStartTimeListener;
    private OnClickListenerImpl1 mAddTimeListener;
    private OnClickListenerImpl2 mSubmitNewTimerListener;
    private OnClickListenerImpl3 mDeleteTimerListener;
    private OnClickListenerImpl4 mAddNewTimerListener;
    private OnClickListenerImpl5 mDeclineNewTimerListener;
    private OnClickListenerImpl6 mSettingsClickListener;
    /**
     * Dirty bits: 0x1 countdown time changed, 0x2 colour list changed, 0x4 title list changed, 0x8
     * model replaced, 0x10 full invalidation. Starting at -1 sets every bit, so hasPendingBindings
     * reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentChronometerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Fills a 22-slot array from the root and its descendants; the cast on each slot below
        // depends on the fixed slot a view occupies in this layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.addTime = (android.widget.ImageView) bindings[2];
        // Only views found in slots 0 to 11 have their tag cleared after lookup; views reached by
        // ID keep theirs.
        this.addTime.setTag(null);
        this.chronometerButtons = (android.widget.LinearLayout) bindings[13];
        this.chronometerSubtitle = (android.widget.TextView) bindings[12];
        this.chronometerView = (android.widget.TextView) bindings[3];
        this.chronometerView.setTag(null);
        this.empty = (android.widget.TextView) bindings[21];
        this.listChronometers = (android.widget.ListView) bindings[20];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.pickerControl = (android.widget.RelativeLayout) bindings[14];
        this.restControl = (android.widget.RelativeLayout) bindings[15];
        this.restList = (android.widget.LinearLayout) bindings[19];
        this.timePicker = (android.widget.LinearLayout) bindings[16];
        this.timePickerMin = (android.widget.NumberPicker) bindings[17];
        this.timePickerSec = (android.widget.NumberPicker) bindings[18];
        this.timerCancelButton = (android.widget.Button) bindings[9];
        this.timerCancelButton.setTag(null);
        this.timerConfirmButton = (android.widget.Button) bindings[8];
        this.timerConfirmButton.setTag(null);
        this.timerEraseButton = (android.widget.Button) bindings[11];
        this.timerEraseButton.setTag(null);
        this.timerNewButton = (android.widget.Button) bindings[10];
        this.timerNewButton.setTag(null);
        this.timerSettingsIcon = (android.widget.ImageView) bindings[1];
        this.timerSettingsIcon.setTag(null);
        // Stores this binding on the root view so the library can map the view back to its
        // binding.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here: 0x10 lies inside every mask
                // tested in executeBindings, so on its own it refreshes all views.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than the model's, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
            // variable id 1 is the "model" variable
            if (1 == variableId) {
                // The cast throws ClassCastException if the object is not a ChronometerViewModel.
                setModel((com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel Model) {
        // The field is assigned outside the lock; only the dirty bit update is guarded.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 falls inside all four masks in executeBindings, so a new model rewires the
            // listeners and rereads time, titles and colours.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that its model property changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 time, 1
        // colours, 2 titles. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCountDownTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeButtonCountDown((android.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCountDownTitle((android.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDownTime(android.databinding.ObservableField<java.lang.String> ModelCountDownTime, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change to the whole object, marks the time dirty; returning true
            // makes the base class request a rebind, and any other id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeButtonCountDown(android.databinding.ObservableArrayList<java.lang.Integer> ModelButtonCountDownColor, int fieldId) {
        switch (fieldId) {
            // A colour-list change sets 0x2, which matches only the 0x1a mask, so just the four
            // button text colours are refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCountDownTitle(android.databinding.ObservableArrayList<java.lang.String> ModelCountDownTitle, int fieldId) {
        switch (fieldId) {
            // A title-list change sets 0x4; since 0x4 & 0x18 is 0, listeners are left alone and
            // only the four button labels are reset.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock means a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ModelButtonCountDownColorGetValueColor2 = null;
        android.databinding.ObservableField<java.lang.String> ModelCountDownTime = null;
        java.lang.String ModelCountDownTimeGet = null;
        android.view.View.OnClickListener ModelStartTime = null;
        java.lang.Integer ModelButtonCountDownColorGetValueColor0 = null;
        java.lang.String ModelCountDownTitleGetValueTitle2 = null;
        android.view.View.OnClickListener ModelAddTime = null;
        java.lang.String ModelCountDownTitleGetValueTitle0 = null;
        android.view.View.OnClickListener ModelSubmitNewTimer = null;
        android.databinding.ObservableArrayList<java.lang.Integer> ModelButtonCountDownColor = null;
        android.databinding.ObservableArrayList<java.lang.String> ModelCountDownTitle = null;
        java.lang.Integer ModelButtonCountDownColorGetValueColor3 = null;
        java.lang.Integer ModelButtonCountDownColorGetValueColor1 = null;
        android.view.View.OnClickListener ModelAddNewTimer = null;
        java.lang.String ModelCountDownTitleGetValueTitle3 = null;
        android.view.View.OnClickListener ModelDeleteTimer = null;
        android.view.View.OnClickListener ModelDeclineNewTimer = null;
        android.view.View.OnClickListener ModelSettingsClick = null;
        java.lang.String ModelCountDownTitleGetValueTitle1 = null;
        com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel Model = mModel;

        // 0x1f covers all five bits; if none is set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Listeners depend only on the model itself, so only bits 0x8 and 0x10 reach this
            // block. With a null Model the locals stay null, and the setOnClickListener calls
            // below then clear every handler.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (Model != null) {

                        if (mStartTimeListener == null) {
                            mStartTimeListener = new OnClickListenerImpl();
                        }
                        // setValue returns the same listener object for a non-null model, so the
                        // view receives the cached instance, now pointing at this model.
                        ModelStartTime = mStartTimeListener.setValue(Model);

                        if (mAddTimeListener == null) {
                            mAddTimeListener = new OnClickListenerImpl1();
                        }
                        ModelAddTime = mAddTimeListener.setValue(Model);

                        if (mSubmitNewTimerListener == null) {
                            mSubmitNewTimerListener = new OnClickListenerImpl2();
                        }
                        ModelSubmitNewTimer = mSubmitNewTimerListener.setValue(Model);

                        if (mDeleteTimerListener == null) {
                            mDeleteTimerListener = new OnClickListenerImpl3();
                        }
                        ModelDeleteTimer = mDeleteTimerListener.setValue(Model);

                        if (mAddNewTimerListener == null) {
                            mAddNewTimerListener = new OnClickListenerImpl4();
                        }
                        ModelAddNewTimer = mAddNewTimerListener.setValue(Model);

                        if (mDeclineNewTimerListener == null) {
                            mDeclineNewTimerListener = new OnClickListenerImpl5();
                        }
                        ModelDeclineNewTimer = mDeclineNewTimerListener.setValue(Model);

                        if (mSettingsClickListener == null) {
                            mSettingsClickListener = new OnClickListenerImpl6();
                        }
                        ModelSettingsClick = mSettingsClickListener.setValue(Model);
                    }
            }
            // Example: CountDownTime changing sets 0x1; 0x1 & 0x19 is nonzero while 0x1 & 0x18,
            // 0x1a and 0x1c are all zero, so only the chronometerView text is reread and
            // rewritten.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (Model != null) {
                        // read model.CountDownTime
                        ModelCountDownTime = Model.CountDownTime;
                    }
                    // Registers slot 0 on the current field, even when it is null, so after a
                    // model swap changes from the old model's field no longer reach this binding.
                    updateRegistration(0, ModelCountDownTime);


                    if (ModelCountDownTime != null) {
                        // read model.CountDownTime.get()
                        ModelCountDownTimeGet = ModelCountDownTime.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (Model != null) {
                        // read model.buttonCountDownColor
                        ModelButtonCountDownColor = Model.buttonCountDownColor;
                    }
                    // Slot 1 watches the colour list, so a change reported by the list sets bit
                    // 0x2 through onChangeButtonCountDown.
                    updateRegistration(1, ModelButtonCountDownColor);


                    if (ModelButtonCountDownColor != null) {
                        // read model.buttonCountDownColor[2]
                        ModelButtonCountDownColorGetValueColor2 = getFromList(ModelButtonCountDownColor, 2);
                        // read model.buttonCountDownColor[3]
                        ModelButtonCountDownColorGetValueColor3 = getFromList(ModelButtonCountDownColor, 3);
                        // read model.buttonCountDownColor[0]
                        ModelButtonCountDownColorGetValueColor0 = getFromList(ModelButtonCountDownColor, 0);
                        // read model.buttonCountDownColor[1]
                        ModelButtonCountDownColorGetValueColor1 = getFromList(ModelButtonCountDownColor, 1);
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (Model != null) {
                        // read model.CountDownTitle
                        ModelCountDownTitle = Model.CountDownTitle;
                    }
                    // Slot 2 watches the title list the same way, setting bit 0x4.
                    updateRegistration(2, ModelCountDownTitle);


                    if (ModelCountDownTitle != null) {
                        // read model.CountDownTitle[1]
                        ModelCountDownTitleGetValueTitle1 = getFromList(ModelCountDownTitle, 1);
                        // read model.CountDownTitle[0]
                        ModelCountDownTitleGetValueTitle0 = getFromList(ModelCountDownTitle, 0);
                        // read model.CountDownTitle[3]
                        ModelCountDownTitleGetValueTitle3 = getFromList(ModelCountDownTitle, 3);
                        // read model.CountDownTitle[2]
                        ModelCountDownTitleGetValueTitle2 = getFromList(ModelCountDownTitle, 2);
                    }
            }
        }
        // Applies the listeners gathered above; with a null model every handler here becomes null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.addTime.setOnClickListener(ModelAddTime);
            // All four countdown buttons call StartTime; the clicked view is passed along and is
            // the only thing that differs between them.
            this.mboundView4.setOnClickListener(ModelStartTime);
            this.mboundView5.setOnClickListener(ModelStartTime);
            this.mboundView6.setOnClickListener(ModelStartTime);
            this.mboundView7.setOnClickListener(ModelStartTime);
            this.timerCancelButton.setOnClickListener(ModelDeclineNewTimer);
            this.timerConfirmButton.setOnClickListener(ModelSubmitNewTimer);
            this.timerEraseButton.setOnClickListener(ModelDeleteTimer);
            this.timerNewButton.setOnClickListener(ModelAddNewTimer);
            this.timerSettingsIcon.setOnClickListener(ModelSettingsClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null time, from a null model or an unset field, is passed to the adapter as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.chronometerView, ModelCountDownTimeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Same 0x1c mask as the reads above, so labels change only when the title list or the
            // model changes, or on full invalidation.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ModelCountDownTitleGetValueTitle0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ModelCountDownTitleGetValueTitle1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ModelCountDownTitleGetValueTitle2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ModelCountDownTitleGetValueTitle3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Colours are applied through setTextColor with the values read from indexes 0 to 3
            // under the 0x1a mask.
            this.mboundView4.setTextColor(ModelButtonCountDownColorGetValueColor0);
            this.mboundView5.setTextColor(ModelButtonCountDownColorGetValueColor1);
            this.mboundView6.setTextColor(ModelButtonCountDownColorGetValueColor2);
            this.mboundView7.setTextColor(ModelButtonCountDownColorGetValueColor3);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to, replaced on each rebind that sees a model.
         */
        private com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value;
        public OnClickListenerImpl setValue(com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener rather
            // than install one with no model behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's StartTime; used by the four countdown
            // buttons.
            this.value.StartTime(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value;
        public OnClickListenerImpl1 setValue(com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the addTime icon to the model's AddTime.
            this.value.AddTime(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value;
        public OnClickListenerImpl2 setValue(com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on timerConfirmButton to the model's SumbitNewTimer.
            this.value.SumbitNewTimer(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value;
        public OnClickListenerImpl3 setValue(com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on timerEraseButton to the model's DeleteTimer.
            this.value.DeleteTimer(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value;
        public OnClickListenerImpl4 setValue(com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on timerNewButton to the model's AddNewTimer.
            this.value.AddNewTimer(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value;
        public OnClickListenerImpl5 setValue(com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on timerCancelButton to the model's DeclineNewTimer.
            this.value.DeclineNewTimer(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value;
        public OnClickListenerImpl6 setValue(com.rensalor.gfccernay.viewmodel.fragments.ChronometerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on timerSettingsIcon to the model's SettingsClick.
            this.value.SettingsClick(arg0);
        }
    }
    /**
     * Uses the default binding component held by DataBindingUtil.
     */
    public static FragmentChronometerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChronometerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; attachToRoot decides whether
        // the new view is added to root.
        return android.databinding.DataBindingUtil.<FragmentChronometerBinding>inflate(inflater, R.layout.fragment_chronometer, root, attachToRoot, bindingComponent);
    }
    public static FragmentChronometerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChronometerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached anywhere, then binds it through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_chronometer, null, false), bindingComponent);
    }
    public static FragmentChronometerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChronometerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout; a view with no tag fails too, since equals
        // returns false for null.
        if (!"layout/fragment_chronometer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChronometerBinding(bindingComponent, view);
    }
}
