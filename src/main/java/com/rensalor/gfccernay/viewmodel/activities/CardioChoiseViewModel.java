/*
 * Runs the screen where a member picks a cardio exercise. It loads the club's exercises of type 0
 * from Parse in the background, turns each into a list row with an info command and a choose
 * command, and hides the progress indicator when the query ends. The info command opens a
 * description screen for a result, and any data that screen returns is passed straight back to
 * this screen's caller. The choose command reads the exercise again, asks for a free-text work
 * format in a dialog and, on a non-empty answer, finishes with the exercise fields as result
 * extras. The list fetched by the query is kept in _exercises for lookups by exercise ID.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityChooseCardioBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.AmazonUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.CardioChooseActivity;
import com.rensalor.gfccernay.view.adapters.CardioChooseListAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.ImageTitleItem;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class CardioChoiseViewModel extends ViewModelBase {
    /**
     * Starts true so the indicator shows until the query callback clears it, whether or not the
     * query succeeded.
     */
    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);
    /**
     * Result code this screen sets on its activity both when an exercise is chosen and when a
     * child screen returns data.
     */
    public static final int RESULT_OK = 1;
    /**
     * Request code used when starting the description screen; onReceiveResults does not check it.
     */
    public static final int RESULT_DESC = 2;
    public static final int REQUEST_NUMBER_DIALOG = 1;
    /**
     * ID of the last exercise picked with the choose command; -1 until then.
     */
    int selectedId = -1;
    /**
     * Filled by the query callback and read by getExerciseForExerciseID, so lookups only work
     * after the query has returned.
     */
    private List<ParseObject> _exercises;

    public CardioChoiseViewModel(Context context, ViewDataBinding viewDataBinding) {
        super(context, viewDataBinding);

        // Both casts require this view model to be built by a CardioChooseActivity with an
        // ActivityChooseCardioBinding; any other pairing throws ClassCastException here.
        final CardioChooseActivity activity = (CardioChooseActivity) this.mContext;
        final ActivityChooseCardioBinding binding = (ActivityChooseCardioBinding) mBinding;

        //Create action bar and its title
        ViewUtility.createActionBar(activity, activity.getString(R.string.training_sessions_cardio_new), true);

        //Setup the initial states
        binding.cadioList.setEmptyView(binding.cardioContainer.findViewById(android.R.id.empty));
        isProgressbarVisible.set(true);

        // Rows for the adapter; the image download callbacks also search this list to update a
        // row's picture once its file arrives.
        final ArrayList<ImageTitleItem> items = new ArrayList<ImageTitleItem>();

        //Fetch all cardio exercises for display
        ParseQuery<ParseObject> queryExercises = ParseQuery.getQuery("Exercise");
        // Only the current club's exercises are fetched; with type 0 and the 1000-row cap below,
        // this decides which exercises appear, in ascending exerciseID order.
        queryExercises.whereEqualTo("club", ParseUtility.getClub(activity));
        queryExercises.setLimit(1000)
                .whereEqualTo("type", 0)
                .orderByAscending("exerciseID")
                .findInBackground(new FindCallback<ParseObject>() {
                    @Override
                    public void done(List<ParseObject> list, ParseException e) {
                        _exercises = list;
                        if (e == null) {

                            //Create a closure to launch a description activity
                            Command itemInfoCommand = new Command() {
                                @Override
                                public void Invoke(View v, Object... params) {
                                    // Both commands expect the exercise ID as their first
                                    // parameter; a null params array makes the tap do nothing
                                    // beyond the animation.
                                    v.startAnimation(mAlpha);
                                    if (params != null) {
                                        int exerciseID = (int) params[0];

                                        // Reads from the cached query list, so the description
                                        // shows the fields as they were loaded when the screen
                                        // opened.
                                        ParseObject exercise = getExerciseForExerciseID(exerciseID);
                                        String exerciseName = exercise.getString("name");
                                        String exerciseInfo = exercise.getString("info");
                                        String exerciseInstruction = exercise.getString("instruction");
                                        String exerciseVideoLink = exercise.getString("videoLink");
                                        int exerciseType = exercise.getInt("type");

                                        // Started for a result with RESULT_DESC so that data
                                        // returned by the description screen reaches
                                        // onReceiveResults.
                                        activity.startActivityForResult(
                                                ExercisesDescriptionViewModel.newInstance(activity, exerciseID, exerciseName,
                                                        exerciseInfo, exerciseInstruction, exerciseVideoLink, exerciseType), RESULT_DESC);
                                    }
                                }
                            };


                            //Create a closure to open the work format dialog for the chosen exercise
                            Command itemChooseCommand = new Command() {
                                @Override
                                public void Invoke(View v, Object... params) {
                                    v.startAnimation(mAlpha);
                                    if (params != null) {
                                        int exerciseID = (int) params[0];

                                        // Stored before the dialog opens, but the dialog itself
                                        // works from the ID passed to it.
                                        selectedId = exerciseID;

                                        createFitnessFormat(v, selectedId);
                                    }
                                }
                            };

                            //Fill the exercises into an ListView adapter
                            for (int i = 0; i < list.size(); i++) {
                                final ParseObject ex = list.get(i);


                                // A row starts without an image unless getImageFromAssets already
                                // returns a bitmap for it; otherwise a download is started and the
                                // row is updated later.
                                Drawable image = null;
                                // Only exercises with a non-empty pictureFileName get an image at
                                // all.
                                if (ex.getString("pictureFileName") != null && !ex.getString("pictureFileName").isEmpty()) {
                                    Bitmap bmp =
                                            AmazonUtility.getImageFromAssets(activity, ex.getString("pictureFileName"));
                                    if (bmp != null) {
                                        image = new BitmapDrawable(activity.getResources(), bmp);
                                    } else {
                                        // Each missing picture gets its own thread to start the
                                        // download, so the loop can finish building the list
                                        // without waiting.
                                        Thread thread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AmazonUtility.tryGetImageFromAmazon(activity, ex.getString("pictureFileName"), new TransferListener() {
                                                    @Override
                                                    public void onStateChanged(int id, TransferState state) {
                                                        // Only the COMPLETED state is handled; the bitmap is
                                                        // then read again through getImageFromAssets and
                                                        // handed to the row.
                                                        if (state == TransferState.COMPLETED) {
                                                            final Bitmap bmp = AmazonUtility.getImageFromAssets(activity, ex.getString("pictureFileName"));

                                                            // Finds the row by exercise ID rather than by
                                                            // position, and stops at the first match; for
                                                            // example an exerciseID of 12 held by the row at
                                                            // index 3 updates items.get(3).
                                                            for (int i = 0; i < items.size(); i++) {
                                                                if (items.get(i).getId() == ex.getInt("exerciseID")) {
                                                                    final int index = i;
                                                                    // View.post runs the image change on the thread that
                                                                    // owns the list view.
                                                                    binding.cadioList.post(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            items.get(index).setImage(new BitmapDrawable(activity.getResources(), bmp));
                                                                        }
                                                                    });

                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // Progress and errors are ignored, so a failed
                                                    // download leaves the row without an image.
                                                    @Override
                                                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                                                    }

                                                    @Override
                                                    public void onError(int id, Exception ex) {

                                                    }
                                                });

                                            }
                                        });
                                        thread.start();
                                    }
                                }

                                // The row's ID is the exerciseID, the same value the commands use
                                // to look exercises up.
                                items.add(new ImageTitleItem(ex.getInt("exerciseID"), ex.getString("name"), image, itemInfoCommand,
                                        itemChooseCommand));
                            }
                            CardioChooseListAdapter adapter = new CardioChooseListAdapter(activity, items);
                            binding.cadioList.setAdapter(adapter);
                        }
                        // Runs on success and on failure; after a failed query no adapter is set,
                        // so the list's empty view registered above is what stays visible.
                        isProgressbarVisible.set(false);
                    }
                });
    }

    /// Method to be called to retrieve an exercise based on the passed exercise ID
    public ParseObject getExerciseForExerciseID(int exerciseID) {
        // Defaults to a new, empty Exercise object, so an unknown ID yields blank fields rather
        // than null.
        ParseObject retValue = new ParseObject("Exercise");

        // Scans the whole list without stopping, so if two exercises share an ID the last one is
        // returned.
        for (ParseObject exo : _exercises) {
            if (exerciseID == exo.getInt("exerciseID")) {
                retValue = exo;
            }
        }
        return retValue;
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
        // Any non-null data from a child screen is forwarded to the caller with RESULT_OK and this
        // screen closes; requestCode and resultCode are not checked, and null data leaves the
        // screen open.
        if (data != null) {
            CardioChooseActivity activity = (CardioChooseActivity) mContext;
            activity.setResult(RESULT_OK, data);
            activity.finish();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void dispose() {

    }

    // Method to be called to retrieve an exercise based on the passed exercise ID
    private ParseObject findExerciseById(int exerciseId) {
        // Stays null when the query throws, which includes the case where no exercise matches,
        // since getFirst reports that as a ParseException.
        ParseObject retValue = null;
        ParseQuery<ParseObject> queryExercises = ParseQuery.getQuery("Exercise");
        queryExercises.whereEqualTo("club", ParseUtility.getClub(mContext));
        try {
            // getFirst waits for the server's answer before returning the first matching exercise
            // for this club.
            retValue = queryExercises.setLimit(1000)
                    .whereEqualTo("exerciseID", exerciseId)
                    .getFirst();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return retValue;
    }


    public void createFitnessFormat(View exoView, int exerciseId) {
        // The exercise is read from the server again instead of from the cached list; when the
        // query fails or finds nothing, the failure is shown instead.
        final ParseObject exercise = findExerciseById(exerciseId);
        if (exercise == null) {
            Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);

        // The text typed here becomes the info extra of the result.
        final EditText edittext = new EditText(mContext);
        edittext.setTextColor(Color.BLACK);
        edittext.setHintTextColor(Color.BLACK);
        edittext.setHint("D\u00e9crivez le format de travail pour cet exercice (poids, r\u00e9p\u00e9titions, repos...");
        String exerciseName = exercise.getString("name");
        SpannableString str = new SpannableString(exerciseName);
        // Colours the whole title black; the span runs from 0 to the name's length, so the name
        // must not be null.
        str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, exerciseName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alert.setTitle(str);
        alert.setView(edittext);

        //Listen to dialog input/response to add the formatted exercise
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String notes = edittext.getText().toString();
                // Empty input closes the dialog without a result, leaving the user on this screen
                // to pick again.
                if (notes != null && !notes.isEmpty()) {
                    Intent intent = new Intent();
                    // The extras combine the exercise's stored fields with the typed notes under
                    // info, while the stored info text goes under exerciseInfo.
                    intent.putExtra("exerciseName", exercise.getString("name"));
                    intent.putExtra("exerciseID", exerciseId);
                    intent.putExtra("type", exercise.getInt("type"));
                    intent.putExtra("info", notes);
                    intent.putExtra("difficulty", exercise.getInt("difficulty"));
                    intent.putExtra("exerciseInfo", exercise.getString("info"));
                    intent.putExtra("exerciseInstruction", exercise.getString("instruction"));
                    intent.putExtra("muscleID", exercise.getInt("muscleID"));

                    //Pass the video link and the picture when present
                    if (exercise.getString("videoLink") != null && !exercise.getString("videoLink").isEmpty())
                        intent.putExtra("videoLink", exercise.getString("videoLink"));
                    if (exercise.getString("pictureFileName") != null && !exercise.getString("pictureFileName").isEmpty())
                        intent.putExtra("pictureFileName", exercise.getString("pictureFileName"));

                    // Closing with RESULT_OK hands the extras back to whichever activity started
                    // this screen for a result.
                    CardioChooseActivity activity = (CardioChooseActivity) mContext;
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                }
            }
        });

        // The negative button only dismisses the dialog.
        alert.setNegativeButton("Annuler",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });

        alert.show();
    }



}
