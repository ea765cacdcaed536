/*
 * Loads the training programs for the current client's gender and shows them in the fragment's
 * list. onResume posts refreshData on the main thread after RUN_DELAY, and refreshData starts a
 * Loader thread that queries the Parse "Program" class, either online or from the local
 * "ProgramGroup" pin. The query callback appends rows to the shared mItems list, installs a new
 * adapter through a main-thread handler and hides the progress bar. onPause cancels a pending
 * refresh and calls dispose, which sets the current loader's mDone flag so that a callback
 * arriving afterwards skips the list update and the progress bar.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentProgramsBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.InternetUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.view.activity.ProgramsDetailsActivity;
import com.rensalor.gfccernay.view.adapters.ProgramListAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.activities.MainViewModel;
import com.rensalor.gfccernay.viewmodel.items.TitleDescriptionItem;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class ProgramsViewModel extends ViewModelBase {
    /**
     * Delay in milliseconds between onResume and the refresh it posts. It is a mutable static, so
     * changing it affects every instance.
     */
    public static int RUN_DELAY = 100;

    /**
     * Loader of the most recent refresh; it stays null until the first refreshData, which is what
     * dispose checks.
     */
    private Loader mLoaderContainer;
    private String mThemeColor = null;
    /**
     * Bound to the main looper, so refreshData and the view changes it starts run on the UI
     * thread.
     */
    private final Handler mHandlerUi = new Handler(Looper.getMainLooper());
    /**
     * Starts true and is set again by each refresh; a load callback clears it only while its
     * loader has not been stopped.
     */
    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);

    /**
     * Thread of the current Loader; Loader.stop joins it, so it must be assigned before stop can
     * be called.
     */
    private Thread mLoadThread;
    private ProgramListAdapter mAdapter;
    /**
     * Created once and handed to each new ProgramListAdapter; the load callback appends to it.
     */
    private List<TitleDescriptionItem> mItems;
    private ListView mListView;

    public ProgramsViewModel(Context context, ViewDataBinding binding) {
        super(context, binding);

        FragmentProgramsBinding fragmentBinding = (FragmentProgramsBinding) mBinding;
        mListView = fragmentBinding.programsList;
        // Shows the container's android.R.id.empty view while the list has no adapter or no rows.
        mListView.setEmptyView(fragmentBinding.programsContainer.findViewById(android.R.id.empty));

        mItems = new ArrayList<>();

        // Tints the progress bar's drawable by multiplying its colours with blue.
        fragmentBinding.programProgressBar.getProgressDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY);
    }

    public void onResume() {
        // The delay lets onPause cancel the refresh with removeCallbacksAndMessages if the
        // fragment leaves right away.
        mHandlerUi.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, RUN_DELAY);
    }

    public void onPause() {
        // A refresh still waiting for its delay is dropped; the next resume posts a new one.
        mHandlerUi.removeCallbacksAndMessages(null);
        dispose();
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {}

    @Override
    public void dispose() {
        if (mLoaderContainer == null)
            return;

        // Only reached after refreshData has run, so mLoadThread is set whenever mLoaderContainer
        // is. stop() marks the loader done, even when its thread has already finished and only the
        // query is pending, and blocks the calling thread until the loader thread finishes.
        mLoaderContainer.stop();
    }

    private void refreshData() {
        isProgressbarVisible.set(true);

        // Clears the previous adapter's rows before a new load; no adapter exists on the first
        // refresh.
        if (mAdapter != null)
            mAdapter.removeAll();

        // A new Loader per refresh gives each load its own mDone flag, so stopping one does not
        // affect the next.
        mLoaderContainer = new Loader();
        mLoadThread = new Thread(mLoaderContainer);
        mLoadThread.start();
    }

    private class Loader implements Runnable {
        private final Handler mLocalHandlerUi = new Handler(Looper.getMainLooper());
        /**
         * Volatile because stop sets it on the calling thread while the query callback reads it.
         */
        private volatile boolean mDone = false;

        /**
         * Called by dispose. After setting the flag it waits for mLoadThread; an interrupt during
         * the wait is printed and ends it.
         */
        public void stop() {
            mDone = true;
            try {
                mLoadThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public synchronized void run() {
            try {
                final ParseObject client;
                // Default filter value, kept when there is no client or the client's gender is
                // null or empty.
                String gender = "Homme";

                client = ParseUtility.getClient(mContext);
                if (client != null) {
                    final String genderTemp = client.getString("gender");
                    if (genderTemp != null && !genderTemp.isEmpty()) {
                        gender = genderTemp;
                    }
                }

                // Decides both the data source and whether the pin is refreshed afterwards.
                final boolean isInternet = InternetUtility.isConnectedFast(mContext);

                ParseQuery<ParseObject> queryPrograms = ParseQuery.getQuery("Program");

                // Offline, the query reads only the objects that an earlier online load pinned
                // under "ProgramGroup".
                if (!isInternet)
                    queryPrograms.fromPin("ProgramGroup");

                // At most 1000 programs of the chosen gender, fewest workouts first.
                queryPrograms
                        .setLimit(1000)
                        .whereEqualTo("gender", gender)
                        .orderByAscending("numberOfWorkouts")
                        .findInBackground(new FindCallback<ParseObject>() {
                    @Override
                    public void done(final List<ParseObject> programs, ParseException e) {
                        if (e == null) {
                            if (!mDone) {
                                // One command shared by all rows: it fades the tapped view and,
                                // when extra arguments are given, opens the details activity for
                                // the program id in the first one with the REQUEST_PROGRAMS
                                // request code.
                                final Command programsDetailsCommand = new Command() {
                                    @Override
                                    public void Invoke(View view, Object... extraArgs) {
                                        view.startAnimation(mAlpha);
                                        if (extraArgs != null) {
                                            String programId = (String) extraArgs[0];
                                            ProgramsDetailsActivity.createNewInstance(
                                                    (AppCompatActivity) mContext,
                                                    MainViewModel.REQUEST_PROGRAMS,
                                                    programId);
                                        }
                                    }
                                };

                                // mDone is re-checked for each row, so a stop during the loop ends
                                // it early.
                                for (int index = 0; index < programs.size() && !mDone; index++) {

                                    // Description example: a program with numberOfWorkouts 12
                                    // gives "12 " followed by the lowercased training_sessions
                                    // string.
                                    mItems.add(new TitleDescriptionItem(
                                            programs.get(index).getObjectId(),
                                            programs.get(index).getString("name"),
                                            String.valueOf(programs.get(index).getInt("numberOfWorkouts")) + " " + mContext.getString(R.string.training_sessions).toLowerCase(),
                                            ContextCompat.getDrawable(mContext, R.drawable.ic_right_material),
                                            programsDetailsCommand));
                                }

                                mAdapter = new ProgramListAdapter(
                                        mContext,
                                        mItems);

                                // setAdapter touches the view, so it is posted to the main thread.
                                mLocalHandlerUi.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListView.setAdapter(mAdapter);
                                        if (isInternet) {
                                            // Runs only on a fast connection. It replaces the
                                            // "ProgramGroup" pin with the fresh results so a later
                                            // offline load can read them from the local store: the
                                            // whole group is unpinned first, then they are pinned.
                                            ParseObject.unpinAllInBackground("ProgramGroup", new DeleteCallback() {
                                                @Override
                                                public void done(ParseException e) {
                                                    ParseObject.pinAllInBackground("ProgramGroup", programs);
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }

                        // Runs whether or not the query failed, so an error still hides the
                        // progress bar unless the loader was stopped.
                        if (!mDone) {
                            mLocalHandlerUi.post(new Runnable() {
                                @Override
                                public void run() {
                                    isProgressbarVisible.set(false);
                                }
                            });
                        }
                    }
                });

            } catch (RuntimeException ex) {
                // A runtime failure while reading the client or building the query is printed; no
                // callback then runs, so the progress bar stays visible.
                ex.printStackTrace();
            }
        }
    }
}
