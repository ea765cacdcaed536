/*
 * Drives an interactive body map for choosing muscle groups. onResume reads the client gender,
 * then loads three parallel arrays for the man or woman figure: tappable view ids, highlight
 * drawables and Parse muscle ids. It then attaches a layout listener that records the visible
 * skeleton's screen position and size. select maps a tapped view to its array index and draws that
 * part's highlight over the empty body. It places a popup from the recorded container geometry and
 * opens FitnessSelectionDialogViewModel with the matching muscle ids. dispose detaches the
 * listener from the skeleton chosen by the current gender.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentFitnessBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.activities.FitnessSelectionDialogViewModel;
import com.rensalor.gfccernay.viewmodel.activities.MainViewModel;

public class FitnessViewModel extends ViewModelBase {

    /**
     * Observable drawable that the layout binds to. It holds either the empty body or the body
     * with one part highlighted.
     */
    public ObservableField<Drawable> image = new ObservableField<>();
    public ImageView imageView = null;

    /**
     * Index i refers to the same tappable region in all three arrays, which is 34 entries for the
     * man and 38 for the woman. They stay null until onResume loads them, so a lookup before then
     * finds nothing.
     */
    private int[] mViewIdArray = null;
    private int[] mPartsImageArray = null;
    private int[] mParseIdArray = null;

    /**
     * A value of -1 means no part is selected. select and unselectAll both write it.
     */
    private int selectedIndex = -1;
    public ObservableBoolean isMan = new ObservableBoolean(true);
    /**
     * These four fields are filled by layoutListener with the visible skeleton's size and
     * on-screen position. They stay 0 until the first layout pass after onResume.
     */
    private int mWidthContainer = 0;
    private int mHeightContainer = 0;
    private int mXContainer = 0;
    private int mYContainer = 0;

    private int mXPopUp = 0;

    /**
     * Runs on every global layout of the skeleton it is attached to. It reads isMan again at each
     * run, so it measures whichever figure the current gender selects.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {

            // get views
            FragmentFitnessBinding binding = (FragmentFitnessBinding) mBinding;
            int location[] = new int[2];

            if (isMan.get())
            {
                // getLocationOnScreen fills location with absolute screen x and y, which are later
                // used as the popup origin.
                binding.skeletonMan.getLocationOnScreen(location);
                mWidthContainer = binding.skeletonMan.getWidth();
                mHeightContainer = binding.skeletonMan.getHeight();
            }
            else
            {
                binding.skeletonWoman.getLocationOnScreen(location);
                mWidthContainer = binding.skeletonWoman.getWidth();
                mHeightContainer = binding.skeletonWoman.getHeight();
            }

            mXContainer = location[0];
            mYContainer = location[1];

        }
    };

    /**
     * The popup position is computed in select. mSizePopUp is the popup size in pixels, loaded in
     * initPopUp.
     */
    private int mYPopUp = 0;
    private int mSizePopUp = 0;
    /**
     * Opaque type value received from the caller and only forwarded to the selection dialog.
     */
    int mType;

    public FitnessViewModel(Context context, ViewDataBinding binding, int type) {
        super(context, binding);

        mType = type;

        FragmentFitnessBinding fitnessBinding = (FragmentFitnessBinding) mBinding;
        imageView = fitnessBinding.image;

        ViewUtility.createActionBar(mContext, mContext.getString(R.string.training_sessions_fitness_new), true);

    }

    private void getGenderFromParse(){

        // Only the exact string "Femme" selects the woman's figure. Any other value selects the
        // man's.
        String gender = ParseUtility.clientGender(mContext);
        if (gender.equals("Femme"))
            isMan.set(false);
        else
            isMan.set(true);

    }

    public void select(View sender){

        // The sender is disabled while its tap is handled and re-enabled at the end, whether or
        // not the id was found.
        sender.setEnabled(false);

        int id = sender.getId();

        // get index
        selectedIndex = searchIndexById(id);

        // check if found
        if (selectedIndex != -1) {

            // The highlight drawable is drawn fresh over the empty body on every tap, so only one
            // part is highlighted at a time.
            image.set(overlayImages(mPartsImageArray[selectedIndex]));
            mXPopUp = mXContainer;

            // The popup sits mSizePopUp pixels below the tapped view's y, where getY is relative
            // to the view's parent.
            mYPopUp = (int) sender.getY() + mSizePopUp;

            // Entries from index 15 for the man, or index 21 for the woman, shift the popup left
            // by its own size. For example, with the container at x=100, width 600 and popup size
            // 200, x is 400 for lower indices and 200 for the shifted ones.
            if ((selectedIndex > 14 && isMan.get()) || (selectedIndex > 20 && !isMan.get()))
                mXPopUp = mXPopUp + mWidthContainer / 2 - mSizePopUp;
            else
                mXPopUp = mXPopUp + mWidthContainer / 2;

            CharSequence titleCharSequence = ((RadioButton) sender).getContentDescription();

            // By default, the dialog gets the single Parse id of the tapped region.
            int[] idArray = new int[] {mParseIdArray[selectedIndex]};

            // For the woman's figure, some Parse ids expand to several ids. For example, tapping
            // fitness_fe_back (Parse id 0) sends {0, 1, 2}, while the man's fitness_back sends
            // only {0}.
            if (!isMan.get())
            {
                switch (mParseIdArray[selectedIndex])
                {
                    case 0:
                        idArray = new int[] {0, 1, 2};
                        break;
                    case 3:
                        idArray = new int[] {3, 4, 7};
                        break;
                    case 8:
                        idArray = new int[] {8, 9};
                        break;
                    case 11:
                        idArray = new int[] {11, 12};
                        break;
                }
            }

            // A null content description becomes an empty title. The computed popup coordinates
            // and mType are passed through to the dialog unchanged.
            FitnessSelectionDialogViewModel.createNewInstance((AppCompatActivity) mContext, MainViewModel.REQUEST_FITNESS_DIALOG, idArray
                    , titleCharSequence == null ? "" : titleCharSequence.toString(), mXPopUp, mYPopUp, mType);
        }

        sender.setEnabled(true);

    }

    public void unselectAll(View sender) {

        sender.setEnabled(false);

        // Resets the image to the empty body of the current gender and clears the selection,
        // without touching the loaded arrays.
        if (isMan.get())
            image.set(ContextCompat.getDrawable(mContext, R.drawable.male_both_empty));
        else
            image.set(ContextCompat.getDrawable(mContext, R.drawable.female_both_empty));

        selectedIndex = -1;

        sender.setEnabled(true);

    }

    /**
     * Linear search returning the first matching index, or -1 when the id is absent or the arrays
     * are null.
     */
    private int searchIndexById(int id) {

        int selected = -1;

        if (mViewIdArray != null) {
            for (int i = 0; i < mViewIdArray.length; i++) {
                if (id == mViewIdArray[i]) {
                    selected = i;
                    break;
                }
            }
        }

        return selected;

    }

    private void initPopUp(){

        // get views
        FragmentFitnessBinding binding = (FragmentFitnessBinding) mBinding;

        // Pixel size of the dialog. select uses it both as the vertical offset below the tapped
        // view and as the left shift for later indices.
        mSizePopUp = mContext.getResources().getDimensionPixelSize(R.dimen.fitness_dialog_size);

        // Only the visible skeleton's observer is registered. dispose removes it based on isMan,
        // so the gender must not change between onResume and dispose. Removing it first keeps a
        // single registration however often the screen resumes.
        binding.skeletonMan.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        binding.skeletonWoman.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (isMan.get())
            binding.skeletonMan.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        else
            binding.skeletonWoman.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }

    /**
     * Replaces the image and all three arrays together, so their lengths and indices always stay
     * aligned for the chosen gender.
     */
    private void initImageResources(boolean isMan){

        if (isMan) {

            image.set(ContextCompat.getDrawable(mContext, R.drawable.male_both_empty));

            mViewIdArray = new int[] {
                    R.id.fitness_shoulder,
                    R.id.fitness_chest,
                    R.id.fitness_shoulder2,
                    R.id.fitness_biceps,
                    R.id.fitness_obliques,
                    R.id.fitness_abs,
                    R.id.fitness_obliques2,
                    R.id.fitness_biceps2,
                    R.id.fitness_forearms,
                    R.id.fitness_forearms2,
                    R.id.fitness_quads,
                    R.id.fitness_adductors,
                    R.id.fitness_quads2,
                    R.id.fitness_calves,
                    R.id.fitness_calves2,
                    R.id.fitness_shoulder3,
                    R.id.fitness_traps,
                    R.id.fitness_shoulder4,
                    R.id.fitness_triceps,
                    R.id.fitness_back,
                    R.id.fitness_back2,
                    R.id.fitness_back3,
                    R.id.fitness_triceps2,
                    R.id.fitness_forearms3,
                    R.id.fitness_forearms4,
                    R.id.fitness_lumbars,
                    R.id.fitness_glutes,
                    R.id.fitness_glutes2,
                    R.id.fitness_glutes3,
                    R.id.fitness_abductors,
                    R.id.fitness_ischios,
                    R.id.fitness_abductors2,
                    R.id.fitness_calves3,
                    R.id.fitness_calves4
            };

            mPartsImageArray = new int[]{
                    R.drawable.male_shoulders,
                    R.drawable.male_chest,
                    R.drawable.male_shoulders,
                    R.drawable.male_biceps,
                    R.drawable.male_obliques,
                    R.drawable.male_abs,
                    R.drawable.male_obliques,
                    R.drawable.male_biceps,
                    R.drawable.male_forearms,
                    R.drawable.male_forearms,
                    R.drawable.male_quads,
                    R.drawable.male_adductors,
                    R.drawable.male_quads,
                    R.drawable.male_calves,
                    R.drawable.male_calves,
                    R.drawable.male_shoulders,
                    R.drawable.male_traps,
                    R.drawable.male_shoulders,
                    R.drawable.male_triceps,
                    R.drawable.male_back,
                    R.drawable.male_back,
                    R.drawable.male_back,
                    R.drawable.male_triceps,
                    R.drawable.male_forearms,
                    R.drawable.male_forearms,
                    R.drawable.male_lumbars,
                    R.drawable.male_glutes,
                    R.drawable.male_glutes,
                    R.drawable.male_glutes,
                    R.drawable.male_abductors,
                    R.drawable.male_ischios,
                    R.drawable.male_abductors,
                    R.drawable.male_calves,
                    R.drawable.male_calves
            };

            // Several regions share a Parse id (marked "doublon"), so tapping either copy sends
            // the same id. For example, indices 0 and 2 both send 5.
            mParseIdArray = new int[] {
                    5,  // mViewIdArray[0]
                    6,
                    5,
                    3,  // 3
                    9,  // mViewIdArray[4]
                    8,
                    9,
                    3,  // 3 doublon
                    4,  // 4
                    4,  // 4 doublon
                    11, // 11
                    13,
                    11,
                    15, // 15
                    15, // 15 doublon
                    5,
                    1,
                    5,
                    7,
                    0,
                    0,
                    0,
                    7,
                    4,  // 4 doublon
                    4,  // 4 doublon
                    2,
                    10, // 10
                    10, // 10 doublon
                    10, // 10 doublon
                    14, // 14
                    12,
                    14,
                    15, // 15 doublon
                    15, // 15 doublon
            };

        }
        else {

            image.set(ContextCompat.getDrawable(mContext, R.drawable.female_both_empty));

            mViewIdArray = new int[] {
                    R.id.fitness_fe_shoulder,
                    R.id.fitness_fe_shoulder2,
                    R.id.fitness_fe_chest,
                    R.id.fitness_fe_shoulder3,
                    R.id.fitness_fe_shoulder4,
                    R.id.fitness_fe_biceps,
                    R.id.fitness_fe_obliques,
                    R.id.fitness_fe_abs,
                    R.id.fitness_fe_obliques2,
                    R.id.fitness_fe_biceps2,
                    R.id.fitness_fe_forearms,
                    R.id.fitness_fe_forearms2,
                    R.id.fitness_fe_abductors,
                    R.id.fitness_fe_cuisses,
                    R.id.fitness_fe_cuisses2,
                    R.id.fitness_fe_adductors,
                    R.id.fitness_fe_cuisses3,
                    R.id.fitness_fe_cuisses4,
                    R.id.fitness_fe_abductors2,
                    R.id.fitness_fe_calves,
                    R.id.fitness_fe_calves2,
                    R.id.fitness_fe_shoulder5,
                    R.id.fitness_fe_traps,
                    R.id.fitness_fe_shoulder6,
                    R.id.fitness_fe_back,
                    R.id.fitness_fe_back2,
                    R.id.fitness_fe_triceps,
                    R.id.fitness_fe_back3,
                    R.id.fitness_fe_triceps2,
                    R.id.fitness_fe_forearms3,
                    R.id.fitness_fe_lumbars,
                    R.id.fitness_fe_forearms4,
                    R.id.fitness_fe_glutes,
                    R.id.fitness_fe_abductors3,
                    R.id.fitness_fe_abductors4,
                    R.id.fitness_fe_cuisses5,
                    R.id.fitness_fe_calves3,
                    R.id.fitness_fe_calves4
            };

            // The woman's set uses fewer distinct drawables than regions. For example, female_arms
            // covers the biceps, forearms and triceps regions.
            mPartsImageArray = new int[]{
                    R.drawable.female_shoulders,
                    R.drawable.female_shoulders,
                    R.drawable.female_chest,
                    R.drawable.female_shoulders,
                    R.drawable.female_shoulders,
                    R.drawable.female_arms,
                    R.drawable.female_abs,
                    R.drawable.female_abs,
                    R.drawable.female_abs,
                    R.drawable.female_arms,
                    R.drawable.female_arms,
                    R.drawable.female_arms,
                    R.drawable.female_abductors,
                    R.drawable.female_cuisses,
                    R.drawable.female_cuisses,
                    R.drawable.female_adductors,
                    R.drawable.female_cuisses,
                    R.drawable.female_cuisses,
                    R.drawable.female_abductors,
                    R.drawable.female_calves,
                    R.drawable.female_calves,
                    R.drawable.female_shoulders,
                    R.drawable.female_back,
                    R.drawable.female_shoulders,
                    R.drawable.female_back,
                    R.drawable.female_back,
                    R.drawable.female_arms,
                    R.drawable.female_back,
                    R.drawable.female_arms,
                    R.drawable.female_arms,
                    R.drawable.female_back,
                    R.drawable.female_arms,
                    R.drawable.female_glutes,
                    R.drawable.female_abductors,
                    R.drawable.female_abductors,
                    R.drawable.female_cuisses,
                    R.drawable.female_calves,
                    R.drawable.female_calves
            };

            // Several Parse ids repeat here as well. The woman's ids 0, 3, 8 and 11 are the values
            // select expands into multiple ids.
            mParseIdArray = new int[] {
                    5,  // mViewIdArray[0]
                    5,
                    6,
                    5,
                    5, // mViewIdArray[4]
                    3,
                    8,
                    8,
                    8,
                    3, // mViewIdArray[9]
                    3,
                    3,
                    14,
                    11,
                    11,
                    13,
                    11,
                    11,
                    14,
                    15, // mViewIdArray[19]
                    15,
                    5,
                    0,
                    5,
                    0,
                    0,
                    3,
                    0,
                    3,
                    3,
                    0,
                    3,
                    10, // mViewIdArray[32]
                    14,
                    14,
                    11,
                    15,
                    15
            };

        }

    }

    /**
     * The empty body and the part image are decoded at full resolution (inSampleSize 1). Both are
     * drawn at the origin without scaling, so the part drawable must share the base image's size
     * and alignment.
     */
    private Drawable overlayImages(int parts){

        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = 1;

        Bitmap bmp1;
        int imageId = R.drawable.male_both_empty;

        if (!isMan.get())
            imageId = R.drawable.female_both_empty;

        bmp1 = BitmapFactory.decodeResource(mContext.getResources(), imageId, o);

        // The canvas draws into a new bitmap with the decoded image's width, height and config,
        // because the decoded base bitmap may not be mutable.
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(),
                bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        // Each source bitmap is recycled once it has been drawn. Only bmOverlay survives, wrapped
        // in the returned drawable.
        bmp1.recycle();

        bmp1 = BitmapFactory.decodeResource(mContext.getResources(), parts, o);
        canvas.drawBitmap(bmp1, new Matrix(), null);

        bmp1.recycle();

        return new BitmapDrawable(mContext.getResources(), bmOverlay);

    }

    private Drawable overlayLayers(int parts)
    {

        Drawable[] layers = new Drawable[2];
        layers[0] = ContextCompat.getDrawable(mContext, R.drawable.male_both_empty);
        layers[1] = ContextCompat.getDrawable(mContext, parts);
        return new LayerDrawable(layers);

    }

    public static void showHint(Context context)
    {

    }

    /**
     * Order matters: gender must be known before the arrays are chosen, and both before the layout
     * listener is attached to the matching skeleton. Each resume attaches the listener again, in
     * place of the one an earlier resume attached.
     */
    public void onResume()
    {
        getGenderFromParse();
        initImageResources(isMan.get());
        initPopUp();
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void dispose(){

        FragmentFitnessBinding binding = (FragmentFitnessBinding) mBinding;
        // Removes the listener from the skeleton matching the current gender, which is the one
        // initPopUp registered, as long as the gender has not changed since.
        if (isMan.get())
            binding.skeletonMan.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        else
            binding.skeletonWoman.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

    }

}
