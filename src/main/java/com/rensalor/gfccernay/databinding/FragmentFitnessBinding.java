/*
 * Connects the fitness body-map layout to a FitnessViewModel. The constructor finds the root
 * frame, the picture, the two skeleton layouts and the 72 tap areas, then schedules a full rebind.
 * Changes come in three ways: setModel, invalidateAll, or a change in one of the two observed
 * fields. Each one ORs a bit into mDirtyFlags while holding the object lock. executeBindings takes
 * and clears those bits in one step, then refreshes only the view groups whose bits are set. Two
 * reusable holder objects carry the click listeners, and they forward taps to the model's select
 * and unselectAll.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.fragments.FitnessViewModel;

/**
 * Binds the body map: the picture (image), the male or female tap areas (isMan), a tap on an area
 * (select) and a tap beside them (unselectAll).
 */
public class FragmentFitnessBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no views looked up by id, so every view this binding keeps
     * comes out of the bindings array by index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /** The tap areas are bindings 4 to 75: 34 on the male map, then 38 on the female one. */
    private static final int FIRST_AREA = 4;
    /**
     * With FIRST_AREA this sizes the bindings array: 4 + 72 = 76 slots, indexed 0 to 75.
     */
    private static final int AREA_COUNT = 72;
    // views
    private final FrameLayout mboundView0;
    public final ImageView image;
    public final LinearLayout skeletonMan;
    public final LinearLayout skeletonWoman;
    /**
     * Area i sits at bindings[FIRST_AREA + i], so mAreas[0] is slot 4 and mAreas[71] is slot 75;
     * every area gets the same select listener.
     */
    private final RadioButton[] mAreas = new RadioButton[AREA_COUNT];
    // variables
    private FitnessViewModel mModel;
    /**
     * Created on the first bind that has a model and reused after that; setValue puts the current
     * model into it.
     */
    private OnClickListenerImpl mModelSelect;
    private OnClickListenerImpl1 mModelUnselectAll;
    // 0x1: model.image, 0x2: model.isMan, 0x4: model, 0x8: invalidateAll
    private long mDirtyFlags = -1L;

    public FragmentFitnessBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots, matching registration ids 0 (image) and 1
        // (isMan) used in executeBindings.
        super(bindingComponent, root, 2);
        // Each cast below throws ClassCastException if the layout puts a different widget type at
        // an expected index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, FIRST_AREA + AREA_COUNT, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tag is cleared once mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.skeletonMan = (LinearLayout) bindings[2];
        this.skeletonMan.setTag(null);
        this.skeletonWoman = (LinearLayout) bindings[3];
        this.skeletonWoman.setTag(null);
        // Fills the areas in slot order, so the array order is the layout's binding order: male
        // areas first, then female.
        for (int i = 0; i < AREA_COUNT; i++) {
            mAreas[i] = (RadioButton) bindings[FIRST_AREA + i];
            mAreas[i].setTag(null);
        }
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the invalidateAll bit, which still
        // selects every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x8 is in every mask executeBindings
            // tests (0xd, 0xe and 0xc).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Zero only after executeBindings has taken the flags and no setter or field change
            // has set a new bit since.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the model variable; any other id is refused with false so the caller knows it
        // was not handled.
        if (variableId == 1) {
            setModel((FitnessViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(FitnessViewModel Model) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model; a null model is accepted and leaves the bound values empty.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public FitnessViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 is handled; slot 0 (image) sets 0x1, slot 1 (isMan) sets 0x2, and any
        // higher slot is refused.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and resetting under one lock means a change arriving while the views update
        // leaves a fresh bit for the next pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FitnessViewModel model = mModel;
        ObservableField<Drawable> modelImage = null;
        Drawable modelImageGet = null;
        ObservableBoolean modelIsMan = null;
        boolean modelIsManGet = false;
        View.OnClickListener modelSelect = null;
        View.OnClickListener modelUnselectAll = null;
        // 0xd covers image (0x1), model (0x4) and invalidateAll (0x8); a change to isMan alone
        // (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                // read model.image
                modelImage = model.image;
            }
            // Ties slot 0 to the model's current image field, so later changes to it come back
            // through onFieldChange with localFieldId 0.
            updateRegistration(0, modelImage);
            if (modelImage != null) {
                modelImageGet = modelImage.get();
            }
            // With no model or no image field, the drawable passed here is null.
            ImageViewBindingAdapter.setImageDrawable(this.image, modelImageGet);
        }
        // 0xe covers isMan, model and invalidateAll. Example: after isMan flips, the flags are
        // 0x2; 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only the skeleton visibilities are updated.
        if ((dirtyFlags & 0xeL) != 0) {
            if (model != null) {
                // read model.isMan
                modelIsMan = model.isMan;
            }
            updateRegistration(1, modelIsMan);
            if (modelIsMan != null) {
                modelIsManGet = modelIsMan.get();
            }
            // Exactly one skeleton is visible at a time; a null model or field reads as false,
            // which shows the female map.
            this.skeletonMan.setVisibility(modelIsManGet ? View.VISIBLE : View.GONE);
            this.skeletonWoman.setVisibility(modelIsManGet ? View.GONE : View.VISIBLE);
        }
        // 0xc covers only a model change or a full invalidation, so field changes never reset the
        // listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            if (model != null) {
                // read model::select, model::unselectAll
                modelSelect = (mModelSelect == null ? (mModelSelect = new OnClickListenerImpl()) : mModelSelect).setValue(model);
                modelUnselectAll = (mModelUnselectAll == null ? (mModelUnselectAll = new OnClickListenerImpl1()) : mModelUnselectAll).setValue(model);
            }
            // With a null model, modelSelect and modelUnselectAll stay null, so the areas and the
            // root frame are given null click listeners.
            for (RadioButton area : mAreas) {
                area.setOnClickListener(modelSelect);
            }
            // Taps that reach the root frame itself, not an area, go to unselectAll.
            this.mboundView0.setOnClickListener(modelUnselectAll);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private FitnessViewModel value;
        /**
         * Returns null for a null model so no listener is installed; otherwise it returns itself
         * so the same instance is reused.
         */
        public OnClickListenerImpl setValue(FitnessViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The tapped RadioButton is passed through, so select can tell which area was pressed.
            this.value.select(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private FitnessViewModel value;
        public OnClickListenerImpl1 setValue(FitnessViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Receives the root frame that was tapped.
            this.value.unselectAll(arg0);
        }
    }

    public static FragmentFitnessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFitnessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFitnessBinding>inflate(inflater, R.layout.fragment_fitness, root, attachToRoot, bindingComponent);
    }
    public static FragmentFitnessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFitnessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.fragment_fitness, null, false), bindingComponent);
    }
    public static FragmentFitnessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFitnessBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a missing (null) tag or another layout's tag
        // throws RuntimeException.
        if (!"layout/fragment_fitness_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFitnessBinding(bindingComponent, view);
    }
}
