/*
 * Drives the activity_presents layout from a PresentsViewModel. The constructor resolves seven
 * views, three of them by id through sViewsWithIds, and marks everything dirty. setModel and
 * changes to the model's isProgressbarVisible boolean raise bits in mDirtyFlags. executeBindings
 * consumes those bits, shows either the progress bar or the text view according to the flag, and
 * attaches the invite button to the model's OnClickInvite handler. The header, list and empty view
 * are only exposed as public fields and receive no bound values here.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.rensalor.gfccernay.R;

public class ActivityPresentsBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids put the header, the list and the empty view into slots 4, 5 and 6, found by id
        // rather than by a binding tag.
        sViewsWithIds.put(R.id.presents_list_header, 4);
        sViewsWithIds.put(R.id.presents_list, 5);
        sViewsWithIds.put(android.R.id.empty, 6);
    }
    // views
    public final android.widget.RelativeLayout empty;
    /**
     * presentsButton (slot 1) and presentsListContainer (slot 0, the root) are found by binding
     * tag; the button is the only view that gets a listener.
     */
    public final android.widget.Button presentsButton;
    public final android.widget.ListView presentsList;
    public final android.widget.LinearLayout presentsListContainer;
    public final android.widget.TextView presentsListHeader;
    // variables
    private com.rensalor.gfccernay.viewmodel.activities.PresentsViewModel mModel;
    // listeners
    private OnClickListenerImpl mModelOnClickInvite;

    /**
     * Bit 0x1 marks a change of isProgressbarVisible, 0x2 a new model and 0x4 a full invalidate;
     * -1 holds until invalidateAll in the constructor sets 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 2 is a text view and slot 3 a progress bar; executeBindings always gives them opposite
     * visibilities.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.ProgressBar mboundView3;
    public ActivityPresentsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, used for the model's ObservableBoolean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the tag-bound views have theirs cleared.
        this.empty = (android.widget.RelativeLayout) bindings[6];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.presentsButton = (android.widget.Button) bindings[1];
        this.presentsButton.setTag(null);
        this.presentsList = (android.widget.ListView) bindings[5];
        this.presentsListContainer = (android.widget.LinearLayout) bindings[0];
        this.presentsListContainer.setTag(null);
        this.presentsListHeader = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x6 masks, so visibilities and the button
                // listener are all recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 1 is the model; other ids return false, and a value of the wrong type fails the
            // cast.
            case 1 :
                setModel((com.rensalor.gfccernay.viewmodel.activities.PresentsViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(com.rensalor.gfccernay.viewmodel.activities.PresentsViewModel Model) {
        // Stored before 0x2 is raised so the next pass reads it. A null model is allowed: the
        // progress bar is hidden and the button loses its listener.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.rensalor.gfccernay.viewmodel.activities.PresentsViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the registered ObservableBoolean; any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsProgressbarVisibleModel((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsProgressbarVisibleModel(android.databinding.ObservableBoolean IsProgressbarVisibleModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change the boolean reports when set; raising 0x1 and
            // returning true requests a rebind.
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
        synchronized(this) {
            // Copy and clear under the lock so a change made during binding raises a fresh bit for
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isProgressbarVisibleLogicalNotIsProgr = false;
        android.view.View.OnClickListener modelOnClickInvite = null;
        boolean isProgressbarVisibleGet = false;
        com.rensalor.gfccernay.viewmodel.activities.PresentsViewModel model = mModel;
        int isProgressbarVisibleViewVISIBLEViewGONE = 0;
        int isProgressbarVisibleNotViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean isProgressbarVisibleModel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.isProgressbarVisible
                    isProgressbarVisibleModel = model.isProgressbarVisible;
                }
                // Re-registers slot 0 on the current model's boolean, so replacing the model stops
                // updates from the old one; with a null model nothing is watched.
                updateRegistration(0, isProgressbarVisibleModel);


                // With no model or no boolean the flag stays false, which selects the text view.
                if (isProgressbarVisibleModel != null) {
                    // read model.isProgressbarVisible.get()
                    isProgressbarVisibleGet = isProgressbarVisibleModel.get();
                }


                if((dirtyFlags & 0x7L) != 0) {
                    if(isProgressbarVisibleGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read !model.isProgressbarVisible.get()
                isProgressbarVisibleLogicalNotIsProgr = !isProgressbarVisibleGet;
                // read model.isProgressbarVisible.get() ? View.VISIBLE : View.GONE
                isProgressbarVisibleViewVISIBLEViewGONE = ((isProgressbarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                if((dirtyFlags & 0x7L) != 0) {
                    if(isProgressbarVisibleLogicalNotIsProgr) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read !model.isProgressbarVisible.get() ? View.VISIBLE : View.GONE
                isProgressbarVisibleNotViewVISIBLEViewGONE = ((isProgressbarVisibleLogicalNotIsProgr) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Only a new model (0x2) or a full invalidate (0x4) rebuilds the listener; a toggle of
            // the boolean alone (0x1) leaves the button as it was. The holder is created once and
            // reused.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model::OnClickInvite
                        modelOnClickInvite = (((mModelOnClickInvite == null) ? (mModelOnClickInvite = new OnClickListenerImpl()) : mModelOnClickInvite).setValue(model));
                    }
            }
        }
        // Example: get() returns true, so mboundView3 becomes VISIBLE and mboundView2 GONE; when
        // it returns false, or the model is null, mboundView2 becomes VISIBLE and mboundView3
        // GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(isProgressbarVisibleNotViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(isProgressbarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener, produced when the model is null, removes click handling from the
            // button.
            this.presentsButton.setOnClickListener(modelOnClickInvite);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rensalor.gfccernay.viewmodel.activities.PresentsViewModel value;
        public OnClickListenerImpl setValue(com.rensalor.gfccernay.viewmodel.activities.PresentsViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever model the last setValue stored.
            this.value.OnClickInvite(arg0); 
        }
    }
    public static ActivityPresentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil does the inflation under the given
        // parent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPresentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPresentsBinding>inflate(inflater, com.rensalor.gfccernay.R.layout.activity_presents, root, attachToRoot, bindingComponent);
    }
    public static ActivityPresentsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPresentsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and wraps the result
        // through bind.
        return bind(inflater.inflate(com.rensalor.gfccernay.R.layout.activity_presents, null, false), bindingComponent);
    }
    public static ActivityPresentsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPresentsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_presents_0; any other tag, null included,
        // throws a RuntimeException that quotes the tag found.
        if (!"layout/activity_presents_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPresentsBinding(bindingComponent, view);
    }
}
