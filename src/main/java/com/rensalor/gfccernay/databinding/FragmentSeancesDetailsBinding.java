/*
 * Binds a session-detail screen to a SeancesDetailsViewModel by copying five observable fields and
 * two text watchers from the model into eight mapped views. Changes are tracked as bits in
 * mDirtyFlags: bits 0x1 to 0x10 are the five observables (slots 0 to 4), 0x20 is a new model and
 * 0x40 is a full refresh. Observable callbacks and setModel only set bits and request a rebind,
 * and executeBindings later reads, clears and acts on them in one pass. Instances come from the
 * static inflate and bind methods, which end in the constructor that maps the views and starts the
 * first full refresh.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.fragments.SeancesDetailsViewModel;

public class FragmentSeancesDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.workout_list, 6);
        sViewsWithIds.put(R.id.fullEmpty, 7);
    }
    // views
    @NonNull
    public final RelativeLayout fullEmpty;
    @NonNull
    public final LinearLayout listContainer;
    /**
     * Text view that shows the description read-only; it is visible only while the seance type is
     * not 1, the opposite of the two edit boxes.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Shown whenever the progress bar is hidden, so exactly one of this view and mboundView5 is
     * visible after a bind.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ProgressBar mboundView5;
    @NonNull
    public final EditText seanceDescEditbox;
    @NonNull
    public final EditText seanceTitleEditbox;
    @NonNull
    public final ListView workoutList;
    // variables
    @Nullable
    private SeancesDetailsViewModel mModel;

    public FragmentSeancesDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching localFieldIds 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Fills an array of 8 views: tagged views at the index encoded in their tag, plus the two
        // id-based views from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.fullEmpty = (android.widget.RelativeLayout) bindings[7];
        this.listContainer = (android.widget.LinearLayout) bindings[0];
        // Tags on bound views are cleared once mapped; workoutList and fullEmpty keep theirs
        // because they were found by id, not by tag.
        this.listContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.seanceDescEditbox = (android.widget.EditText) bindings[3];
        this.seanceDescEditbox.setTag(null);
        this.seanceTitleEditbox = (android.widget.EditText) bindings[2];
        this.seanceTitleEditbox.setTag(null);
        this.workoutList = (android.widget.ListView) bindings[6];
        setRootTag(root);
        // The field initializer sets every flag bit before this body runs; invalidateAll then
        // replaces that with the single 0x40 bit so the first bind reads every model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is included in every mask that executeBindings tests (0x60 through
                // 0x70), so it forces each view update on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new model or a full refresh, means a
            // bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Id 1 is the model variable; any other id leaves the binding unchanged and reports
            // false so the caller knows it wasn't applied.
            case 1 :
                setModel((com.rensalor.gfccernay.viewmodel.fragments.SeancesDetailsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable SeancesDetailsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in every mask of executeBindings, so a new or null model re-reads all
            // five fields and re-attaches the watchers.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding are told the model property (id 1) changed, then a rebind is
        // scheduled rather than run here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public SeancesDetailsViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration in executeBindings: 0
        // Description, 1 SeanceHint, 2 CurrentSeanceType, 3 isProgressbarVisible, 4
        // DescriptionHint; an unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDescription((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelSeanceHint((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelCurrentSeanceType((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelIsProgressbarVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelDescriptionHint((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDescription(android.databinding.ObservableField<String> ModelDescription, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is acted on; it sets bit 0x1, which the 0x61 tests in executeBindings
            // pick up so only the description text is refreshed.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelSeanceHint(android.databinding.ObservableField<String> ModelSeanceHint, int fieldId) {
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
    private boolean onChangeModelCurrentSeanceType(android.databinding.ObservableInt ModelCurrentSeanceType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelIsProgressbarVisible(android.databinding.ObservableBoolean ModelIsProgressbarVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelDescriptionHint(android.databinding.ObservableField<String> ModelDescriptionHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Flags are copied and cleared under the lock, so a field change arriving during this
            // pass sets fresh bits and triggers another bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> modelDescription = null;
        java.lang.String modelDescriptionGet = null;
        android.databinding.ObservableField<java.lang.String> modelSeanceHint = null;
        java.lang.String modelSeanceHintGet = null;
        android.text.TextWatcher modelDescriptionWatcher = null;
        android.text.TextWatcher modelSeanceWatcher = null;
        android.databinding.ObservableInt modelCurrentSeanceType = null;
        int modelCurrentSeanceTypeGet = 0;
        int modelCurrentSeanceTypeInt1ViewVISIBLEViewGONE = 0;
        int modelCurrentSeanceTypeIntNot1ViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean modelIsProgressbarVisible = null;
        boolean modelIsProgressbarVisibleGet = false;
        int modelIsProgressbarVisibleViewVISIBLEViewGONE = 0;
        int modelIsProgressbarVisibleNotViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> modelDescriptionHint = null;
        java.lang.String modelDescriptionHintGet = null;
        com.rensalor.gfccernay.viewmodel.fragments.SeancesDetailsViewModel model = mModel;

        // 0x7f covers the five field bits plus model and full refresh; if none is set, nothing is
        // read from the model.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is the Description bit plus 0x20 and 0x40, e.g. a Description change alone
                // gives dirtyFlags 0x1, which passes this test but fails 0x62, 0x64, 0x68 and
                // 0x70.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (model != null) {
                            // read model.Description
                            modelDescription = model.Description;
                        }
                        // Registration runs even when modelDescription is null, so slot 0 always
                        // tracks the current field and a replaced or dropped field stops driving
                        // the view.
                        updateRegistration(0, modelDescription);

                        if (modelDescription != null) {
                            // read model.Description.get()
                            modelDescriptionGet = modelDescription.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (model != null) {
                            // read model.SeanceHint
                            modelSeanceHint = model.SeanceHint;
                        }
                        updateRegistration(1, modelSeanceHint);

                        if (modelSeanceHint != null) {
                            // read model.SeanceHint.get()
                            modelSeanceHintGet = modelSeanceHint.get();
                        }
                }
                // Watchers are plain references, not observables, so they are read only when the
                // model changes or everything is refreshed.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (model != null) {
                            // read model.DescriptionWatcher
                            modelDescriptionWatcher = model.DescriptionWatcher;
                            // read model.SeanceWatcher
                            modelSeanceWatcher = model.SeanceWatcher;
                        }
                }
                // With CurrentSeanceType.get() == 1 the two edit boxes become VISIBLE and
                // mboundView1 GONE; with 2, or with a null model where the value stays 0,
                // mboundView1 is VISIBLE and both edit boxes GONE.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (model != null) {
                            // read model.CurrentSeanceType
                            modelCurrentSeanceType = model.CurrentSeanceType;
                        }
                        updateRegistration(2, modelCurrentSeanceType);

                        if (modelCurrentSeanceType != null) {
                            // read model.CurrentSeanceType.get()
                            modelCurrentSeanceTypeGet = modelCurrentSeanceType.get();
                        }

                        if ((dirtyFlags & 0x64L) != 0) {
                                if (modelCurrentSeanceTypeGet == 1) {
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                }
                        }
                        if ((dirtyFlags & 0x64L) != 0) {
                                if (modelCurrentSeanceTypeGet != 1) {
                                        dirtyFlags |= 0x4000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000L;
                                }
                        }

                        // read model.CurrentSeanceType.get() == 1 ? View.VISIBLE : View.GONE
                        modelCurrentSeanceTypeInt1ViewVISIBLEViewGONE = ((modelCurrentSeanceTypeGet == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read model.CurrentSeanceType.get() != 1 ? View.VISIBLE : View.GONE
                        modelCurrentSeanceTypeIntNot1ViewVISIBLEViewGONE = ((modelCurrentSeanceTypeGet != 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // With isProgressbarVisible true, mboundView5 is VISIBLE and mboundView4 GONE;
                // false, or a null model, gives the reverse.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (model != null) {
                            // read model.isProgressbarVisible
                            modelIsProgressbarVisible = model.isProgressbarVisible;
                        }
                        updateRegistration(3, modelIsProgressbarVisible);

                        if (modelIsProgressbarVisible != null) {
                            // read model.isProgressbarVisible.get()
                            modelIsProgressbarVisibleGet = modelIsProgressbarVisible.get();
                        }

                        if ((dirtyFlags & 0x68L) != 0) {
                                if (modelIsProgressbarVisibleGet) {
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                        }
                        if ((dirtyFlags & 0x68L) != 0) {
                                if (!modelIsProgressbarVisibleGet) {
                                        dirtyFlags |= 0x1000L;
                                }
                                else {
                                        dirtyFlags |= 0x800L;
                                }
                        }

                        // read model.isProgressbarVisible.get() ? View.VISIBLE : View.GONE
                        modelIsProgressbarVisibleViewVISIBLEViewGONE = ((modelIsProgressbarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read !model.isProgressbarVisible.get() ? View.VISIBLE : View.GONE
                        modelIsProgressbarVisibleNotViewVISIBLEViewGONE = ((!modelIsProgressbarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (model != null) {
                            // read model.DescriptionHint
                            modelDescriptionHint = model.DescriptionHint;
                        }
                        updateRegistration(4, modelDescriptionHint);

                        if (modelDescriptionHint != null) {
                            // read model.DescriptionHint.get()
                            modelDescriptionHintGet = modelDescriptionHint.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs under the same mask as the read above, so modelDescriptionGet is never the
            // untouched default when this view is set, except when model or field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDescriptionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Both edit boxes share one visibility value while the read-only text gets its
            // complement, so the screen shows either the editable pair or the description text.
            this.mboundView1.setVisibility(modelCurrentSeanceTypeIntNot1ViewVISIBLEViewGONE);
            this.seanceDescEditbox.setVisibility(modelCurrentSeanceTypeInt1ViewVISIBLEViewGONE);
            this.seanceTitleEditbox.setVisibility(modelCurrentSeanceTypeInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView4.setVisibility(modelIsProgressbarVisibleNotViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(modelIsProgressbarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.seanceDescEditbox.setHint(modelDescriptionHintGet);
        }
        // Watchers are attached only on the model or full-refresh bits, so a field change alone
        // never adds another listener.
        if ((dirtyFlags & 0x60L) != 0) {

            this.seanceDescEditbox.addTextChangedListener(modelDescriptionWatcher);
            this.seanceTitleEditbox.addTextChangedListener(modelSeanceWatcher);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.seanceTitleEditbox.setHint(modelSeanceHintGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentSeancesDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent; the four-argument overload lets a
        // caller supply its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSeancesDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSeancesDetailsBinding>inflate(inflater, R.layout.fragment_seances_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSeancesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSeancesDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the same layout tag check applies.
        return bind(inflater.inflate(R.layout.fragment_seances_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSeancesDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSeancesDetailsBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The root view must carry the layout tag for this layout; any other view is rejected
        // before the constructor maps it.
        if (!"layout/fragment_seances_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSeancesDetailsBinding(bindingComponent, view);
    }
}
