/*
 * Connects the activity_bilan_formes layout to a BilanFromesViewModel. It keeps references to the
 * layout's tagged views, shows each of the model's seven observable string fields in a TextView,
 * and sends clicks on rows and their children to model methods. A long dirty mask links these
 * parts: setModel, invalidateAll and the field-change callbacks only set bits and request a
 * rebind. executeBindings later takes the mask, clears it under the object lock and updates only
 * the views whose bits are set. The static inflate and bind methods create instances, and the
 * constructor ends by invalidating everything so the first pass fills every view.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.ViewDataBinding;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.BilanFromesViewModel;

public class ActivityBilanFormesBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included bound layouts; it is passed to mapBindings as is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the two views that have an id but no binding expression into slots 25 and 26 of the
     * bindings array. The tagged views fill slots 0 to 24.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * One cached listener for each model method. executeBindings creates each one the first time
     * it is needed, then re-points it at every new model through setValue instead of building a
     * new one.
     */
    private OnClickListenerImpl mModelOnNotesClick;
    private OnClickListenerImpl1 mModelChangePhysique;
    private OnClickListenerImpl2 mModelChangeSex;
    private OnClickListenerImpl3 mModelShowIMC;
    private OnClickListenerImpl4 mModelChangeTaille;
    private OnClickListenerImpl5 mModelChangeBirthday;
    private OnClickListenerImpl6 mModelOpenHydrique;
    private OnClickListenerImpl7 mModelOpenMensurations;
    private OnClickListenerImpl8 mModelChangeCalories;
    private OnClickListenerImpl9 mModelOpenGraisseuse;
    private OnClickListenerImpl10 mModelOpenPoids;
    private OnClickListenerImpl11 mModelOpenMusculaire;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calories_title, 25);
        sViewsWithIds.put(R.id.imc_title, 26);
    }

    /**
     * The public notes view in slot 24 gets a click listener but no text. The two title views are
     * exposed only so callers can reach them.
     */
    public final android.widget.TextView bilanFormeNotes;
    public final android.widget.TextView caloriesTitle;
    public final android.widget.TextView imcTitle;
    /**
     * The private bound views are named after their slot in the bindings array. They are either
     * row containers (RelativeLayout) or the text or image view inside a row.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.RelativeLayout mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.RelativeLayout mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.RelativeLayout mboundView15;
    private final android.widget.ImageView mboundView16;
    private final android.widget.RelativeLayout mboundView17;
    private final android.widget.ImageView mboundView18;
    private final android.widget.RelativeLayout mboundView19;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView20;
    private final android.widget.RelativeLayout mboundView21;
    private final android.widget.ImageView mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.RelativeLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.RelativeLayout mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.widget.RelativeLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.RelativeLayout mboundView9;
    // variables
    private BilanFromesViewModel mModel;

    /**
     * Passes 7 to the superclass as the number of observable fields this binding may listen to,
     * which matches registration slots 0 to 6 used by executeBindings and onFieldChange.
     */
    public ActivityBilanFormesBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 7);
        // mapBindings walks the view tree and returns 27 entries, indices 0 to 26. Each cast below
        // must match the view type found in that slot, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.bilanFormeNotes = (android.widget.TextView) bindings[24];
        // Tags are cleared once mapping is done, because they exist only so mapBindings can find
        // the views. The id-only views at 25 and 26 are not tagged, so they are skipped.
        this.bilanFormeNotes.setTag(null);
        this.caloriesTitle = (android.widget.TextView) bindings[25];
        this.imcTitle = (android.widget.TextView) bindings[26];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view's tag so the binding can later be found from the
        // root.
        setRootTag(root);
        // Schedules the first pass. Before this call the field initializer has all mask bits set;
        // invalidateAll then narrows the mask to 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
                setModel((BilanFromesViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 0x80, so a pass that sees the flag reads the new model.
     * 0x80 is part of the listener mask and of every field mask, so the next pass re-reads all
     * seven fields and re-points all twelve listeners. A null model is accepted: each field local
     * stays null, so every bound TextView gets a null text and every listener is removed.
     */
    public void setModel(BilanFromesViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells any observers of this binding that variable id 1 changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public BilanFromesViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBirthdayModel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePhysiqueModel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCaloriesModel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTailleModel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSexModel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFcmModel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeImcModel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBirthdayModel(android.databinding.ObservableField<java.lang.String> birthdayModel, int fieldId) {
        // Reacts only to fieldId 0, the id carried by a change to the whole value. Any other id
        // sets nothing and returns false. The six handlers below follow the same pattern, each
        // with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x2 for physique, which the 0x182 tests in executeBindings pick up.
     */
    private boolean onChangePhysiqueModel(android.databinding.ObservableField<java.lang.String> physiqueModel, int fieldId) {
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
    /**
     * Sets 0x4 for calories, which the 0x184 tests pick up.
     */
    private boolean onChangeCaloriesModel(android.databinding.ObservableField<java.lang.String> caloriesModel, int fieldId) {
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
    /**
     * Sets 0x8 for taille, which the 0x188 tests pick up.
     */
    private boolean onChangeTailleModel(android.databinding.ObservableField<java.lang.String> tailleModel, int fieldId) {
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
    /**
     * Sets 0x10 for sex, which the 0x190 tests pick up.
     */
    private boolean onChangeSexModel(android.databinding.ObservableField<java.lang.String> sexModel, int fieldId) {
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
    /**
     * Sets 0x20 for fcm, which the 0x1a0 tests pick up.
     */
    private boolean onChangeFcmModel(android.databinding.ObservableField<java.lang.String> fcmModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x40 for imc, which the 0x1c0 tests pick up.
     */
    private boolean onChangeImcModel(android.databinding.ObservableField<java.lang.String> imcModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask in one locked step. A change flagged while this pass runs
        // then sets a fresh bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String birthdayModelGet = null;
        android.view.View.OnClickListener androidViewViewOnClickMModelOpenHydriqueAndroid = null;
        java.lang.String physiqueModelGet = null;
        java.lang.String caloriesModelGet = null;
        android.view.View.OnClickListener androidViewViewOnClickMModelOpenMusculaireAndroid = null;
        java.lang.String tailleModelGet = null;
        android.view.View.OnClickListener androidViewViewOnClickMModelOpenPoidsAndroid = null;
        java.lang.String sexModelGet = null;
        android.view.View.OnClickListener androidViewViewOnClickMModelChangeCaloriesAndroid = null;
        java.lang.String fcmModelGet = null;
        android.view.View.OnClickListener androidViewViewOnClickMModelOpenMensurationsAndroid = null;
        // Reads the model once into a local so the whole pass works against a single model, even
        // if setModel runs in the meantime.
        BilanFromesViewModel model = mModel;
        java.lang.String imcModelGet = null;
        android.view.View.OnClickListener androidViewViewOnClickMModelOpenGraisseuseAndroid = null;
        android.databinding.ObservableField<java.lang.String> birthdayModel = null;
        android.databinding.ObservableField<java.lang.String> physiqueModel = null;
        android.databinding.ObservableField<java.lang.String> caloriesModel = null;
        android.view.View.OnClickListener androidViewViewOnClickMModelOnNoteClickAndroid = null;
        android.view.View.OnClickListener androidViewViewOnClickMModelChangeTailleAndroid = null;
        android.view.View.OnClickListener androidViewViewOnClickMModelChangeSexAndroid = null;
        android.view.View.OnClickListener androidViewViewOnClickMModelChangePhysiqueAndroid = null;
        android.view.View.OnClickListener androidViewViewOnClickMModelChangeBirthdayAndroid = null;
        android.databinding.ObservableField<java.lang.String> tailleModel = null;
        android.databinding.ObservableField<java.lang.String> sexModel = null;
        android.databinding.ObservableField<java.lang.String> fcmModel = null;
        android.view.View.OnClickListener androidViewViewOnClickMModelShowIMCAndroid = null;
        android.databinding.ObservableField<java.lang.String> imcModel = null;

        // 0x1ff covers bits 0 to 8, so this outer test passes for any pending change. The inner
        // tests choose which values to read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x180 is the model bit plus the invalidate-all bit. A single field change (bits 0 to
            // 6) never rebuilds listeners.
            if ((dirtyFlags & 0x180L) != 0) {

                    // With a null model every listener variable stays null, so the block below
                    // clears the click handlers instead of keeping ones bound to an old model.
                    if (model != null) {
                        // read model::onNotesClick
                        androidViewViewOnClickMModelOnNoteClickAndroid = (((mModelOnNotesClick == null) ? (mModelOnNotesClick = new OnClickListenerImpl()) : mModelOnNotesClick).setValue(model));
                        // read model::changePhysique
                        androidViewViewOnClickMModelChangePhysiqueAndroid = (((mModelChangePhysique == null) ? (mModelChangePhysique = new OnClickListenerImpl1()) : mModelChangePhysique).setValue(model));
                        // read model::changeSex
                        androidViewViewOnClickMModelChangeSexAndroid = (((mModelChangeSex == null) ? (mModelChangeSex = new OnClickListenerImpl2()) : mModelChangeSex).setValue(model));
                        // read model::showIMC
                        androidViewViewOnClickMModelShowIMCAndroid = (((mModelShowIMC == null) ? (mModelShowIMC = new OnClickListenerImpl3()) : mModelShowIMC).setValue(model));
                        // read model::changeTaille
                        androidViewViewOnClickMModelChangeTailleAndroid = (((mModelChangeTaille == null) ? (mModelChangeTaille = new OnClickListenerImpl4()) : mModelChangeTaille).setValue(model));
                        // read model::changeBirthday
                        androidViewViewOnClickMModelChangeBirthdayAndroid = (((mModelChangeBirthday == null) ? (mModelChangeBirthday = new OnClickListenerImpl5()) : mModelChangeBirthday).setValue(model));
                        // read model::openHydrique
                        androidViewViewOnClickMModelOpenHydriqueAndroid = (((mModelOpenHydrique == null) ? (mModelOpenHydrique = new OnClickListenerImpl6()) : mModelOpenHydrique).setValue(model));
                        // read model::openMensurations
                        androidViewViewOnClickMModelOpenMensurationsAndroid = (((mModelOpenMensurations == null) ? (mModelOpenMensurations = new OnClickListenerImpl7()) : mModelOpenMensurations).setValue(model));
                        // read model::changeCalories
                        androidViewViewOnClickMModelChangeCaloriesAndroid = (((mModelChangeCalories == null) ? (mModelChangeCalories = new OnClickListenerImpl8()) : mModelChangeCalories).setValue(model));
                        // read model::openGraisseuse
                        androidViewViewOnClickMModelOpenGraisseuseAndroid = (((mModelOpenGraisseuse == null) ? (mModelOpenGraisseuse = new OnClickListenerImpl9()) : mModelOpenGraisseuse).setValue(model));
                        // read model::openPoids
                        androidViewViewOnClickMModelOpenPoidsAndroid = (((mModelOpenPoids == null) ? (mModelOpenPoids = new OnClickListenerImpl10()) : mModelOpenPoids).setValue(model));
                        // read model::openMusculaire
                        androidViewViewOnClickMModelOpenMusculaireAndroid = (((mModelOpenMusculaire == null) ? (mModelOpenMusculaire = new OnClickListenerImpl11()) : mModelOpenMusculaire).setValue(model));
                    }
            }
            // Example: when only birthday fires, the mask is 0x1. This block and the birthday
            // setText run, but the listener block and the other six field blocks are skipped
            // because none of their masks contains 0x1.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.birthday
                        birthdayModel = model.birthday;
                    }
                    // This registration must run even when birthdayModel is null. It moves the
                    // listener in slot 0 off the previous field, so a replaced model's old field
                    // can no longer mark this binding dirty. Slot 0 is the localFieldId that
                    // onFieldChange maps back to onChangeBirthdayModel.
                    updateRegistration(0, birthdayModel);


                    // If the field is null, birthdayModelGet stays null and the view is given a
                    // null text instead of keeping an old value.
                    if (birthdayModel != null) {
                        // read model.birthday.get()
                        birthdayModelGet = birthdayModel.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.physique
                        physiqueModel = model.physique;
                    }
                    // Same pattern as slot 0. Slot 1 must match the case that onFieldChange sends
                    // to onChangePhysiqueModel, or physique changes would set the wrong bit.
                    updateRegistration(1, physiqueModel);


                    if (physiqueModel != null) {
                        // read model.physique.get()
                        physiqueModelGet = physiqueModel.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (model != null) {
                        // read model.calories
                        caloriesModel = model.calories;
                    }
                    // Slot 2 matches the calories case in onFieldChange. Registering null drops
                    // the listener from an earlier field.
                    updateRegistration(2, caloriesModel);


                    if (caloriesModel != null) {
                        // read model.calories.get()
                        caloriesModelGet = caloriesModel.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (model != null) {
                        // read model.taille
                        tailleModel = model.taille;
                    }
                    // Slot 3 matches the taille case in onFieldChange.
                    updateRegistration(3, tailleModel);


                    if (tailleModel != null) {
                        // read model.taille.get()
                        tailleModelGet = tailleModel.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.sex
                        sexModel = model.sex;
                    }
                    // Slot 4 matches the sex case in onFieldChange.
                    updateRegistration(4, sexModel);


                    if (sexModel != null) {
                        // read model.sex.get()
                        sexModelGet = sexModel.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        // read model.fcm
                        fcmModel = model.fcm;
                    }
                    // Slot 5 matches the fcm case in onFieldChange.
                    updateRegistration(5, fcmModel);


                    if (fcmModel != null) {
                        // read model.fcm.get()
                        fcmModelGet = fcmModel.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (model != null) {
                        // read model.imc
                        imcModel = model.imc;
                    }
                    // Slot 6 matches the imc case in onFieldChange. It is the last of the seven
                    // slots given to the superclass in the constructor.
                    updateRegistration(6, imcModel);


                    if (imcModel != null) {
                        // read model.imc.get()
                        imcModelGet = imcModel.get();
                    }
            }
        }
        // Each RelativeLayout and the text or image view that follows it get the same listener, so
        // tapping either one behaves the same. For example, mboundView5 and mboundView6 both reach
        // openPoids, mboundView1 and mboundView2 reach changeSex, and mboundView9 and mboundView10
        // reach changePhysique.
        if ((dirtyFlags & 0x180L) != 0) {

            this.bilanFormeNotes.setOnClickListener(androidViewViewOnClickMModelOnNoteClickAndroid);
            this.mboundView1.setOnClickListener(androidViewViewOnClickMModelChangeSexAndroid);
            this.mboundView10.setOnClickListener(androidViewViewOnClickMModelChangePhysiqueAndroid);
            this.mboundView11.setOnClickListener(androidViewViewOnClickMModelChangeCaloriesAndroid);
            this.mboundView12.setOnClickListener(androidViewViewOnClickMModelChangeCaloriesAndroid);
            this.mboundView13.setOnClickListener(androidViewViewOnClickMModelShowIMCAndroid);
            this.mboundView14.setOnClickListener(androidViewViewOnClickMModelShowIMCAndroid);
            this.mboundView15.setOnClickListener(androidViewViewOnClickMModelOpenGraisseuseAndroid);
            this.mboundView16.setOnClickListener(androidViewViewOnClickMModelOpenGraisseuseAndroid);
            this.mboundView17.setOnClickListener(androidViewViewOnClickMModelOpenMusculaireAndroid);
            this.mboundView18.setOnClickListener(androidViewViewOnClickMModelOpenMusculaireAndroid);
            this.mboundView19.setOnClickListener(androidViewViewOnClickMModelOpenHydriqueAndroid);
            this.mboundView2.setOnClickListener(androidViewViewOnClickMModelChangeSexAndroid);
            this.mboundView20.setOnClickListener(androidViewViewOnClickMModelOpenHydriqueAndroid);
            this.mboundView21.setOnClickListener(androidViewViewOnClickMModelOpenMensurationsAndroid);
            this.mboundView22.setOnClickListener(androidViewViewOnClickMModelOpenMensurationsAndroid);
            this.mboundView3.setOnClickListener(androidViewViewOnClickMModelChangeBirthdayAndroid);
            this.mboundView4.setOnClickListener(androidViewViewOnClickMModelChangeBirthdayAndroid);
            this.mboundView5.setOnClickListener(androidViewViewOnClickMModelOpenPoidsAndroid);
            this.mboundView6.setOnClickListener(androidViewViewOnClickMModelOpenPoidsAndroid);
            this.mboundView7.setOnClickListener(androidViewViewOnClickMModelChangeTailleAndroid);
            this.mboundView8.setOnClickListener(androidViewViewOnClickMModelChangeTailleAndroid);
            this.mboundView9.setOnClickListener(androidViewViewOnClickMModelChangePhysiqueAndroid);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // mboundView10 holds both the physique text and the changePhysique listener set above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, physiqueModelGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Calories text goes into mboundView12, the child of the mboundView11 row. Both carry
            // the changeCalories listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, caloriesModelGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // IMC text goes into mboundView14, which shares the showIMC listener with its row
            // mboundView13.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, imcModelGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Sex text goes into mboundView2, which shares changeSex with mboundView1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sexModelGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // mboundView23 is the only bound TextView that gets text but no click listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, fcmModelGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Birthday text goes into mboundView4, which shares changeBirthday with mboundView3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, birthdayModelGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Taille text goes into mboundView8, which shares changeTaille with mboundView7.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, tailleModelGet);
        }
    }

    /**
     * Uses the default DataBindingComponent. DataBindingUtil inflates the layout into root,
     * attaching it only if attachToRoot is true, and returns this binding type.
     */
    public static ActivityBilanFormesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBilanFormesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout id, so the binding it returns is built for
        // activity_bilan_formes.
        return android.databinding.DataBindingUtil.<ActivityBilanFormesBinding>inflate(inflater, R.layout.activity_bilan_formes, root, attachToRoot, bindingComponent);
    }
    public static ActivityBilanFormesBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with the default component and no parent view.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBilanFormesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which checks
        // the layout tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_bilan_formes, null, false), bindingComponent);
    }
    public static ActivityBilanFormesBinding bind(android.view.View view) {
        // Binds an existing view with the default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBilanFormesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the tag that marks this layout's root. Any other tag, including
        // none, throws RuntimeException before the constructor runs a single cast.
        if (!"layout/activity_bilan_formes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBilanFormesBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BilanFromesViewModel value;
        /**
         * Stores the model whose onNotesClick runs on a click. Returns null for a null model so
         * executeBindings installs no listener. Otherwise it returns itself, so one instance is
         * reused across model changes.
         */
        public OnClickListenerImpl setValue(BilanFromesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value when the click happens, so a later setValue on this cached instance
            // re-points a listener that is already installed on a view. Installed on
            // bilanFormeNotes.
            this.value.onNotesClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to changePhysique. Installed on
     * mboundView9 and mboundView10.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BilanFromesViewModel value;
        public OnClickListenerImpl1 setValue(BilanFromesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePhysique(arg0); 
        }
    }
    /**
     * Forwards clicks to changeSex. Installed on mboundView1 and mboundView2.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private BilanFromesViewModel value;
        public OnClickListenerImpl2 setValue(BilanFromesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeSex(arg0); 
        }
    }
    /**
     * Forwards clicks to showIMC. Installed on mboundView13 and mboundView14.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private BilanFromesViewModel value;
        public OnClickListenerImpl3 setValue(BilanFromesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showIMC(arg0); 
        }
    }
    /**
     * Forwards clicks to changeTaille. Installed on mboundView7 and mboundView8.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private BilanFromesViewModel value;
        public OnClickListenerImpl4 setValue(BilanFromesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeTaille(arg0); 
        }
    }
    /**
     * Forwards clicks to changeBirthday. Installed on mboundView3 and mboundView4.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private BilanFromesViewModel value;
        public OnClickListenerImpl5 setValue(BilanFromesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeBirthday(arg0); 
        }
    }
    /**
     * Forwards clicks to openHydrique. Installed on mboundView19 and mboundView20.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private BilanFromesViewModel value;
        public OnClickListenerImpl6 setValue(BilanFromesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openHydrique(arg0); 
        }
    }
    /**
     * Forwards clicks to openMensurations. Installed on mboundView21 and mboundView22.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private BilanFromesViewModel value;
        public OnClickListenerImpl7 setValue(BilanFromesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMensurations(arg0); 
        }
    }
    /**
     * Forwards clicks to changeCalories. Installed on mboundView11 and mboundView12.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private BilanFromesViewModel value;
        public OnClickListenerImpl8 setValue(BilanFromesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeCalories(arg0); 
        }
    }
    /**
     * Forwards clicks to openGraisseuse. Installed on mboundView15 and mboundView16.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private BilanFromesViewModel value;
        public OnClickListenerImpl9 setValue(BilanFromesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openGraisseuse(arg0); 
        }
    }
    /**
     * Forwards clicks to openPoids. Installed on mboundView5 and mboundView6.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private BilanFromesViewModel value;
        public OnClickListenerImpl10 setValue(BilanFromesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openPoids(arg0); 
        }
    }
    /**
     * Forwards clicks to openMusculaire. Installed on mboundView17 and mboundView18, the last of
     * the twelve listener types read in executeBindings.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private BilanFromesViewModel value;
        public OnClickListenerImpl11 setValue(BilanFromesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMusculaire(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.birthday
        flag 1 (0x2L): model.physique
        flag 2 (0x4L): model.calories
        flag 3 (0x8L): model.taille
        flag 4 (0x10L): model.sex
        flag 5 (0x20L): model.fcm
        flag 6 (0x40L): model.imc
        flag 7 (0x80L): model
        flag 8 (0x100L): null
    flag mapping end*/
}
