/*
 * Connects the new format dialog's views to a NewFormatDialogViewModel through Android data
 * binding. Two observables on the model, title and showPicker, each get their own slot, so a
 * change to either raises only its own dirty bit. Replacing the model or invalidating raises bits
 * that refresh everything. executeBindings snapshots the bits under the instance lock and runs
 * only the blocks whose masks match: the title text, the edit field's visibility, or the listeners
 * and the watcher. Instances come from the static inflate and bind methods.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.NewFormatDialogViewModel;

/**
 * Binds the new format dialog: the title, the format text field (its watcher, shown while
 * showPicker) and the cancel (onNo) and confirm (onYes) buttons.
 */
public class ActivityNewFormatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id lookup; all five are located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final EditText newFormatEdittext;
    private final Button mboundView3;
    private final Button mboundView4;
    // variables
    private NewFormatDialogViewModel mModel;
    /**
     * One listener object per button, made on the first rebind that has a model and repointed at
     * each new model after that.
     */
    private OnClickListenerImpl mModelOnNo;
    private OnClickListenerImpl1 mModelOnYes;
    // 0x1: model.title, 0x2: model.showPicker, 0x4: model, 0x8: invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityNewFormatBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 for title, slot 1 for showPicker.
        super(bindingComponent, root, 2);
        // Five tagged views fill indexes 0 to 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.newFormatEdittext = (EditText) bindings[2];
        this.newFormatEdittext.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches all three masks in executeBindings (0xd, 0xe, 0xc), so the first
            // pass writes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable; other ids return false.
        if (variableId == 1) {
            setModel((NewFormatDialogViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(NewFormatDialogViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x4 also matches all three masks, so a new model rereads both observables and swaps
            // the listeners.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public NewFormatDialogViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (field id 0) from slot 0 or 1 count; anything else returns
        // false, so no rebind is scheduled.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 is title and sets 0x1; slot 1 is showPicker and sets 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes that arrive during this pass set bits for the
            // next one.
            mDirtyFlags = 0;
        }
        NewFormatDialogViewModel model = mModel;
        ObservableField<String> modelTitle = null;
        String modelTitleGet = null;
        ObservableBoolean modelShowPicker = null;
        TextViewBindingAdapter.AfterTextChanged modelDescriptionWatcher = null;
        View.OnClickListener modelOnNo = null;
        View.OnClickListener modelOnYes = null;
        // 0xd is title (0x1), model (0x4) and invalidate (0x8). Example: after title.set,
        // dirtyFlags is 0x1; 0x1 & 0xd is 1, so the text is rewritten, while 0x1 & 0xe and 0x1 &
        // 0xc are 0.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                // read model.title
                modelTitle = model.title;
            }
            // Moves slot 0's listener to the current title observable; null unregisters it.
            updateRegistration(0, modelTitle);
            if (modelTitle != null) {
                modelTitleGet = modelTitle.get();
            }
            // A missing model or title passes null text.
            TextViewBindingAdapter.setText(this.mboundView1, modelTitleGet);
        }
        // 0xe is showPicker (0x2), model and invalidate, so a showPicker change alone updates only
        // the field's visibility.
        if ((dirtyFlags & 0xeL) != 0) {
            if (model != null) {
                // read model.showPicker
                modelShowPicker = model.showPicker;
            }
            // Registers slot 1 on the current showPicker so that its changes reach onFieldChange
            // as slot 1.
            updateRegistration(1, modelShowPicker);
            // GONE when there is no model, no observable, or the observable holds false; VISIBLE
            // only for true.
            this.newFormatEdittext.setVisibility(modelShowPicker != null && modelShowPicker.get() ? View.VISIBLE : View.GONE);
        }
        // 0xc is model and invalidate only, so observable changes never swap the listeners or the
        // watcher.
        if ((dirtyFlags & 0xcL) != 0) {
            if (model != null) {
                // read model::onNo, model::onYes, model.DescriptionWatcher
                modelOnNo = (mModelOnNo == null ? (mModelOnNo = new OnClickListenerImpl()) : mModelOnNo).setValue(model);
                modelOnYes = (mModelOnYes == null ? (mModelOnYes = new OnClickListenerImpl1()) : mModelOnYes).setValue(model);
                if (model.DescriptionWatcher != null) {
                    // The reference binds the DescriptionWatcher object present now; if the model
                    // replaces that field, the change is picked up only by the next model change
                    // or full rebind.
                    modelDescriptionWatcher = model.DescriptionWatcher::afterTextChanged;
                }
            }
            // setValue gives back null for a null model, so both buttons lose their listeners when
            // the model is cleared.
            this.mboundView3.setOnClickListener(modelOnNo);
            this.mboundView4.setOnClickListener(modelOnYes);
            // Without a model or a watcher, the after-text callback passed is null.
            TextViewBindingAdapter.setTextWatcher(this.newFormatEdittext, null, null, modelDescriptionWatcher, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Non-null whenever this listener is attached to the cancel button, because setValue
         * returns null rather than this for a null model.
         */
        private NewFormatDialogViewModel value;
        public OnClickListenerImpl setValue(NewFormatDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onNo(arg0);
        }
    }
    /**
     * Same pattern as the cancel listener, forwarding confirm clicks on mboundView4 to onYes.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private NewFormatDialogViewModel value;
        public OnClickListenerImpl1 setValue(NewFormatDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onYes(arg0);
        }
    }

    public static ActivityNewFormatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewFormatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_new_format, attaching it to root only if attachToRoot
        // is true, and creates the binding.
        return DataBindingUtil.<ActivityNewFormatBinding>inflate(inflater, R.layout.activity_new_format, root, attachToRoot, bindingComponent);
    }
    public static ActivityNewFormatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewFormatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_new_format, null, false), bindingComponent);
    }
    public static ActivityNewFormatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewFormatBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the activity_new_format tag is rejected before any binding is built.
        if (!"layout/activity_new_format_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewFormatBinding(bindingComponent, view);
    }
}
