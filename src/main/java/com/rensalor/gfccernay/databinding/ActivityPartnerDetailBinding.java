/*
 * Connects the activity_partner_detail layout to a PartnerDetailViewModel. The constructor pulls
 * six views out of the inflated tree, then marks everything dirty so the first pass binds all of
 * them. setModel and changes to the model's observed offerContent field set bits in mDirtyFlags
 * under the instance lock. executeBindings takes and clears those bits, writes the offerContent
 * string into desc and hooks four image views to the model's click handlers. The static inflate
 * and bind methods create instances, and bind refuses a view whose tag does not name this layout.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ActivityPartnerDetailBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null: the layout includes no other layouts and no view is looked up by id,
     * so every view comes from its slot in the array mapBindings returns.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView desc;
    // variables
    private com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel mModel;
    // listeners
    private OnClickListenerImpl mModelPhoneClick;
    /**
     * Listener holders, like mModelPhoneClick, are created on the first pass that has a non-null
     * model and are reused afterwards; each rebind only swaps the model they forward to.
     */
    private OnClickListenerImpl1 mModelWebsiteClick;
    private OnClickListenerImpl2 mModelFacebookClick;
    private OnClickListenerImpl3 mModelRouteClick;

    /**
     * Bit 0x1 marks a change of model.offerContent, 0x2 a new model and 0x4 a full invalidate.
     * Starting at -1 keeps every bit set until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views without an id stay private: index 0 is the root layout, and indexes 1 to 4 are the
     * image views that receive click listeners.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageView mboundView4;
    public ActivityPartnerDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed-field slots; slot 0 is where executeBindings registers
        // offerContent.
        super(bindingComponent, root, 1);
        // Fills an array of 6 from the tagged views under root, with desc at index 5; each view's
        // tag is cleared once it has been picked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.desc = (android.widget.TextView) bindings[5];
        this.desc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Associates this binding with root before the first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x4 falls inside both the 0x7 and
                // 0x6 masks in executeBindings, so the text and all listeners are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until an executeBindings pass consumes the bits, and true
            // again after any later setModel or field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 1 is the model; any other id returns false so the caller knows this
            // layout has no such variable. A value of the wrong type fails the cast with a
            // ClassCastException.
            case 1 :
                setModel((com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel Model) {
        // The reference is stored before bit 0x2 is raised, so the pass that sees the bit reads
        // the new model. Null is accepted; the next pass then clears the text and removes all four
        // listeners.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for observables registered through updateRegistration; local id 0 is
        // offerContent, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOfferContentModel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfferContentModel(android.databinding.ObservableField<java.lang.String> OfferContentModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableField reports when it is set;
            // returning true after raising bit 0x1 asks for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed inside the lock, so a change that arrives while views are
        // being updated raises a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offerContentGet = null;
        android.databinding.ObservableField<java.lang.String> offerContentModel = null;
        com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel model = mModel;
        android.view.View.OnClickListener modelPhoneClick = null;
        android.view.View.OnClickListener modelWebsiteClick = null;
        android.view.View.OnClickListener modelFacebookClick = null;
        android.view.View.OnClickListener modelRouteClick = null;

        // Any of the three bits refreshes the text. The field is re-read from the current model
        // and re-registered in slot 0, so a replaced model stops reporting through its old field.
        // With a null model nothing is registered and desc gets a null text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.offerContent
                    offerContentModel = model.offerContent;
                }
                updateRegistration(0, offerContentModel);


                if (offerContentModel != null) {
                    // read model.offerContent.get()
                    offerContentGet = offerContentModel.get();
                }
            // Only a new model (0x2) or a full invalidate (0x4) rebuilds the listeners; an
            // offerContent change alone (dirtyFlags 0x1) skips this and leaves the click handlers
            // as they were.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model::PhoneClick
                        modelPhoneClick = (((mModelPhoneClick == null) ? (mModelPhoneClick = new OnClickListenerImpl()) : mModelPhoneClick).setValue(model));
                        // read model::WebsiteClick
                        modelWebsiteClick = (((mModelWebsiteClick == null) ? (mModelWebsiteClick = new OnClickListenerImpl1()) : mModelWebsiteClick).setValue(model));
                        // read model::FacebookClick
                        modelFacebookClick = (((mModelFacebookClick == null) ? (mModelFacebookClick = new OnClickListenerImpl2()) : mModelFacebookClick).setValue(model));
                        // read model::RouteClick
                        modelRouteClick = (((mModelRouteClick == null) ? (mModelRouteClick = new OnClickListenerImpl3()) : mModelRouteClick).setValue(model));
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.desc, offerContentGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Slot order differs from the field order: image 1 calls PhoneClick, 2 RouteClick, 3
            // FacebookClick and 4 WebsiteClick. With a null model all four receive null, which
            // removes click handling.
            this.mboundView1.setOnClickListener(modelPhoneClick);
            this.mboundView2.setOnClickListener(modelRouteClick);
            this.mboundView3.setOnClickListener(modelFacebookClick);
            this.mboundView4.setOnClickListener(modelWebsiteClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel value;
        public OnClickListenerImpl setValue(com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever model the last setValue stored.
            this.value.PhoneClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel value;
        public OnClickListenerImpl1 setValue(com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.WebsiteClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel value;
        public OnClickListenerImpl2 setValue(com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.FacebookClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel value;
        public OnClickListenerImpl3 setValue(com.rensalor.gfccernay.viewmodel.activities.PartnerDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.RouteClick(arg0); 
        }
    }
    public static ActivityPartnerDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil does the inflation under the given
        // parent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPartnerDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPartnerDetailBinding>inflate(inflater, com.rensalor.gfccernay.R.layout.activity_partner_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityPartnerDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPartnerDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and wraps the result
        // through bind.
        return bind(inflater.inflate(com.rensalor.gfccernay.R.layout.activity_partner_detail, null, false), bindingComponent);
    }
    public static ActivityPartnerDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPartnerDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout must carry the tag layout/activity_partner_detail_0. Any other
        // tag, null included, throws a RuntimeException that quotes the tag found.
        if (!"layout/activity_partner_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPartnerDetailBinding(bindingComponent, view);
    }
}
