/*
 * Shows one training program day by day. It loads the Program with the given object id together
 * with its workouts, reading from the local pin "ProgramGroup" when offline. It then builds the
 * rows on a separate thread. For each day index, every workout whose positionInProgram list
 * contains that index as a string becomes a row; a day with no match gets a rest row instead. Rows
 * are inflated on the worker thread, and all binding, view insertion and observable updates are
 * posted to the main thread through mUIHandler. dispose interrupts the worker, which stops before
 * the next day. Each workout row opens the workout or logs it to history for mClientId.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityProgramsDetailsBinding;
import com.rensalor.gfccernay.databinding.ListItemProgramsDayBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.InternetUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.SeancesUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.WorkoutActivity;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.TextImageTitleDescriptionItem;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ProgramsDetailsViewModel extends ViewModelBase {
    /**
     * Starts false, but the constructor sets it to true before the load begins.
     */
    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(false);
    /**
     * Bound to the layout; it receives the program's info field once the program loads.
     */
    public ObservableField<String> Description = new ObservableField<String>();

    /**
     * Filled one row at a time with addView rather than through an adapter.
     */
    private LinearLayout mListView;
    /**
     * Stays null when ParseUtility.getClient returns null; it is passed as is to the history
     * entry.
     */
    private String mClientId;
    private String mObjectId;
    /**
     * A new thread is created in each query callback, and dispose can interrupt only the thread
     * stored here.
     */
    private Thread mThreadLoader;
    private ParseObject mItem;
    /**
     * Bound to the main looper so the worker thread can hand view and observable changes to the UI
     * thread.
     */
    private Handler mUIHandler;

    public ProgramsDetailsViewModel(Context context, ViewDataBinding binding, String objectId) {
        super(context, binding);
        mUIHandler = new Handler(Looper.getMainLooper());

        mListView = ((ActivityProgramsDetailsBinding) mBinding).daysList;

        this.mObjectId = objectId;
        isProgressbarVisible.set(true);

        ParseObject pClient = ParseUtility.getClient(this.mContext);
        if (pClient != null)
            this.mClientId = pClient.getObjectId();

        // Called only here, so each instance loads its program once.
        refreshData();

    }

    public void onResume() {
    }

    public void onPause() {
    }

    private void refreshData() {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Program");

        boolean isInternet = InternetUtility.isConnectedFast(mContext);
        if (!isInternet)
            query.fromPin("ProgramGroup");

        // Fetches the referenced workout objects along with the program, so their name, duration
        // and positionInProgram can be read without further queries.
        query.include("workouts");

        query.setLimit(1000);
        // Execute the query asynchronously
        query.getInBackground(mObjectId, new GetCallback<ParseObject>() {
            public void done(final ParseObject object, com.parse.ParseException e) {
                // Runs the nested day, workout and position scan off the main thread.
                mThreadLoader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed load hides the spinner and tells so.
                        Runnable showFailure = new Runnable() {
                            @Override
                            public void run() {
                                isProgressbarVisible.set(false);
                                Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                            }
                        };
                        try {
                            if (e == null && object != null) {
                                // Kept in a field so the posted action-bar runnable can read it.
                                mItem = object;

                                mUIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ViewUtility.createActionBar(mContext, mItem.getString("name"), true);
                                        Description.set(mItem.getString("info"));
                                    }
                                });

                                // A program with numberOfDays greater than 0 but no workouts array
                                // throws here; the catch below logs it and shows the failure.
                                ArrayList<ParseObject> workoutArray = (ArrayList<ParseObject>) mItem.get("workouts");
                                // getInt returns 0 for a missing field, so a program without
                                // numberOfDays produces no rows.
                                int numberOfDays = mItem.getInt("numberOfDays");
                                for (int i = 0; i < numberOfDays && !Thread.currentThread().isInterrupted(); i++) {
                                    //vérifier si jour rest
                                    boolean dayHasWorkouts = false;
                                    // The loop index is zero-based but the title is one-based: i =
                                    // 0 gives "J 1".
                                    String dayTitle = "J " + (i+1);

                                    // Every workout is scanned for each day, so the work grows as
                                    // days × workouts × positions.
                                    for (int j = 0; j < workoutArray.size(); j++) {
                                        final ParseObject dayItem = workoutArray.get(j);

                                        // A workout with no positionInProgram list is never placed
                                        // on any day.
                                        ArrayList<String> positionInProgram = (ArrayList<String>) dayItem.get("positionInProgram");
                                        if (positionInProgram != null) {
                                            for (int l = 0; l < positionInProgram.size(); l++) {
                                                // An interrupt from dispose skips matching here,
                                                // and the day loop stops before the next day.
                                                if (Thread.currentThread().isInterrupted())
                                                    break;

                                                // Positions are stored as strings and parsed here.
                                                // ["0", "2"] places the workout on J 1 and J 3. A
                                                // non-numeric entry throws NumberFormatException,
                                                // which lands in the catch below, while rows already
                                                // posted stay on screen.
                                                if (i == Integer.valueOf(positionInProgram.get(l))) {
                                                    final String name = dayItem.getString("name");
                                                    // Duration is stored in seconds and truncated to
                                                    // whole minutes: 90 becomes 1 and 59 becomes 0.
                                                    long duration = TimeUnit.SECONDS.toMinutes(dayItem.getInt("duration"));
                                                    String description = String.valueOf(duration) + " " + mContext.getString(R.string.time_minute).toLowerCase();
                                                    // The first command opens the workout, and the
                                                    // second asks for a date and records a history
                                                    // entry. Both read params[0] as the workout's object
                                                    // id, so whatever the item passes there must be a
                                                    // String.
                                                    final TextImageTitleDescriptionItem item = new TextImageTitleDescriptionItem(dayItem.getObjectId(), dayTitle, name, description, ContextCompat.getDrawable(mContext, R.drawable.ic_more),

                                                            new Command() {
                                                        @Override
                                                        public void Invoke(View view, Object... params) {
                                                            view.startAnimation(mAlpha);

                                                            String objectId = (String) params[0];
                                                            // The context must be an AppCompatActivity; the
                                                            // result comes back under
                                                            // MainViewModel.REQUEST_PROGRAMS.
                                                            WorkoutActivity.createNewInstance((AppCompatActivity) mContext, MainViewModel.REQUEST_PROGRAMS, 0, objectId);
                                                        }
                                                    },

                                                            new Command() {
                                                                @Override
                                                                public void Invoke(View view, Object... params) {
                                                                    view.startAnimation(mAlpha);

                                                                    String objectId = (String) params[0];
                                                                    //confirm and add to history
                                                                    SeancesUtility.createHistoryDialog(mContext, name, new DatePickerDialog.OnDateSetListener() {
                                                                        @Override
                                                                        public void onDateSet(DatePicker datePicker, int yearPicked, int monthOfYear, int dayOfMonth) {
                                                                            // The entry is recorded only while the picker is on
                                                                            // screen. monthOfYear is passed on zero-based, as
                                                                            // DatePickerDialog supplies it.
                                                                            if (datePicker.isShown()) {
                                                                                HistoryViewModel.addToHistorySeance(mContext, objectId, mClientId, 0, yearPicked, monthOfYear, dayOfMonth);
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            });

                                                    dayHasWorkouts = true;

                                                    // Inflated with mListView as parent only for layout
                                                    // parameters; the view is attached later, on the
                                                    // main thread.
                                                    final View view = ((AppCompatActivity) mContext).getLayoutInflater().inflate(R.layout.list_item_programs_day, mListView, false);

                                                    mUIHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ListItemProgramsDayBinding dayBinding = ListItemProgramsDayBinding.bind(view);
                                                            dayBinding.setModel(item);
                                                            mListView.addView(view);
                                                        }
                                                    });

                                                    // Stops at the first matching position, so a workout
                                                    // that lists the same day twice yields one row.
                                                    // Other workouts are still scanned, so a day can
                                                    // hold several rows.
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    // A day no workout claims becomes a rest row with the same day
                                    // title.
                                    if (!dayHasWorkouts) {
                                        final TextImageTitleDescriptionItem item = new TextImageTitleDescriptionItem(dayTitle, mContext.getString(R.string.training_have_a_rest));

                                        final View view = ((AppCompatActivity) mContext).getLayoutInflater().inflate(R.layout.list_item_programs_day, mListView, false);

                                        mUIHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ListItemProgramsDayBinding dayBinding = ListItemProgramsDayBinding.bind(view);
                                                dayBinding.setModel(item);
                                                mListView.addView(view);
                                            }
                                        });
                                    }

                                    // Posted once per day, so the spinner hides after the first
                                    // day is queued. When numberOfDays is 0 it is never hidden.
                                    mUIHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            isProgressbarVisible.set(false);
                                        }
                                    });
                                }

                            } else {
                                // Reached when the query reported an error or returned no object.
                                mUIHandler.post(showFailure);
                            }
                        } catch (RuntimeException ex) {
                            // Catches failures such as a bad cast or a number that will not parse,
                            // so the worker ends by showing the failure message.
                            ex.printStackTrace();
                            mUIHandler.post(showFailure);
                        }

                    }
                });

                mThreadLoader.start();

            }
        });

    }

    @Override
    public void dispose() {
        // Interrupting only sets the flag that the day and position loops check.
        if (mThreadLoader != null && mThreadLoader.isAlive() && !mThreadLoader.isInterrupted()) {
            mThreadLoader.interrupt();
        }
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

}
