/*
 * Drives the chart control layout from a ChartControlViewModel: two images, three texts, two
 * visibility flags and four click targets. Each observable property is watched in its own slot. A
 * change sets that slot's bit, and executeBindings then reruns only the blocks whose mask includes
 * that bit, the new-model bit or the full-rebind bit. Click handling uses four small reusable
 * holders that forward to the model's Add, Delete, ChangeMode and CreateRepetition. These are
 * refreshed only when the model is replaced or everything is invalidated. The inflate and bind
 * helpers end in the tag-checked constructor.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.fragments.ChartControlViewModel;

/**
 * Binds fragment_chart_control to a ChartControlViewModel. Local field ids 0 to 6 (bits 0x1 to
 * 0x40) are timeModeImage, stateImage, controlEmptyTextValue, isControlEmptyTextVisible,
 * controlTextValue, controlDescTextValue and isExercisesButtonVisible; 0x80 marks a new model and
 * 0x100 a full rebind.
 */
public class FragmentChartControlBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is looked up by resource id; all ten are located through their
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final LinearLayout mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final ImageView mboundView6;
    private final ImageView mboundView7;
    private final ImageView mboundView8;
    private final TextView mboundView9;
    private ChartControlViewModel mModel;
    /**
     * Each holder is created on first need and then kept, so a later model only swaps the model
     * stored inside it.
     */
    private OnClickListenerImpl mAddListener;
    private OnClickListenerImpl1 mDeleteListener;
    private OnClickListenerImpl2 mChangeModeListener;
    private OnClickListenerImpl3 mCreateRepetitionListener;
    private long mDirtyFlags = -1;

    public FragmentChartControlBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, one per watched property, numbered 0 to 6 as in the class
        // comment.
        super(bindingComponent, root, 7);
        // Ten views at indexes 0 to 9, matching the mboundView fields one to one.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is inside every block's mask in executeBindings, so the next pass sets every
            // view and every listener.
            this.mDirtyFlags = 0x100;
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
            case 1:
                setModel((ChartControlViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(ChartControlViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x80 also sits in every mask, so a new model refreshes all views, re-registers all
            // seven slots and resets the listeners.
            this.mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ChartControlViewModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed field reports a whole-value change as field id 0.
        if (localFieldId < 0 || localFieldId > 6 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Worked example: a change in controlTextValue arrives as slot 4, 1L << 4 gives 0x10,
            // and only the 0x190 block reruns.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChartControlViewModel model = this.mModel;
        // 0x181 is this slot's bit 0x1 plus 0x80 and 0x100; each later block follows the same form
        // with its own slot bit.
        if ((dirtyFlags & 0x181) != 0) {
            ObservableField<Drawable> field = model != null ? model.timeModeImage : null;
            // Re-registering moves slot 0's listener onto the current model's field, or clears the
            // slot when there is no model.
            updateRegistration(0, field);
            // A null model or null field clears the image rather than leaving the old one.
            this.mboundView8.setImageDrawable(field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x182) != 0) {
            ObservableField<Drawable> field = model != null ? model.stateImage : null;
            updateRegistration(1, field);
            this.mboundView3.setImageDrawable(field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x184) != 0) {
            ObservableField<String> field = model != null ? model.controlEmptyTextValue : null;
            updateRegistration(2, field);
            // The adapter receives null when the model or its field is missing.
            TextViewBindingAdapter.setText(this.mboundView1, field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x188) != 0) {
            ObservableBoolean field = model != null ? model.isControlEmptyTextVisible : null;
            updateRegistration(3, field);
            // A missing model or field counts as false, which shows the value row and hides the
            // empty text.
            boolean emptyVisible = field != null && field.get();
            // The empty text and the last value take turns.
            this.mboundView1.setVisibility(emptyVisible ? View.VISIBLE : View.GONE);
            this.mboundView2.setVisibility(emptyVisible ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x190) != 0) {
            ObservableField<String> field = model != null ? model.controlTextValue : null;
            updateRegistration(4, field);
            TextViewBindingAdapter.setText(this.mboundView4, field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x1a0) != 0) {
            ObservableField<String> field = model != null ? model.controlDescTextValue : null;
            updateRegistration(5, field);
            TextViewBindingAdapter.setText(this.mboundView5, field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x1c0) != 0) {
            ObservableBoolean field = model != null ? model.isExercisesButtonVisible : null;
            // Slot 6 follows the button's flag; a null model or field hides the button with GONE.
            updateRegistration(6, field);
            this.mboundView9.setVisibility(field != null && field.get() ? View.VISIBLE : View.GONE);
        }
        // Only a new model or a full rebind reaches this block; plain field changes never touch
        // the listeners.
        if ((dirtyFlags & 0x180) != 0) {
            View.OnClickListener add = null, delete = null, changeMode = null, createRepetition = null;
            if (model != null) {
                // setValue returns the holder itself for a non-null model, so the same listener
                // object stays on the view across model changes.
                add = (mAddListener == null ? (mAddListener = new OnClickListenerImpl()) : mAddListener).setValue(model);
                delete = (mDeleteListener == null ? (mDeleteListener = new OnClickListenerImpl1()) : mDeleteListener).setValue(model);
                changeMode = (mChangeModeListener == null ? (mChangeModeListener = new OnClickListenerImpl2()) : mChangeModeListener).setValue(model);
                createRepetition = (mCreateRepetitionListener == null ? (mCreateRepetitionListener = new OnClickListenerImpl3()) : mCreateRepetitionListener).setValue(model);
            }
            // With a null model all four listeners stay null, and the views lose any earlier click
            // handler.
            this.mboundView6.setOnClickListener(add);
            this.mboundView7.setOnClickListener(delete);
            this.mboundView8.setOnClickListener(changeMode);
            this.mboundView9.setOnClickListener(createRepetition);
        }
    }

    /**
     * Forwards a click on the add image to the model's Add, passing the clicked view along.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ChartControlViewModel value;

        public OnClickListenerImpl setValue(ChartControlViewModel value) {
            this.value = value;
            // Returning null for a null model means executeBindings installs no listener, so
            // onClick is never reached through it with a null value.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.Add(arg0);
        }
    }

    /**
     * Same pattern as the add holder, forwarding clicks on the delete image to Delete.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ChartControlViewModel value;

        public OnClickListenerImpl1 setValue(ChartControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.Delete(arg0);
        }
    }

    /**
     * Forwards clicks on the time-mode image, which also shows timeModeImage, to ChangeMode.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ChartControlViewModel value;

        public OnClickListenerImpl2 setValue(ChartControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.ChangeMode(arg0);
        }
    }

    /**
     * Forwards clicks on the text view that isExercisesButtonVisible shows or hides to
     * CreateRepetition.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private ChartControlViewModel value;

        public OnClickListenerImpl3 setValue(ChartControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.CreateRepetition(arg0);
        }
    }

    public static FragmentChartControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChartControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentChartControlBinding>inflate(inflater, R.layout.fragment_chart_control, root, attachToRoot, bindingComponent);
    }

    public static FragmentChartControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChartControlBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.fragment_chart_control, null, false), bindingComponent);
    }

    public static FragmentChartControlBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChartControlBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, skips the constructor and throws below.
        if ("layout/fragment_chart_control_0".equals(view.getTag())) {
            return new FragmentChartControlBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
