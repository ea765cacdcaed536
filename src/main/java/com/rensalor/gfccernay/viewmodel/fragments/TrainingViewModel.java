/*
 * Sets up a two-tab training screen: tab 0 shows a SeancesFragment of type 0 and tab 1 one of type
 * 2, paged through a ViewPager whose adapter returns these two prebuilt fragments. Tab and page
 * listeners keep the selected tab and the shown page in step. Selecting the last page sets
 * isAddSessionVisible. A non-empty theme color recolors the tabs, the title and the add icon.
 * Activity results go only to the my-sessions fragment, and dispose detaches the tab and page
 * listeners.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentTrainingBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.view.activity.SeancesDetailsActivity;
import com.rensalor.gfccernay.view.fragments.SeancesFragment;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.activities.MainViewModel;

public class TrainingViewModel extends ViewModelBase {
    public final static String TAG = TrainingViewModel.class.getSimpleName();

    /**
     * Number of tabs and pages; mTabString holds one title per tab, in page order.
     */
    private final Integer TABS_COUNT = 2;
    private final Integer[] mTabString = {
        R.string.training_sessions,
        R.string.training_my_sessions
    };

    private final SeancesFragment mMySeanceFragment;
    private final SeancesFragment allSeanceFragment;

    private String mThemeColor;

    public ObservableBoolean isAddSessionVisible = new ObservableBoolean(false);

    public TrainingViewModel(Context context, ViewDataBinding binding, Fragment fragment){
        super(context, binding);
        FragmentTrainingBinding fragmentBinding = (FragmentTrainingBinding) mBinding;

        mMySeanceFragment = SeancesFragment.newInstance(2);
        allSeanceFragment = SeancesFragment.newInstance(0);

        /* Tabs Creation */
        for (int i = 0; i < TABS_COUNT; ++i) {
            fragmentBinding.slidingTabs.addTab(fragmentBinding.slidingTabs.newTab().setText(mTabString[i]));
        }

        mThemeColor = ParseUtility.getThemeColor(mContext);
        if (!mThemeColor.isEmpty()) {

            // Multiplying by black zeroes the RGB channels and adding white sets them to full, so
            // the icon draws white and keeps its alpha.
            ColorFilter filter = new LightingColorFilter(Color.BLACK, Color.WHITE);
            fragmentBinding.addWorkoutIcon.setColorFilter(filter);

            fragmentBinding.slidingTabs.setSelectedTabIndicatorColor(Color.LTGRAY);
            fragmentBinding.slidingTabs.setTabTextColors(Color.DKGRAY, Color.WHITE);

            // Color.parseColor throws IllegalArgumentException for a string it does not recognize;
            // the parsed color gets alpha 150 of 255 for the tab bar.
            int parsedColor = ColorUtils.setAlphaComponent(Color.parseColor(mThemeColor), 150);
            fragmentBinding.slidingTabs.setBackgroundColor(parsedColor);

            fragmentBinding.trainingTitle.setTextColor(Color.WHITE);
            // Same RGB with a higher alpha of 200, so the title band is more opaque than the tabs.
            parsedColor = ColorUtils.setAlphaComponent(parsedColor, 200);
            fragmentBinding.trainingTitle.setBackgroundColor(parsedColor);
        }

        fragmentBinding.slidingTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches page without smooth scrolling; a page change calls tab.select in turn,
                // so tab and page stay in step both ways.
                fragmentBinding.pager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        /* ViewPager */
        fragmentBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = fragmentBinding.slidingTabs.getTabAt(position);
                // With TABS_COUNT at 2, only page 1, the my-sessions list, shows the add-session
                // control.
                if (position == TABS_COUNT - 1) {
                    isAddSessionVisible.set(true);
                } else {
                    isAddSessionVisible.set(false);
                }

                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A limit of 1 with two pages keeps both fragments alive while the user switches tabs.
        fragmentBinding.pager.setOffscreenPageLimit(1);
        fragmentBinding.pager.setAdapter(new FragmentPagerAdapter(fragment.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                // Returns the prebuilt instances, the same ones the results are forwarded to;
                // positions past 1 would give null, but getCount keeps them from being asked for.
                Fragment fragment = null;

                switch (position) {
                    case 0:
                        fragment = allSeanceFragment;
                        break;
                    case 1:
                        fragment = mMySeanceFragment;
                        break;
                }

                return fragment;
            }

            @Override
            public int getCount() {
                return TABS_COUNT;
            }
        });
    }

    /**
     * Opens SeancesDetailsActivity with REQUEST_NEW_SEANCE, type 1 and an empty id; mContext must
     * be an AppCompatActivity.
     */
    public void AddMySession(View v) {
        SeancesDetailsActivity.createNewInstance(
                (AppCompatActivity)mContext,
                MainViewModel.REQUEST_NEW_SEANCE,
                1,
                "");
    }

    @Override
    public void dispose() {
        FragmentTrainingBinding fragmentBinding = (FragmentTrainingBinding) mBinding;
        // Detaching both listeners stops either one from calling into this view model after
        // dispose.
        fragmentBinding.slidingTabs.setOnTabSelectedListener(null);
        fragmentBinding.pager.clearOnPageChangeListeners();
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
        // Only the my-sessions fragment receives results; the all-sessions fragment is not told.
        mMySeanceFragment.onActivityResult(requestCode, resultCode, data);
    }
}
