/*
 * Drives the activity_partners_info layout from a PartnersInfoViewModel, toggling two views on the
 * model's isProgressbarVisible flag. The constructor resolves five views and marks everything
 * dirty; partnersList and empty are found by id through sViewsWithIds. setModel and changes to the
 * observed boolean raise bits in mDirtyFlags. executeBindings consumes those bits, reads the flag
 * and shows either the progress bar or the text view, never both. The list and its empty view are
 * only exposed as public fields; nothing here binds data into them.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.rensalor.gfccernay.R;

public class ActivityPartnersInfoBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with these ids land in slots 3 and 4 of the bindings array, located by id rather
        // than by a binding tag.
        sViewsWithIds.put(R.id.partners_list, 3);
        sViewsWithIds.put(android.R.id.empty, 4);
    }
    // views
    public final android.widget.RelativeLayout empty;
    // variables
    private com.rensalor.gfccernay.viewmodel.activities.PartnersInfoViewModel mModel;

    /**
     * Bit 0x1 marks a change of isProgressbarVisible, 0x2 a new model and 0x4 a full invalidate;
     * -1 holds until invalidateAll in the constructor sets 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Index 1 is a text view and index 2 a progress bar; executeBindings always gives them
     * opposite visibilities.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.ProgressBar mboundView2;
    public final android.widget.ListView partnersList;
    public final android.widget.LinearLayout partnersListContainer;
    public ActivityPartnersInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, used for the model's ObservableBoolean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the tag-bound views and the root have theirs
        // cleared.
        this.empty = (android.widget.RelativeLayout) bindings[4];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.partnersList = (android.widget.ListView) bindings[3];
        this.partnersListContainer = (android.widget.LinearLayout) bindings[0];
        this.partnersListContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the next pass recomputes both visibilities.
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
                setModel((com.rensalor.gfccernay.viewmodel.activities.PartnersInfoViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(com.rensalor.gfccernay.viewmodel.activities.PartnersInfoViewModel Model) {
        // Stored before 0x2 is raised so the next pass reads it. A null model is allowed and
        // leaves the progress bar hidden and the text view shown.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.rensalor.gfccernay.viewmodel.activities.PartnersInfoViewModel getModel() {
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
        // Copy and clear under the lock so a change made during binding raises a fresh bit for
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isProgressbarVisibleLogicalNotIsProgr = false;
        boolean isProgressbarVisibleGet = false;
        com.rensalor.gfccernay.viewmodel.activities.PartnersInfoViewModel model = mModel;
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
        }
        // Example: get() returns true, so mboundView2 becomes VISIBLE and mboundView1 GONE; when
        // it returns false, or the model is null, mboundView1 becomes VISIBLE and mboundView2
        // GONE. GONE also takes the hidden view out of the layout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(isProgressbarVisibleNotViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(isProgressbarVisibleViewVISIBLEViewGONE);
        }
    }
    public static ActivityPartnersInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil does the inflation under the given
        // parent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPartnersInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPartnersInfoBinding>inflate(inflater, com.rensalor.gfccernay.R.layout.activity_partners_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityPartnersInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPartnersInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and wraps the result
        // through bind.
        return bind(inflater.inflate(com.rensalor.gfccernay.R.layout.activity_partners_info, null, false), bindingComponent);
    }
    public static ActivityPartnersInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPartnersInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_partners_info_0; any other tag, null
        // included, throws a RuntimeException that quotes the tag found.
        if (!"layout/activity_partners_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPartnersInfoBinding(bindingComponent, view);
    }
}
