/*
 * Binds a ProgramsDetailsViewModel to the programs-details layout, so that the description text
 * and the progress bar's visibility follow the model's observable fields. The constructor maps the
 * inflated views into fields by index, then invalidateAll marks everything dirty and requests a
 * rebind. setModel and changes to the observed fields set bits in mDirtyFlags. executeBindings
 * takes and clears those bits under the lock, re-reads the model values those bits cover, moves
 * its observers onto the current fields and pushes the results to the views. The static inflate
 * and bind methods create instances, and bind rejects a view whose tag does not belong to this
 * layout.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.ProgramsDetailsViewModel;

public class ActivityProgramsDetailsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to slots in the array that mapBindings fills: views that have ids but no bound
     * expressions take slots 3 to 6, while slots 0 to 2 hold the root, the description text and
     * the progress bar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.programs_details_container, 3);
        sViewsWithIds.put(R.id.spacer, 4);
        sViewsWithIds.put(R.id.daysList, 5);
        sViewsWithIds.put(android.R.id.empty, 6);
    }
    
    // views
    public final LinearLayout daysList;
    public final TextView descriptionText;
    public final RelativeLayout empty;
    private final ScrollView scrollRoot;
    private final ProgressBar progressBar;
    public final LinearLayout programsDetailsContainer;
    public final View spacer;
    
    // variables
    private ProgramsDetailsViewModel mModel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with the
     * single full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityProgramsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots that onFieldChange and updateRegistration use:
        // slot 0 for Description and slot 1 for isProgressbarVisible.
        super(bindingComponent, root, 2);
        // The 7 is the size of the bindings array, from slot 0 (the root) through slot 6 (the
        // empty view).
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.daysList = (LinearLayout) bindings[5];
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.empty = (RelativeLayout) bindings[6];
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.programsDetailsContainer = (LinearLayout) bindings[3];
        this.spacer = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of both masks used in executeBindings, 0xd and 0xe, so the next pass
            // rewrites both the text and the progress bar.
            mDirtyFlags = 0x8L;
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
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setModel((ProgramsDetailsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setModel(ProgramsDetailsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is part of both masks 0xd and 0xe, so replacing the model refreshes both views
            // and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    public ProgramsDetailsViewModel getModel() {
        return mModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so slot
        // 0 routes to the description handler and slot 1 to the progress handler.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionModel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIsProgressbarVisibleModel((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeDescriptionModel(ObservableField<String> DescriptionModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole observable value, marks the description dirty;
            // any other id returns false and schedules nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeIsProgressbarVisibleModel(ObservableBoolean isProgressbarVisibleModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during this pass sets fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescriptionValue = null;
        int modelIsProgressbarVisibleViewVISIBLEViewGONE = 0;
        com.rensalor.gfccernay.viewmodel.activities.ProgramsDetailsViewModel model = mModel;
        boolean modelIsProgressbarVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> modelDescription = null;
        android.databinding.ObservableBoolean modelIsProgressbarVisible = null;
        
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers the Description bit, the model bit and the full-refresh bit. A change
                // to the progress field alone gives 0x2 & 0xd = 0, so the text is left untouched.
                if((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.Description
                            modelDescription = model.Description;
                        }
                        // Re-registering slot 0 moves observation to the current model's field, or
                        // drops it when there is none, so the field of a replaced model no longer
                        // triggers rebinds.
                        updateRegistration(0, modelDescription);

                        if (modelDescription != null) {
                            // read model.Description.get()
                            modelDescriptionValue = modelDescription.get();
                        }
                }
                // 0xe covers the progress bit, the model bit and the full-refresh bit. A change to
                // the description alone gives 0x1 & 0xe = 0, so this block is skipped.
                if((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read model.isProgressbarVisible
                            modelIsProgressbarVisible = model.isProgressbarVisible;
                        }
                        updateRegistration(1, modelIsProgressbarVisible);

                        if (modelIsProgressbarVisible != null) {
                            // read model.isProgressbarVisible.get()
                            modelIsProgressbarVisibleGet = modelIsProgressbarVisible.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(modelIsProgressbarVisibleGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read model.isProgressbarVisible.get() ? View.VISIBLE : View.GONE
                    modelIsProgressbarVisibleViewVISIBLEViewGONE = ((modelIsProgressbarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model, or a null Description field, modelDescriptionValue stays null and
            // that null is what gets written to the text.
            TextViewBindingAdapter.setText(this.descriptionText, modelDescriptionValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A missing model or field leaves modelIsProgressbarVisibleGet false, so the bar is
            // set to GONE.
            this.progressBar.setVisibility(modelIsProgressbarVisibleViewVISIBLEViewGONE);
        }
    }
    public static ActivityProgramsDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProgramsDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityProgramsDetailsBinding>inflate(inflater, com.rensalor.gfccernay.R.layout.activity_programs_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityProgramsDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProgramsDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then passes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(com.rensalor.gfccernay.R.layout.activity_programs_details, null, false), bindingComponent);
    }
    public static ActivityProgramsDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProgramsDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag does not equal this layout's marker, including a view with a null
        // tag, causes a RuntimeException instead of a binding.
        if (!"layout/activity_programs_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProgramsDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.Description
        flag 1 (0x2L): model.isProgressbarVisible
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.isProgressbarVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.isProgressbarVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
