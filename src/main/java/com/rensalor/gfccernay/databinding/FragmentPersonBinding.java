/*
 * Connects the views of the fragment_person layout to a PersonViewModel. The constructor looks up
 * the layout's views once. executeBindings then copies the model's four observable fields into a
 * text view, two image views and a container's visibility, and wires ten click listeners that
 * forward taps to the model. A bit mask, mDirtyFlags, is shared under the object's lock and
 * records which inputs changed: setModel, invalidateAll and the onChange handlers set bits and ask
 * for a rebind, and executeBindings takes and clears the mask, then refreshes only the views whose
 * bits are set. Instances come from the static inflate and bind factories, and bind checks the
 * root view's tag first.
 */
package com.rensalor.gfccernay.databinding;

import android.view.View;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.fragments.PersonViewModel;

public class FragmentPersonBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes of the bindings array filled by mapBindings, here slots 26 to
     * 37; slots 0 to 25, cast in the constructor, are not in this map.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_app_icon, 26);
        sViewsWithIds.put(R.id.flashcode_icon, 27);
        sViewsWithIds.put(R.id.home_icon_planning, 28);
        sViewsWithIds.put(R.id.home_icon_booking, 29);
        sViewsWithIds.put(R.id.home_icon_push_alert, 30);
        sViewsWithIds.put(R.id.home_icon_bilan, 31);
        sViewsWithIds.put(R.id.home_icon_calendar, 32);
        sViewsWithIds.put(R.id.home_icon_referral, 33);
        sViewsWithIds.put(R.id.home_icon_partner, 34);
        sViewsWithIds.put(R.id.home_icon_info, 35);
        sViewsWithIds.put(R.id.home_icon_account, 36);
        sViewsWithIds.put(R.id.home_icon_about, 37);
    }
    // views
    public final android.widget.TextView clubName;
    public final android.widget.ImageView flashcodeIcon;
    public final android.widget.ImageView homeIconAbout;
    public final android.widget.ImageView homeIconAccount;
    public final android.widget.ImageView homeIconBilan;
    public final android.widget.ImageView homeIconBooking;
    public final android.widget.ImageView homeIconCalendar;
    public final android.widget.ImageView homeIconInfo;
    public final android.widget.ImageView homeIconPartner;
    public final android.widget.ImageView homeIconPlanning;
    public final android.widget.ImageView homeIconPushAlert;
    public final android.widget.ImageView homeIconReferral;
    public final android.widget.ImageView logo;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.ImageView mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final android.widget.ImageView mboundView13;
    private final android.widget.LinearLayout mboundView14;
    private final android.widget.ImageView mboundView15;
    private final android.widget.LinearLayout mboundView16;
    private final android.widget.ImageView mboundView17;
    private final android.widget.LinearLayout mboundView18;
    private final android.widget.ImageView mboundView19;
    private final android.widget.ImageView mboundView2;
    private final android.widget.LinearLayout mboundView20;
    private final android.widget.ImageView mboundView21;
    private final android.widget.LinearLayout mboundView22;
    private final android.widget.ImageView mboundView23;
    private final android.widget.LinearLayout mboundView24;
    private final android.widget.ImageView mboundView25;
    private final android.widget.TextView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.ImageView mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.ImageView mboundView9;
    public final android.widget.ImageView shareAppIcon;
    // variables
    private PersonViewModel mModel;
    /**
     * Listener cache, created on the first rebind with a non-null model and re-pointed at the
     * current model on each later rebind through setValue, so the same instances stay attached
     * across rebinds.
     */
    private com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl mPartnerListener;
    private com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl1 mAlertsListener;
    private com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl2 mReferralListener;
    private com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl3 mBilanListener;
    private com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl4 mPlanningListener;
    private com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl5 mBookingListener;
    private com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl6 mAccountListener;
    private com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl7 mInfoListener;
    private com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl8 mCalendarListener;
    private com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl9 mAboutListener;
    /**
     * Bit mask of pending changes, laid out as in the flag mapping at the end of the class; the
     * all-ones start value is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 4 passed to super is the number of observable fields this binding tracks, matching local
     * field ids 0 to 3 in onFieldChange and updateRegistration.
     */
    public FragmentPersonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // 38 is the size of the returned array, slots 0 to 37, covering both the views cast below
        // and the ids from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.clubName = (android.widget.TextView) bindings[4];
        // Views used by binding expressions have their tag cleared once found; the views fetched
        // only by id (slots 26 to 37) keep theirs.
        this.clubName.setTag(null);
        this.flashcodeIcon = (android.widget.ImageView) bindings[27];
        this.homeIconAbout = (android.widget.ImageView) bindings[37];
        this.homeIconAccount = (android.widget.ImageView) bindings[36];
        this.homeIconBilan = (android.widget.ImageView) bindings[31];
        this.homeIconBooking = (android.widget.ImageView) bindings[29];
        this.homeIconCalendar = (android.widget.ImageView) bindings[32];
        this.homeIconInfo = (android.widget.ImageView) bindings[35];
        this.homeIconPartner = (android.widget.ImageView) bindings[34];
        this.homeIconPlanning = (android.widget.ImageView) bindings[28];
        this.homeIconPushAlert = (android.widget.ImageView) bindings[30];
        this.homeIconReferral = (android.widget.ImageView) bindings[33];
        this.logo = (android.widget.ImageView) bindings[3];
        this.logo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.shareAppIcon = (android.widget.ImageView) bindings[26];
        // Stores this binding on the root view so DataBindingUtil can later retrieve it from that
        // view.
        setRootTag(root);
        // Schedules the first full binding pass, so the views show the model's values even if only
        // setModel follows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is contained in every branch mask of
                // executeBindings (0x3f, 0x31, 0x30, 0x32, 0x34, 0x38), so this single bit already
                // reruns every branch.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it here, so several changes in a row are
        // applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1: {
                setModel((com.rensalor.gfccernay.viewmodel.fragments.PersonViewModel) variable);
                variableSet= true;
                break;
            }
            default:
            {
                variableSet = false;
            }
        }
        return variableSet;
    }

    /**
     * The model is stored before its bit is set, so the pass triggered here reads the new
     * reference; registrations on the old model's fields are replaced in executeBindings through
     * updateRegistration.
     */
    public void setModel(PersonViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // 0x10 is part of every branch mask, so a new model refreshes all text, images,
            // visibility and listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PersonViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelBlurImage((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeModelClubName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelGreetings((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelLogoImage((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBlurImage(android.databinding.ObservableField<android.graphics.drawable.Drawable> ModelBlurImage, int fieldId) {
        // Field id 0 means the whole observed value changed, which is what ObservableField reports
        // when its value is set; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 reruns only the blurImage branch (mask 0x31), leaving text, logo and
                    // listeners untouched.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelClubName(android.databinding.ObservableField<java.lang.String> ModelClubName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 reruns only the clubName branch (mask 0x32).
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelGreetings(android.databinding.ObservableField<java.lang.String> ModelGreetings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 reruns only the greetings branch (mask 0x34).
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelLogoImage(android.databinding.ObservableField<android.graphics.drawable.Drawable> ModelLogoImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x8 reruns only the logoImage branch (mask 0x38), which drives both the
                    // logo and the visibility of its container.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the mask under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelClubNameGet = null;
        int modelLogoImageNullViewGONEViewVISIBLE = 0;
        com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl9 modelOnClickAboutAndroidDatabindingViewViewOnClickListener = null;
        java.lang.String modelGreetingsGet = null;
        com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl4 modelOnClickPlanningAndroidDatabindingViewViewOnClickListener = null;
        com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl5 modelOnClickBookingAndroidDatabindingViewViewOnClickListener = null;
        android.graphics.drawable.Drawable modelLogoImageGet = null;
        com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl7 modelOnClickInfoAndroidDatabindingViewViewOnClickListener = null;
        com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl3 modelOnClickBilanAndroidDatabindingViewViewOnClickListener = null;
        // The model is read once into a local, so a setModel running at the same time cannot
        // switch models halfway through this pass.
        com.rensalor.gfccernay.viewmodel.fragments.PersonViewModel model = mModel;
        com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl modelOnClickPartnerAndroidDatabindingViewViewOnClickListener = null;
        com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl8 modelOnClickCalendarAndroidDatabindingViewViewOnClickListener = null;
        android.graphics.drawable.Drawable modelBlurImageGet = null;
        com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl2 modelOnClickReferralAndroidDatabindingViewViewOnClickListener = null;
        com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl1 modelOnClickAlertsAndroidDatabindingViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> modelClubName = null;
        android.databinding.ObservableField<java.lang.String> modelGreetings = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> modelLogoImage = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> modelBlurImage = null;
        com.rensalor.gfccernay.databinding.FragmentPersonBinding.OnClickListenerImpl6 modelOnClickAccountAndroidDatabindingViewViewOnClickListener = null;

        // 0x3f covers bits 0 to 5; bits 6 and 7 are only set inside this pass and never start
        // work.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Runs for a changed blurImage, a new model or a full invalidation; for example after
            // only setModel, dirtyFlags is 0x10 and 0x10 & 0x31 is nonzero, so the blur image is
            // read again.
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.blurImage
                    modelBlurImage = model.blurImage;
                }
                // Called even when the field is null, which drops the subscription left on slot 0
                // by a previous model, so a null model leaves nothing observed.
                updateRegistration(0, modelBlurImage);
                // A null field leaves the drawable null, which clears the image view below.
                if (modelBlurImage != null) {
                    // read model.blurImage.get()
                    modelBlurImageGet = modelBlurImage.get();
                }
            }
            // Listeners depend only on the model reference, so only bits 4 and 5 reach here; a
            // text change such as 0x2 leaves them as they are.
            if ((dirtyFlags & 0x30L) != 0) {
                // With a null model every listener local stays null and the apply step below
                // removes all click handlers.
                if (model != null) {

                    if (mPartnerListener == null) {
                        mPartnerListener = new OnClickListenerImpl();
                    }
                    // setValue points the cached listener at the current model and returns that
                    // same instance, so each rebind reuses the ten objects.
                    modelOnClickPartnerAndroidDatabindingViewViewOnClickListener = mPartnerListener.setValue(model);

                    if (mAlertsListener == null) {
                        mAlertsListener = new OnClickListenerImpl1();
                    }
                    modelOnClickAlertsAndroidDatabindingViewViewOnClickListener = mAlertsListener.setValue(model);

                    if (mReferralListener == null) {
                        mReferralListener = new OnClickListenerImpl2();
                    }
                    modelOnClickReferralAndroidDatabindingViewViewOnClickListener = mReferralListener.setValue(model);

                    if (mBilanListener == null) {
                        mBilanListener = new OnClickListenerImpl3();
                    }
                    modelOnClickBilanAndroidDatabindingViewViewOnClickListener = mBilanListener.setValue(model);

                    if (mPlanningListener == null) {
                        mPlanningListener = new OnClickListenerImpl4();
                    }
                    modelOnClickPlanningAndroidDatabindingViewViewOnClickListener = mPlanningListener.setValue(model);

                    if (mBookingListener == null) {
                        mBookingListener = new OnClickListenerImpl5();
                    }
                    modelOnClickBookingAndroidDatabindingViewViewOnClickListener = mBookingListener.setValue(model);

                    if (mAccountListener == null) {
                        mAccountListener = new OnClickListenerImpl6();
                    }
                    modelOnClickAccountAndroidDatabindingViewViewOnClickListener = mAccountListener.setValue(model);

                    if (mInfoListener == null) {
                        mInfoListener = new OnClickListenerImpl7();
                    }
                    modelOnClickInfoAndroidDatabindingViewViewOnClickListener = mInfoListener.setValue(model);

                    if (mCalendarListener == null) {
                        mCalendarListener = new OnClickListenerImpl8();
                    }
                    modelOnClickCalendarAndroidDatabindingViewViewOnClickListener = mCalendarListener.setValue(model);

                    if (mAboutListener == null) {
                        mAboutListener = new OnClickListenerImpl9();
                    }
                    modelOnClickAboutAndroidDatabindingViewViewOnClickListener = mAboutListener.setValue(model);
                }
            }
            // Runs for a changed clubName, a new model or a full invalidation; the value is
            // applied to the clubName text view below.
            if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    // read model.clubName
                    modelClubName = model.clubName;
                }
                updateRegistration(1, modelClubName);
                if (modelClubName != null) {
                    // read model.clubName.get()
                    modelClubNameGet = modelClubName.get();
                }
            }
            // Same pattern for greetings, whose value ends up in mboundView5.
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    // read model.greetings
                    modelGreetings = model.greetings;
                }
                updateRegistration(2, modelGreetings);
                if (modelGreetings != null) {
                    // read model.greetings.get()
                    modelGreetingsGet = modelGreetings.get();
                }
            }
            // Runs for a changed logoImage, a new model or a full invalidation; a null drawable,
            // whether from a null model, a null field or an empty field, hides the logo's
            // container.
            if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read model.logoImage
                    modelLogoImage = model.logoImage;
                }
                updateRegistration(3, modelLogoImage);
                if (modelLogoImage != null) {
                    // read model.logoImage.get()
                    modelLogoImageGet = modelLogoImage.get();
                }
                // read model.logoImage.get() == null
                boolean modelLogoImageModelNull = (modelLogoImageGet) == (null);
                // Records the result of the null test in bits 7 and 6 of the local copy only, so
                // mDirtyFlags is unaffected; for example logoImage.get() returning null sets 0x80
                // and makes the container GONE, otherwise 0x40 and VISIBLE.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (modelLogoImageModelNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read model.logoImage.get() == null ? View.GONE : View.VISIBLE
                modelLogoImageNullViewGONEViewVISIBLE = ((modelLogoImageModelNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each view is written under the same mask its value was computed under, so a branch
        // skipped above never overwrites a view with a default null.
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.clubName, modelClubNameGet);
        }
        // Sets the logo and hides mboundView1 when the drawable is null, so the container takes no
        // space instead of showing an empty image.
        if ((dirtyFlags & 0x38L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.logo, modelLogoImageGet);
            this.mboundView1.setVisibility(modelLogoImageNullViewGONEViewVISIBLE);
        }
        // Each action is attached to a LinearLayout and ImageView pair, for example mboundView6
        // and mboundView7 both for planning, so a tap on either reaches the same model method;
        // null locals remove the handlers.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView10.setOnClickListener(modelOnClickAlertsAndroidDatabindingViewViewOnClickListener);
            this.mboundView11.setOnClickListener(modelOnClickAlertsAndroidDatabindingViewViewOnClickListener);
            this.mboundView12.setOnClickListener(modelOnClickBilanAndroidDatabindingViewViewOnClickListener);
            this.mboundView13.setOnClickListener(modelOnClickBilanAndroidDatabindingViewViewOnClickListener);
            this.mboundView14.setOnClickListener(modelOnClickCalendarAndroidDatabindingViewViewOnClickListener);
            this.mboundView15.setOnClickListener(modelOnClickCalendarAndroidDatabindingViewViewOnClickListener);
            this.mboundView16.setOnClickListener(modelOnClickReferralAndroidDatabindingViewViewOnClickListener);
            this.mboundView17.setOnClickListener(modelOnClickReferralAndroidDatabindingViewViewOnClickListener);
            this.mboundView18.setOnClickListener(modelOnClickPartnerAndroidDatabindingViewViewOnClickListener);
            this.mboundView19.setOnClickListener(modelOnClickPartnerAndroidDatabindingViewViewOnClickListener);
            this.mboundView20.setOnClickListener(modelOnClickInfoAndroidDatabindingViewViewOnClickListener);
            this.mboundView21.setOnClickListener(modelOnClickInfoAndroidDatabindingViewViewOnClickListener);
            this.mboundView22.setOnClickListener(modelOnClickAccountAndroidDatabindingViewViewOnClickListener);
            this.mboundView23.setOnClickListener(modelOnClickAccountAndroidDatabindingViewViewOnClickListener);
            this.mboundView24.setOnClickListener(modelOnClickAboutAndroidDatabindingViewViewOnClickListener);
            this.mboundView25.setOnClickListener(modelOnClickAboutAndroidDatabindingViewViewOnClickListener);
            this.mboundView6.setOnClickListener(modelOnClickPlanningAndroidDatabindingViewViewOnClickListener);
            this.mboundView7.setOnClickListener(modelOnClickPlanningAndroidDatabindingViewViewOnClickListener);
            this.mboundView8.setOnClickListener(modelOnClickBookingAndroidDatabindingViewViewOnClickListener);
            this.mboundView9.setOnClickListener(modelOnClickBookingAndroidDatabindingViewViewOnClickListener);
        }
        // Puts the blur drawable on mboundView2; a null value clears it.
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, modelBlurImageGet);
        }
        // Puts the greetings text on mboundView5; a null value gives an empty text view.
        if ((dirtyFlags & 0x34L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelGreetingsGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each OnClickListenerImpl class holds the current model and sends the clicked view to a
         * single model method; this one serves partner, attached to mboundView18 and mboundView19.
         */
        private PersonViewModel value;
        /**
         * onClick dereferences value without a check, so returning null for a null model keeps a
         * listener with no model off the views.
         */
        public OnClickListenerImpl setValue(PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the model's partner handler; value is the model given by
            // the last setValue.
            this.value.onClickPartner(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Serves alerts, attached to mboundView10 and mboundView11.
         */
        private PersonViewModel value;
        public OnClickListenerImpl1 setValue(PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAlerts(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Serves referral, attached to mboundView16 and mboundView17.
         */
        private PersonViewModel value;
        public OnClickListenerImpl2 setValue(PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickReferral(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Serves bilan, attached to mboundView12 and mboundView13.
         */
        private PersonViewModel value;
        public OnClickListenerImpl3 setValue(PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBilan(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Serves planning, attached to mboundView6 and mboundView7.
         */
        private PersonViewModel value;
        public OnClickListenerImpl4 setValue(PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPlanning(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Serves booking, attached to mboundView8 and mboundView9.
         */
        private PersonViewModel value;
        public OnClickListenerImpl5 setValue(PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBooking(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Serves account, attached to mboundView22 and mboundView23.
         */
        private PersonViewModel value;
        public OnClickListenerImpl6 setValue(PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAccount(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        /**
         * Serves info, attached to mboundView20 and mboundView21.
         */
        private PersonViewModel value;
        public OnClickListenerImpl7 setValue(PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        /**
         * Serves calendar, attached to mboundView14 and mboundView15.
         */
        private PersonViewModel value;
        public OnClickListenerImpl8 setValue(PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCalendar(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        /**
         * Serves about, attached to mboundView24 and mboundView25.
         */
        private PersonViewModel value;
        public OnClickListenerImpl9 setValue(PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAbout(arg0); 
        }
    }

    /**
     * Uses the application's default binding component; root and attachToRoot have their usual
     * LayoutInflater meaning.
     */
    public static FragmentPersonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_person and builds this binding for it, attaching the
        // result to root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentPersonBinding>inflate(inflater, com.rensalor.gfccernay.R.layout.fragment_person, root, attachToRoot, bindingComponent);
    }

    public static FragmentPersonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout attributes are not
        // resolved against any parent; the caller must add the returned root view itself.
        return bind(inflater.inflate(com.rensalor.gfccernay.R.layout.fragment_person, null, false), bindingComponent);
    }

    public static FragmentPersonBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root view carrying the tag layout/fragment_person_0; any other view,
     * including one without a tag, makes it throw a RuntimeException that names the tag found.
     */
    public static FragmentPersonBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.blurImage
        flag 1 (0x2L): model.clubName
        flag 2 (0x4L): model.greetings
        flag 3 (0x8L): model.logoImage
        flag 4 (0x10L): model
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): model.logoImage.get() != null
        flag 7 (0x80L): model.logoImage.get() == null
    flag mapping end*/
}
