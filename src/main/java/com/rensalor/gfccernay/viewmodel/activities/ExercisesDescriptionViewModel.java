/*
 * Builds the exercise detail screen around two fragments already in the layout: a chart, held by
 * the support fragment manager, and a YouTube player, held by the framework fragment manager. The
 * constructor hides the chart, loads the video when a link is given, and adds two or three tabs
 * that are linked to a ViewPager of description pages. Choosing the "history" tab shows the chart
 * and pauses and hides the player. Choosing any other tab brings back the player, or the no-video
 * flag, and hides the chart. newInstance builds the intent that opens this screen with its values
 * as extras.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityExercisesDescriptionBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.ExercisesDescriptionActivity;
import com.rensalor.gfccernay.view.fragments.ChartControlFragment;
import com.rensalor.gfccernay.view.fragments.ChartFragment;
import com.rensalor.gfccernay.view.fragments.DescFragment;
import com.rensalor.gfccernay.view.fragments.VideoItemDetailFragment;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

public class ExercisesDescriptionViewModel extends ViewModelBase {

    public final static String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    public static String TAG = ExercisesDescriptionViewModel.class.getSimpleName();

    private String _exerciseName = "";
    int countOfTabs = 2;
    private YouTubePlayer mYouTubePlayer;
    private ChartFragment mChartFragment;
    private VideoItemDetailFragment mVideoItemDetailFragment;
    private YouTubePlayerFragment mYouTubePlayerFragment;

    public ObservableBoolean isYoutubeNoVideoVisible = new ObservableBoolean(false);
    public ObservableBoolean isChartVisible = new ObservableBoolean(false);
    private String mThemeColor;

    /**
     * mContext must be an AppCompatActivity; info and instruction must be non-null because the
     * pager calls replace on them.
     */
    public ExercisesDescriptionViewModel(Context context, final ActivityExercisesDescriptionBinding binding, int exerciseID, String name, final String info, final String instruction, final String videoLink, int type) {
        super(context, binding);

        // The cast throws ClassCastException unless the context is an AppCompatActivity; both
        // fragment managers are taken from it.
        final AppCompatActivity activity = (AppCompatActivity) mContext;

        ViewUtility.createActionBar(mContext, "", true);

        // initChart and initYouTubePlayer must run before the tab listener is attached, because
        // the listener uses mChartFragment and mYouTubePlayerFragment without null checks.
        initChart(activity, exerciseID);

        // This colour string goes through Color.parseColor below, which throws
        // IllegalArgumentException on a malformed value.
        mThemeColor = ParseUtility.getThemeColor(mContext);

        initYouTubePlayer(activity, videoLink);

        _exerciseName = name;
        ViewUtility.setTitleActionBar(mContext, name);

        // type 1 gives three tabs and pages (comment, why, history); any other value gives two, so
        // the history tab, and with it the chart, is never reachable.
        countOfTabs = type == 1 ? 3 : 2;

        //tabs count adjust logics
        Integer[] mTabString = {R.string.exercises_description_comment, R.string.exercises_description_why, R.string.exercises_description_history};
        // The tabs are added before the listener is attached, so any selection made while adding
        // them never reaches onTabSelected.
        for (int i = 0; i < countOfTabs; i++) binding.slidingTabsDesc.addTab(binding.slidingTabsDesc.newTab().setText(mTabString[i]));

        binding.slidingTabsDesc.setSelectedTabIndicatorColor(Color.parseColor(mThemeColor));
        binding.slidingTabsDesc.setTabTextColors(Color.BLACK, Color.parseColor(mThemeColor));

        binding.slidingTabsDesc.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Integer index = tab.getPosition();
                binding.pagerDesc.setCurrentItem(index);
                // The history tab is matched by its label rather than by its position.
                if (mContext.getString(R.string.exercises_description_history).equals(tab.getText())) {
                        activity.getSupportFragmentManager().beginTransaction().show(mChartFragment).commit();
                        isYoutubeNoVideoVisible.set(false);
                        if (mYouTubePlayer != null)
                            mYouTubePlayer.pause();
                        // The player lives in the framework fragment manager and the chart in the
                        // support one, so each needs its own transaction.
                        activity.getFragmentManager().beginTransaction().hide(mYouTubePlayerFragment).commit();
                } else {
                    // Nothing changes unless the player is hidden, meaning the user came from
                    // history or there is no video; moving between the first two tabs leaves the
                    // player alone.
                    if (mYouTubePlayerFragment.isHidden()) {
                        if (videoLink == null || videoLink.isEmpty()) {
                            isYoutubeNoVideoVisible.set(true);
                        } else {
                            activity.getFragmentManager().beginTransaction().show(mYouTubePlayerFragment).commit();
                            isYoutubeNoVideoVisible.set(false);
                            // mYouTubePlayer stays null until initialization succeeds, so a tab
                            // switch before that only shows the fragment.
                            if (mYouTubePlayer != null) mYouTubePlayer.play();
                        }
                        activity.getSupportFragmentManager().beginTransaction().hide(mChartFragment).commit();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        binding.pagerDesc.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int position) {
                // Selecting the tab runs onTabSelected, which calls setCurrentItem with the page
                // already on screen; this keeps swipes and tab taps in step.
                TabLayout.Tab tab = binding.slidingTabsDesc.getTabAt(position);
                if (tab != null) tab.select();
            }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        binding.pagerDesc.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position){
                    case 0:
                        // replace turns the two-character sequence backslash-n into a real
                        // newline; for example "Step 1\nStep 2" stored with a literal backslash
                        // becomes two lines.
                        fragment = DescFragment.createNewInstance(instruction.replace("\\n", "\n"));
                        break;
                    case 1:
                        fragment = DescFragment.createNewInstance(info.replace("\\n", "\n"));
                        break;
                    case 2:
                        // Position 2 is only requested when countOfTabs is 3.
                        fragment = ChartControlFragment.newInstance();
                        break;
                }
                // Positions outside 0 to 2 would return null; getCount keeps the pager within
                // range.
                return fragment;
            }

            @Override
            public int getCount() {
                // Reads the same countOfTabs used to add the tabs, so the page and tab counts
                // match.
                return countOfTabs;
            }
        });
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    /***
     * Init youtube
     * @param activity activity
     * @param videoLink link
     */
    private void initYouTubePlayer(final AppCompatActivity activity, final String videoLink) {
        // The layout must contain a YouTubePlayerFragment with this id, or the calls below throw
        // NullPointerException.
        mYouTubePlayerFragment = (YouTubePlayerFragment) activity.getFragmentManager().findFragmentById(R.id.youtubeplayerfragment);
        if (videoLink != null && !videoLink.isEmpty()) {
            // Initialization is asynchronous; mYouTubePlayer is set only from the success
            // callback.
            mYouTubePlayerFragment.initialize(YOUTUBE_API_KEY, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                    mYouTubePlayer = player;
                    // When wasRestored is true the player has brought back its earlier state, so
                    // the video is not loaded and started again.
                    if (!wasRestored) {
                        mYouTubePlayer.loadVideo(videoLink);
                        mYouTubePlayer.play();
                    }

                    mYouTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                        @Override
                        public void onLoading() {
                        }

                        @Override
                        public void onLoaded(String s) {
                        }

                        @Override
                        public void onAdStarted() {
                        }

                        @Override
                        public void onVideoStarted() {
                        }

                        @Override
                        public void onVideoEnded() {
                        }

                        @Override
                        public void onError(YouTubePlayer.ErrorReason errorReason) {
                            Log.d("___TAG___", "ErrorReason == " + errorReason);
                        }
                    });

                }
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
                    // Leaving the player null makes the tab listener skip its play and pause
                    // calls.
                    mYouTubePlayer = null;
                    String errorMessage = String.format("There was an error initializing the YouTubePlayer (%1$s)", errorReason.toString());
                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();
                }

            });
        } else {
            // With no link, the player is hidden from the start and the no-video flag is raised.
            isYoutubeNoVideoVisible.set(true);
            activity.getFragmentManager().beginTransaction().hide(mYouTubePlayerFragment).commit();
        }
    }

    private void initChart(AppCompatActivity activity, int exerciseId){

        // The chart fragment must exist in the layout under this id; it is given the "EXERCISES"
        // type and the exercise id, then kept hidden until the history tab is chosen.
        mChartFragment = (ChartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.chart_fragment);
        mChartFragment.setDataType("EXERCISES", exerciseId);
        activity.getSupportFragmentManager().beginTransaction().hide(mChartFragment).commit();
    }

    /**
     * Packs every constructor argument except context and binding into extras under fixed keys,
     * for ExercisesDescriptionActivity to read back.
     */
    public static Intent newInstance(Context context, int exerciseID, String name, String info, String instruction, String videoLink, int type) {

        Intent result = new Intent(context, ExercisesDescriptionActivity.class);
        result.putExtra("exerciseID", exerciseID);
        result.putExtra("exerciseName", name);
        result.putExtra("exerciseInfo", info);
        result.putExtra("exerciseInstruction", instruction);
        result.putExtra("videoLink", videoLink);
        result.putExtra("type", type);
        return result;
    }

    @Override
    public void dispose() {

    }
}
