/*
 * Lets the user build one fitness exercise's series and save them as a format in the locally
 * pinned temporary workout. The constructor loads the exercise in the background and binds the
 * series list. AddItem opens a numbers dialog, and its result reaches onReceiveResults, which
 * builds a MuscuSet and a matching row. Tapping a row offers edit, which reopens the dialog under
 * REQUEST_EDIT_NUMBER_DIALOG and records the position in selectedId, or delete. saveItem links all
 * sets to a new Format, adds its duration to the workout, pins everything and closes the activity.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityFitnessAddFormBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.model.NumbersDialogItem;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.FitnessAddFormActivity;
import com.rensalor.gfccernay.view.adapters.SeanceFitnessChildListAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.TreeDescriptionItem;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Calendar;

public class FitnessAddFormViewModel extends ViewModelBase {

    public static final int RESULT_OK = 0;
    /**
     * Request codes are passed to the dialog and matched in onReceiveResults to tell a new series
     * from an edit of an existing one.
     */
    public static final int REQUEST_NUMBER_DIALOG = 1;
    public static final int REQUEST_EDIT_NUMBER_DIALOG = 2;

    /**
     * Row i describes entry i of mMuscuSetArray, so each add, edit and delete touches both lists
     * at the same position.
     */
    private ArrayList<TreeDescriptionItem> mItems = new ArrayList<TreeDescriptionItem>();
    private SeanceFitnessChildListAdapter mAdapter;
    private ArrayList<ParseObject> mMuscuSetArray = new ArrayList<>();

    /**
     * Position of the series being edited; -1 means no edit is pending, and an edit result is
     * dropped in that state.
     */
    private int selectedId = -1;
    /**
     * Filled only when the background exercise query succeeds; saveItem stores it as the format's
     * exercise.
     */
    private ParseObject mExercise;

    public FitnessAddFormViewModel(Context c, ViewDataBinding b, int exerciseId) {
        super(c, b);
        final FitnessAddFormActivity activity = (FitnessAddFormActivity)this.mContext;
        ActivityFitnessAddFormBinding binding = (ActivityFitnessAddFormBinding) mBinding;

        //On configure l'ActionBar
        ViewUtility.createActionBar(activity, "", true);
        // The query result arrives on the callback, so the title and mExercise may be set after
        // the list below is already bound.
        findExerciseById(exerciseId, new GetCallback<ParseObject>() {
            public void done(ParseObject exercise, ParseException e) {
                if (e == null) {
                    mExercise = exercise;
                    ViewUtility.setTitleActionBar(activity, mExercise.getString("name"));
                } else {
                    // Without its exercise no format can be made: the failure is shown and the
                    // screen closed.
                    Toast.makeText(activity, activity.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }
        });

        // mItems is handed to the adapter here and changed in place afterwards, each change
        // followed by notifyDataSetChanged.
        mAdapter = new SeanceFitnessChildListAdapter(activity, mItems);
        binding.seriesList.setAdapter(mAdapter);
    }

    public void AddItem (View v) {
        v.startAnimation(mAlpha);
        AppCompatActivity activity = (AppCompatActivity) mContext;
        // The header numbers the new series one past the current count, e.g. with two series
        // listed it shows n◦3. The fields come in the order repeats, weight, rest, and
        // onReceiveResults reads them back in that order.
        NumbersAndDateDialogViewModel.createNewInstance(activity, REQUEST_NUMBER_DIALOG,
                mContext.getString(R.string.training_sessions_fitness_add_series_header) + "(n\u25e6" + (mItems.size() + 1) + ")"
                , new NumbersDialogItem(mContext.getString(R.string.training_sessions_fitness_add_series_repeats), "", mContext.getString(R.string.chart_addon_rep))
                , new NumbersDialogItem(mContext.getString(R.string.chart_addon_kg), "", mContext.getString(R.string.chart_addon_hint))
                , new NumbersDialogItem(mContext.getString(R.string.training_sessions_fitness_add_series_rest), "", mContext.getString(R.string.time_seconds))
                ,false);
    }

    public void saveItem () {
        FitnessAddFormActivity activity = (FitnessAddFormActivity)mContext;
        ParseQuery query = ParseQuery.getQuery("Workout");
        query.setLimit(1000);
        // Only the local pin store is searched for the workout being built.
        query.fromPin("MyTEMPWorkoutGroup");
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(final ParseObject myTempWorkout, ParseException e) {
            if (e == null) {
                // Pointers to earlier formats are kept and the new one is appended; a workout
                // without formats starts from an empty list.
                ArrayList<ParseObject> pointerFormatArray = (ArrayList<ParseObject>) myTempWorkout.get("formats");
                if (pointerFormatArray == null) pointerFormatArray = new ArrayList<>();
                final ParseObject format =  new ParseObject("Format");
                // The id is the current time in milliseconds as text, and the same id builds the
                // pointer placed in each set and in the workout's list.
                format.setObjectId(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                long formatDurationSeconds = 0;
                // With no series the format is still saved, with duration 0 and no muscuSets
                // field.
                if (mMuscuSetArray.size() != 0) {
                    for (ParseObject m : mMuscuSetArray) {
                        m.put("format", ParseObject.createWithoutData("Format",format.getObjectId()));
                        // Example: two sets with durations 610 and 370 give a format duration of
                        // 980.
                        formatDurationSeconds += m.getInt("duration");
                    }
                    format.put("muscuSets",mMuscuSetArray);
                    ParseObject.pinAllInBackground("MyMuscuSetGroup", mMuscuSetArray);
                }

                format.put("duration",formatDurationSeconds);
                // The workout's running total grows by this format, e.g. 1200 already stored plus
                // 980 gives 2180.
                myTempWorkout.put("duration", myTempWorkout.getInt("duration") + formatDurationSeconds);

                format.put("exercise",mExercise);
                format.put("workout",ParseObject.createWithoutData("Workout",myTempWorkout.getObjectId()));

                pointerFormatArray.add(ParseObject.createWithoutData("Format",format.getObjectId()));

                // Format, sets and workout are pinned under separate labels in the background, and
                // the screen finishes without waiting for them.
                format.pinInBackground("MyFormatGroup");

                myTempWorkout.put("formats",pointerFormatArray);
                myTempWorkout.pinInBackground("MyTEMPWorkoutGroup");

                Toast.makeText(mContext, mContext.getString(R.string.operation_add), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                activity.setResult(RESULT_OK, intent);
                activity.finish();
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
              }
            }
        });
    }

    @Override
    public void dispose() {

    }

    private String floatFormat(double floatValue) {
        // String.format without a locale uses the device default, so 22.5 may show as 22,5.
        return String.format("%.1f", floatValue);
    }

    private void findExerciseById (int exerciseId, GetCallback<ParseObject> callback) {
        //Récupérer l'exercice
        ParseQuery<ParseObject> queryExercises = ParseQuery.getQuery("Exercise");
        // Only the current club's exercises are searched, matched on the numeric exerciseID.
        queryExercises.whereEqualTo("club", ParseUtility.getClub(mContext));
        // Runs in the background; a failed query or a missing exercise arrives as a ParseException.
        queryExercises.setLimit(1000).whereEqualTo("exerciseID",exerciseId).getFirstInBackground(callback);

    }

    /**
     * Counts the rest after each repetition plus one unit per repetition: rep 10 and rest 60 give
     * 10*60+10 = 610. rep is truncated in the product but added as a float, so 10.5 and 60 give
     * (long)(600+10.5) = 610.
     */
    private long countMusculDuration (float rep, float rest) {
        return (long)((long)rep*rest+rep);
    }

    private String titleFormRepeats (float rep) {
        String response="";
        // A zero count gets its own text; otherwise the float is printed as is, so 12 shows as
        // 12.0 between the two header parts.
        response = response + ((rep == 0)
                ? mContext.getString(R.string.training_sessions_expand_reps_null)
                : mContext.getString(R.string.training_sessions_expand_reps_header_part1) + " " + rep + " "
                + mContext.getString(R.string.training_sessions_expand_reps_header_part2));

        return response;
    }

    private String titleFormWeight (double kg) {
        String response = "";
        // Zero kg gets its own text; other weights show one decimal followed by the kg label.
        response = response + (kg == 0
                ? mContext.getString(R.string.training_sessions_expand_weight_null)
                : floatFormat(kg) + " "
                + mContext.getString(R.string.chart_addon_kg));
        return response;
    }

    /**
     * Removes the same position from both lists, then renumbers every remaining row. Deleting row
     * 1 of three moves the old row 2 to index 1 with header number 2.
     */
    private void deleteItem (int index) {
        mMuscuSetArray.remove(index);
        mItems.remove(index);
        for (int ind = 0; ind<mItems.size(); ind++) {
            String header = mContext.getString(R.string.training_sessions_expand_reps_header) + " " + (ind+1);
            int rep = mMuscuSetArray.get(ind).getInt("repetitions");
            double kg = mMuscuSetArray.get(ind).getDouble("weight");
            int rest = mMuscuSetArray.get(ind).getInt("restingTime");
            String formRep = titleFormRepeats(rep);
            // Only the main text carries the position, so the weight and rest texts are left as
            // they are.
            mItems.get(ind).MainText.set(header + " : " + formRep);
            // The args keep the types Integer, Float, Double, Float because the row's command
            // casts them back in that order. The new index makes a later edit or delete reach the
            // right position.
            mItems.get(ind).setArgs(new Object[] {ind, (float)rep, kg, (float)rest} );
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
        // A new series: the three floats become a MuscuSet and a row appended at the end.
        if (requestCode == REQUEST_NUMBER_DIALOG && resultCode == NumbersAndDateDialogViewModel.RESULT_OK) {
            if (data != null) {
                Bundle extra = data.getExtras();
                if (extra != null) {
                    float rep = extra.getFloat("ResultsNumber");
                    // The weight arrives as a float and is widened to double, the type stored in
                    // the set and in the row's args.
                    double kg = extra.getFloat("ResultsNumber2");
                    float rest = extra.getFloat("ResultsNumber3");
                    final FitnessAddFormActivity activity = (FitnessAddFormActivity) mContext;

                    ParseObject musculItem = new ParseObject("MuscuSet");
                    // The id is the text of the current date, and the row below is created with
                    // that same id.
                    musculItem.setObjectId(""+ Calendar.getInstance().getTime());
                    musculItem.put("duration", countMusculDuration(rep,rest));
                    // Repetitions and rest are stored truncated to int, e.g. 12.7 becomes 12,
                    // while the duration is computed from the floats.
                    musculItem.put("repetitions", (int)rep);
                    musculItem.put("weight", kg);
                    musculItem.put("restingTime", (int)rest);

                    String formRep = titleFormRepeats(rep);
                    String formKG = titleFormWeight(kg);

                    // The new row's position is the count taken before the add.
                    final int index = mItems.size();
                    String header = mContext.getString(R.string.training_sessions_expand_reps_header) + " " + (index+1);

                    Command itemCommand = new Command() {
                        @Override
                        public void Invoke(View view, Object... args) {
                            view.startAnimation(mAlpha);
                            // args is read as position, reps, weight and rest; a null args only
                            // plays the animation.
                            if (args != null) {
                                final int index = (int)args[0];
                                final float rep = (float)args[1];
                                final double kg = (double)args[2];
                                final float rest = (float)args[3];
                                // The header is rebuilt from args[0], so after a deletion it shows
                                // the row's current number rather than the one it had at creation.
                                final String header = mContext.getString(R.string.training_sessions_expand_reps_header) + " " + ((int)args[0] + 1);
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppTheme_DialogBase);
                                builder.setMessage(R.string.training_sessions_dialog_history_desc);
                                builder.setPositiveButton(R.string.dialog_edit, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The position is recorded here because the edited values
                                        // come back later through onReceiveResults.
                                        selectedId = index;
                                        NumbersAndDateDialogViewModel.createNewInstance(activity, REQUEST_EDIT_NUMBER_DIALOG, header
                                                , new NumbersDialogItem("",floatFormat(rep),mContext.getString(R.string.training_sessions_fitness_add_series_repeats))
                                                , new NumbersDialogItem("",floatFormat(kg),mContext.getString(R.string.chart_addon_kg))
                                                , new NumbersDialogItem("",floatFormat(rest),mContext.getString(R.string.training_sessions_fitness_add_series_rest) + " " +mContext.getString(R.string.time_seconds))
                                                ,false);
                                    }
                                });
                                builder.setNeutralButton(R.string.dialog_decline, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                                builder.setNegativeButton(R.string.dialog_delete, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Deletes at the position read from args, which deleteItem
                                        // refreshes for the rows that remain.
                                        deleteItem(index);
                                    }
                                });
                                AlertDialog dialog = builder.create();
                                dialog.show();

                            }
                        }
                    };

                    //Ajout dans la liste
                    mItems.add(new TreeDescriptionItem(musculItem.getObjectId()
                            , header + " : " + formRep
                            , mContext.getString(R.string.training_sessions_expand_weight_header) + " : " + formKG
                            , mContext.getString(R.string.training_resting_time) + " : " + String.valueOf(rest) + " " + mContext.getString(R.string.time_seconds)
                            , itemCommand
                            , new Object[] {index, rep,kg,rest}
                    ));

                    mAdapter.notifyDataSetChanged();
                    // The set is appended right after its row, so both lists keep the same length
                    // and order.
                    mMuscuSetArray.add(musculItem);
                }
            }
        }
        if (requestCode == REQUEST_EDIT_NUMBER_DIALOG && resultCode == NumbersAndDateDialogViewModel.RESULT_OK) {
            if (data != null) {
                Bundle extra = data.getExtras();
                // A selectedId of -1 means no edit was started from a row, so the result is
                // ignored.
                if (extra != null && selectedId != -1) {
                    float rep = extra.getFloat("ResultsNumber");
                    double kg = extra.getFloat("ResultsNumber2");
                    float rest = extra.getFloat("ResultsNumber3");

                    // The existing set object is changed in place, so its id stays as before.
                    ParseObject musculItem = mMuscuSetArray.get(selectedId);
                    musculItem.put("duration", countMusculDuration(rep,rest));
                    musculItem.put("repetitions", (int)rep);
                    musculItem.put("weight", kg);
                    musculItem.put("restingTime", (int)rest);

                    String formRep = titleFormRepeats(rep);
                    String formKG = titleFormWeight(kg);

                    String header = mContext.getString(R.string.training_sessions_expand_reps_header) + " " + (selectedId+1);

                    TreeDescriptionItem item = mItems.get(selectedId);
                    item.MainText.set(header + " : " + formRep);
                    item.DescText.set(mContext.getString(R.string.training_sessions_expand_weight_header) + " : " + formKG);
                    // A new row prints the rest as a float (60.0), while this edit shows it
                    // truncated to int (60).
                    item.Desc2Text.set(mContext.getString(R.string.training_resting_time) + " : " + String.valueOf((int)rest) + " " + mContext.getString(R.string.time_seconds));
                    item.setArgs(new Object[]{selectedId, rep, kg, rest});

                    mAdapter.notifyDataSetChanged();
                    // Cleared so the next edit result needs a new selection.
                    selectedId = -1;
                }
            }
        }
    }

}
