/*
 * Keeps one text view's visibility in step with the model's isYoutubeNoVideoVisible flag, and
 * exposes the tab strip and pager for the activity to wire up itself. Setting the model sets bit
 * 0x2 and a change in the watched ObservableBoolean sets 0x1; each then asks for a rebind.
 * executeBindings reads and clears the bits under the lock, moves the watch to the current model's
 * flag, and shows the text when the flag is true or hides it otherwise. bind checks the root tag
 * first, and the constructor schedules a full first pass.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.ExercisesDescriptionViewModel;

/**
 * Binds the exercise description: the no-video notice shown while isYoutubeNoVideoVisible, and
 * the tab strip over the pager. The player and chart fragments are found by their ids.
 */
public class ActivityExercisesDescriptionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array that the constructor reads. The root and
     * the text view, at slots 0 and 1, are found by their tags instead, so they need no entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sliding_tabs_desc, 2);
        sViewsWithIds.put(R.id.pager_desc, 3);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final TabLayout slidingTabsDesc;
    public final ViewPager pagerDesc;
    // variables
    private ExercisesDescriptionViewModel mModel;
    // 0x1: model.isYoutubeNoVideoVisible, 0x2: model, 0x4: invalidateAll
    private long mDirtyFlags = -1L;

    /**
     * The dirty flags start with every bit set; the invalidateAll at the end of this constructor
     * narrows them to 0x4 at once, so a first pass is always pending.
     */
    public ActivityExercisesDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable slots; slot 0 holds the model's isYoutubeNoVideoVisible
        // once executeBindings registers it.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.slidingTabsDesc = (TabLayout) bindings[2];
        this.pagerDesc = (ViewPager) bindings[3];
        setRootTag(root);
        // Forces the first pass while the model is still null, so the notice starts as GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs: the bit that stands for everything replaces any
            // partial bits, and the 0x7 mask in executeBindings covers it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a rebind is still due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the model; any other id is refused with false, so the caller knows
        // nothing was applied.
        if (variableId == 1) {
            setModel((ExercisesDescriptionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(ExercisesDescriptionViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on the binding itself that variable 1 changed, before the rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ExercisesDescriptionViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the isYoutubeNoVideoVisible observable, reporting field id 0 marks the
        // notice dirty; any other report returns false and no rebind follows.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change that arrives during a pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExercisesDescriptionViewModel model = mModel;
        ObservableBoolean modelIsYoutubeNoVideoVisible = null;
        // Any of the three bits redoes the same work. For example, a model set leaves 0x2, and 0x2
        // & 0x7 = 2, so the observable is read again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.isYoutubeNoVideoVisible
                modelIsYoutubeNoVideoVisible = model.isYoutubeNoVideoVisible;
            }
            // Moves slot 0 onto the current model's observable and drops the one from any earlier
            // model; passing null unregisters it.
            updateRegistration(0, modelIsYoutubeNoVideoVisible);
            // A null model or a null flag counts as false and gives GONE, so the hidden notice
            // takes no space.
            this.mboundView1.setVisibility(modelIsYoutubeNoVideoVisible != null && modelIsYoutubeNoVideoVisible.get() ? View.VISIBLE : View.GONE);
        }
    }

    public static ActivityExercisesDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExercisesDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root.
        return DataBindingUtil.<ActivityExercisesDescriptionBinding>inflate(inflater, R.layout.activity_exercises_description, root, attachToRoot, bindingComponent);
    }
    public static ActivityExercisesDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExercisesDescriptionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the root.
        return bind(inflater.inflate(R.layout.activity_exercises_description, null, false), bindingComponent);
    }
    public static ActivityExercisesDescriptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExercisesDescriptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws here instead of binding the wrong views.
        if (!"layout/activity_exercises_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExercisesDescriptionBinding(bindingComponent, view);
    }
}
