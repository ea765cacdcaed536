/*
 * Connects the unlock layout to an UnlockViewModel. Four EditTexts receive the model's input
 * watchers, and three buttons receive listeners that call back into the model. setModel sets bit 1
 * and requests a rebind. executeBindings takes and clears the flags under the lock. If bit 1 or 2
 * was set, it rewires every listener and watcher in one pass, passing null for each when the model
 * is null. loginTextview is exposed but never wired here.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.UnlockViewModel;

/**
 * Binds the unlock (first-run registration) layout to an UnlockViewModel: four input watchers and
 * three click handlers. The unlock button's click is set by the view model itself. Bit 1 marks a
 * new model, bit 2 a full rebind.
 */
public class ActivityUnlockBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the two views reached by id in slots 8 and 9, after the eight slots filled from
     * binding tags. That is why mapBindings is sized 10.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button femaleToggle;
    public final TextView loginTextview;
    public final Button maleToggle;
    public final Button signUpCalendar;
    public final Button unlockButton;
    public final EditText unlockEmail;
    public final EditText unlockFirstname;
    public final EditText unlockLastname;
    public final EditText unlockPhone;
    private final ScrollView mboundView0;
    private UnlockViewModel mModel;
    private OnClickListenerImpl mModelOnClickFemaleToggle;
    private OnClickListenerImpl1 mModelOnClicklMaleToggle;
    private OnClickListenerImpl2 mModelOnClickBirthday;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 2. The first executeBindings
     * therefore runs the full pass even before any model is set.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unlock_button, 8);
        sViewsWithIds.put(R.id.login_textview, 9);
    }

    public ActivityUnlockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.femaleToggle = (Button) bindings[5];
        this.femaleToggle.setTag(null);
        // loginTextview here and unlockButton below are placed through sViewsWithIds by id, not by
        // a binding tag, so their tags are not cleared.
        this.loginTextview = (TextView) bindings[9];
        this.maleToggle = (Button) bindings[6];
        this.maleToggle.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.signUpCalendar = (Button) bindings[7];
        this.signUpCalendar.setTag(null);
        this.unlockButton = (Button) bindings[8];
        this.unlockEmail = (EditText) bindings[1];
        this.unlockEmail.setTag(null);
        this.unlockFirstname = (EditText) bindings[2];
        this.unlockFirstname.setTag(null);
        this.unlockLastname = (EditText) bindings[3];
        this.unlockLastname.setTag(null);
        this.unlockPhone = (EditText) bindings[4];
        this.unlockPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
            case 1:
                setModel((UnlockViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(UnlockViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 1 alone passes the (dirtyFlags & 3) test in executeBindings, so a new model
            // rewires every listener and watcher.
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding that variable 1 changed, then requests a rebind that
        // executeBindings carries out later, not inside this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public UnlockViewModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: flags 0, with nothing new since the last pass, return here. Flags 1, 2 or 3 all
        // fall through to the full rewiring.
        if ((dirtyFlags & 3) == 0) {
            return;
        }
        UnlockViewModel model = this.mModel;
        View.OnClickListener modelOnClickFemaleToggle = null;
        View.OnClickListener modelOnClicklMaleToggle = null;
        View.OnClickListener modelOnClickBirthday = null;
        if (model != null) {
            // Each listener object is created once and then only repointed at the current model,
            // so rebinds reuse it. setValue returns it non-null because the model was checked
            // above.
            modelOnClickFemaleToggle = (mModelOnClickFemaleToggle == null ? (mModelOnClickFemaleToggle = new OnClickListenerImpl()) : mModelOnClickFemaleToggle).setValue(model);
            modelOnClicklMaleToggle = (mModelOnClicklMaleToggle == null ? (mModelOnClicklMaleToggle = new OnClickListenerImpl1()) : mModelOnClicklMaleToggle).setValue(model);
            modelOnClickBirthday = (mModelOnClickBirthday == null ? (mModelOnClickBirthday = new OnClickListenerImpl2()) : mModelOnClickBirthday).setValue(model);
        }
        // With a null model these pass null, removing the previous model's listeners from the
        // buttons.
        this.femaleToggle.setOnClickListener(modelOnClickFemaleToggle);
        this.maleToggle.setOnClickListener(modelOnClicklMaleToggle);
        this.signUpCalendar.setOnClickListener(modelOnClickBirthday);
        // A null model clears each field's watcher, so text changes stop reaching the old model.
        setWatcher(this.unlockEmail, model == null ? null : model.emailInputWatcher);
        setWatcher(this.unlockFirstname, model == null ? null : model.firstnameInputWatcher);
        setWatcher(this.unlockLastname, model == null ? null : model.lastnameInputWatcher);
        setWatcher(this.unlockPhone, model == null ? null : model.phoneInputWatcher);
    }

    // The adapter keeps one watcher per view and replaces it on each rebind.
    private static void setWatcher(TextView view, TextWatcher watcher) {
        // Only the model watcher's afterTextChanged is forwarded. Its beforeTextChanged and
        // onTextChanged are never called.
        TextViewBindingAdapter.setTextWatcher(view, null, null, watcher == null ? null : watcher::afterTextChanged, null);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private UnlockViewModel value;

        public OnClickListenerImpl setValue(UnlockViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller clears the view's listener instead of
            // installing one with nothing to call.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // value is non-null whenever this listener is installed, because executeBindings hands
            // it out only after setValue with a non-null model.
            this.value.OnClickFemaleToggle(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private UnlockViewModel value;

        public OnClickListenerImpl1 setValue(UnlockViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.OnClicklMaleToggle(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private UnlockViewModel value;

        public OnClickListenerImpl2 setValue(UnlockViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickBirthday(arg0);
        }
    }

    public static ActivityUnlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUnlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUnlockBinding>inflate(inflater, R.layout.activity_unlock, root, attachToRoot, bindingComponent);
    }

    public static ActivityUnlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUnlockBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_unlock, null, false), bindingComponent);
    }

    public static ActivityUnlockBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUnlockBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag skips this branch and throws below.
        if ("layout/activity_unlock_0".equals(view.getTag())) {
            return new ActivityUnlockBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
