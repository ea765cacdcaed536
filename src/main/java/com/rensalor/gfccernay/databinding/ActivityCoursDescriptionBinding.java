/*
 * Binds a course-description screen to a view model: three text rows, a description text, and a
 * placeholder whose visibility follows a boolean. setModel, or a change in any of the model's five
 * observables, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, re-registers listeners on whichever observables the current model holds, and
 * pushes only the affected values into the views. The bit for each observable matches the local id
 * given to updateRegistration and handled in onFieldChange, so these three places must change
 * together.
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
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.CoursDescriptionViewModel;

public class ActivityCoursDescriptionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no bound expressions, located by resource id rather than by layout tag; they take
     * slots 6 to 8 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout coursCalories;
    public final TextView coursCaloriesTextview;
    public final LinearLayout coursDuration;
    public final TextView coursDurationTextview;
    public final LinearLayout coursRythm;
    public final TextView coursRythmTextview;
    public final TextView desc;
    public final TextView emptyYoutube;
    /**
     * Current view model; while it is null every bound text is set to null and the placeholder is
     * hidden.
     */
    private CoursDescriptionViewModel mModel;
    /**
     * Bit layout: 1 calories, 2 duration, 4 placeholder flag, 8 rythm, 16 description, 32 model,
     * 64 full refresh. It starts at -1 (all bits) but the constructor's invalidateAll narrows it
     * to 64 before any pass.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cours_calories, 6);
        sViewsWithIds.put(R.id.cours_duration, 7);
        sViewsWithIds.put(R.id.cours_rythm, 8);
    }

    public ActivityCoursDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, ids 0 to 4, that executeBindings registers and
        // onFieldChange dispatches.
        super(bindingComponent, root, 5);
        // Fills 9 slots: 0 is the root layout, 1 to 5 the views carrying expressions, 6 to 8 the
        // id-mapped rows from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.coursCalories = (LinearLayout) bindings[6];
        this.coursCaloriesTextview = (TextView) bindings[2];
        // Clears the tag used to locate this view during mapping, as done for each view that
        // carries an expression.
        this.coursCaloriesTextview.setTag(null);
        this.coursDuration = (LinearLayout) bindings[7];
        this.coursDurationTextview = (TextView) bindings[3];
        this.coursDurationTextview.setTag(null);
        this.coursRythm = (LinearLayout) bindings[8];
        this.coursRythmTextview = (TextView) bindings[4];
        this.coursRythmTextview.setTag(null);
        this.desc = (TextView) bindings[5];
        this.desc.setTag(null);
        this.emptyYoutube = (TextView) bindings[1];
        this.emptyYoutube.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even before a model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: 64 alone selects every section, since each mask in
            // executeBindings includes 64.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * True while any bit still waits for executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 1 is the model variable, the same id passed to notifyPropertyChanged; other ids return
     * false so the caller knows this layout does not declare them.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setModel((CoursDescriptionViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(CoursDescriptionViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 32 is in every section mask, so a new model refreshes all five values and moves
            // every listener to the new model's observables.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public CoursDescriptionViewModel getModel() {
        return this.mModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 calories, 1 duration, 2 placeholder
     * flag, 3 rythm, 4 description; the return value reports whether the change was taken.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCaloriesModel((ObservableField) object, fieldId);
            case 1:
                return onChangeDurationModel((ObservableField) object, fieldId);
            case 2:
                return onChangeIsYoutubeNoVideoVisibleModel((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeRythmModel((ObservableField) object, fieldId);
            case 4:
                return onChangeDescriptionModel((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means the whole observable changed, and only that marks bit 1. Other property ids
     * are ignored.
     */
    private boolean onChangeCaloriesModel(ObservableField<String> CaloriesModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same rule as the calories handler, marking bit 2 for the duration row.
     */
    private boolean onChangeDurationModel(ObservableField<String> DurationModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIsYoutubeNoVideoVisibleModel(ObservableBoolean IsYoutubeNoVideoVisibleModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeRythmModel(ObservableField<String> RythmModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeDescriptionModel(ObservableField<String> DescriptionModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a change arriving during this pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int isYoutubeNoVideoModelViewVISIBLEViewGONE = 0;
        ObservableField<String> CaloriesModel = null;
        CoursDescriptionViewModel model = this.mModel;
        ObservableField<String> DurationModel = null;
        String CaloriesModelGet = null;
        String RythmModelGet = null;
        String DurationModelGet = null;
        ObservableBoolean IsYoutubeNoVideoVisibleModel = null;
        boolean isYoutubeNoVideoModelGet = false;
        ObservableField<String> RythmModel = null;
        String DescriptionModelGet = null;
        ObservableField<String> DescriptionModel = null;
        // 127 covers all seven bits. Example: after only the calories field changes the flags are
        // 1; 1 & 97 is nonzero so calories is reread, while 1 & 98 is zero and the duration row is
        // left alone.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 97) != 0) {
                if (model != null) {
                    CaloriesModel = model.calories;
                }
                // Re-registering here keeps the listener on the observable the current model
                // holds, so after a model swap, changes to the old model's fields no longer mark
                // this binding.
                updateRegistration(0, CaloriesModel);
                if (CaloriesModel != null) {
                    CaloriesModelGet = CaloriesModel.get();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                if (model != null) {
                    DurationModel = model.duration;
                }
                updateRegistration(1, DurationModel);
                if (DurationModel != null) {
                    DurationModelGet = DurationModel.get();
                }
            }
            if ((dirtyFlags & 100) != 0) {
                if (model != null) {
                    IsYoutubeNoVideoVisibleModel = model.isYoutubeNoVideoVisible;
                }
                updateRegistration(2, IsYoutubeNoVideoVisibleModel);
                if (IsYoutubeNoVideoVisibleModel != null) {
                    isYoutubeNoVideoModelGet = IsYoutubeNoVideoVisibleModel.get();
                }
                if ((dirtyFlags & 100) != 0) {
                    if (isYoutubeNoVideoModelGet) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if (isYoutubeNoVideoModelGet) {
                    isYoutubeNoVideoModelViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    // With a null model the flag stays false, so the placeholder is hidden.
                    isYoutubeNoVideoModelViewVISIBLEViewGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 104) != 0) {
                if (model != null) {
                    RythmModel = model.rythm;
                }
                updateRegistration(3, RythmModel);
                if (RythmModel != null) {
                    RythmModelGet = RythmModel.get();
                }
            }
            if ((dirtyFlags & 112) != 0) {
                if (model != null) {
                    DescriptionModel = model.description;
                }
                updateRegistration(4, DescriptionModel);
                if (DescriptionModel != null) {
                    DescriptionModelGet = DescriptionModel.get();
                }
            }
        }
        // Views are written only after all values are read, each guarded by the same mask that
        // read it, so a view is touched only when its source or the model changed.
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.coursCaloriesTextview, CaloriesModelGet);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.coursDurationTextview, DurationModelGet);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.coursRythmTextview, RythmModelGet);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.desc, DescriptionModelGet);
        }
        if ((dirtyFlags & 100) != 0) {
            // GONE also removes the placeholder from layout, so the rows below move up when there
            // is no video.
            this.emptyYoutube.setVisibility(isYoutubeNoVideoModelViewVISIBLEViewGONE);
        }
    }

    public static ActivityCoursDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the course-description layout through DataBindingUtil, which builds the binding
     * from the inflated root; root and attachToRoot behave as in LayoutInflater.inflate.
     */
    public static ActivityCoursDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCoursDescriptionBinding>inflate(inflater, R.layout.activity_cours_description, root, attachToRoot, bindingComponent);
    }

    public static ActivityCoursDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCoursDescriptionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_cours_description, null, false), bindingComponent);
    }

    public static ActivityCoursDescriptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCoursDescriptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view makes bind throw with the tag it
        // found.
        if ("layout/activity_cours_description_0".equals(view.getTag())) {
            return new ActivityCoursDescriptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
