/*
 * Connects the login layout's views to a LoginViewModel through Android data binding. The button's
 * enabled state follows an ObservableBoolean on the model, its clicks go to the model's
 * OnClickUnlock, and text changes in the email field go to the model's emailInputWatcher. Setting
 * the model, or a change in the observable, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears those bits under the instance lock and rewrites only the
 * views whose bits are set. Instances come from the static inflate and bind methods, which require
 * a root tagged for activity_login.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.LoginViewModel;

/**
 * Binds the login layout to a LoginViewModel. Bit 1 marks IsLoginButtonEnable, 2 a new model and
 * 4 a full rebind.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view that has an id but no binding expression to its slot in the
     * bindings array; the sign-up text view takes slot 3, after the three tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button loginButton;
    public final EditText loginEmail;
    public final TextView toSignupTextview;
    private final ScrollView mboundView0;
    private LoginViewModel mModel;
    /**
     * Created on the first rebind that has a model and reused afterwards, so each later rebind
     * only changes which model it forwards to.
     */
    private OnClickListenerImpl mModelOnClickUnlock;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 4 before the
     * first binding pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.to_signup_textview, 3);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, slot 0, which executeBindings fills with
        // IsLoginButtonEnable.
        super(bindingComponent, root, 1);
        // 4 is the view count: indexes 0 to 2 come from tagged views and index 3 from
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loginButton = (Button) bindings[2];
        // Clearing the tag removes the marker mapBindings used to find this view;
        // toSignupTextview, found by id, keeps its tag.
        this.loginButton.setTag(null);
        this.loginEmail = (EditText) bindings[1];
        this.loginEmail.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.toSignupTextview = (TextView) bindings[3];
        setRootTag(root);
        // Marks a full rebind so the first pass sets the button state, the listener and the
        // watcher even before any model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already selects both blocks in
            // executeBindings: 4 & 7 and 4 & 6 are both non-zero.
            this.mDirtyFlags = 4;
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
            // Variable id 1 is the model; any other id is reported back with false.
            case 1:
                setModel((LoginViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(LoginViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Tells observers of the binding itself that variable 1 changed, before the rebind is
        // queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public LoginViewModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) from slot 0 counts, and calling set on an
        // ObservableBoolean reports that way, so toggling IsLoginButtonEnable lands here.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginViewModel model = this.mModel;
        ObservableBoolean modelIsLoginButtonEnable = null;
        View.OnClickListener modelOnClickUnlock = null;
        TextViewBindingAdapter.AfterTextChanged modelEmailInputWatcher = null;
        // Mask 7 covers all three bits. Example: IsLoginButtonEnable toggles alone, so dirtyFlags
        // is 1; 1 & 7 is 1 and the button state refreshes, while 1 & 6 is 0 and the listener and
        // watcher stay as they are.
        if ((dirtyFlags & 7) != 0) {
            if (model != null) {
                modelIsLoginButtonEnable = model.IsLoginButtonEnable;
            }
            // Moves slot 0's listener to the current observable and drops any listener on a
            // previous one; with a null model this unregisters the slot.
            updateRegistration(0, modelIsLoginButtonEnable);
            // With no model or no observable the button is disabled.
            this.loginButton.setEnabled(modelIsLoginButtonEnable != null && modelIsLoginButtonEnable.get());
        }
        // Only a new model (2) or a full rebind (4) swaps the click listener and the text watcher.
        if ((dirtyFlags & 6) != 0) {
            if (model != null) {
                // setValue returns null for a null model, which clears the button's listener;
                // otherwise the same listener instance is pointed at the new model.
                modelOnClickUnlock = (mModelOnClickUnlock == null ? (mModelOnClickUnlock = new OnClickListenerImpl()) : mModelOnClickUnlock).setValue(model);
                if (model.emailInputWatcher != null) {
                    // The method reference captures the watcher object present now; if the model
                    // later replaces emailInputWatcher, the field keeps calling the old one until
                    // the next model change or full rebind.
                    modelEmailInputWatcher = model.emailInputWatcher::afterTextChanged;
                }
            }
            this.loginButton.setOnClickListener(modelOnClickUnlock);
            // The adapter keeps one watcher per view and replaces it on each rebind.
            TextViewBindingAdapter.setTextWatcher(this.loginEmail, null, null, modelEmailInputWatcher, null);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Non-null whenever this listener is attached, because setValue hands back null instead of
         * this for a null model.
         */
        private LoginViewModel value;

        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.OnClickUnlock(arg0);
        }
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_login, attaching it to root only when attachToRoot is
        // true, and creates the binding for it.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from the XML are not applied, then
        // binds the detached root.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Data binding tags the layout root with this string; a view from another layout, or one
        // whose tag was changed, is rejected.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
