/*
 * Data-binding class that ties the progress bar of R.layout.activity_choose_cardio to a
 * CardioChoiseViewModel's isProgressbarVisible flag, and exposes the container and list view to
 * callers. The flag is an ObservableBoolean watched in slot 0, so when the model flips it,
 * onFieldChange marks bit 0x1 and a rebind follows. executeBindings reads the current value and
 * switches the bar between VISIBLE and GONE. A new model or a full invalidation also re-reads the
 * flag and re-subscribes.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.CardioChoiseViewModel;

/**
 * Binds the cardio choice screen: the list in its container and a progress bar shown while the model loads.
 */
public class ActivityChooseCardioBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the list's id to binding slot 2.
        sViewsWithIds.put(R.id.cadio_list, 2);
    }
    // views
    public final FrameLayout cardioContainer;
    public final ListView cadioList;
    /**
     * The progress bar is found by its binding tag, slot 1.
     */
    private final ProgressBar mboundView1;
    // variables
    private CardioChoiseViewModel mModel;
    // 0x1: model.isProgressbarVisible, 0x2: model, 0x4: invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityChooseCardioBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, for the progress flag.
        super(bindingComponent, root, 1);
        // Three slots: 0 root container, 1 progress bar, 2 list.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardioContainer = (FrameLayout) bindings[0];
        this.cardioContainer.setTag(null);
        // The list was found by id and has no binding tag to clear.
        this.cadioList = (ListView) bindings[2];
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone is enough, since executeBindings tests mask 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setModel((CardioChoiseViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(CardioChoiseViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public CardioChoiseViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0, a change of the whole boolean, is handled; anything else
        // returns false and is ignored.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a flip during the pass sets a fresh
            // bit and causes another pass.
            mDirtyFlags = 0;
        }
        CardioChoiseViewModel model = mModel;
        ObservableBoolean modelIsProgressbarVisible = null;
        // 0x7 matches any of the three bits, so each cause leads to the same re-read.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.isProgressbarVisible
                modelIsProgressbarVisible = model.isProgressbarVisible;
            }
            // Switches the watch in slot 0 to the current model's flag; a null model leaves
            // nothing watched.
            updateRegistration(0, modelIsProgressbarVisible);
            // GONE rather than INVISIBLE, so the hidden bar takes no space. A null model or a
            // false flag both hide it; only a true flag shows it.
            this.mboundView1.setVisibility(modelIsProgressbarVisible != null && modelIsProgressbarVisible.get() ? View.VISIBLE : View.GONE);
        }
    }

    public static ActivityChooseCardioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseCardioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChooseCardioBinding>inflate(inflater, R.layout.activity_choose_cardio, root, attachToRoot, bindingComponent);
    }
    public static ActivityChooseCardioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseCardioBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_choose_cardio, null, false), bindingComponent);
    }
    public static ActivityChooseCardioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseCardioBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException.
        if (!"layout/activity_choose_cardio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseCardioBinding(bindingComponent, view);
    }
}
