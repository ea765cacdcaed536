/*
 * Backs the personal home screen. The constructor fills the observable club name, greeting, logo
 * and blurred backdrop fields, tints the home icons with the club's theme colour, wires the share
 * and QR-code icons, and then checks for an unseen broadcast notification. Each public onClick
 * handler, and each Command built by the Loader, opens one feature screen with
 * startActivityForResult and a request code from MainViewModel. Club, client and theme colour come
 * from ParseUtility, and images come from AmazonUtility, either from local storage or from a
 * background download whose completion callback sets the logo. The booking and QR-scan flows run
 * Parse queries in the background behind a spinner dialog that every callback branch hides.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentPersonBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.AmazonUtility;
import com.rensalor.gfccernay.utils.BlurBuilder;
import com.rensalor.gfccernay.utils.CommunicationUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.AboutActivity;
import com.rensalor.gfccernay.view.activity.AccountActivity;
import com.rensalor.gfccernay.view.activity.BilanFormeActivity;
import com.rensalor.gfccernay.view.activity.BookingHistoryActivity;
import com.rensalor.gfccernay.view.activity.ClubInfoActivity;
import com.rensalor.gfccernay.view.activity.CoursesActivity;
import com.rensalor.gfccernay.view.activity.HistoryActivity;
import com.rensalor.gfccernay.view.activity.MainActivity;
import com.rensalor.gfccernay.view.activity.NotificationActivity;
import com.rensalor.gfccernay.view.activity.PartnersInfoActivity;
import com.rensalor.gfccernay.view.activity.PresentsActivity;
import com.rensalor.gfccernay.view.adapters.PersonListAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.activities.ExercisesDescriptionViewModel;
import com.rensalor.gfccernay.viewmodel.activities.MainViewModel;
import com.rensalor.gfccernay.viewmodel.items.PersonInfoItem;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PersonViewModel extends ViewModelBase {

    private String TAG = PersonViewModel.class.getName();
    /**
     * The loader and the thread running it are paired: dispose checks mLoaderContainer for null
     * but calls isAlive on mThreadLoader, so whenever mLoaderContainer is set, mThreadLoader must
     * be set as well.
     */
    private Loader mLoaderContainer;
    private Thread mThreadLoader;
    public static int RUN_DELAY = 500;
    /**
     * This is the theme colour string from ParseUtility. The constructor parses it with
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot read, and
     * each PersonInfoItem built by the Loader also receives it.
     */
    private String mThemeColor;
    /**
     * The logo drawable with rounded corners. setAppIcon sets it and dispose clears it to null.
     */
    public final ObservableField<Drawable> logoImage = new ObservableField<>();
    public ObservableField<Drawable> shareAppIcon;

    // Keep all Images in array
    private final Integer[] mImages = {
            R.drawable.ic_home_cours,
            R.drawable.ic_home_planner,
            R.drawable.ic_home_notification,
            R.drawable.ic_home_bilan_forme,
            R.drawable.ic_home_today,
            R.drawable.ic_home_partners,
            R.drawable.ic_home_gift,
            R.drawable.ic_home_info,
            R.drawable.ic_home_user,
            R.drawable.ic_home_help
    };

    /**
     * Rows built by Loader.run, where index i pairs Titles[i] with mImages[i] and commands[i]. All
     * three must stay in the same order: courses, booking, notifications, BilanForme, history,
     * partners, presents, club info, account, about.
     */
    private ObservableArrayList<PersonInfoItem> Items = new ObservableArrayList<>();
    /**
     * Set to the club's name field, which Parse returns as null when the field is missing.
     */
    public ObservableField<String> clubName = new ObservableField<>();
    /**
     * Holds the club motto when it is non-empty, and otherwise a gender-based greeting string;
     * onReceiveResults may replace it later.
     */
    public ObservableField<String> greetings = new ObservableField<>();
    /**
     * The blurred, grey-tinted picture shown behind the header, set by setAppIcon or
     * setBackgroundPicture.
     */
    public final ObservableField<Drawable> blurImage = new ObservableField<>();
    private final Handler mHandlerUi = new Handler(Looper.getMainLooper());
    /**
     * Read in a field initializer, which runs after super(context, binding) returns, so it relies
     * on the base constructor having set mContext. It must have no more than the ten entries of
     * mImages and of the Loader's commands, or run throws ArrayIndexOutOfBoundsException.
     */
    private String[] Titles = mContext.getResources().getStringArray(R.array.personal_main);

    /**
     * A Runnable for a worker thread: it creates one PersonInfoItem per title and then gives a
     * PersonListAdapter to the list view on the main thread.
     */
    private class Loader implements Runnable {
        /**
         * A handler on the main looper, needed because ListView.setAdapter must run on the UI
         * thread while run executes on another thread.
         */
        private final Handler mHandlerUi = new Handler(Looper.getMainLooper());

        private final ListView mListView;

        /**
         * Declared volatile so the loop in run sees a stop() made from another thread without
         * further locking.
         */
        private volatile boolean mDone = false;

        /**
         * Keeps the list view that the adapter is posted to once all rows are built.
         */
        public Loader(ListView lv) {
            mListView = lv;
        }

        /**
         * Only raises the flag; rows already added stay in Items, and run still posts an adapter.
         */
        public void stop() {
            mDone = true;
        }

        /**
         * Synchronized on this Loader, so a second call on the same instance waits for the first
         * to finish; both would append to the same Items list.
         */
        @Override
        public synchronized void run() {

            // The commands follow the same order as mImages and the titles. Each one repeats the
            // matching onClick handler below, so a change to how a screen is opened has to be made
            // in both places.
            Command[] commands = {
                    new Command() {
                        @Override
                        public void Invoke(View view, Object... params) {
                            AppCompatActivity activity = (AppCompatActivity)mContext;
                            Intent intent = new Intent(activity, CoursesActivity.class);
                            activity.startActivityForResult(intent, MainViewModel.REQUEST_COURSES);
                        }
                    },
                    new Command() {
                        @Override
                        public void Invoke(View view, Object... params) {
                            final AlertDialog dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
                            dialog.show();

                            // Same flow as onClickBooking: a spinner, a BookingLink query ordered
                            // by position, then one branch each for error, zero, one or several
                            // rows.
                            ParseQuery<ParseObject> query = ParseQuery.getQuery("BookingLink");
                            query.orderByAscending("position");
                            query.whereEqualTo("club", ParseUtility.getClub(mContext));
                            query.findInBackground(new FindCallback<ParseObject>() {
                                @Override
                                public void done(List<ParseObject> objects, ParseException e) {
                                    if (e != null) {
                                        dialog.hide();
                                        Toast.makeText(mContext, R.string.booking_unavailable, Toast.LENGTH_SHORT).show();
                                    } else {
                                        if(objects.size() == 0) {
                                            dialog.hide();
                                            AppCompatActivity activity = (AppCompatActivity)mContext;
                                            Intent intent = new Intent(activity, BookingHistoryActivity.class);
                                            activity.startActivityForResult(intent, MainViewModel.REQUEST_BOOKING);
                                        }
                                        if(objects.size() == 1) {
                                            dialog.hide();
                                            String link = objects.get(0).getString("link");
                                            openBookingLink(link);
                                        }
                                        if(objects.size() > 1) {
                                            dialog.hide();
                                            showBookingLink(objects);
                                        }
                                    }
                                }
                            });
                        }
                    },
                    new Command() {
                        @Override
                        public void Invoke(View view, Object... params) {
                            AppCompatActivity activity = (AppCompatActivity)mContext;
                            Intent intent = new Intent(mContext, NotificationActivity.class);
                            activity.startActivityForResult(intent, MainViewModel.REQUEST_NOTIFICATION);
                        }
                    },
                    new Command() {
                        @Override
                        public void Invoke(View view, Object... params) {

                            AppCompatActivity activity = (AppCompatActivity)mContext;
                            Intent intent = new Intent(mContext, BilanFormeActivity.class);
                            activity.startActivityForResult(intent, MainViewModel.REQUEST_BILIAN_FORME);
                        }
                    },
                    new Command() {
                        @Override
                        public void Invoke(View view, Object... params) {
                            AppCompatActivity activity = (AppCompatActivity)mContext;
                            Intent intent = new Intent(activity, HistoryActivity.class);
                            activity.startActivityForResult(intent, MainViewModel.REQUEST_HISTORY);
                        }
                    },
                    new Command() {
                        @Override
                        public void Invoke(View view, Object... params) {
                            // This command casts mContext to MainActivity, unlike the
                            // AppCompatActivity casts above, so it throws ClassCastException
                            // unless the host is a MainActivity; the same holds for the next three
                            // commands.
                            MainActivity activity = (MainActivity)mContext;
                            Intent intent = new Intent(mContext, PartnersInfoActivity.class);
                            activity.startActivityForResult(intent, MainViewModel.REQUEST_PARTNERS_INFO);
                        }
                    },
                    new Command() {
                        @Override
                        public void Invoke(View view, Object... params) {
                            MainActivity activity = (MainActivity)mContext;
                            Intent intent = new Intent(mContext, PresentsActivity.class);
                            activity.startActivityForResult(intent, MainViewModel.REQUEST_PARINAGE);
                        }
                    },
                    new Command() {
                        @Override
                        public void Invoke(View view, Object... params) {
                            MainActivity activity = (MainActivity)mContext;
                            activity.startActivityForResult(new Intent(mContext, ClubInfoActivity.class), MainViewModel.REQUEST_CLUB_INFO);
                        }
                    },
                    new Command() {
                        @Override
                        public void Invoke(View view, Object... params) {
                            MainActivity activity = (MainActivity)mContext;
                            Intent intent = new Intent(mContext, AccountActivity.class);
                            activity.startActivityForResult(intent, MainViewModel.REQUEST_ACCOUNT);
                         }
                    },
                    new Command() {
                        @Override
                        public void Invoke(View view, Object... params) {
                            AppCompatActivity activity = (AppCompatActivity)mContext;
                            Intent intent = new Intent(mContext, AboutActivity.class);
                            activity.startActivityForResult(intent, MainViewModel.REQUEST_ABOUT);
                        }
                    }
            };

            // mDone is checked before each row so stop() ends the build early; the adapter below
            // is still created and posted with the rows added so far.
            for (int i = 0; i < Titles.length; i++) {
                if (mDone) {
                    break;
                }

                Items.add(new PersonInfoItem(Titles[i],
                        "",
                        ContextCompat.getDrawable(mContext, mImages [i]),
                        commands[i],
                        mThemeColor));
            }

            // The adapter is built here but attached on the main thread through mHandlerUi, since
            // run executes off the UI thread.
            final PersonListAdapter adapter = new PersonListAdapter(mContext, Items);
            mHandlerUi.post(new Runnable() {
                @Override
                public void run() {
                    mListView.setAdapter(adapter);
                }
            });
        }
    }

    /**
     * Everything except the logo download and the notification query runs on the calling thread,
     * and the whole constructor expects to be called on the UI thread, because it sets color
     * filters and click listeners on views.
     */
    public PersonViewModel(Context context, ViewDataBinding binding) {
        super(context, binding);
        // The cast is unconditional, so the binding must be the one generated for this fragment's
        // layout or construction fails with ClassCastException.
        final FragmentPersonBinding personBinding = (FragmentPersonBinding)binding;

        // Starts empty so that, with no stored club, the greeting below comes from the client's
        // gender.
        String greetingsTxt = "";

        // Set club's name
        ParseObject club = ParseUtility.getClub(mContext);
        // Parse's getString returns null for a missing key, so greetingsTxt can become null here;
        // the null branch below handles that case.
        if(club != null) {
            clubName.set(club.getString("name"));
            greetingsTxt = club.getString("motto");
        }

        // Set colors
        mThemeColor = ParseUtility.getThemeColor(mContext);
        // LightingColorFilter multiplies each colour channel by the first colour and adds the
        // second. With black as the multiplier, every pixel keeps only its alpha and takes the
        // theme colour; for example, with theme "#FF0000" a white or grey icon becomes solid red
        // in its original shape.
        ColorFilter filter = new LightingColorFilter(Color.BLACK, Color.parseColor(mThemeColor));
        personBinding.homeIconPlanning.setColorFilter(filter);
        personBinding.homeIconBooking.setColorFilter(filter);
        personBinding.homeIconPushAlert.setColorFilter(filter);
        personBinding.homeIconBilan.setColorFilter(filter);
        personBinding.homeIconCalendar.setColorFilter(filter);
        personBinding.homeIconReferral.setColorFilter(filter);
        personBinding.homeIconPartner.setColorFilter(filter);
        personBinding.homeIconInfo.setColorFilter(filter);
        personBinding.homeIconAccount.setColorFilter(filter);
        personBinding.homeIconAbout.setColorFilter(filter);

        // Set greetings
        if(greetingsTxt != null) {

            // A non-empty motto wins. Otherwise gender "Femme" gives the female string and any
            // other non-empty gender gives the male one. A null or empty gender leaves greetings
            // unset, and a missing client gives the male string.
            if(!greetingsTxt.isEmpty()) {
                greetings.set(greetingsTxt);
            } else {
                ParseObject client = ParseUtility.getClient(mContext);
                if(client != null) {
                    // Set greetings text
                    String gender = client.getString("gender");
                    if(gender != null) {
                        if(!gender.isEmpty()) {
                            if(gender.equals("Femme")) {
                                greetings.set(mContext.getString(R.string.personal_greetings_female));
                            } else {
                                greetings.set(mContext.getString(R.string.personal_greetings_male));
                            }
                        }
                    }
                } else {
                    greetings.set(mContext.getString(R.string.personal_greetings_male));
                }
            }
        } else {
            // The motto is null here; the same gender rule as the empty-motto branch above
            // applies.
            ParseObject client = ParseUtility.getClient(mContext);
            if(client != null) {
                // Set greetings text
                String gender = client.getString("gender");
                if(gender != null) {
                    if(!gender.isEmpty()) {
                        if(gender.equals("Femme")) {
                            greetings.set(mContext.getString(R.string.personal_greetings_female));
                        } else {
                            greetings.set(mContext.getString(R.string.personal_greetings_male));
                        }
                    }
                }
            } else {
                greetings.set(mContext.getString(R.string.personal_greetings_male));
            }
        }

        // The locally stored copy of the club picture is tried first, using its pictureFileName.
        Bitmap clubIconBitmap = null;
        if(club!= null) {
            // Set logo picture for bg blur
            clubIconBitmap = AmazonUtility.getImageFromAssets(mContext, club.getString("pictureFileName"));
        }


        // The download starts only when a club exists and no local copy could be read; otherwise
        // setAppIcon runs at once on this thread.
        if(clubIconBitmap == null && club != null) {
            // Something happened, try to download it again!
            getClubIcon();
        } else {
            setAppIcon(clubIconBitmap);
        }

        // This local ImageView shadows the shareAppIcon field of the same name; only the view gets
        // a listener.
        ImageView shareAppIcon = personBinding.shareAppIcon;
        shareAppIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The club is read again at tap time rather than reusing the constructor's copy,
                // so the invite reflects whatever ParseUtility holds when tapped.
                ParseObject club = ParseUtility.getClub(mContext);
                // With no club stored there is nothing to share.
                if (club == null)
                    return;
                // The default text is the club name, an invitation sentence, then the Android and
                // iPhone store links, with parts separated by the system line separator. A blank
                // line comes before each store label.
                String inviteText = club.getString("name") +
                        System.getProperty("line.separator") +
                        "t'offre un pass découverte pour essayer toutes ses activités gratuitement. Télécharge son application pour obtenir ton pass et accompagne-moi !" +
                        System.getProperty("line.separator") +
                        System.getProperty("line.separator") +
                        "Android: " +
                        System.getProperty("line.separator") +
                        club.getString("playStoreURL") +
                        System.getProperty("line.separator") +
                        System.getProperty("line.separator") +
                        "iPhone: " +
                        System.getProperty("line.separator") +
                        club.getString("appStoreURL");

                // Override with customised message if there is one
                if(club.getString("sponsorInviteMessage") != null) {
                    if(club.getString("sponsorInviteMessage").length() > 0) {
                        inviteText = club.getString("sponsorInviteMessage");
                    }
                }

                // A plain-text ACTION_SEND wrapped in a chooser titled "Share", so the user picks
                // the app that receives the invite.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,inviteText);
                sendIntent.setType("text/plain");
                try {
                    // Ensure it's safe to start intent
                    if (sendIntent.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(Intent.createChooser(sendIntent, "Share"));
                    }
                }
                catch(ActivityNotFoundException ex){
                    // The failure is only printed to the log; the user sees no message.
                    ex.printStackTrace();
                }
            }
        });

        // Tapping the flash-code icon opens the camera scanner; the whole exercise lookup happens
        // in startScan's result listener.
        ImageView flashCodeIcon = personBinding.flashcodeIcon;
        flashCodeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScan();
            }
        });

        // Runs once for each view model created, so the unseen-notification check happens each
        // time this screen's view model is built.
        alertUnseenPush();
    }

    private Barcode barcodeResult;
    private void startScan() {
        final AppCompatActivity activity = (AppCompatActivity)mContext;
        // The scanner is bound to the host activity, with the back camera, autofocus, a beep on
        // detection and a waiting text. The result listener below handles the scanned code.
        MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(activity)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withCenterTracker()
                .withText("Patientez...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        barcodeResult = barcode;
                        // rawValue is parsed with Integer.valueOf; a QR code that does not contain
                        // an integer names no exercise, so the dialog is hidden as when none
                        // matches.
                        final String result = barcode.rawValue;

                        final AlertDialog dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
                        dialog.show();


                        ParseQuery<ParseObject> queryExercise = ParseQuery.getQuery("Exercise");
                        try {
                            // The scanned text must parse as an int. For example, a code reading
                            // "42" queries exerciseID 42, while "abc" hides the spinner and
                            // returns without querying.
                            queryExercise.whereEqualTo("exerciseID", Integer.valueOf(result));
                        } catch (NumberFormatException ex) {
                            dialog.hide();
                            return;
                        }
                        queryExercise.whereEqualTo("club", ParseUtility.getClub(mContext));
                        // getFirstInBackground yields at most one row. On any error the spinner is
                        // hidden and only a stack trace is printed. On success the exercise fields
                        // go to ExercisesDescriptionViewModel.newInstance, and its Intent is
                        // started with REQUEST_QR_CODE.
                        queryExercise.getFirstInBackground(new GetCallback<ParseObject>() {
                            @Override
                            public void done(ParseObject fetchedExercise, ParseException e) {

                                if (e != null) {
                                    dialog.hide();
                                    e.printStackTrace();
                                } else {
                                    dialog.hide();
                                    // Integer.valueOf(result) cannot fail here, because the same
                                    // parse already succeeded before the query was built.
                                    activity.startActivityForResult(ExercisesDescriptionViewModel.newInstance(activity,
                                            Integer.valueOf(result),
                                            fetchedExercise.getString("name"),
                                            fetchedExercise.getString("info"),
                                            fetchedExercise.getString("instruction"),
                                            fetchedExercise.getString("videoLink"),
                                            fetchedExercise.getInt("type")),
                                            MainViewModel.REQUEST_QR_CODE);
                                }
                            }
                        });
                    }
                }).build();

        // Opens the scanner and returns; the result listener fires later, once a code is read.
        materialBarcodeScanner.startScan();
    }

    /**
     * Makes two drawables from the same bitmap: the logo with 15dp rounded corners, and a blurred
     * copy that BlurBuilder.changeImageColor darkens with grey 105,105,105 for the backdrop. It is
     * called from the constructor and from the download callback in getClubIcon.
     */
    private void setAppIcon(Bitmap bitmapSource) {

        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmapSource);
        dr.setCornerRadius(ViewUtility.dpToPx(mContext, 15));
        logoImage.set(dr);

        // The same value is used for the red, green and blue channels, giving a mid-dark grey of
        // 105 out of 255.
        int alphaLevel = 105;
        Bitmap blurredBitmap = BlurBuilder.blur(mContext, bitmapSource);
        blurredBitmap = BlurBuilder.changeImageColor(blurredBitmap, Color.rgb(alphaLevel,alphaLevel,alphaLevel));
        blurImage.set(new BitmapDrawable(blurredBitmap));
    }

    /**
     * Sets the backdrop from a separately stored picture. A non-null bitmap is wrapped as is,
     * without going through BlurBuilder.
     */
    private void setBackgroundPicture(Bitmap bitmapSource) {

        Log.d(TAG, "setBackgroundPicture...");

        if(bitmapSource != null) {
            Log.d(TAG, "setBackgroundPicture... bMap!=NULL");
            blurImage.set(new BitmapDrawable(bitmapSource));
        } else {
            Log.d(TAG, "setBackgroundPicture... bMap==NULL");
            // Blur it and tint it with a grey level
            int alphaLevel = 105;
            Bitmap blurredBitmap = BlurBuilder.blur(mContext, bitmapSource);
            blurredBitmap = BlurBuilder.changeImageColor(blurredBitmap, Color.rgb(alphaLevel,alphaLevel,alphaLevel));
            blurImage.set(new BitmapDrawable(blurredBitmap));
        }
    }

    /**
     * Needs a stored club, since club.getString is called without a check; the constructor only
     * calls this method when a club exists. The transfer runs on a new thread. Once it reports
     * COMPLETED, the file is read back from local storage under the same name and passed to
     * setAppIcon. Progress and errors are ignored, so after a failed transfer logoImage and
     * blurImage stay unset.
     */
    private void getClubIcon() {
        final ParseObject club = ParseUtility.getClub(mContext);

        new Thread(new Runnable() {
            @Override
            public void run() {
                AmazonUtility.tryGetImageFromAmazon(mContext, club.getString("pictureFileName"), new TransferListener() {
                    @Override
                    public void onStateChanged(int i, TransferState state) {

                        // Only the COMPLETED state is acted on; other transfer states are ignored.
                        if (state == TransferState.COMPLETED) {
                            Bitmap clubIconBitmap = AmazonUtility.getImageFromAssets(mContext, club.getString("pictureFileName"));
                            setAppIcon(clubIconBitmap);
                        }
                    }

                    @Override
                    public void onProgressChanged(int i, long l, long l1) {// nothing to do for now

                    }

                    @Override
                    public void onError(int i, Exception e) {
                        // Error, you should probably show a retry mechanism
                    }
                });
            }
        }).start();
    }

    /**
     * Same download pattern as getClubIcon, but for the club's blurredPictureFileName, with the
     * result going to setBackgroundPicture. The club must not be null.
     */
    private void getBgImage(final ParseObject club) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                String fileName = "";
                // Uses blurredPictureFileName only when it is non-null and non-empty; otherwise
                // fileName keeps its initial value.
                if(club.getString("blurredPictureFileName") != null) {
                    if(!club.getString("blurredPictureFileName").isEmpty()) {
                        fileName = club.getString("blurredPictureFileName");
                    }
                }

                AmazonUtility.tryGetImageFromAmazon(mContext, fileName, new TransferListener() {
                    @Override
                    public void onStateChanged(int i, TransferState state) {

                        if (state == TransferState.COMPLETED) {
                            // Reads the picture back under the club field's value, not the local
                            // fileName computed above.
                            Bitmap bgImageBitmap = AmazonUtility.getImageFromAssets(mContext, club.getString("blurredPictureFileName"));
                            setBackgroundPicture(bgImageBitmap);
                        }
                    }

                    @Override
                    public void onProgressChanged(int i, long l, long l1) {// nothing to do for now

                    }

                    @Override
                    public void onError(int i, Exception e) {
                        // Error, you should probably show a retry mechanism
                    }
                });
            }
        }).start();
    }

    @Override
    public void dispose() {

        // Acts only while the loader thread is still running; once it has finished, the drawables
        // are left in place. Setting the observable fields to null drops this view model's
        // references to their bitmaps.
        if (mLoaderContainer != null && mThreadLoader.isAlive()) {
            mLoaderContainer.stop();

            // Handle garbage collection
            blurImage.set(null);
            // shareAppIcon is never assigned in the code shown.
            logoImage.set(null);
            shareAppIcon.set(null);
        }
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_BILIAN_FORME results are handled. The greeting is recomputed from the
        // client's gender with the constructor's rule, but without consulting the club motto, so a
        // motto shown earlier is replaced. A null or empty gender leaves the greeting as it was.
        if(requestCode == MainViewModel.REQUEST_BILIAN_FORME) { // Vital stats

            // Update the greetings message
            ParseObject client = ParseUtility.getClient(mContext);
            if(client != null) {
                // Set greetings text
                String gender = client.getString("gender");
                if(gender != null) {
                    if(!gender.isEmpty()) {
                        if (gender.equals("Femme")) {
                            greetings.set(mContext.getString(R.string.personal_greetings_female));
                        } else {
                            greetings.set(mContext.getString(R.string.personal_greetings_male));
                        }
                    }
                }
            } else {
                greetings.set(mContext.getString(R.string.personal_greetings_male));
            }
        }
    }

    // ========================================
    // Event handlers
    // ========================================
    public void onClickPlanning(View view) {
        // Each click handler takes the clicked View, mirrors one Loader command, and opens its
        // screen for a result with the matching request code from MainViewModel.
        AppCompatActivity activity = (AppCompatActivity)mContext;
        Intent intent = new Intent(activity, CoursesActivity.class);
        activity.startActivityForResult(intent, MainViewModel.REQUEST_COURSES);
    }

    /**
     * Shows a spinner, then fetches the club's BookingLink rows sorted by position. Zero rows open
     * BookingHistoryActivity, one row opens its link, and more rows open a chooser; an error shows
     * the booking_unavailable toast. The size checks are mutually exclusive, so exactly one branch
     * runs and each branch hides the spinner.
     */
    public void onClickBooking(View view) {

        final AlertDialog dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
        dialog.show();

        ParseQuery<ParseObject> query = ParseQuery.getQuery("BookingLink");
        query.orderByAscending("position");
        query.whereEqualTo("club", ParseUtility.getClub(mContext));
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e != null) {
                    dialog.hide();
                    Toast.makeText(mContext, R.string.booking_unavailable, Toast.LENGTH_SHORT).show();
                } else {
                    if(objects.size() == 0) {
                        dialog.hide();
                        AppCompatActivity activity = (AppCompatActivity)mContext;
                        Intent intent = new Intent(activity, BookingHistoryActivity.class);
                        activity.startActivityForResult(intent, MainViewModel.REQUEST_BOOKING);
                    }
                    if(objects.size() == 1) {
                        dialog.hide();
                        String link = objects.get(0).getString("link");
                        openBookingLink(link);
                    }
                    if(objects.size() > 1) {
                        dialog.hide();
                        showBookingLink(objects);
                    }
                }
            }
        });
    }

    public void onClickAlerts(View view) {
        AppCompatActivity activity = (AppCompatActivity)mContext;
        Intent intent = new Intent(mContext, NotificationActivity.class);
        activity.startActivityForResult(intent, MainViewModel.REQUEST_NOTIFICATION);
    }

    public void onClickBilan(View view) {
        AppCompatActivity activity = (AppCompatActivity)mContext;
        Intent intent = new Intent(mContext, BilanFormeActivity.class);
        activity.startActivityForResult(intent, MainViewModel.REQUEST_BILIAN_FORME);
    }

    public void onClickCalendar(View view) {
        AppCompatActivity activity = (AppCompatActivity)mContext;
        Intent intent = new Intent(activity, HistoryActivity.class);
        activity.startActivityForResult(intent, MainViewModel.REQUEST_HISTORY);
    }

    public void onClickReferral(View view) {
        // Requires mContext to be a MainActivity or the cast throws, as in the partner, info and
        // account handlers below.
        MainActivity activity = (MainActivity)mContext;
        Intent intent = new Intent(mContext, PresentsActivity.class);
        activity.startActivityForResult(intent, MainViewModel.REQUEST_PARINAGE);

    }

    public void onClickPartner(View view) {
        MainActivity activity = (MainActivity)mContext;
        Intent intent = new Intent(mContext, PartnersInfoActivity.class);
        activity.startActivityForResult(intent, MainViewModel.REQUEST_PARTNERS_INFO);
    }

    public void onClickInfo(View view) {
        MainActivity activity = (MainActivity)mContext;
        activity.startActivityForResult(new Intent(mContext, ClubInfoActivity.class), MainViewModel.REQUEST_CLUB_INFO);
    }

    public void onClickAccount(View view) {
        MainActivity activity = (MainActivity)mContext;
        Intent intent = new Intent(mContext, AccountActivity.class);
        activity.startActivityForResult(intent, MainViewModel.REQUEST_ACCOUNT);
    }

    public void onClickAbout(View view) {
        AppCompatActivity activity = (AppCompatActivity)mContext;
        Intent intent = new Intent(mContext, AboutActivity.class);
        activity.startActivityForResult(intent, MainViewModel.REQUEST_ABOUT);
    }

    /**
     * Looks only at the current club's notifications that have no clients field, newest date
     * first, and compares the newest one's objectId with the id saved in SharedPreferences. A
     * different id shows a dialog with that notification's date and alert text, then saves the id,
     * so each newest notification is shown once and older unseen ones never are.
     */
    private void alertUnseenPush() {
        // Alert with info for unseen push
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Notification");
        query.orderByDescending("date");
        query.whereEqualTo("club", ParseUtility.getClub(mContext));
        query.whereDoesNotExist("clients");
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                // Query errors and empty results do nothing, and the saved id is left untouched.
                if(e == null && objects.size() > 0) {
                    final ParseObject lastPush = objects.get(0);

                    // The preferences file is named after the package and opened in MODE_PRIVATE.
                    SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
                    String lastPushSeenId = sharedPreferences.getString("PREF_LAST_PUSH_SEND_OBJECT_ID", "");
                    // Matching ids mean this notification was already shown on an earlier launch,
                    // so no dialog appears.
                    if(!lastPushSeenId.equals(lastPush.getObjectId())) {

                        // Shows the day of the month and the full month name in the device's
                        // default locale, computed in GMT rather than the device's time zone.
                        SimpleDateFormat timeFormatter = new SimpleDateFormat("dd MMMM", Locale.getDefault());
                        timeFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));

                        // A new unseen message is in place
                        new LovelyInfoDialog(mContext)
                                .setTopColorRes(R.color.blue_primary)
                                .setIcon(R.drawable.ic_info_bubble)
                                .setConfirmButtonColor(R.color.blue_primary)
                                .setTopTitleColor(R.color.white)
                                .setTitle(timeFormatter.format(lastPush.getDate("date")))
                                .setMessage(lastPush.getString("alert"))
                                .show();

                        // Store the last push identifier
                        sharedPreferences.edit().putString("PREF_LAST_PUSH_SEND_OBJECT_ID",lastPush.getObjectId()).apply();
                    }
                }
            }
        });
    }

    /**
     * Does nothing for a null or empty URL, which is what a chooser entry without a link passes.
     * Otherwise CommunicationUtility builds the browser intent and the host activity starts it.
     */
    private void openBookingLink(String URL) {
        if(URL != null) {
            if(!URL.isEmpty()) {
                Intent browserIntent = CommunicationUtility.OpenWebIntent(mContext, URL);
                AppCompatActivity activity = (AppCompatActivity)mContext;
                activity.startActivity(browserIntent);
            }
        }
    }

    /**
     * Lists entries without a link first and then those with one, each group keeping the query's
     * position order. For example, A(link "x"), B(no link) and C(link "y") become B, A, C, and
     * tapping B passes null to openBookingLink, which does nothing.
     */
    private void showBookingLink(final List<ParseObject> links) {
        final CharSequence[] items;

        // Arrange the Strings
        List<String> listItems = new ArrayList<>();
        // Links in the same order as the displayed titles
        final List<ParseObject> arrangedLinks = new ArrayList<>();
        // The builder is made up front; the item list and click listener are attached once both
        // passes are done.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        for(int i = 0; i < links.size(); i++) {
            ParseObject aBookingLink = links.get(i);
            // First pass: entries whose link is null or empty, probably shown as titles or
            // headings.
            if(aBookingLink.getString("link") == null) {
                listItems.add(aBookingLink.getString("title"));
                arrangedLinks.add(aBookingLink);
            } else if(aBookingLink.getString("link") != null) {
                if(aBookingLink.getString("link").length() == 0) {
                    listItems.add(aBookingLink.getString("title"));
                    arrangedLinks.add(aBookingLink);
                }
            }
        }

        // Second pass: entries with a non-empty link, appended after all the link-less ones.
        for(int i = 0; i < links.size(); i++) {
            ParseObject aBookingLink = links.get(i);
            if(aBookingLink.getString("link") != null) {
                if(aBookingLink.getString("link").length() > 0) {
                    listItems.add(aBookingLink.getString("title"));
                    arrangedLinks.add(aBookingLink);
                }
            }
        }

        // Get the arranged items
        items = listItems.toArray(new CharSequence[listItems.size()]);

        // arrangedLinks was filled in step with listItems, so the tapped index which refers to the
        // same row in both lists.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ParseObject aBookingLink = arrangedLinks.get(which);
                openBookingLink(aBookingLink.getString("link"));
            }
        });

        // The dialog closes on a tap by default, and openBookingLink then runs for the chosen row.
        builder.show();
    }
}
