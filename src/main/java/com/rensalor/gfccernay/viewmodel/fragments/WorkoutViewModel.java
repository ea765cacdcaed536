/*
 * Backs a workout screen: it fetches one Parse "Workout" and its "Format" rows, lists the formats,
 * shows the workout's notes, and lets the user view, annotate, delete or add exercises. The
 * constructor wires the bound views and reads the client id, then calls loadData. loadData starts
 * a Loader thread that fetches the workout, then its formats sorted by "position", then hands them
 * to refreshAllExistingItems, which posts a new adapter to the list. Each successful edit, delete
 * or add calls loadData again, so the list is always rebuilt from the server, not patched in
 * place. mItem and _formats are written by the loader callbacks and read by the dialogs and result
 * handlers, so those only work on data after a load has finished. CurrentSeanceType 2 is the only
 * value that unlocks annotating, deleting and note editing.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentWorkoutBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.SeancesUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.CardioChooseActivity;
import com.rensalor.gfccernay.view.adapters.WorkoutDetailAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.activities.CardioChoiseViewModel;
import com.rensalor.gfccernay.viewmodel.activities.ExercisesDescriptionViewModel;
import com.rensalor.gfccernay.viewmodel.activities.FitnessListViewModel;
import com.rensalor.gfccernay.viewmodel.activities.HistoryViewModel;
import com.rensalor.gfccernay.viewmodel.activities.MainViewModel;
import com.rensalor.gfccernay.viewmodel.items.WorkoutFormatItem;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * mContext must be an AppCompatActivity, because every screen launch below casts it to one before
 * calling startActivityForResult.
 */
public class WorkoutViewModel extends ViewModelBase
{
    /**
     * Format rows from the last successful format query, in ascending "position" order. Each
     * reload replaces the whole list, and it stays null until the first query succeeds. Row
     * indices handed to the list items index into this list.
     */
    private List<ParseObject> _formats;
    private TextView _notesTextView;
    private ListView mListView;
    private WorkoutDetailAdapter mAdapter;
    /**
     * onReceiveResults reads RESULT_OK as "a format note came back". RESULT_DESC is the request
     * code used to open an exercise description.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_DESC = 5;

    /**
     * Cleared by loadData and filled by refreshAllExistingItems; it backs the adapter that is
     * current at the time.
     */
    private ArrayList<WorkoutFormatItem> mWorkoutFormatItemsArray = new ArrayList<WorkoutFormatItem>();
    public static String TAG = WorkoutViewModel.class.getSimpleName();

    /**
     * The loaded Workout. The fetch callback sets it, to null if the fetch fails. It is the
     * pointer given to new formats and the source of the title, the notes and the history entry.
     */
    private ParseObject mItem;
    /**
     * Stays "" when ParseUtility.getClient returns null; that empty id is then passed to
     * HistoryViewModel.addToHistorySeance.
     */
    private String mClientId;
    private String mObjectId;

    public ObservableField<String> Description = new ObservableField<>();
    /**
     * Loader.run reads this: 0 and 2 fetch the workout by id, 1 takes the first Workout found. Any
     * other value starts no query.
     */
    public ObservableInt CurrentSeanceType = new ObservableInt();
    /**
     * Starts true and is cleared only once the adapter is posted or the format query fails, so a
     * failed workout fetch with no format result leaves it showing.
     */
    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);
    public ObservableBoolean editEnabled = new ObservableBoolean(true);

    /**
     * binding must be a FragmentWorkoutBinding, given the cast below. loadData comes last because
     * the Loader reads mObjectId, the notes view and the list, all assigned before it.
     */
    public WorkoutViewModel(Context context, ViewDataBinding binding, int type, String objectId)
    {
        super(context, binding);

        mItem = null;
        mClientId = "";
        mObjectId ="";

        FragmentWorkoutBinding workoutBinding = (FragmentWorkoutBinding) mBinding;

        CurrentSeanceType.set(type);

        mListView =workoutBinding.workoutList;

        _notesTextView = workoutBinding.notesTextview;
        // Lets long notes scroll inside the TextView instead of stretching the layout.
        _notesTextView.setMovementMethod(new ScrollingMovementMethod());

        mObjectId = objectId;
        ParseObject client = ParseUtility.getClient(mContext);

        if (client != null) {
            mClientId = client.getObjectId();
        }

        // AdapterView shows the empty view when there is no adapter or the adapter is empty, so it
        // covers both the initial load and a workout with no formats.
        mListView.setEmptyView(workoutBinding.fullEmpty);

        ViewUtility.createActionBar( mContext, "", true);

        loadData();
    }


    /**
     * Scans every format without breaking, so the last match wins: with exerciseID 7 at list
     * indices 1 and 4, index 4 is returned. If nothing matches, the result is a new, unsaved
     * "Format" object rather than null.
     */
    public ParseObject getFormatForExerciseID(int exerciseID) {
        ParseObject result = new ParseObject("Format");

        for (ParseObject format : _formats) {
            if (exerciseID == format.getInt("exerciseID")) {
                result = format;
            }
        }

        return result;
    }

    /**
     * refreshAllExistingItems attaches this command to every row. It builds a per-row menu whose
     * entries depend on CurrentSeanceType and routes the choice to the description, edit or delete
     * flow for the tapped format.
     */
    Command mOpenDescCommand = new Command() {
        @Override
        public void Invoke(View v, Object... params) {
            if (params != null) {
                // params[0] must be a String holding a decimal exercise ID. Integer.valueOf throws
                // NumberFormatException for anything else. params[1] is the row's index in
                // _formats, so a workout holding the same exercise twice opens the tapped row.
                final int id = Integer.valueOf((String) params[0]);
                final ParseObject format = _formats.get(((Number) params[1]).intValue());

                final String showItem = "Informations";
                Spannable showSpan = new SpannableString(showItem);
                // showItem.indexOf(showItem) is 0, so the colour span covers the whole label; the
                // same holds for the delete label.
                showSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue_light)), showItem.indexOf(showItem), showItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                final String deleteItem = "Supprimer";
                Spannable deleteSpan = new SpannableString(deleteItem);
                deleteSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_light)), deleteItem.indexOf(deleteItem), deleteItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // With a type other than 2 only "Informations" is offered, so the click handler
                // can only receive index 0 and editing and deleting stay out of reach.
                CharSequence options[] = (CurrentSeanceType.get() == 2) ? new CharSequence[]{showSpan, "Annoter", deleteSpan} : new CharSequence[]{showSpan};


                // Create an alert builder
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                String chars = format.getString("exerciseName");
                SpannableString ss1 = new SpannableString(chars);
                // The title span uses the format's exerciseName as stored on the server, not the
                // list item's text.
                ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, chars.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.setTitle(ss1);

                // Set the list of items
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // These indices follow the order of options: 0 shows the
                        // description, 1 is "Annoter" and 2 is "Supprimer". Reordering the array
                        // means reordering these cases.
                        switch(i) {
                            case 0:
                                showExerciseDescription(id, format);
                                break;
                            case 1:
                                editFormat(format);
                                break;
                            case 2:
                                deleteFormat(format);
                                break;
                        }
                    }
                });

                builder.show();
            }
        }
    };

    /**
     * Forwards the fields stored on the format to ExercisesDescriptionViewModel.newInstance and
     * starts the intent with request code RESULT_DESC (5). exerciseObjectID comes from the row's
     * exercise ID string, not from the format object.
     */
    private void showExerciseDescription(int exerciseObjectID, ParseObject format)
    {
        String name = format.getString("exerciseName");
        String info = format.getString("exerciseInfo");
        String instruction = format.getString("exerciseInstruction");
        String videoLink = format.getString("videoLink");
        int type = format.getInt("type");

        AppCompatActivity activity = (AppCompatActivity) mContext;
        activity.startActivityForResult(ExercisesDescriptionViewModel.newInstance(mContext, exerciseObjectID, name, info, instruction, videoLink, type), RESULT_DESC);
    }

    /**
     * Prefills the editor with the format's current "info", or shows a hint when it has none. Only
     * the OK button saves, and the SpotsDialog blocks the screen until the save callback runs.
     */
    private void editFormat(final ParseObject format) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);

        final EditText edittext = new EditText(mContext);
        edittext.setTextColor(Color.BLACK);

        if (format.getString("info") != null) {
            edittext.setText(format.getString("info"));
        }
        else
        {
            edittext.setHint("Décrivez le format de travail pour cet exercice (poids, répétitions, repos...");
        }

        String chars = format.getString("exerciseName");
        SpannableString ss1= new SpannableString(chars);
        ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, chars.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        alert.setTitle(ss1);


        alert.setView(edittext);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String notes = edittext.getText().toString();

                // Empty text on OK does nothing, the same as cancelling, so this dialog can't
                // clear an existing note.
                if (notes != null && !notes.isEmpty())
                {
                    final AlertDialog loadingDialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
                    loadingDialog.show();

                    // put changes the object held in _formats before the save. If the save fails,
                    // that object still carries the new text until the next reload replaces it.
                    format.put("info", notes);
                    // Reloads the list once the save succeeded; a failed save says so.
                    format.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            loadingDialog.dismiss();
                            if (e == null) {
                                loadData();
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });

        alert.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });

        alert.show();
    }

    /**
     * Asks for confirmation before deleting. A successful delete reloads the list; a failed one
     * only dismisses the loading dialog and leaves the list and _formats as they were, with no
     * message.
     */
    private void deleteFormat(final ParseObject format) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);

        String chars = format.getString("exerciseName");
        SpannableString ss1 = new SpannableString(chars);
        ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, chars.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        alert.setTitle(ss1);

        String charsDelete = "Êtes-vous sûr(e) de vouloir supprimer cet exercice de votre entrainement  ? Cette opération est irréversible.";
        SpannableString ss2 = new SpannableString(charsDelete);
        ss2.setSpan(new ForegroundColorSpan(Color.RED), 0, charsDelete.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        alert.setMessage(ss2);

        alert.setPositiveButton("Confirmer", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                final AlertDialog spotsDialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
                spotsDialog.show();

                // The deleted row stays in _formats until loadData's new query returns, so row
                // indices stay valid in the meantime.
                format.deleteInBackground(new DeleteCallback() {
                    @Override
                    public void done(ParseException e) {
                        spotsDialog.dismiss();

                        if (e == null) {
                            loadData();
                        }
                    }
                });
            }
        });

        alert.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });

        alert.show();
    }

    /**
     * Only the most recent Loader is kept, so dispose can cancel just the queries of the latest
     * load.
     */
    Loader mLoader;

    /**
     * Each call clears the item list and starts a new thread. It runs from the constructor and
     * after every successful save, delete or add, so overlapping reloads are possible when saves
     * follow each other quickly.
     */
    private void loadData()
    {
        mWorkoutFormatItemsArray = new ArrayList<WorkoutFormatItem>();
        mLoader = new Loader();
        Thread workoutThread = new Thread(mLoader);
        workoutThread.start();
    }

    /**
     * run only sets up queries and starts Parse background calls, so the thread ends quickly. The
     * work goes on in the callbacks: workout fetch, then the format query filtered by that
     * workout, then refreshAllExistingItems.
     */
    private class Loader implements Runnable {

        private ParseQuery<ParseObject> mFormatQuery;
        private ParseQuery<ParseObject> mQueryWorkout;

        /**
         * Tied to the main looper, so posts from Parse callbacks update the title, notes and
         * progress flag on the UI thread.
         */
        private final Handler mLocalHandlerUi = new Handler(Looper.getMainLooper());


        /**
         * Only cancels queries that run() has already created; before run() reaches them both
         * fields are still null and there is nothing to cancel.
         */
        public void stop() {
            if (mFormatQuery != null) {
                mFormatQuery.cancel();
            }
            if (mQueryWorkout != null) {
                mQueryWorkout.cancel();
            }
        }

        /**
         * synchronized locks this Loader only; each loadData makes a new Loader, so separate loads
         * are not serialised against each other.
         */
        public synchronized void run() {
            try {
                mQueryWorkout = ParseQuery.getQuery("Workout");
                // Parse returns 100 rows by default. Raising the limit to 1000 lets larger result
                // sets through.
                mQueryWorkout.setLimit(1000);

                mFormatQuery = ParseQuery.getQuery("Format");

                mFormatQuery.setLimit(1000);

                mFormatQuery.orderByAscending("position");

                GetCallback<ParseObject> _callback = new GetCallback<ParseObject>() {
                    @Override
                    public void done(final ParseObject workout, ParseException e) {
                        // Overwritten even with null on failure, so addToHistory and note editing
                        // then do nothing until a later load succeeds.
                        mItem = workout;

                        if (mItem != null) {
                            mLocalHandlerUi.post(new Runnable() {
                                @Override
                                public void run() {
                                    ViewUtility.setTitleActionBar(mContext, mItem.getString("name"));
                                    _notesTextView.setText(mItem.getString("info"));
                                }
                            });
                        }

                        // Filters formats by pointer equality with the fetched workout. It runs in
                        // the workout callback so the workout is known first.
                        mFormatQuery.whereEqualTo("workout", workout).findInBackground(new FindCallback<ParseObject>() {
                            public void done(final List<ParseObject> formatArray, ParseException e) {
                                if (e == null) {
                                    _formats = formatArray;

                                    refreshAllExistingItems();

                                } else {
                                    // On a failed format query only the progress bar is hidden;
                                    // _formats and the current adapter keep their previous
                                    // contents.
                                    mLocalHandlerUi.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            isProgressbarVisible.set(false);
                                        }
                                    });

                                }
                            }
                        });
                    }
                };

                // Types 2 and 1 enable editing and 0 disables it, set right after the fetch starts
                // and not after it completes.
                if ( CurrentSeanceType.get() == 2) {

                    mQueryWorkout.getInBackground(mObjectId, _callback);
                    editEnabled.set(true);

                } else if ( CurrentSeanceType.get() == 0) {

                    mQueryWorkout.getInBackground(mObjectId, _callback);
                    editEnabled.set(false);

                } else if ( CurrentSeanceType.get() == 1) {
                    // Type 1 ignores mObjectId and takes whichever Workout the unfiltered query
                    // returns first.
                    mQueryWorkout.getFirstInBackground(_callback);
                    editEnabled.set(true);
                }


            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds one item per format, passing its list index i so mOpenDescCommand can find the same
     * format again. With three formats the items carry indices 0, 1 and 2. The adapter is built
     * here, but it is set and the spinner hidden through mListView.post, on the UI thread.
     */
    private void refreshAllExistingItems() {
        int formatsCount = _formats.size();
        for(int i = 0; i<formatsCount; i++) {
            ParseObject parseFormat = _formats.get(i);

            WorkoutFormatItem workoutFormatItem =
                    new WorkoutFormatItem(
                            String.valueOf(parseFormat.getInt("exerciseID")),
                            parseFormat.getString("exerciseName"),
                            parseFormat.getString("info"),
                            ContextCompat.getDrawable(mContext, R.drawable.ic_more_horizontal_black),
                            mOpenDescCommand,
                            i);

            // Appends to the list that loadData just emptied, so items from an earlier load are
            // not repeated.
            mWorkoutFormatItemsArray.add(workoutFormatItem);

        }

        // A new adapter is built per load rather than notified of changes, so the list rebuilds
        // completely each time.
        mAdapter = new WorkoutDetailAdapter(mContext, mWorkoutFormatItemsArray);
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setAdapter(mAdapter);
                isProgressbarVisible.set(false);
            }
        });

    }

    /**
     * Only works once a workout is loaded. It offers one entry that opens SeancesUtility's date
     * dialog; the chosen date, workout id, client id and current type are passed to
     * HistoryViewModel.addToHistorySeance.
     */
    public void addToHistory() {
        if (mItem != null) {
            CharSequence options[] = new CharSequence[]{"Ajouter au calendrier"};

            // Create an alert builder
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mItem.getString("name"));

            // Set the list of items

            builder.setItems(options, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    // The workout name is the dialog's label; the date pieces come
                                    // back through the listener below.
                                    SeancesUtility.createHistoryDialog(mContext, mItem.getString("name"), new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker view,
                                                              int year,
                                                              int monthOfYear,
                                                              int dayOfMonth) {

                                            int type = CurrentSeanceType.get();

                                            // The history entry is written only when the picker
                                            // view is on screen as the callback runs; otherwise
                                            // the chosen date is dropped.
                                            if (view.isShown()) {
                                                HistoryViewModel.addToHistorySeance(
                                                        mContext,
                                                        mItem.getObjectId(),
                                                        mClientId,
                                                        type,
                                                        year,
                                                        monthOfYear,
                                                        dayOfMonth
                                                );
                                            }
                                        }
                                    });
                                    break;
                            }
                        }
                    }
            );

            builder.show();
        }
    }

    /**
     * Binding entry point; the view is ignored and the call goes to addToHistory.
     */
    public void AddNew(View v) {
        addToHistory();
    }

    /**
     * Only type 2 opens the editor; for other types the click does nothing. The field starts
     * empty, not prefilled with the current notes.
     */
    public void onNotesClick(final View v) {
        if (CurrentSeanceType.get() == 2) {
            AlertDialog.Builder alert = new AlertDialog.Builder(mContext);

            final EditText edittext = new EditText(mContext);
            edittext.setTextColor(Color.BLACK);
            edittext.setHintTextColor(Color.BLACK);

            String chars = "Notes";
            SpannableString ss1= new SpannableString(chars);
            ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, chars.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            alert.setTitle(ss1);

            alert.setView(edittext);

            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    String notes = edittext.getText().toString();

                    // As with format notes, empty input leaves the saved notes untouched, and so
                    // does a workout that is not loaded (fetch still running or failed).
                    if (notes != null && !notes.isEmpty() && mItem != null) {

                        mItem.put("info", notes);
                        // saveEventually queues the save without a callback, and the TextView
                        // below shows the new text at once, whether or not the save has reached
                        // the server.
                        mItem.saveEventually();

                        _notesTextView.setText(notes);
                    }
                }
            });

            alert.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.
                }
            });

            alert.show();
        }
    }

    /**
     * Cancels whatever queries the latest Loader has created; callbacks already delivered still
     * run.
     */
    public void dispose() {
        if (mLoader != null) {
            mLoader.stop();
        }
    }

    /**
     * Option indices 0, 1 and 2 map to the cardio, fitness and stretching launchers; the switch
     * must follow the array order.
     */
    public void onClickMoreMenu() {
        CharSequence options[] = new CharSequence[] {
                "Nouvel exercice de cardio",
                "Nouvel exercice de fitness",
                "Nouvel étirement"};


        // Create an alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        String chars = "Nouvel exercice";
        SpannableString ss1 = new SpannableString(chars);
        ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, chars.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setTitle(ss1);

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0: // cardio
                        showCardioList();
                        break;
                    case 1: // Exo
                        showExerciseList();
                        break;
                    case 2: // Stretche
                        showStretchingList();
                        break;
                }

            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showCardioList() {
        AppCompatActivity activity = (AppCompatActivity) mContext;
        // Request code 2 is a literal here, unlike the named code used for the fitness lists.
        activity.startActivityForResult(new Intent(mContext, CardioChooseActivity.class), 2);
    }

    private void showExerciseList() {
        AppCompatActivity activity = (AppCompatActivity) mContext;

        // Exercises and stretches pass the same 16 ids, 0 to 15; the calls differ only in title
        // and the last two arguments.
        int[] fitnessList = {0, 1 ,2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        FitnessListViewModel.createNewInstance(activity, MainViewModel.REQUEST_FITNESS, fitnessList, "Exercices", 0, 1);
    }

    private void showStretchingList() {
        AppCompatActivity activity = (AppCompatActivity) mContext;

        int[] fitnessList = {0, 1 ,2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        FitnessListViewModel.createNewInstance(activity, MainViewModel.REQUEST_FITNESS, fitnessList, "Etirements", 2, 2);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Dispatches on resultCode, not requestCode, and RESULT_OK is tested first, so any other
     * result code equal to 0 lands in the note branch. A note result saves the edited "info" and
     * reloads the list.
     */
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle b = data.getExtras();
                if (b != null) {

                    final AlertDialog dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
                    dialog.show();

                    // "position" here is an index into _formats, not the stored "position" field.
                    // A missing extra reads as 0 (Bundle's default), which selects the first
                    // format.
                    ParseObject _format = _formats.get(b.getInt("position"));
                    _format.put("info", b.getString("info"));
                    _format.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            dialog.dismiss();
                            if (e == null) {
                                loadData();
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        } else if (resultCode == FitnessListViewModel.RESULT_OK) {
            // from fitness list
            Log.d(TAG,"onReceiveResults from FitnessListViewModel");
            // Both list results go through the same builder, so a cardio or fitness result needs
            // the same extras.
            addFormatWithData(data);
        } else if (resultCode == CardioChoiseViewModel.RESULT_OK) {
            // from cardio list
            Log.d(TAG,"onReceiveResults from CardioChoiseViewModel");
            addFormatWithData(data);
        }
    }


    /**
     * Copies the chosen exercise's extras into a new Format linked to mItem. Missing int extras
     * read as 0 and missing strings as null; picture and video are only stored when present. A
     * successful save reloads the list.
     */
    private void addFormatWithData(Intent data) {
        if (data != null) {
            Bundle _b = data.getExtras();

            if (_b != null) {
                String exerciseName = _b.getString("exerciseName");
                // exerciseID is stored as an int, and refreshAllExistingItems later turns it into
                // the string that mOpenDescCommand parses back.
                int exerciseID = _b.getInt("exerciseID");
                String content = _b.getString("info");
                String exerciseInfo = _b.getString("exerciseInfo");
                int type = _b.getInt("type");
                String exerciseInstruction = _b.getString("exerciseInstruction");
                int difficulty = _b.getInt("difficulty");
                int muscleID = _b.getInt("muscleID");
                String videoLink = _b.getString("videoLink");
                String pictureFileName = _b.getString("pictureFileName");

                ParseObject newFormat = new ParseObject("Format");
                newFormat.put("exerciseName", exerciseName);
                newFormat.put("info", content);
                newFormat.put("exerciseInfo", exerciseInfo);
                newFormat.put("exerciseInstruction", exerciseInstruction);
                newFormat.put("type", type);
                newFormat.put("exerciseID", exerciseID);
                newFormat.put("difficulty", difficulty);
                newFormat.put("muscleID", muscleID);
                // Leaving absent optional fields unset keeps them off the object rather than
                // storing explicit nulls.
                if (pictureFileName != null) {
                    newFormat.put("pictureFileName", pictureFileName);
                }
                if (videoLink != null) {
                    newFormat.put("videoLink", videoLink);
                }
                // The new format goes at the end of the list: its position is one past the last
                // loaded one (deletes leave gaps), so with positions 0, 2 loaded it gets 3. The
                // load query sorts by "position" in ascending order, so this number sets where
                // the new row appears.
                newFormat.put("position", _formats.isEmpty() ? 0 : _formats.get(_formats.size() - 1).getInt("position") + 1);
                // mItem is the pointer the format query filters on, so a format saved with a null
                // workout would not appear in this workout's list.
                newFormat.put("workout", mItem);

                final AlertDialog dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
                dialog.show();
                newFormat.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(ParseException e) {
                        dialog.dismiss();

                        if (e == null) {
                            loadData();
                        } else {
                            // A failed save only dismisses the loading dialog again; no message is
                            // shown and the list is not reloaded.
                            dialog.dismiss();
                        }

                    }
                });

            }
        }
    }
}
