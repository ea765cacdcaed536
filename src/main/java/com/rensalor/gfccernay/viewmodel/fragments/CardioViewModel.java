/*
 * Loads the current club's cardio exercises from a Parse "Exercise" query and shows them as image
 * and title rows in the fragment's list. A row's info command opens a description activity. The
 * constructor schedules the work on the main looper after 600 ms, and that runnable starts a
 * loader thread that issues the background query. The query callback builds the items, attaching
 * locally stored images or starting per-image downloads that later swap the image in on the list's
 * thread. Adapter, progress flag and toast changes are posted to the list view, and the query
 * result is kept in a field that the row command searches by exercise ID.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentCardioBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.AmazonUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.view.adapters.CardioListAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.activities.ExercisesDescriptionViewModel;
import com.rensalor.gfccernay.viewmodel.items.ImageTitleItem;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class CardioViewModel extends ViewModelBase {

    /**
     * Bound to the progress bar; it starts true and is cleared on the list's thread once the
     * adapter is set or the query fails.
     */
    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);
    /**
     * Bound to the main looper, so the delayed start runs on the UI thread; dispose empties its
     * queue to drop a start that has not fired yet.
     */
    final Handler handlerLoading = new Handler(Looper.getMainLooper());
    private ListView mCardioListView;
    /**
     * Assigned only when the delayed runnable fires, so it stays null if dispose runs within the
     * first 600 ms.
     */
    private Thread mLoader;
    /**
     * Written by the query callback before its error check and read by getExerciseForExerciseID
     * whenever a row's command runs.
     */
    private List<ParseObject> _exercises;
    /**
     * Request code passed to startActivityForResult; onReceiveResults here does nothing with it.
     */
    private static final int RESULT_DESC = 0;

    public CardioViewModel(Context c, ViewDataBinding b) {
        super(c,b);

        FragmentCardioBinding binding = (FragmentCardioBinding)mBinding;

        mCardioListView = binding.cadioList;
        // The empty view is looked up inside the container rather than the list, and the ListView
        // shows it whenever its adapter has no rows.
        mCardioListView.setEmptyView(binding.cardioContainer.findViewById(android.R.id.empty));
        isProgressbarVisible.set(true);

        // The whole load waits 600 ms and then runs from the main looper, which only creates and
        // starts the loader thread.
        handlerLoading.postDelayed(new Runnable() {
            @Override
            public void run() {

                mLoader = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // Shared with the download callbacks below, which search it by
                            // exercise ID to replace a row's image after the adapter has been set.
                            final ArrayList<ImageTitleItem> items = new ArrayList<>();
                            ParseQuery<ParseObject> queryExercises = ParseQuery.getQuery("Exercise");
                            queryExercises.whereEqualTo("club", ParseUtility.getClub(mContext));
                            // Restricted to type 0 and at most 1000 results, sorted by name;
                            // findInBackground returns at once and done runs later with the result
                            // or the error.
                            queryExercises.setLimit(1000).whereEqualTo("type", 0).orderByAscending("name").findInBackground(new FindCallback<ParseObject>() {
                                @Override
                                public void done(List<ParseObject> exercises, ParseException e) {
                                    // Stored even when e is non-null, so the field then holds
                                    // whatever list the failed query passed in.
                                    _exercises = exercises;
                                    if (e == null) {
                                        // One command instance is shared by every row, and the row
                                        // supplies its exercise ID as params[0].
                                        Command itemInfoCommand = new Command() {
                                            @Override
                                            public void Invoke(final View v, Object... params) {

                                                v.startAnimation(mAlpha);

                                                if(params != null) {
                                                    // params[0] must be an Integer holding the exercise
                                                    // ID, or the cast throws ClassCastException.
                                                    int exerciseID = (Integer)params[0];
                                                    // When no exercise matches, a new empty ParseObject
                                                    // comes back, so the string fields read as null and
                                                    // the type as 0.
                                                    ParseObject exercise = getExerciseForExerciseID(exerciseID);
                                                    String title = exercise.getString("name");
                                                    String info = exercise.getString("info");
                                                    String instruction = exercise.getString("instruction");
                                                    String videoLink = exercise.getString("videoLink");
                                                    // The exercise's type is passed on as the media ID;
                                                    // this query only returns type 0.
                                                    int mediaID = exercise.getInt("type");

                                                    // mContext must be an AppCompatActivity for this
                                                    // cast and for startActivityForResult to succeed.
                                                    AppCompatActivity activity = (AppCompatActivity)mContext;

                                                    Intent intent = ExercisesDescriptionViewModel.newInstance(mContext, exerciseID, title, info, instruction, videoLink, mediaID);
                                                    activity.startActivityForResult(intent, RESULT_DESC);

                                                }
                                            }
                                        };

                                        // Also stops early if the thread running this callback has
                                        // been interrupted, leaving the remaining exercises out of
                                        // the list.
                                        for (int i = 0; i < exercises.size() && !Thread.currentThread().isInterrupted(); i++) {
                                            final ParseObject exercise = exercises.get(i);
                                            Drawable image = null;
                                            // Only exercises with a non-empty pictureFileName get
                                            // an image; the others keep a null drawable.
                                            if (exercise.getString("pictureFileName") != null && !exercise.getString("pictureFileName").isEmpty()) {
                                                // The locally stored copy is tried first, and a null
                                                // result means the file has to be downloaded.
                                                Bitmap newImage = AmazonUtility.getImageFromAssets(mContext, exercise.getString("pictureFileName"));
                                                if(newImage != null)
                                                    image = new BitmapDrawable(mContext.getResources(), newImage);
                                                else
                                                    // Not cached locally: download it and update the matching item once done
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Once the transfer completes, the file is read back
                                                            // from local storage rather than taken from the
                                                            // listener.
                                                            AmazonUtility.tryGetImageFromAmazon(mContext, exercise.getString("pictureFileName"), new TransferListener() {
                                                                @Override
                                                                public void onStateChanged(int id, TransferState state) {
                                                                    // Every other state, including failures, is ignored,
                                                                    // so the row keeps its null image.
                                                                    if (state == TransferState.COMPLETED) {
                                                                        final Bitmap newImage = AmazonUtility.getImageFromAssets(mContext, exercise.getString("pictureFileName"));
                                                                        // Scans for the first row whose ID equals this
                                                                        // exercise's exerciseID; the break means a duplicate
                                                                        // ID only updates the first such row.
                                                                        for (int i = 0; i < items.size(); i++) {
                                                                            if (items.get(i).getId() == exercise.getInt("exerciseID")) {
                                                                                final int index = i;
                                                                                // Posted to the list view so that setImage runs on
                                                                                // the UI thread.
                                                                                mCardioListView.post(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        items.get(index).setImage(new BitmapDrawable(mContext.getResources(), newImage));
                                                                                    }
                                                                                });
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) { }

                                                                @Override
                                                                public void onError(int id, Exception ex) { }
                                                            });
                                                        }
                                                    }).start();
                                            }
                                            // Each row gets the exerciseID, the name, the image
                                            // (null when absent or still downloading) and the
                                            // shared info command.
                                            items.add(new ImageTitleItem(exercise.getInt("exerciseID"), exercise.getString("name"), image, itemInfoCommand));
                                        }
                                        // The adapter is created once, after the loop, on the UI
                                        // thread; until then the progress bar stays visible.
                                        mCardioListView.post(new Runnable() {
                                            public void run() {
                                                mCardioListView.setAdapter(new CardioListAdapter(mContext, items));
                                                isProgressbarVisible.set(false);
                                            }
                                        });
                                    } else {
                                        // A failed query stops the progress bar and says so.
                                        mCardioListView.post(new Runnable() {
                                            public void run() {
                                                isProgressbarVisible.set(false);
                                                Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                        catch(RuntimeException ex)
                        {
                            // Only RuntimeExceptions thrown while building the query are caught.
                            // Exceptions thrown inside the callback do not reach this handler.
                            ex.printStackTrace();
                        }
                    }
                });
                mLoader.start();
            }
        }, 600);
    }

    /**
     * Needs _exercises to be set by the query callback first. It scans every stored exercise, so
     * the last match wins; for example, two entries with exerciseID 5 yield the later one. When
     * none matches, it returns a fresh, empty "Exercise" object instead of null.
     */
    public ParseObject getExerciseForExerciseID(int exerciseID){
        ParseObject result = new ParseObject("Exercise");
        for(ParseObject e: _exercises){
            if(exerciseID == e.getInt("exerciseID"))
                result = e;
        }
        return result;
    }

    /**
     * Lifecycle hooks with no behaviour in this view model.
     */
    public void onResume() { }

    public void onPause() { }

    @Override
    public void dispose() {
        // Drops the load if it has not started yet, and interrupts the loader thread. Downloads and
        // callbacks already running continue.
        handlerLoading.removeCallbacksAndMessages(null);
        // Interrupts the loader only while it is alive and not already interrupted.
        if(mLoader != null && mLoader.isAlive() && !mLoader.isInterrupted())
            mLoader.interrupt();
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {  }
}
