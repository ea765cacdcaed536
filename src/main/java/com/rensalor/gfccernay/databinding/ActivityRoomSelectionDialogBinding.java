/*
 * Binds a RoomSelectionDialogViewModel to the room-selection dialog layout. The progress bar is
 * shown while the model's isProgressbarVisible is true, the message text is shown in the opposite
 * state, and clicks on the cancel view are forwarded to the model's Cancel method. setModel and
 * changes to the observed field set bits in mDirtyFlags. executeBindings takes and clears those
 * bits, re-reads the observable, re-registers its observer and applies the visibility and the
 * listener. The static inflate and bind methods create instances, and bind requires the root view
 * to carry this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.RoomSelectionDialogViewModel;

public class ActivityRoomSelectionDialogBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Views that have ids but no bound expressions take slots 4 to 7; slots 0 to 3 hold the root,
     * the message text, the progress bar and the cancel view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.list_rooms, 6);
        sViewsWithIds.put(android.R.id.empty, 7);
    }
    
    // views
    public final TextView buttonCancel;
    public final LinearLayout container;
    public final RelativeLayout empty;
    public final ListView listRooms;
    private final RelativeLayout rootLayout;
    private final TextView messageText;
    private final ProgressBar progressBar;
    public final TextView title;
    
    // variables
    private RoomSelectionDialogViewModel mModel;
    /**
     * A single listener instance is kept for the life of the binding, and only its target model is
     * replaced on each rebind.
     */
    private OnClickListenerImpl mModelCancelAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    
    public ActivityRoomSelectionDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observable slot, slot 0, used for isProgressbarVisible.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.buttonCancel = (TextView) bindings[3];
        this.buttonCancel.setTag(null);
        this.container = (LinearLayout) bindings[5];
        this.empty = (RelativeLayout) bindings[7];
        this.listRooms = (ListView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.title = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of both masks used in executeBindings, 0x6 and 0x7, so a full refresh
            // updates the listener and both visibilities.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setModel((RoomSelectionDialogViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setModel(RoomSelectionDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is part of both masks 0x6 and 0x7, so a new model replaces the click target and
            // re-reads the progress field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    public RoomSelectionDialogViewModel getModel() {
        return mModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsProgressbarVisibleModel((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeIsProgressbarVisibleModel(ObservableBoolean isProgressbarVisibleModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 falls inside mask 0x7 but not inside 0x6, so a progress change updates
                    // only the two visibilities and leaves the click listener alone.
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
            // Copying and clearing the flags together under the lock keeps a change that arrives
            // during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsProgressbarVisibleViewVISIBLEViewGONE = 0;
        int modelIsProgressbarVisibleNotViewVISIBLEViewGONE = 0;
        boolean modelIsProgressbarVisibleGet = false;
        android.view.View.OnClickListener modelCancelAndroidViewViewOnClickListener = null;
        boolean modelIsProgressbarVisibleNOTGet = false;
        com.rensalor.gfccernay.viewmodel.activities.RoomSelectionDialogViewModel model = mModel;
        android.databinding.ObservableBoolean modelIsProgressbarVisible = null;
        
        // Unlike the listener branch, the observable is re-read and re-registered whenever any of
        // the three dirty bits is set.
        if ((dirtyFlags & 0x7L) != 0) {

                // When the model is null this block is skipped and the local listener stays null,
                // so with bit 0x2 or 0x4 set the cancel view's listener is cleared.
                if ((dirtyFlags & 0x6L) != 0 && model != null) {
                    // read model::Cancel, reusing the cached listener
                    // One listener object is reused across rebinds. Only its target model is
                    // replaced, which avoids an allocation on each bind.
                    if (mModelCancelAndroidViewViewOnClickListener == null) {
                        mModelCancelAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    modelCancelAndroidViewViewOnClickListener = mModelCancelAndroidViewViewOnClickListener.setValue(model);
                }

                if (model != null) {
                    // read model.isProgressbarVisible
                    modelIsProgressbarVisible = model.isProgressbarVisible;
                }
                // Registering slot 0 moves observation to the current model's field, or drops it
                // when there is no model.
                updateRegistration(0, modelIsProgressbarVisible);


                if (modelIsProgressbarVisible != null) {
                    // read model.isProgressbarVisible.get()
                    modelIsProgressbarVisibleGet = modelIsProgressbarVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsProgressbarVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !model.isProgressbarVisible.get()
                modelIsProgressbarVisibleNOTGet = !modelIsProgressbarVisibleGet;
                // read model.isProgressbarVisible.get() ? View.VISIBLE : View.GONE
                modelIsProgressbarVisibleViewVISIBLEViewGONE = ((modelIsProgressbarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsProgressbarVisibleNOTGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read !model.isProgressbarVisible.get() ? View.VISIBLE : View.GONE
                modelIsProgressbarVisibleNotViewVISIBLEViewGONE = ((modelIsProgressbarVisibleNOTGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only for a model change or a full refresh; a listener installed earlier stays
            // in place across progress-only changes.
            this.buttonCancel.setOnClickListener(modelCancelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The two visibilities are always opposite. For example, true gives the progress bar
            // VISIBLE and the message GONE, while false or a missing model gives the progress bar
            // GONE and the message VISIBLE.
            this.messageText.setVisibility(modelIsProgressbarVisibleNotViewVISIBLEViewGONE);
            this.progressBar.setVisibility(modelIsProgressbarVisibleViewVISIBLEViewGONE);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that the last call to setValue supplied; onClick calls into whichever
         * model that was.
         */
        private RoomSelectionDialogViewModel value;
        public OnClickListenerImpl setValue(RoomSelectionDialogViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass null to setOnClickListener
            // instead of a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model's Cancel method.
            this.value.Cancel(arg0);
        }
    }
    public static ActivityRoomSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoomSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRoomSelectionDialogBinding>inflate(inflater, com.rensalor.gfccernay.R.layout.activity_room_selection_dialog, root, attachToRoot, bindingComponent);
    }
    public static ActivityRoomSelectionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoomSelectionDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then passes through bind, so its root must
        // still carry the expected tag.
        return bind(inflater.inflate(com.rensalor.gfccernay.R.layout.activity_room_selection_dialog, null, false), bindingComponent);
    }
    public static ActivityRoomSelectionDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoomSelectionDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag does not equal this layout's marker, a null tag included, causes a
        // RuntimeException instead of a binding.
        if (!"layout/activity_room_selection_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRoomSelectionDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.isProgressbarVisible
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isProgressbarVisible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.isProgressbarVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !model.isProgressbarVisible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !model.isProgressbarVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
