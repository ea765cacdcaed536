/*
 * Binds the time picker dialog layout to a TimePickerDialogViewModel, routing the two buttons'
 * clicks to the model's onNo and onYes handlers. The constructor maps the view tree into fields
 * and requests an initial rebind. setModel and invalidateAll set bits in mDirtyFlags;
 * executeBindings consumes them under the lock and installs or clears both click listeners. The
 * number pickers and their containers are exposed as fields but receive no bindings here.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.TimePickerDialogViewModel;

public class ActivityTimePickerDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Untagged ids are resolved by id into slots 3 to 6 of the seven-slot bindings array. Slots 0
     * to 2 hold the tagged root and the two buttons.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.timePicker, 3);
        sViewsWithIds.put(R.id.timePickerMin, 4);
        sViewsWithIds.put(R.id.timePickerSec, 5);
        sViewsWithIds.put(R.id.picker_control, 6);
    }
    // views
    private final RelativeLayout mboundView0;
    public final LinearLayout pickerControl;
    public final LinearLayout timePicker;
    public final NumberPicker timePickerMin;
    public final Button timePickerNo;
    public final NumberPicker timePickerSec;
    public final Button timePickerYes;
    // variables
    private TimePickerDialogViewModel mModel;
    /**
     * Created on the first rebind that has a model and reused afterwards; setValue repoints each
     * listener at the current model.
     */
    private OnClickListenerImpl mNoClickListener;
    private OnClickListenerImpl1 mYesClickListener;
    // dirty flags: bit 0 = model, bit 1 = full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTimePickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills seven slots: the root and both buttons by their binding tags, and the pickers and
        // containers by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickerControl = (LinearLayout) bindings[6];
        this.timePicker = (LinearLayout) bindings[3];
        this.timePickerMin = (NumberPicker) bindings[4];
        this.timePickerNo = (Button) bindings[1];
        this.timePickerNo.setTag(null);
        this.timePickerSec = (NumberPicker) bindings[5];
        this.timePickerYes = (Button) bindings[2];
        this.timePickerYes.setTag(null);
        setRootTag(root);
        // Queues the first rebind; with no model yet, both buttons receive null click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending model bit. This is harmless because
                // executeBindings treats both bits alike under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 1, the model, exists in this layout; other ids report false.
            case 1 :
                setModel((com.rensalor.gfccernay.viewmodel.activities.TimePickerDialogViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(TimePickerDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // For example, flags 0x0 become 0x1, which passes the 0x3 test in executeBindings and
            // installs the new model's handlers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public TimePickerDialogViewModel getModel() {
        return mModel;
    }

    /**
     * No observable fields were registered (count 0 in the constructor), so field changes never
     * force a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setModel arriving during the pass re-marks the
        // flags and schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelOnNo = null;
        android.view.View.OnClickListener modelOnYes = null;
        com.rensalor.gfccernay.viewmodel.activities.TimePickerDialogViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves both listeners null, so the setOnClickListener calls below
                // remove any earlier handlers.
                if (model != null) {
                    // read model::onNo(android.view.View)
                    modelOnNo = (((mNoClickListener == null) ? (mNoClickListener = new OnClickListenerImpl()) : mNoClickListener).setValue(model));
                    // read model::onYes(android.view.View)
                    modelOnYes = (((mYesClickListener == null) ? (mYesClickListener = new OnClickListenerImpl1()) : mYesClickListener).setValue(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.timePickerNo.setOnClickListener(modelOnNo);
            this.timePickerYes.setOnClickListener(modelOnYes);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TimePickerDialogViewModel value;
        public OnClickListenerImpl setValue(TimePickerDialogViewModel value) {
            this.value = value;
            // Returns null for a null model so the caller can clear the listener directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // value is non-null here, because this object is installed only after setValue
            // returned it for a non-null model.
            value.onNo(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TimePickerDialogViewModel value;
        public OnClickListenerImpl1 setValue(TimePickerDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click and its view to the model's onYes.
            value.onYes(arg0); 
        }
    }
    public static ActivityTimePickerDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTimePickerDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout root gets no parent layout params; bind then
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_time_picker_dialog, null, false), bindingComponent);
    }
    public static ActivityTimePickerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTimePickerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding, attaching to root only
        // when attachToRoot is true.
        return DataBindingUtil.<ActivityTimePickerDialogBinding>inflate(inflater, R.layout.activity_time_picker_dialog, root, attachToRoot, bindingComponent);
    }
    public static ActivityTimePickerDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTimePickerDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout by comparing the root tag, throwing before
        // any child view is cast.
        if (!"layout/activity_time_picker_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTimePickerDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
