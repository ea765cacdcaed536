/*
 * Binds the sign-up layout's views to a SignUpViewModel. The constructor maps the inflated view
 * tree into the public view fields. Each rebind installs the model's click handlers and text
 * watchers on the buttons and input fields. setModel or invalidateAll set bits in mDirtyFlags and
 * request a rebind; executeBindings then takes and clears those bits under the lock and, if either
 * bit is set, reads the model and pushes its handlers onto the views. The static inflate and bind
 * methods build an instance either from the layout resource or from an already inflated view.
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
import android.widget.EditText;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.SignUpViewModel;

public class ActivitySignUpBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by resource id and stored at these fixed slots of
     * the bindings array. The slot numbers must match the indices cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.unlock_title, 10);
        sViewsWithIds.put(R.id.privacy_policy_textview, 11);
    }
    // views
    public final Button femaleToggle;
    public final android.widget.ScrollView loginForm;
    public final Button maleToggle;
    public final TextView privacyPolicyTextview;
    public final Button signUpCalendar;
    public final Button unlockButton;
    public final EditText unlockEmail;
    public final EditText unlockFirstname;
    public final EditText unlockLastname;
    public final EditText unlockPassword;
    public final EditText unlockPhone;
    public final TextView unlockTitle;
    // variables
    private SignUpViewModel mModel;
    /**
     * There is one forwarding listener per clickable view. Each is created on the first rebind
     * that has a model and is reused afterwards, with setValue repointing it at whichever model is
     * current.
     */
    private OnClickListenerImpl mUnlockClickListener;
    private OnClickListenerImpl1 mMaleToggleClickListener;
    private OnClickListenerImpl2 mFemaleToggleClickListener;
    private OnClickListenerImpl3 mBirthdayClickListener;
    // dirty flags: bit 0 = model, bit 1 = full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySignUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree and fills a 12-slot array. Views carrying a binding tag land at
        // their tag's index, and the two untagged ids land at slots 10 and 11 via sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.femaleToggle = (Button) bindings[6];
        // Clearing the tag removes the binding marker from the view once it has been mapped; the
        // untagged views at slots 10 and 11 need no such step.
        this.femaleToggle.setTag(null);
        this.loginForm = (android.widget.ScrollView) bindings[0];
        this.loginForm.setTag(null);
        this.maleToggle = (Button) bindings[7];
        this.maleToggle.setTag(null);
        this.privacyPolicyTextview = (TextView) bindings[11];
        this.signUpCalendar = (Button) bindings[8];
        this.signUpCalendar.setTag(null);
        this.unlockButton = (Button) bindings[9];
        this.unlockButton.setTag(null);
        this.unlockEmail = (EditText) bindings[1];
        this.unlockEmail.setTag(null);
        this.unlockFirstname = (EditText) bindings[3];
        this.unlockFirstname.setTag(null);
        this.unlockLastname = (EditText) bindings[4];
        this.unlockLastname.setTag(null);
        this.unlockPassword = (EditText) bindings[2];
        this.unlockPassword.setTag(null);
        this.unlockPhone = (EditText) bindings[5];
        this.unlockPhone.setTag(null);
        this.unlockTitle = (TextView) bindings[10];
        setRootTag(root);
        // Schedules the first executeBindings even before a model is set; with no model, every
        // click listener is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending model bit 0x1 is dropped. This is harmless
                // because executeBindings tests the mask 0x3, which treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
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
            // Variable id 1 is the model. Any other id returns false so callers can tell this
            // layout has no such variable; a value of the wrong type fails the cast with
            // ClassCastException.
            case 1 :
                setModel((com.rensalor.gfccernay.viewmodel.activities.SignUpViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(SignUpViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // For example, flags 0x0 become 0x1, which passes executeBindings' 0x3 test and
            // installs this model's handlers on the next pass. notifyPropertyChanged(1) reports
            // that variable 1 changed to observers of this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public SignUpViewModel getModel() {
        return mModel;
    }

    /**
     * The constructor registers zero observable fields, so no field change can arrive and none
     * ever requires a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setModel arriving during this pass
        // sets a fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher modelLastnameInputWatcher = null;
        android.view.View.OnClickListener modelOnClickUnlock = null;
        android.text.TextWatcher modelPhoneInputWatcher = null;
        android.text.TextWatcher modelPasswordInputWatcher = null;
        android.view.View.OnClickListener modelOnClicklMaleToggle = null;
        android.view.View.OnClickListener modelOnClickFemaleToggle = null;
        android.text.TextWatcher modelEmailInputWatcher = null;
        android.view.View.OnClickListener modelOnClickBirthday = null;
        android.text.TextWatcher modelFirstnameInputWatcher = null;
        // Reads the model once into a local, so the whole pass works against a single model.
        com.rensalor.gfccernay.viewmodel.activities.SignUpViewModel model = mModel;

        // Either bit 0x1 (model) or 0x2 (full rebind) selects this branch. With a null model,
        // every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.lastnameInputWatcher
                    modelLastnameInputWatcher = model.lastnameInputWatcher;
                    // read model::OnClickUnlock(android.view.View)
                    modelOnClickUnlock = (((mUnlockClickListener == null) ? (mUnlockClickListener = new OnClickListenerImpl()) : mUnlockClickListener).setValue(model));
                    // read model.phoneInputWatcher
                    modelPhoneInputWatcher = model.phoneInputWatcher;
                    // read model.passwordInputWatcher
                    modelPasswordInputWatcher = model.passwordInputWatcher;
                    // read model::OnClicklMaleToggle(android.view.View)
                    modelOnClicklMaleToggle = (((mMaleToggleClickListener == null) ? (mMaleToggleClickListener = new OnClickListenerImpl1()) : mMaleToggleClickListener).setValue(model));
                    // read model::OnClickFemaleToggle(android.view.View)
                    modelOnClickFemaleToggle = (((mFemaleToggleClickListener == null) ? (mFemaleToggleClickListener = new OnClickListenerImpl2()) : mFemaleToggleClickListener).setValue(model));
                    // read model.emailInputWatcher
                    modelEmailInputWatcher = model.emailInputWatcher;
                    // read model::onClickBirthday(android.view.View)
                    modelOnClickBirthday = (((mBirthdayClickListener == null) ? (mBirthdayClickListener = new OnClickListenerImpl3()) : mBirthdayClickListener).setValue(model));
                    // read model.firstnameInputWatcher
                    modelFirstnameInputWatcher = model.firstnameInputWatcher;
                }
        }
        // Views are written only after all model reads. With a null model, each button's click
        // listener is replaced by null, and the text watcher locals passed to
        // addTextChangedListener are also null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.femaleToggle.setOnClickListener(modelOnClickFemaleToggle);
            this.maleToggle.setOnClickListener(modelOnClicklMaleToggle);
            this.signUpCalendar.setOnClickListener(modelOnClickBirthday);
            this.unlockButton.setOnClickListener(modelOnClickUnlock);
            this.unlockEmail.addTextChangedListener(modelEmailInputWatcher);
            this.unlockFirstname.addTextChangedListener(modelFirstnameInputWatcher);
            this.unlockLastname.addTextChangedListener(modelLastnameInputWatcher);
            this.unlockPassword.addTextChangedListener(modelPasswordInputWatcher);
            this.unlockPhone.addTextChangedListener(modelPhoneInputWatcher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target model; it is non-null whenever this object is installed, since setValue returns
         * this only for a non-null model.
         */
        private SignUpViewModel value;
        public OnClickListenerImpl setValue(SignUpViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click, with the clicked view, to the model's unlock handler.
            value.OnClickUnlock(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SignUpViewModel value;
        public OnClickListenerImpl1 setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards to the model's male toggle handler.
            value.OnClicklMaleToggle(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SignUpViewModel value;
        public OnClickListenerImpl2 setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards to the model's female toggle handler.
            value.OnClickFemaleToggle(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SignUpViewModel value;
        public OnClickListenerImpl3 setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards to the model's birthday handler.
            value.onClickBirthday(arg0); 
        }
    }
    public static ActivitySignUpBinding inflate(LayoutInflater inflater) {
        // Delegates using the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root receives no layout params from a parent; bind then
        // validates the root tag.
        return bind(inflater.inflate(R.layout.activity_sign_up, null, false), bindingComponent);
    }
    public static ActivitySignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding, attaching the result to
        // root only when attachToRoot is true.
        return DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignUpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUpBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/activity_sign_up_0. A view from any other
        // layout fails here with a RuntimeException, before the constructor casts its children.
        if (!"layout/activity_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignUpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
