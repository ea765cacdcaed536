/*
 * Sets up the main screen's five-tab bar and its pager, and passes activity results on to some of
 * the pages. The constructor fills the tab bar from three parallel arrays indexed by tab position.
 * It also builds a pager adapter that creates one fragment per position. Last, it installs a tab
 * listener that swaps icons, tints the active icon with the theme colour and moves the pager. Only
 * tab selection moves the pager here, and the listener stays registered until dispose clears it.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityMainBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.view.activity.MainActivity;
import com.rensalor.gfccernay.view.fragments.ChronometerFragment;
import com.rensalor.gfccernay.view.fragments.CommunityFragment;
import com.rensalor.gfccernay.view.fragments.LibraryFragment;
import com.rensalor.gfccernay.view.fragments.PersonFragment;
import com.rensalor.gfccernay.view.fragments.TrainingFragment;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.fragments.FitnessViewModel;

import java.util.List;

public class MainViewModel extends ViewModelBase {

    public static final String TAG = MainViewModel.class.getSimpleName();
    // Request Codes
    public static final int REQUEST_CLUB_INFO = 100;
    public static final int REQUEST_PARTNERS_INFO = 101;
    public static final int REQUEST_BILIAN_FORME = 102;
    public static final int REQUEST_PARINAGE = 103;
    public static final int REQUEST_NOTIFICATION = 104;
    public static final int REQUEST_SEANCES = 105;
    public static final int REQUEST_MY_SEANCES = 106;
    public static final int REQUEST_HISTORY = 107;
    public static final int REQUEST_COURSES = 108;
    public static final int REQUEST_RESERVATION = 109;
    public static final int REQUEST_CRONO_SETTINGS = 110;
    public static final int REQUEST_PROGRAMS = 111;
    public static final int REQUEST_CARDIO = 112;
    public static final int REQUEST_FITNESS = 113;
    public static final int REQUEST_QR_CODE = 114;
    public static final int REQUEST_NEW_SEANCE = 115;
    public static final int REQUEST_FITNESS_DIALOG = 116;
    public static final int REQUEST_ABOUT = 117;
    public static final int REQUEST_ACCOUNT = 118;
    public static final int REQUEST_SIGNUP = 119;
    public static final int REQUEST_BOOKING = 120;
    /**
     * The camera permission code sits at 200, apart from the activity request codes 100 to 120.
     */
    public static final int PERMISION_REQUEST_CAMERA = 200;
    /**
     * TABS_COUNT must match the length of the three arrays below and the positions handled by the
     * adapter's getItem. Each array is indexed by tab position, so entry 2 in every array belongs
     * to the training page.
     */
    private final Integer TABS_COUNT = 5;
    private final Integer mTabIcons[] = {R.drawable.ic_tab_person, R.drawable.ic_tab_community, R.drawable.ic_tab_sports, R.drawable.ic_tab_torso,  R.drawable.ic_tab_stop_watch};
    private final Integer mTabIconsActive[] = {R.drawable.ic_tab_person_red, R.drawable.ic_tab_community_filled, R.drawable.ic_tab_sports_filled, R.drawable.ic_tab_torso_filled,  R.drawable.ic_tab_stop_watch_red};
    private final String mTabTags[] = {PersonFragment.TAG, CommunityFragment.TAG, TrainingFragment.TAG, LibraryFragment.TAG, ChronometerFragment.TAG};

    private final MainActivity mainActivity;
    private String mThemeColor;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;


    public MainViewModel(final Context context, final ViewDataBinding dataBinding, final int fragmentPosition) {
        super(context, dataBinding);

        // The context must be a MainActivity, because its support fragment manager backs the pager
        // and is searched for pages in onReceiveResults.
        mainActivity = (MainActivity) context;
        final ActivityMainBinding binding = (ActivityMainBinding) mBinding;
        mViewPager = binding.mainSilder;
        mTabLayout = binding.mainSlidingTabs;

        for (int i=0; i<TABS_COUNT;i++) {
            // Each tab's tag is the matching fragment's TAG, which the adapter also returns as the
            // page title.
            mTabLayout.addTab(mTabLayout.newTab().setIcon(mTabIcons[i]).setTag(mTabTags[i]));
        }

        mThemeColor =  ParseUtility.getThemeColor(mContext);
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor(mThemeColor));

        // With five pages and a limit of 5 on each side, every page stays attached once created,
        // so switching tabs does not rebuild fragments.
        mViewPager.setOffscreenPageLimit(TABS_COUNT);
        mViewPager.setAdapter(new FragmentPagerAdapter(mainActivity.getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTags[position];
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment for a position is not
                // already in the fragment manager, so each call builds a new instance. Positions
                // outside 0 to 4 yield null.
                Fragment fragment = position ==  0 ? new PersonFragment()
                        : position ==  1 ? new CommunityFragment()
                        : position ==  2 ? new TrainingFragment()
                        : position == 3 ? new LibraryFragment()
                        : position == 4 ? new ChronometerFragment() : null;
                return fragment;
            }

            @Override
            public int getCount() {
                return TABS_COUNT;
            }
        });

        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Integer index = tab.getPosition();
                // The active icon comes from the parallel array by position, so tab 1 shows
                // ic_tab_community_filled while selected.
                Drawable tabIcon = ContextCompat.getDrawable(mContext, mTabIconsActive[index]);
                if ( mThemeColor != null && !mThemeColor.isEmpty() ) {
                    // Multiplying by black zeroes each colour channel, and the theme colour is
                    // then added, so every pixel takes the theme colour while its alpha is kept.
                    // For example, a theme of #2196F3 turns a white or grey pixel into
                    // (33,150,243).
                    ColorFilter filter = new LightingColorFilter(Color.BLACK, Color.parseColor(mThemeColor));
                    tabIcon.setColorFilter(filter);
                }
                tab.setIcon(tabIcon);
                // Passing false switches pages without the slide animation.
                mViewPager.setCurrentItem(index, false);

                // Position 2 is the training page, and selecting it also shows the fitness hint.
                if ( index == 2) {
                    FitnessViewModel.showHint(mContext);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Integer index =  tab.getPosition();
                // Setting the plain resource icon also drops the tint, since the filter was set
                // only on the active drawable.
                tab.setIcon(mTabIcons[index]);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mTabLayout.setOnTabSelectedListener(listener);

        // The tab selected at start goes through the listener too, so its icon turns active.
        mViewPager.setCurrentItem(fragmentPosition, false);
        // fragmentPosition must be between 0 and 4, or getTabAt returns null and the listener
        // throws on the null tab.
        listener.onTabSelected(mTabLayout.getTabAt(fragmentPosition));
    }

    @Override
    public void onReceiveResults(final int requestCode, final int resultCode, final Intent data) {
        // Results are forwarded by exact class match, so subclasses and the community and library
        // pages never receive them. Each matching fragment gets the original request code, result
        // code and data.
        List<Fragment> fragments = mainActivity.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            Class fClass = f.getClass();
            if ( fClass.equals(PersonFragment.class) ||
                 fClass.equals(TrainingFragment.class) ||
                 fClass.equals(ChronometerFragment.class)) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void dispose() {
        // Clearing the listener drops the tab bar's reference to this view model's fields and
        // context.
        mTabLayout.setOnTabSelectedListener(null);
    }

}
