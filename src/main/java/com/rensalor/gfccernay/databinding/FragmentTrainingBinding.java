/*
 * Binds a training screen to a TrainingViewModel, which drives the visibility and click handling
 * of the add-workout icon. Dirty bits in mDirtyFlags record what changed: 0x1 for the
 * isAddSessionVisible observable, 0x2 for a new model and 0x4 for a full refresh. setModel and the
 * observable callback only set bits and request a rebind; executeBindings then reads the model and
 * updates the icon. Clicks reach the model through one reused OnClickListenerImpl that holds the
 * current model.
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

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.fragments.TrainingViewModel;

public class FragmentTrainingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Title, tabs and pager have no binding expressions and are found by id at indexes 2 to 4,
        // after the root and icon at 0 and 1.
        sViewsWithIds.put(R.id.training_title, 2);
        sViewsWithIds.put(R.id.sliding_tabs, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView addWorkoutIcon;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v4.view.ViewPager pager;
    @NonNull
    public final android.support.design.widget.TabLayout slidingTabs;
    @NonNull
    public final android.widget.TextView trainingTitle;
    // variables
    @Nullable
    private TrainingViewModel mModel;
    // listeners
    private OnClickListenerImpl mModelAddMySessionAndroidViewViewOnClickListener;

    public FragmentTrainingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for isAddSessionVisible as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addWorkoutIcon = (android.widget.ImageView) bindings[1];
        this.addWorkoutIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags on the two tagged views are cleared after mapping; the id-based views keep theirs.
        this.rootLayout.setTag(null);
        this.pager = (android.support.v4.view.ViewPager) bindings[4];
        this.slidingTabs = (android.support.design.widget.TabLayout) bindings[3];
        this.trainingTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones field initializer with bit 0x4, which satisfies both the
                // 0x7 and 0x6 masks and so refreshes the icon completely.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            case 1 :
                setModel((com.rensalor.gfccernay.viewmodel.fragments.TrainingViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable TrainingViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 re-reads the visibility flag and rebuilds the click listener for the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public TrainingViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsAddSessionVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsAddSessionVisible(android.databinding.ObservableBoolean ModelIsAddSessionVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 reaches the 0x7 visibility update but not the 0x6 listener update,
                    // so a flag change leaves the click handler as it is.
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
            // Flags are taken and cleared under the lock so changes during this pass cause another
            // bind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsAddSessionVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean modelIsAddSessionVisible = null;
        android.view.View.OnClickListener modelAddMySessionAndroidViewViewOnClickListener = null;
        boolean modelIsAddSessionVisibleGet = false;
        com.rensalor.gfccernay.viewmodel.fragments.TrainingViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {

                    // The listener object is created once and reused; setValue returns null for a
                    // null model, so the icon then gets no click listener.
                    if (model != null) {
                        // read model::AddMySession
                        modelAddMySessionAndroidViewViewOnClickListener = (((mModelAddMySessionAndroidViewViewOnClickListener == null) ? (mModelAddMySessionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelAddMySessionAndroidViewViewOnClickListener).setValue(model));
                    }
                }

                // Runs for any dirty bit, since each bit in 0x7 can change the visibility outcome.
                if (model != null) {
                    // read model.isAddSessionVisible
                    modelIsAddSessionVisible = model.isAddSessionVisible;
                }
                // Registration runs even for a null observable, keeping slot 0 tied to the current
                // model's field only.
                updateRegistration(0, modelIsAddSessionVisible);

                if (modelIsAddSessionVisible != null) {
                    // read model.isAddSessionVisible.get()
                    modelIsAddSessionVisibleGet = modelIsAddSessionVisible.get();
                }
                // Example: get() true gives VISIBLE; false, or a null model where the value stays
                // false, gives GONE.
                if ((dirtyFlags & 0x7L) != 0) {


                        // read model.isAddSessionVisible.get() ? View.VISIBLE : View.GONE
                        modelIsAddSessionVisibleViewVISIBLEViewGONE = ((modelIsAddSessionVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is set on every pass that reaches here, because any dirty bit passes the
            // 0x7 test.
            this.addWorkoutIcon.setVisibility(modelIsAddSessionVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Updated only on model or full refresh, with either the reused listener or null.
            this.addWorkoutIcon.setOnClickListener(modelAddMySessionAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that receives clicks; replaced on each rebind that has the model bit set.
         */
        private TrainingViewModel value;
        public OnClickListenerImpl setValue(TrainingViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller clear the icon's listener, so
            // onClick never runs with a null value through this path.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model's AddMySession handler.
            this.value.AddMySession(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which checks the root tag and calls the constructor
        // for this layout.
        return DataBindingUtil.<FragmentTrainingBinding>inflate(inflater, R.layout.fragment_training, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_training, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTrainingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrainingBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other view raises a
        // RuntimeException naming the tag it found.
        if (!"layout/fragment_training_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrainingBinding(bindingComponent, view);
    }
}
