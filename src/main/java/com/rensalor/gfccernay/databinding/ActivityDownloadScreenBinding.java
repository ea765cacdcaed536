/*
 * Binds a download screen to a view model: a progress bar value, a percentage text and that text's
 * visibility. Each of the model's three observables, when changed, sets its own bit in mDirtyFlags
 * and asks for a rebind, as does setModel. executeBindings then takes and clears the bits,
 * re-registers listeners on the current model's observables and writes only the views those bits
 * touch. The logo text, progress frame and image are exposed as fields but get no bound values.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.DownloadViewModel;

public class ActivityDownloadScreenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without expressions, found by resource id into slots 3 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView downloadImage;
    public final TextView downloadLogoText;
    public final TextView downloadProgress;
    public final FrameLayout downloadProgressBar;
    private DownloadViewModel mModel;
    /**
     * Bits: 1 percentage text, 2 progress value, 4 text visibility, 8 model, 16 full refresh;
     * starts at -1 until the constructor's invalidateAll sets it to 16.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final ProgressBar progressBar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_logo_text, 3);
        sViewsWithIds.put(R.id.download_progress_bar, 4);
        sViewsWithIds.put(R.id.download_image, 5);
    }

    public ActivityDownloadScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 3 observable slots, ids 0 to 2, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Six slots: 0 root, 1 progress bar, 2 percentage text, 3 to 5 the id-mapped views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.downloadImage = (ImageView) bindings[5];
        this.downloadLogoText = (TextView) bindings[3];
        this.downloadProgress = (TextView) bindings[2];
        this.downloadProgress.setTag(null);
        this.downloadProgressBar = (FrameLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 sits in every section mask, so all three values are read on the next pass.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 1, the model variable, is handled; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setModel((DownloadViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(DownloadViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 8 is also in every section mask, so a new model rereads all three values and
            // moves each listener to its observables.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public DownloadViewModel getModel() {
        return this.mModel;
    }

    /**
     * Slots: 0 percentage text, 1 progress value, 2 visibility flag; each handler marks its bit
     * only for fieldId 0, meaning the whole observable changed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressPercentageModel((ObservableField) object, fieldId);
            case 1:
                return onChangeProgressModel((ObservableInt) object, fieldId);
            case 2:
                return onChangeIsProgresVisibleModel((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 1 for the percentage text; other property ids are ignored.
     */
    private boolean onChangeProgressPercentageModel(ObservableField<String> ProgressPercentageModel, int fieldId) {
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

    private boolean onChangeProgressModel(ObservableInt ProgressModel, int fieldId) {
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

    private boolean onChangeIsProgresVisibleModel(ObservableBoolean IsProgresVisibleModel, int fieldId) {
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

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; a change during this pass sets new bits and
            // triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Defaults used when the model or an observable is null: progress 0, text null, visibility
        // flag false.
        int ProgressModelGet = 0;
        String ProgressPercentageModelGet = null;
        ObservableField<String> ProgressPercentageModel = null;
        boolean IsProgresVisibleModelGet = false;
        DownloadViewModel model = this.mModel;
        ObservableInt ProgressModel = null;
        int IsProgresVisibleModelViewVISIBLEViewINVISIBLE = 0;
        ObservableBoolean IsProgresVisibleModel = null;
        // 31 covers all five bits. Example: Progress set to 42 fires slot 1 and the flags become
        // 2; 2 & 26 is nonzero so 42 is read and later set on the bar, while 2 & 25 and 2 & 28 are
        // zero, leaving the text and its visibility unchanged.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (model != null) {
                    ProgressPercentageModel = model.ProgressPercentage;
                }
                // Registering the observable from the current model on each pass keeps the
                // listener on the right object after a model swap.
                updateRegistration(0, ProgressPercentageModel);
                if (ProgressPercentageModel != null) {
                    ProgressPercentageModelGet = ProgressPercentageModel.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (model != null) {
                    ProgressModel = model.Progress;
                }
                updateRegistration(1, ProgressModel);
                if (ProgressModel != null) {
                    ProgressModelGet = ProgressModel.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (model != null) {
                    IsProgresVisibleModel = model.isProgresVisible;
                }
                updateRegistration(2, IsProgresVisibleModel);
                if (IsProgresVisibleModel != null) {
                    IsProgresVisibleModelGet = IsProgresVisibleModel.get();
                }
                if ((dirtyFlags & 28) != 0) {
                    if (IsProgresVisibleModelGet) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if (IsProgresVisibleModelGet) {
                    IsProgresVisibleModelViewVISIBLEViewINVISIBLE = View.VISIBLE;
                } else {
                    // The text keeps its layout space when hidden, and a null model hides it.
                    IsProgresVisibleModelViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
            }
        }
        // The percentage text takes two writes from separate bits, its content from bit 1 and its
        // visibility from bit 4, so each can change without the other.
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.downloadProgress, ProgressPercentageModelGet);
        }
        if ((dirtyFlags & 28) != 0) {
            this.downloadProgress.setVisibility(IsProgresVisibleModelViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 26) != 0) {
            // The value is passed as is; ProgressBar keeps it within its own range.
            this.progressBar.setProgress(ProgressModelGet);
        }
    }

    public static ActivityDownloadScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDownloadScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding from the inflated root.
        return DataBindingUtil.<ActivityDownloadScreenBinding>inflate(inflater, R.layout.activity_download_screen, root, attachToRoot, bindingComponent);
    }

    public static ActivityDownloadScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDownloadScreenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_download_screen, null, false), bindingComponent);
    }

    public static ActivityDownloadScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDownloadScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or bind throws with the tag it found.
        if ("layout/activity_download_screen_0".equals(view.getTag())) {
            return new ActivityDownloadScreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
