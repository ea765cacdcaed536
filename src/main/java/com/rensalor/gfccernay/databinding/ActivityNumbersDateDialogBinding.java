/*
 * Connects the numbers and date dialog layout to a NumbersAndDateDialogViewModel through Android
 * data binding, and exposes its title, three label and value rows and date picker as public
 * fields. The only expressions are the click handlers on the two text views in slots 1 and 2,
 * which forward to the model's onNo and onYes. Setting the model or invalidating raises a dirty
 * bit, and executeBindings reads and clears the bits under the instance lock and reassigns both
 * listeners. Nothing on the model is observed, so later changes inside it never trigger a pass.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.NumbersAndDateDialogViewModel;

/**
 * Binds the numbers and date dialog: the view model fills the rows itself, the layout binds the
 * two buttons. Bit 0x1 marks a new model, 0x2 a full rebind.
 */
public class ActivityNumbersDateDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the ids of the views that have no expressions, mapping them to slots 3 to 13; slots 0
     * to 2 are the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final DatePicker datePicker;
    public final TextView numbersTitle;
    public final LinearLayout numbersRow1;
    public final LinearLayout numbersRow2;
    public final LinearLayout numbersRow3;
    public final TextView numbersTitle1;
    public final TextView numbersTitle2;
    public final TextView numbersTitle3;
    public final EditText numbersValue1;
    public final EditText numbersValue2;
    public final EditText numbersValue3;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private NumbersAndDateDialogViewModel mModel;
    /**
     * Listener objects are made on the first pass that has a model, then reused and repointed at
     * each new model.
     */
    private OnClickListenerImpl mOnNoListener;
    private OnClickListenerImpl1 mOnYesListener;
    /**
     * All bits are set until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numbers_title, 3);
        sViewsWithIds.put(R.id.numbers_row1, 4);
        sViewsWithIds.put(R.id.numbers_row2, 5);
        sViewsWithIds.put(R.id.numbers_row3, 6);
        sViewsWithIds.put(R.id.numbers_title1, 7);
        sViewsWithIds.put(R.id.numbers_title2, 8);
        sViewsWithIds.put(R.id.numbers_title3, 9);
        sViewsWithIds.put(R.id.numbers_value1, 10);
        sViewsWithIds.put(R.id.numbers_value2, 11);
        sViewsWithIds.put(R.id.numbers_value3, 12);
        sViewsWithIds.put(R.id.date_picker, 13);
    }

    public ActivityNumbersDateDialogBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, since no expression reads an observable.
        super(bindingComponent, root, 0);
        // 14 views in all: 3 found by tag and 11 found by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 and mboundView2 are text views that serve as the no and yes controls; they
        // are found by tag, so each tag is cleared.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.numbersTitle = (TextView) bindings[3];
        this.numbersRow1 = (LinearLayout) bindings[4];
        this.numbersRow2 = (LinearLayout) bindings[5];
        this.numbersRow3 = (LinearLayout) bindings[6];
        this.numbersTitle1 = (TextView) bindings[7];
        this.numbersTitle2 = (TextView) bindings[8];
        this.numbersTitle3 = (TextView) bindings[9];
        this.numbersValue1 = (EditText) bindings[10];
        this.numbersValue2 = (EditText) bindings[11];
        this.numbersValue3 = (EditText) bindings[12];
        this.datePicker = (DatePicker) bindings[13];
        setRootTag(root);
        // Marks a full rebind so that the first pass sets both listeners, which stay null if no
        // model is set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone matches mask 3 in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 1 is the model; other ids return false.
            case 1:
                setModel((NumbersAndDateDialogViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(NumbersAndDateDialogViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 1, together with bit 2, forms mask 3, which executeBindings tests.
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public NumbersAndDateDialogViewModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the constructor reserves 0 slots, so nothing here
        // can mark the binding dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a model set during this pass raises a bit for
            // the next pass.
            this.mDirtyFlags = 0;
        }
        NumbersAndDateDialogViewModel model = this.mModel;
        View.OnClickListener onNo = null;
        View.OnClickListener onYes = null;
        // Example: after setModel, dirtyFlags is 1 and 1 & 3 is 1; after invalidateAll it is 2 and
        // 2 & 3 is 2. Either way both listeners are rebuilt.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                // setValue returns null for a null model; otherwise the reused listener now
                // forwards to this model.
                onNo = (mOnNoListener == null ? (mOnNoListener = new OnClickListenerImpl()) : mOnNoListener).setValue(model);
                onYes = (mOnYesListener == null ? (mOnYesListener = new OnClickListenerImpl1()) : mOnYesListener).setValue(model);
            }
            // With no model, both views get a null listener, which removes any earlier one.
            this.mboundView1.setOnClickListener(onNo);
            this.mboundView2.setOnClickListener(onYes);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Non-null whenever this listener is attached, because setValue hands back null for a null
         * model.
         */
        private NumbersAndDateDialogViewModel value;

        public OnClickListenerImpl setValue(NumbersAndDateDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onNo(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        /**
         * Same contract as the no listener, forwarding to onYes.
         */
        private NumbersAndDateDialogViewModel value;

        public OnClickListenerImpl1 setValue(NumbersAndDateDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onYes(arg0);
        }
    }

    public static ActivityNumbersDateDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNumbersDateDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_numbers_date_dialog and creates the binding, attaching
        // it to root only if attachToRoot is true.
        return DataBindingUtil.<ActivityNumbersDateDialogBinding>inflate(inflater, R.layout.activity_numbers_date_dialog, root, attachToRoot, bindingComponent);
    }

    public static ActivityNumbersDateDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNumbersDateDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then binds after the tag check.
        return bind(inflater.inflate(R.layout.activity_numbers_date_dialog, null, false), bindingComponent);
    }

    public static ActivityNumbersDateDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNumbersDateDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root that isn't tagged as this layout.
        if ("layout/activity_numbers_date_dialog_0".equals(view.getTag())) {
            return new ActivityNumbersDateDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
