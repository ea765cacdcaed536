/*
 * Backs a dialog-style activity where the user writes the format text for an exercise, either a
 * new one or one being edited, and returns it to the caller as intent extras. Callers must first
 * run createNewInstance or createWithFormat. These store exercise data in static fields and start
 * the activity for a result. The view model created inside that activity then reads those statics
 * in save, so the most recent launch decides what any instance returns. onYes checks the text and
 * hands over to save, while onNo closes without setting a result.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityNewFormatBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.NewFormatDialogActivity;
import com.rensalor.gfccernay.view.adapters.TextWatcherAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.parse.ParseObject;

public class NewFormatDialogViewModel extends ViewModelBase{

    /**
     * editing chooses the branch in save: true after createWithFormat, false after
     * createNewInstance.
     */
    private static boolean editing = false;
    public static String TAG = NewFormatDialogViewModel.class.getName();
    public static final String EXTRA_TITLE = "TITLE";
    public static final String EXTRA_RESULT_TEXT = "ResultsText";
    /**
     * _position is the index of the edited format, passed back unchanged under "position". It
     * keeps its last value across launches.
     */
    private static Number _position =0;
    private static ParseObject _format = null;
    /**
     * The exercise fields below are copied from the fetched exercise by createNewInstance and sent
     * back only on the create path.
     */
    private static String exerciseName = null;
    private static String exerciseInfo = null;
    private static String exerciseInstruction = null;
    private static String videoLink = null;
    private static String pictureFileName = null;
    private static Number exerciseID = null;
    private static Number difficulty = null;
    private static Number exerciseType = null;
    private static Number muscleID = null;
    // ViewModel
    public ObservableBoolean showPicker = new ObservableBoolean();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> Description = new ObservableField<>();
    public static ParseObject mExercise =  null;
    private Animation mShake;
    public TextWatcher DescriptionWatcher;

    /**
     * Result codes set by save: 0 for an edited format and 1 for a new one, which lets the caller
     * tell the two apart by resultCode.
     */
    public static final int RESULT_EDIT = 0;
    public static final int RESULT_OK = 1;

    public NewFormatDialogViewModel(Context context, ViewDataBinding binding, String planTitle) {
        super(context,binding);
        ViewUtility.createActionBar(mContext, planTitle, true);
        mShake = AnimationUtils.loadAnimation(mContext, R.anim.shake_round);
        showPicker.set(true);

        // The watcher mirrors every text change into Description, which onYes and save read
        // instead of the edit text itself.
        DescriptionWatcher = new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable editable) {
                Description.set(editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }
        };
    }

    public void onYes(View view){
        ActivityNewFormatBinding binding = (ActivityNewFormatBinding)mBinding;
        // Null text (nothing reported yet) and empty text are both refused with a shake and a
        // toast, so save runs only with non-empty text.
        if(Description.get() == null){
            binding.newFormatEdittext.startAnimation(mShake);
            Toast.makeText(mContext,mContext.getString(R.string.workout_no_format_content), Toast.LENGTH_SHORT).show();
            return;
        }
        else if(Description.get().isEmpty()){
            binding.newFormatEdittext.startAnimation(mShake);
            Toast.makeText(mContext,mContext.getString(R.string.workout_no_format_content), Toast.LENGTH_SHORT).show();
            return;
        }
        save();
    }

    private void save(){
        final NewFormatDialogActivity activity = ((NewFormatDialogActivity)mContext);
        final Intent intent = new Intent();

        // On the edit path only the text and the position go back, and the exercise fields left
        // from an earlier createNewInstance are not sent.
        if (editing){
            final String content = Description.get().isEmpty() ? "Aucune information" : Description.get();
            intent.putExtra("info", content);
            intent.putExtra("position", _position);
            Log.d(TAG, "__EDITED__format__");
            activity.setResult(RESULT_EDIT, intent);
            activity.finish();
        }
        else {

            intent.putExtra("exerciseName", exerciseName);
            // Number has no putExtra overload of its own, so these values go in as Serializable
            // extras and must be read back that way.
            intent.putExtra("exerciseID", exerciseID);
            intent.putExtra("type", exerciseType);
            String content = Description.get().isEmpty() ? "Aucune information" : Description.get();
            intent.putExtra("info",content);
            intent.putExtra("difficulty", difficulty);
            intent.putExtra("exerciseInfo", exerciseInfo);
            intent.putExtra("exerciseInstruction", exerciseInstruction);
            intent.putExtra("muscleID", muscleID);

            // The video link and picture name are added only when non-empty, so the receiver sees
            // a missing extra rather than an empty string.
            if (videoLink != null) {
                if (!videoLink.isEmpty()) {
                    intent.putExtra("videoLink", videoLink);
                }
            }

            if (pictureFileName != null) {
                if (!pictureFileName.isEmpty()) {
                    intent.putExtra("pictureFileName", pictureFileName);
                }
            }


            Log.d(TAG, "__created__format__");
            Toast.makeText(mContext, mContext.getString(R.string.workout_format_added), Toast.LENGTH_SHORT).show();
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
    }

    public void onNo(View view){
        // mAlpha is declared in the base class; the pressed view starts it just before the
        // activity closes.
        view.startAnimation(mAlpha);
        final NewFormatDialogActivity activity = ((NewFormatDialogActivity)mContext);
        activity.finish();
    }

    public static void createNewInstance(AppCompatActivity activity, int requestCode, String exerciseObjectId) {

        // Request exercise
        ParseObject exercise = ParseUtility.getExerciseByExerciseId(activity.getApplicationContext(), exerciseObjectId);
        // editing is reset here so that a previous edit launch does not send this launch into the
        // edit branch of save.
        editing = false;

        // The lookup must return an exercise for the given id, since its fields are read straight
        // away.
        exerciseName = exercise.getString("name");
        exerciseInfo = exercise.getString("info");
        exerciseInstruction = exercise.getString("instruction");

        videoLink = exercise.getString("videoLink");

        pictureFileName = exercise.getString("pictureFileName");


        exerciseID = exercise.getNumber("exerciseID");
        difficulty = exercise.getNumber("difficulty");
        exerciseType = exercise.getNumber("type");
        muscleID = exercise.getNumber("muscleID");

        final Intent intent = new Intent(activity, NewFormatDialogActivity.class);
        intent.putExtra(EXTRA_TITLE, exerciseName);
        // The title extra carries the exercise name, and the result returns to the calling
        // activity under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void createWithFormat(AppCompatActivity activity, int requestCode, ParseObject format, Number pos) {
        // Only the exercise name is read from the format, so the other static exercise fields keep
        // whatever an earlier launch stored.
        _format = format;
        _position = pos;
        exerciseName = format.getString("exerciseName");
        editing = true;
        final Intent intent = new Intent(activity, NewFormatDialogActivity.class);
        intent.putExtra(EXTRA_TITLE, exerciseName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void dispose() {

    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }
}
