/*
 * Lists the exercises of one type for a set of muscle IDs, fetched from the Parse "Exercise" class
 * for the current club. It lets the user open an exercise's description or, when a choose type is
 * given, pick one and type a work format for it. createNewInstance starts FitnessListActivity with
 * the extras, and the constructor runs the background query, caches the rows in _exercises and
 * builds list rows that carry commands. Picking a row refetches that exercise by ID into
 * mExercise, which createFitnessFormat and save both read, so a pick must complete before either
 * runs. Each exit sets RESULT_OK with an Intent and finishes the activity.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityFitnessListBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.ExerciseUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.FitnessListActivity;
import com.rensalor.gfccernay.view.adapters.ExercisesChooseListAdapter;
import com.rensalor.gfccernay.view.adapters.ExercisesListAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.ImageTitleItem;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class FitnessListViewModel extends ViewModelBase {

    public static final int REQUEST_NUMBER_DIALOG = 1;
    /**
     * The result code this screen sets in createFitnessFormat, onReceiveResults and save before
     * finishing.
     */
    public static final int RESULT_OK = 2;

    /**
     * Request code used when opening the description screen; whatever that screen returns arrives
     * in onReceiveResults.
     */
    private static final int RESULT_DESC = 0;

    /**
     * Rows from the constructor's query. It is assigned in the callback before the error check and
     * is read by getExerciseForExerciseID.
     */
    private List<ParseObject> _exercises;
    private int mChooseType;
    /**
     * Holds -1 until a row is picked, then the picked exerciseID, set just before the by-ID lookup
     * starts.
     */
    int selectedId = -1;
    private String mFormatContent;
    /**
     * The exercise fetched after a pick. It is null until then, and createFitnessFormat and save
     * dereference it.
     */
    private ParseObject mExercise;
    public static final String EXTRA_ID = "Id";
    public static final String EXTRA_TITLE = "Title";
    public static final String EXTRA_TYPE = "Type";
    public static final String EXTRA_CHOOSE_TYPE = "ChooseType";

    /**
     * True while the exercise query runs; the query callback clears it whether the query succeeded
     * or failed.
     */
    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);

    /**
     * A choose_type of 0 gives a browse-only list, and any other value adds a pick action to each
     * row.
     */
    public static void createNewInstance(AppCompatActivity activity, int returnCode, int[] id,
                                         String title, int type, int choose_type) {
        Intent intent = new Intent(activity, FitnessListActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_CHOOSE_TYPE, choose_type);
        activity.startActivityForResult(intent, returnCode);
    }

    public FitnessListViewModel(Context context, ViewDataBinding binding, String title, int[] id, int type, int chooseType) {
        super(context, binding);
        mChooseType = chooseType;
        mFormatContent = "";

        // These casts require the context to be a FitnessListActivity and the binding an
        // ActivityFitnessListBinding, or a ClassCastException is thrown.
        final FitnessListActivity activity = (FitnessListActivity) this.mContext;
        final ActivityFitnessListBinding listBinding = (ActivityFitnessListBinding) mBinding;


        ViewUtility.createActionBar(this.mContext, title, true);
        // The empty view shows whenever the list has no adapter or no rows, for example before the
        // query returns or when nothing matches.
        listBinding.fitnessList.setEmptyView(listBinding.fitnessListContainer.findViewById(android.R.id.empty));

        isProgressbarVisible.set(true);

        // The legend uses the difficulty levels 0, 1 and 2, the same images that rows get from
        // each exercise's "difficulty" field.
        listBinding.exercisesListDifficultyEasy.setImageDrawable(ExerciseUtility.getDifficultyImage(activity, 0));
        listBinding.exercisesListDifficultyMedium.setImageDrawable(ExerciseUtility.getDifficultyImage(activity, 1));
        listBinding.exercisesListDifficultyHard.setImageDrawable(ExerciseUtility.getDifficultyImage(activity, 2));

        ParseQuery<ParseObject> queryExercises = ParseQuery.getQuery("Exercise");
        // Caps the result at 1000 rows; exercises beyond that are not listed.
        queryExercises.setLimit(1000);
        // Select Exercises from this club
        queryExercises.whereEqualTo("club", ParseUtility.getClub(activity));
        // Select Exercises of the given type
        queryExercises.whereEqualTo("type", ExerciseUtility.getTypeFromExerciseType(type));
        // Select Exercises for the given muscles, sorted by name
        List<Integer> ids = Arrays.asList(toObject(id));
        // whereContainedIn needs a list of Integer values. Boxing through toObject keeps
        // Arrays.asList from producing a one-element list holding the int array itself.
        queryExercises.whereContainedIn("muscleID", ids);
        queryExercises.orderByAscending("name");
        queryExercises.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> exercises, ParseException e) {
                _exercises = exercises;

                ArrayList<ImageTitleItem> items = new ArrayList<ImageTitleItem>();
                // On failure no items are built and no adapter is set, so only the progress bar
                // state changes.
                if (e == null) {

                    // creation of base command
                    Command descriptionCommand = new Command() {
                        @Override
                        public void Invoke(View view, Object... parameters) {
                            // parameters[0] must be the exercise ID as an int, or the cast throws.
                            if (parameters != null) {
                                int exerciseId = (int) parameters[0];
                                // This reads the cached query rows, not the server, so it needs
                                // _exercises to be filled.
                                ParseObject exercise = getExerciseForExerciseID(exerciseId);
                                String name = exercise.getString("name");
                                String info = exercise.getString("info");
                                String instruction = exercise.getString("instruction");
                                String videoLink = exercise.getString("videoLink");
                                int type = exercise.getInt("type");
                                activity.startActivityForResult(ExercisesDescriptionViewModel.newInstance(activity, exerciseId, name, info, instruction, videoLink, type), RESULT_DESC);
                            }
                        }
                    };

                    // Any non-zero chooseType gives rows a second command that selects the
                    // exercise.
                    if (chooseType != 0) {

                        // creation of secondary command
                        Command itemChooseCommand = new Command() {
                            @Override
                            public void Invoke(final View view, Object... parameters) {
                                // mAlpha is the tap animation inherited from ViewModelBase.
                                view.startAnimation(mAlpha);
                                if (parameters != null) {
                                    int exerciseId = (int) parameters[0];
                                    selectedId = exerciseId;
                                    // The exercise is queried in the background; when nothing
                                    // matches or the query fails, the failure is shown instead of
                                    // the format dialog.
                                    findExerciseById(selectedId, new GetCallback<ParseObject>() {
                                        public void done(ParseObject exercise, ParseException e) {
                                            if (e != null) {
                                                Toast.makeText(activity, activity.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            mExercise = exercise;
                                            // chooseType values 1 and 2 both open the format
                                            // dialog, and other non-zero values fetch the exercise
                                            // without showing anything.
                                            if (chooseType == 2) {
                                                createFitnessFormat(view);
                                            } else if (chooseType == 1) {
                                                createFitnessFormat(view);
                                            }
                                        }
                                    });
                                }
                            }
                        };

                        // Each row carries the exerciseID, which the commands receive back as
                        // parameters[0], plus the name, the difficulty image and both commands.
                        for (int i = 0; i < exercises.size(); i++) {
                            ParseObject ex = exercises.get(i);
                            Drawable circle = ExerciseUtility.getDifficultyImage(activity, ex.getInt("difficulty"));
                            items.add(new ImageTitleItem(ex.getInt("exerciseID"), ex.getString("name"), circle, descriptionCommand, itemChooseCommand));
                        }
                    } else {
                        // Browse-only rows get just the description command.
                        for (int i = 0; i < exercises.size(); i++) {
                            ParseObject ex = exercises.get(i);
                            Drawable circle = ExerciseUtility.getDifficultyImage(activity, ex.getInt("difficulty"));
                            items.add(new ImageTitleItem(ex.getInt("exerciseID"), ex.getString("name"), circle, descriptionCommand));
                        }
                    }

                    // Creation of the adapter and listener
                    if (chooseType != 0) {
                        ExercisesChooseListAdapter adapter = new ExercisesChooseListAdapter(activity, items);
                        listBinding.fitnessList.setAdapter(adapter);
                    } else {
                        ExercisesListAdapter adapter = new ExercisesListAdapter(activity, items);
                        listBinding.fitnessList.setAdapter(adapter);
                    }

                }

                // Runs after both success and failure, so the progress bar never stays visible
                // once the query answers.
                isProgressbarVisible.set(false);
            }
        });
    }

    /**
     * A linear scan over the cached rows in which a later match overwrites an earlier one. With no
     * match it returns a fresh unsaved "Exercise" object instead of null. It throws if _exercises
     * is null.
     */
    public ParseObject getExerciseForExerciseID(int exerciseID)
    {
        ParseObject exercise = new ParseObject("Exercise");

        for (ParseObject exo : _exercises)
        {
            if(exerciseID == exo.getInt("exerciseID"))
            {
                exercise = exo;
            }
        }

        return exercise;
    }

    /**
     * Asks for a free-text work format for mExercise, so a pick must have stored mExercise first.
     * The dialog title is the exercise name drawn in black.
     */
    public void createFitnessFormat(@SuppressWarnings("UnusedParameters") View view) {

        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        final EditText edittext = new EditText(mContext);
        edittext.setTextColor(Color.BLACK);
        edittext.setHintTextColor(Color.GRAY);
        edittext.setHint("Décrivez le format de travail pour cet exercice (poids, répétitions, repos...");
        String chars = mExercise.getString("name");
        SpannableString str = new SpannableString(chars);
        // The span covers the whole name, from 0 to its length.
        str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, chars.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alert.setTitle(str);
        alert.setView(edittext);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String notes = edittext.getText().toString();
                // An empty entry makes OK just close the dialog with no result and leaves the
                // activity open.
                if (notes != null && !notes.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("exerciseName", mExercise.getString("name"));
                    intent.putExtra("exerciseID", mExercise.getInt("exerciseID"));
                    intent.putExtra("type", mExercise.getInt("type"));
                    // The typed notes travel as "info", while the exercise's own info field goes
                    // under "exerciseInfo".
                    intent.putExtra("info", notes);
                    intent.putExtra("difficulty", mExercise.getInt("difficulty"));
                    intent.putExtra("exerciseInfo", mExercise.getString("info"));
                    intent.putExtra("exerciseInstruction", mExercise.getString("instruction"));
                    intent.putExtra("muscleID", mExercise.getInt("muscleID"));
                    // Optional fields are added only when non-empty, so a receiver sees no extra
                    // instead of an empty string.
                    if (mExercise.getString("videoLink") != null && !mExercise.getString("videoLink").isEmpty()) {
                         intent.putExtra("videoLink", mExercise.getString("videoLink"));
                    }
                    if (mExercise.getString("pictureFileName") != null && !mExercise.getString("pictureFileName").isEmpty()) {
                        intent.putExtra("pictureFileName", mExercise.getString("pictureFileName"));
                    }

                    FitnessListActivity activity = (FitnessListActivity) mContext;
                    activity.setResult(RESULT_OK, intent);
                    // Finishing here returns the chosen exercise and its notes to whoever started
                    // this screen.
                    activity.finish();
                }
            }
        });

        // Cancel only closes the dialog and keeps the current selection.
        alert.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alert.show();
    }

    private void findExerciseById(int exerciseId, GetCallback<ParseObject> callback) {
        ParseQuery<ParseObject> queryExercises = ParseQuery.getQuery("Exercise");
        // Select Exercises from this club
        queryExercises.whereEqualTo("club", ParseUtility.getClub(mContext));
        // Looks for the exerciseID within the current club only, in the background; a missing row
        // arrives as a ParseException.
        queryExercises.setLimit(1000).whereEqualTo("exerciseID", exerciseId).getFirstInBackground(callback);
    }

    /**
     * Boxes each int in order, for example {3, 7} becomes Integer {3, 7}. A null array throws
     * NullPointerException.
     */
    public static Integer[] toObject(final int[] array) {
        final Integer[] result = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    @Override
    public void dispose() {

    }

    /**
     * Any non-null data returned by a child screen is passed on as this screen's own RESULT_OK
     * result. The request and result codes are not checked.
     */
    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            FitnessListActivity activity = (FitnessListActivity) mContext;
            activity.setResult(RESULT_OK, data);
            activity.finish();
        }
    }

    /**
     * Works only on the local datastore. It reads the workout pinned under "MyTEMPWorkoutGroup",
     * creates a Format linking mExercise to it, appends a pointer to the workout's "formats" list
     * and pins both objects locally, then finishes with RESULT_OK.
     */
    public void save()
    {
        final FitnessListActivity activity = (FitnessListActivity) mContext;

        ParseQuery<ParseObject> query = ParseQuery.getQuery("Workout").setLimit(1000).fromPin("MyTEMPWorkoutGroup");
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(final ParseObject myTempWorkout, ParseException e) {
                if (e == null) {
                    // This cast assumes the stored "formats" value is an ArrayList of
                    // ParseObjects, and a missing value starts a new list.
                    ArrayList<ParseObject> pointerFormatArray = (ArrayList<ParseObject>) myTempWorkout.get("formats");
                    if (pointerFormatArray == null) {
                        pointerFormatArray = new ArrayList<>();
                    }
                    ParseObject format = new ParseObject("Format");
                    // The Format gets its object ID locally from the current time in milliseconds,
                    // because the pointer added below is built from that ID.
                    format.setObjectId(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    long workoutDuration = myTempWorkout.getInt("duration");
                    myTempWorkout.put("duration", workoutDuration);
                    format.put("exercise", mExercise);
                    // Pointers are built from object IDs so that the Format and the workout refer
                    // to each other without embedding full objects.
                    format.put("workout", ParseObject.createWithoutData("Workout", myTempWorkout.getObjectId()));
                    pointerFormatArray.add(ParseObject.createWithoutData("Format", format.getObjectId()));
                    format.pinInBackground("MyFormatGroup");

                    myTempWorkout.put("formats", pointerFormatArray);
                    myTempWorkout.pinInBackground("MyTEMPWorkoutGroup");
                    Toast.makeText(mContext, mContext.getString(R.string.operation_add), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                } else {
                    // On failure the user sees a toast, the stack trace is printed and the screen
                    // stays open.
                    Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }
}
