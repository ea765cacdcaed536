/*
 * Downloads the club's data from the Parse backend into the local datastore and reports a progress
 * value to the app through local broadcasts. startActionSync queues an intent whose action
 * onHandleIntent checks before running handleActionSync on the IntentService worker thread. With a
 * connection, that method re-saves the pinned client. On the first start it also fetches and pins
 * the client, club, partners, gifts, exercises, workouts, formats, recent courses and course
 * templates, and starts image downloads through AmazonUtility. Between steps loadingImitator emits
 * stepped percentages, and every run ends by emitting 100 and 101 and stopping the service.
 */
package com.rensalor.gfccernay.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.rensalor.gfccernay.utils.AmazonUtility;
import com.rensalor.gfccernay.utils.InternetUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SyncDownloadService extends IntentService {
    private static final String TAG = SyncDownloadService.class.getSimpleName();
    private static final String ACTION_SYNC = "com.rensalor.gfccernay.service.action.SYNC";
    private static final String EXTRA_PARAM = "com.rensalor.gfccernay.service.extra.VOID";
    /**
     * Created in onCreate and handed out by onBind, so bound components can call getService to
     * reach this running instance.
     */
    private SyncDownloadBinder binder;
    /**
     * Cleared when either image download reaches COMPLETED, or at once when the club has no
     * picture name; volatile so a write made on one thread is visible to the others.
     */
    volatile boolean wait = true;
    /**
     * The first-start flag lives in its own preferences file under PREF_FIRST_DOWNLOAD and
     * defaults to true, so a fresh install runs the full download.
     */
    public static final String PREFERENCES = "DownloadServicePref";
    public static final String PREF_FIRST_DOWNLOAD = "FirstStart";
    /**
     * Receivers listen for INTENT_MESSAGE and read the progress from EXTRA_BROADCAST_PROCESS as an
     * int.
     */
    public static final String EXTRA_BROADCAST_PROCESS = "com.rensalor.gfccernay.service.extra.PROCESS";
    public static final String INTENT_MESSAGE = "com.rensalor.gfccernay.service.intent.MESSAGE";

    public SyncDownloadService() {
        super(TAG);
    }

    /**
     * Lets a component bound through onBind get a direct reference to this service.
     */
    public class SyncDownloadBinder extends Binder {
        public SyncDownloadService getService() {
            return SyncDownloadService.this;
        }
    }

    @Override
    public void onCreate() {
        binder = new SyncDownloadBinder();
        super.onCreate();
    }

    /**
     * Stops the service when the app's task is removed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, so the blocking Parse calls
     * in handleActionSync stay off the main thread; any action other than ACTION_SYNC is ignored.
     */
    @Override
    protected void onHandleIntent(final Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_SYNC.equals(action)) {
                handleActionSync();
            }
        }
    }

    /**
     * Entry point for callers: it queues a sync intent, which runs after any sync already queued
     * or in progress.
     */
    public static void startActionSync(final Context context) {
        Intent intent = new Intent(context, SyncDownloadService.class);
        intent.setAction(ACTION_SYNC);
        intent.putExtra(EXTRA_PARAM, "");
        context.startService(intent);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        Log.i(TAG, "MyService onBind");
        return binder;
    }

    @Override
    public void onRebind(final Intent intent) {
        Log.i(TAG, "MyService onRebind");
        super.onRebind(intent);
    }

    /**
     * Returning true makes the system call onRebind rather than onBind when a client binds again.
     */
    @Override
    public boolean onUnbind(final Intent intent) {
        Log.i(TAG, "MyService onUnbind");
        return true;
    }

    /**
     * Reads the first-start flag and connectivity once at the top. Without a fast connection only
     * the progress broadcasts run, and the flag stays true, so the full download is retried on a
     * later sync.
     */
    private void handleActionSync() {
        SharedPreferences preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        boolean firstStart = preferences.getBoolean(PREF_FIRST_DOWNLOAD, true);
        boolean isInternet = InternetUtility.isConnectedFast(this);
        // The Client objectId that Login and Unlock stored through ParseUtility.synchronizeClient.
        final String clientId = ParseUtility.clientObjectId(this);
        // Looks up the client pinned by an earlier first start in the local datastore and saves
        // it, pushing any local edits. On the very first run the pin below may not exist yet, in
        // which case e is set and nothing is saved.
        if (isInternet) {
            ParseQuery<ParseObject> queryClient = ParseQuery.getQuery("Client");
            queryClient.fromPin("ClientGroup");
            queryClient.whereEqualTo("objectId", clientId);
            queryClient.getFirstInBackground(new GetCallback<ParseObject>() {
                @Override
                public void done(final ParseObject parseObject, final ParseException e) {
                    if (e == null) {
                        parseObject.saveInBackground();
                    }
                }
            });
        }
        // Steps in this block mix blocking calls (getFirst, find) with findInBackground calls
        // whose callbacks pin results after this method may already have moved on.
        if (isInternet && firstStart) {
            //Group client
            try {
                // Blocking fetch of the client by id; a failure is only printed, and the rest of
                // the download still runs.
                ParseQuery<ParseObject> queryClient = ParseQuery.getQuery("Client");
                queryClient.whereEqualTo("objectId", clientId).setLimit(1000);
                ParseObject client = queryClient.getFirst();
                client.pinInBackground("ClientGroup");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            loadingImitator(0, 5);
            ParseObject club = null;
            //Group Clubs
            ParseQuery query = ParseQuery.getQuery("Club");
            query.whereEqualTo("androidPackageName", getPackageName());
            try {
                club = query.getFirst();
                club.pinInBackground("ClubGroup");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Without a club there is no picture to fetch.
            String pictureUrl = club != null ? club.getString("pictureFileName") : null;
            String blurePictureUrl = club != null ? club.getString("blurredPictureFileName") : null;
            if (pictureUrl != null && !pictureUrl.isEmpty()) {
                // Only the COMPLETED state is acted on; errors and progress are ignored, so a
                // failed download leaves wait unchanged.
                AmazonUtility.downloadImage(this, pictureUrl, new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        if (state == TransferState.COMPLETED) {
                            wait = false;
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                    }
                });
            } else {
                wait = false;
            }

            // This download has no else branch, so when the blurred name is missing, wait depends
            // only on the main picture.
            if (blurePictureUrl != null && !blurePictureUrl.isEmpty()) {
                AmazonUtility.downloadImage(this, blurePictureUrl, new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        if (state == TransferState.COMPLETED) {
                            wait = false;
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                    }
                });
            }


            loadingImitator(6, 10);
            //Group Partners
            ParseQuery queryPartners = ParseQuery.getQuery("Partner");
            // Up to 1000 partners are fetched in the background and pinned under PartnersGroup
            // when the query succeeds; on error nothing is pinned.
            queryPartners.setLimit(1000).findInBackground(new FindCallback<ParseObject>() {
                public void done(List<ParseObject> objects, ParseException e) {
                    if (e == null) {
                        ParseObject.pinAllInBackground("PartnersGroup",
                                objects);
                    }
                }
            });


            loadingImitator(11, 15);
            //Group Gifts
            ParseQuery queryGifts = ParseQuery.getQuery("Gift");
            // Gifts, sorted by value, are pinned under the same PartnersGroup label as the
            // partners.
            queryGifts.setLimit(1000).orderByAscending("value").findInBackground(new FindCallback<ParseObject>() {
                public void done(List<ParseObject> objects, ParseException e) {
                    if (e == null) {
                        ParseObject.pinAllInBackground("PartnersGroup",
                                objects);
                    }
                }
            });

            loadingImitator(16, 20);
            List<ParseObject> exerciseList;
            ArrayList<String> fileNames = new ArrayList<>();
            //Group Exercises

            try {
                // A blocking fetch, so the picture names are known before downloadAssets runs.
                // Exercises with a null or empty picture name are skipped, and if the query
                // throws, fileNames stays empty.
                exerciseList = ParseQuery.getQuery("Exercise").setLimit(1000).find();
                ParseObject.pinAllInBackground("ExerciseGroup", exerciseList);
                for (ParseObject p : exerciseList) {
                    if (p.getString("pictureFileName") != null && !p.getString("pictureFileName").isEmpty())
                        fileNames.add(p.getString("pictureFileName"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            loadingImitator(21, 25);
            AmazonUtility.downloadAssets(getApplicationContext(), fileNames);

            loadingImitator(26, 40);
            //Group Workouts
            ParseQuery queryWorkouts = ParseQuery.getQuery("Workout");
            queryWorkouts.setLimit(1000).findInBackground(new FindCallback<ParseObject>() {
                public void done(List<ParseObject> objects, ParseException e) {
                    if (e == null) {
                        ParseObject.pinAllInBackground("WorkoutGroup",
                                objects);
                    }
                }
            });

            loadingImitator(51, 60);
            //Format
            ParseQuery queryFormats = ParseQuery.getQuery("Format");
            // include makes the exercise and muscuSets pointers arrive fetched along with each
            // format.
            queryFormats.setLimit(1000).include("exercise").include("muscuSets").findInBackground(new FindCallback<ParseObject>() {
                public void done(List<ParseObject> objects, ParseException e) {
                    if (e == null) {
                        ParseObject.pinAllInBackground("FormatGroup",
                                objects);
                    }
                }
            });
            loadingImitator(61, 70);

            //Group Courses
            ParseQuery<ParseObject> queryCourses = ParseQuery.getQuery("Cours");
            // day becomes today's local midnight; start is seven days earlier, and end is one
            // millisecond before today's midnight. If today is the 10th, courses dated from the
            // 3rd at 00:00:00.000 through the 9th at 23:59:59.999 are pinned, sorted by date.
            Calendar day = Calendar.getInstance();
            day.clear();
            day.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
            day.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH));
            day.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            day.add(Calendar.DAY_OF_MONTH, -7);
            // start is captured before day is moved forward, because day is reused to compute end.
            Date start = (Date) day.getTime().clone();
            day.add(Calendar.DAY_OF_MONTH, 7);
            day.add(Calendar.MILLISECOND, -1);
            Date end = day.getTime();
            queryCourses.whereLessThanOrEqualTo("date", end).orderByAscending("date").whereGreaterThanOrEqualTo("date", start).setLimit(1000).findInBackground(new FindCallback<ParseObject>() {
                public void done(List<ParseObject> objects, ParseException e) {
                    if (e == null) {
                        ParseObject.pinAllInBackground("CourseGroup",
                                objects);
                    }
                }
            });

            loadingImitator(81, 90);
            //CourseTemplate
            ParseQuery queryCourseTemplates = ParseQuery.getQuery("CoursTemplate");
            queryCourseTemplates.setLimit(1000).findInBackground(new FindCallback<ParseObject>() {
                public void done(List<ParseObject> objects, ParseException e) {
                    if (e == null) {
                        ParseObject.pinAllInBackground("CourseTemplateGroup",
                                objects);
                    }
                }
            });
            // Written only after every step above has been started, so a run that stops earlier
            // leaves the flag true; background queries may still be pinning when it is written.
            preferences.edit().putBoolean(PREF_FIRST_DOWNLOAD, false).apply();
        }

        // The quick path and the first-start path both finish here; the last call sends 100 and
        // then 101, so 101 is the final value receivers see before the service stops.
        loadingImitator(91, 100);
        loadingImitator(100, 101);

        stopSelf();
    }

    /**
     * Local broadcasts stay inside this app's process, so only its own registered receivers get
     * the progress value.
     */
    private void sendProcessBroadcast(int progress) {
        Intent intent = new Intent(INTENT_MESSAGE);
        intent.putExtra(EXTRA_BROADCAST_PROCESS, progress);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Broadcasts every integer from start to end inclusive, pausing 50 ms after each; for example,
     * (0, 5) sends six values over about 300 ms.
     */
    private void loadingImitator(int start, int end) {
        for (int i = start; i <= end; ++i) {
            try {
                sendProcessBroadcast(i);
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
