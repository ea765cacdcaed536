/*
 * Data-binding class that shows an AccountViewModel's email, first name and last name in three
 * text views of R.layout.activity_account, and routes the logout button's clicks to the model.
 * Each name field is an ObservableField watched in slots 0 to 2, so a change in the model raises
 * one dirty bit through onFieldChange and schedules a rebind. executeBindings takes the collected
 * bits and refreshes only the views whose mask meets them. A new model or a full invalidation
 * refreshes everything and re-subscribes to the new model's fields.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.AccountViewModel;

/**
 * Binds the account layout to an AccountViewModel. Bits 1, 2 and 4 mark email, firstname and
 * lastname, 8 a new model and 16 a full rebind.
 */
public class ActivityAccountBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView accountEmail;
    public final TextView accountFirstname;
    public final TextView accountLastname;
    public final Button accountLogout;
    private final LinearLayout mboundView0;
    private AccountViewModel mModel;
    private OnClickListenerImpl mModelOnClickLogout;
    private long mDirtyFlags = -1;

    public ActivityAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, one for each text field.
        super(bindingComponent, root, 3);
        // Five slots: 0 root, 1 email, 2 first name, 3 last name, 4 logout button.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.accountEmail = (TextView) bindings[1];
        this.accountEmail.setTag(null);
        this.accountFirstname = (TextView) bindings[2];
        this.accountFirstname.setTag(null);
        this.accountLastname = (TextView) bindings[3];
        this.accountLastname.setTag(null);
        this.accountLogout = (Button) bindings[4];
        this.accountLogout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough, since every mask below (25, 26, 28, 24) includes it.
            this.mDirtyFlags = 16;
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
                setModel((AccountViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(AccountViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public AccountViewModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 2 and fieldId 0, a change of the whole field, are handled. Anything else
        // is rejected, so no rebind follows.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // The slot becomes its bit: a first-name change, slot 1, sets 1 << 1 = 2.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountViewModel model = this.mModel;
        ObservableField<String> modelEmail = null;
        ObservableField<String> modelFirstname = null;
        ObservableField<String> modelLastname = null;
        View.OnClickListener modelOnClickLogout = null;
        // Mask 25 = 16 | 8 | 1: full rebind, new model or an email change.
        if ((dirtyFlags & 25) != 0) {
            if (model != null) {
                modelEmail = model.email;
            }
            // Stops watching the previous email field and watches the current one. A null field
            // means nothing is watched in slot 0.
            updateRegistration(0, modelEmail);
            // A missing model or field shows null text instead of failing.
            TextViewBindingAdapter.setText(this.accountEmail, modelEmail == null ? null : modelEmail.get());
        }
        // Mask 26 = 16 | 8 | 2, the first-name bit.
        if ((dirtyFlags & 26) != 0) {
            if (model != null) {
                modelFirstname = model.firstname;
            }
            updateRegistration(1, modelFirstname);
            TextViewBindingAdapter.setText(this.accountFirstname, modelFirstname == null ? null : modelFirstname.get());
        }
        // Mask 28 = 16 | 8 | 4, the last-name bit.
        if ((dirtyFlags & 28) != 0) {
            if (model != null) {
                modelLastname = model.lastname;
            }
            updateRegistration(2, modelLastname);
            TextViewBindingAdapter.setText(this.accountLastname, modelLastname == null ? null : modelLastname.get());
        }
        // Mask 24 = 16 | 8: the listener depends only on which model is set, not on field changes.
        if ((dirtyFlags & 24) != 0) {
            if (model != null) {
                // One cached listener is pointed at the current model each time.
                modelOnClickLogout = (mModelOnClickLogout == null ? (mModelOnClickLogout = new OnClickListenerImpl()) : mModelOnClickLogout).setValue(model);
            }
            this.accountLogout.setOnClickListener(modelOnClickLogout);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AccountViewModel value;

        public OnClickListenerImpl setValue(AccountViewModel value) {
            this.value = value;
            // A null model gives a null listener, which clears the button's click handler.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.OnClickLogout(arg0);
        }
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAccountBinding>inflate(inflater, R.layout.activity_account, root, attachToRoot, bindingComponent);
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_account, null, false), bindingComponent);
    }

    public static ActivityAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not this layout's tagged root.
        if ("layout/activity_account_0".equals(view.getTag())) {
            return new ActivityAccountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
