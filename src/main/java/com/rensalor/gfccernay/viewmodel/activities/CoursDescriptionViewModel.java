/*
 * Shows the detail screen of a scheduled course. The constructor copies the passed name, info,
 * calories, duration and intensity into observable fields bound to the layout, tints the figures
 * with the club's theme color and sets up the YouTube player. When a video link is present, the
 * player fragment is initialized and the video starts; otherwise the fragment is hidden and a
 * no-video flag is raised. The overflow menu either records the course in the history through
 * HistoryViewModel or shares an invitation text built from the club's data. newInstance packs a
 * course and its date into intent extras under the EXTRA_ keys.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityCoursDescriptionBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.CoursDescriptionActivity;
import com.rensalor.gfccernay.view.fragments.VideoItemDetailFragment;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.parse.ParseObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CoursDescriptionViewModel extends ViewModelBase {
    //region Constants
    public static final String EXTRA_OBJECT_ID = "objectId";
    /**
     * These keys are written by newInstance, and whatever reads the intent must use the same names
     * for each value.
     */
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_DATE = "date";
    public static final String EXTRA_INFO = "info";
    public static final String EXTRA_CALORIES = "calories";
    public static final String EXTRA_DURATION= "duration";
    public static final String EXTRA_INTENSITY = "intensity";
    public static final String EXTRA_VIDEOLINK = "videoLink";
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    //endregion

    //region Memebers
    private VideoItemDetailFragment mVideoItemDetailFragment;
    private YouTubePlayer mYouTubePlayer;
    private YouTubePlayerFragment mYouTubePlayerFragment;

    /**
     * Current client's object ID, passed along with the course when it is added to the history.
     */
    private String mClientId = "";
    private String mVideoLink = "";
    private String  mCourseName = "";
    private String  mObjectId = "";
    public  ObservableField<String> duration = new ObservableField<>();
    public  ObservableField<String> calories = new ObservableField<>();
    public  ObservableField<String> rythm = new ObservableField<>();
    public  ObservableField<String> description = new ObservableField<>();
    /**
     * True only when no video link was given.
     */
    public  ObservableBoolean isYoutubeNoVideoVisible = new ObservableBoolean(false);
    final ProgressDialog mProgressDialog;

    private final SimpleDateFormat mHeaderDateFormatter;
    private final SimpleDateFormat mTimeFormatter;

    private Date mDate;
    //endregion

    public CoursDescriptionViewModel(Context context, ViewDataBinding viewDataBinding, String  _name, String _info, int _calories, int _duration,
                                     int _intensity,  String _videoLink, Date date, String _objectId){
        super(context, viewDataBinding);
        mProgressDialog = new ProgressDialog(mContext, R.style.StyledDialog);
        // Day and full month name in the device locale, used for the date in invitation texts.
        mHeaderDateFormatter = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        // 24-hour time; sendInvite switches this formatter to GMT before using it.
        mTimeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        mDate = new Date();

        final AppCompatActivity activity = (AppCompatActivity)mContext;
        final ActivityCoursDescriptionBinding binding = ((ActivityCoursDescriptionBinding)mBinding);

        ViewUtility.createActionBar(mContext, "", true);

        mProgressDialog.setIndeterminate(true);
        mClientId = ParseUtility.clientObjectId(mContext);

        mObjectId = _objectId;
        mCourseName = _name;
        mDate = date;
        mVideoLink = _videoLink;
        ViewUtility.setTitleActionBar(mContext, _name);
        // Turns a stored backslash followed by n into a real line break.
        description.set(_info.replace("\\n", "\n"));
        // Numbers are shown as plain text, so a duration of 45 becomes "45".
        duration.set(""+ _duration);
        calories.set(""+ _calories);
        // Intensity is shown out of 3, so 2 becomes "2/3".
        rythm.set(_intensity + "/3");

        ParseObject club = ParseUtility.getClub(mContext);
        // Without a club, the three figures keep their layout colors.
        if(null != club){
            String themeColor = ParseUtility.getThemeColor(mContext);
            binding.coursCaloriesTextview.setTextColor(Color.parseColor(themeColor));
            binding.coursDurationTextview.setTextColor(Color.parseColor(themeColor));
            binding.coursRythmTextview.setTextColor(Color.parseColor(themeColor));
        }

        // Runs last so that mVideoLink is already set when the player decides whether to load a
        // video.
        initYouTubePlayer(activity);
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data){

    }

    private void initYouTubePlayer(AppCompatActivity activity){
        // Looked up through the framework fragment manager, not the support one, because
        // YouTubePlayerFragment is a framework fragment.
        mYouTubePlayerFragment = (YouTubePlayerFragment)
                activity.getFragmentManager().findFragmentById(R.id.youtubeplayerfragment);

        if(null != mVideoLink && !mVideoLink.isEmpty()) {
            isYoutubeNoVideoVisible.set(false);
            mYouTubePlayerFragment.initialize(YOUTUBE_API_KEY, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
                                                    boolean wasRestored) {
                    mYouTubePlayer = youTubePlayer;
                    // A restored player keeps its earlier video and position, so only a fresh
                    // initialization loads the link and starts playback.
                    if (!wasRestored) {
                        mYouTubePlayer.loadVideo(mVideoLink);
                        mYouTubePlayer.play();
                    }
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                    YouTubeInitializationResult youTubeInitializationResult) {
                    // On failure no player is kept and the reason is shown as a toast.
                    mYouTubePlayer = null;
                    String errorMessage = String.format(
                            "There was an error initializing the YouTubePlayer (%1$s)",
                            youTubeInitializationResult.toString());
                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();
                }
            });
        }else{
            isYoutubeNoVideoVisible.set(true);
            // Hides the player fragment, and the flag set above marks the no-video state.
            activity.getFragmentManager().beginTransaction().hide(mYouTubePlayerFragment).commit();
        }
    }

    public void onClickMoreMenu(){
        // Option order matters: the index passed to onClick is 0 for adding to history and 1 for
        // the invitation.
        CharSequence options[] = new CharSequence[] {"Ajouter \u00e0 votre historique", "Offrir une invitation"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        SpannableString str = new SpannableString(mCourseName);
        // The whole course name is coloured black; the span length comes from mCourseName, so the
        // name must not be null.
        str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, mCourseName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setTitle(str);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch(which){
                    case 0:
                        AddToHistory();
                        break;

                    case 1:
                        sendInvite();
                        break;
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void AddToHistory(){
        // Delegates to HistoryViewModel with the course object ID, client ID, name and date kept
        // by the constructor.
        HistoryViewModel.addCourseToCalendar(mContext, mObjectId, mClientId, mCourseName, mDate);
    }

    public void sendInvite(){
        // The time part is printed in GMT while the day uses the device's zone, so a course at
        // 18:00 UTC prints 18:00 on any device.
        mTimeFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        ParseObject club = ParseUtility.getClub(mContext);
        // Without a club there is no name or store link to put in the text, so the failure is
        // reported and nothing is shared.
        if (club == null) {
            Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
            return;
        }
        // Default text: the club name, the course with its day and time, and the two store URLs,
        // each on its own line using the platform line separator.
        String bodyText =  club.getString("name") + System.getProperty("line.separator")
                + "t'offre un pass d\u00e9couverte pour essayer le cours de " + mCourseName + System.getProperty("line.separator")
                + "le " + mHeaderDateFormatter.format(mDate) + " \u00e0 " + mTimeFormatter.format(mDate) + " gratuitement."
                + System.getProperty("line.separator")
                + "T\u00e9l\u00e9charge son application pour obtenir ton invitation et accompagne-moi !"
                + System.getProperty("line.separator")  + System.getProperty("line.separator")
                + "Android: " + System.getProperty("line.separator") + club.getString("playStoreURL")
                + System.getProperty("line.separator") + System.getProperty("line.separator")
                + "iPhone: " + System.getProperty("line.separator") + club.getString("appStoreURL");

        // A non-empty custom message from the club replaces the whole default text, keeping only
        // the course name, day and time after it.
        if(club.getString("coursInviteMessage") != null && !club.getString("coursInviteMessage").isEmpty()){
            bodyText = club.getString("coursInviteMessage") + System.getProperty("line.separator")
                    + mCourseName + "," + System.getProperty("line.separator")
                    + "le " + mHeaderDateFormatter.format(mDate) + " \u00e0 " + mTimeFormatter.format(mDate);
        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
        sendIntent.setType("text/plain");
        try {
            // Verify that the intent will resolve to an activity
            if (sendIntent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static Intent newInstance(Context context, ParseObject course, Date date){
        // Builds the intent that opens the description screen; the date travels as milliseconds
        // from getTime and must be turned back into a Date by the receiver.
        Intent resultIntent = new Intent(context, CoursDescriptionActivity.class);
        resultIntent.putExtra(EXTRA_OBJECT_ID, course.getObjectId());
        resultIntent.putExtra(EXTRA_NAME, course.getString("name"));
        resultIntent.putExtra(EXTRA_DATE, date.getTime());
        resultIntent.putExtra(EXTRA_INFO, course.getString("info"));
        resultIntent.putExtra(EXTRA_CALORIES, course.getInt("calories"));
        resultIntent.putExtra(EXTRA_DURATION, course.getInt("duration"));
        resultIntent.putExtra(EXTRA_INTENSITY, course.getInt("intensity"));
        resultIntent.putExtra(EXTRA_VIDEOLINK, course.getString("videoLink"));

        return resultIntent;
    }

    @Override
    public void dispose(){

    }
}
