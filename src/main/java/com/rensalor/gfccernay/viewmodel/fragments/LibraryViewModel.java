/*
 * Sets up a three-tab screen whose tab strip and swipe pager stay in step: picking a tab moves the
 * pager, and swiping the pager selects the matching tab. Tab texts and page titles come from the
 * same string resource array, indexed by position. The pager adapter builds the fitness, cardio
 * and QR code child fragments for positions 0, 1 and 2. When a theme color is stored, the tab
 * strip is tinted with it, and dispose detaches both listeners.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentLibraryBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.fragments.CardioFragment;
import com.rensalor.gfccernay.view.fragments.FitnessFragment;
import com.rensalor.gfccernay.view.fragments.QrCodeFragment;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;

public class LibraryViewModel extends ViewModelBase {

    /**
     * Must match both the length of mTabString and the cases handled in getItem, since the tab
     * loop and getCount both read it.
     */
    private final Integer TABS_COUNT = 3;
    private Integer[] mTabString = {R.string.library_fitness, R.string.library_cardio, R.string.library_qr};
    private String mThemeColor;

    public LibraryViewModel(Context context, ViewDataBinding binding, final Fragment fragment) {
        super(context, binding);

        final FragmentLibraryBinding fragBinding = (FragmentLibraryBinding) mBinding;

        for (int i = 0; i < TABS_COUNT; i++) {
            fragBinding.slidingTabs.addTab(fragBinding.slidingTabs.newTab().setText(mTabString[i]));
        }

        // An empty result leaves the tab strip with its layout colors. A non-empty one must be a
        // color string that Color.parseColor accepts, or the constructor throws.
        mThemeColor = ParseUtility.getThemeColor(mContext);

        if(!mThemeColor.isEmpty()) {
            fragBinding.slidingTabs.setSelectedTabIndicatorColor(Color.LTGRAY);
            fragBinding.slidingTabs.setTabTextColors(Color.LTGRAY,Color.WHITE);

            int iColor = Color.parseColor(mThemeColor);
            // 200 of 255 makes the theme color about 78% opaque, so part of what lies behind the
            // tab strip shows through.
            int alpha = 200;
            iColor = ColorUtils.setAlphaComponent(iColor,alpha);
            fragBinding.slidingTabs.setBackgroundColor(iColor);
        }

        ViewUtility.createActionBar(mContext, mContext.getString(R.string.about_header), true);

        // Tab selection and page change drive each other. Selecting the tab that is already
        // current goes to onTabReselected, which does nothing.
        fragBinding.slidingTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragBinding.pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        fragBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for a position without a tab. Positions here stay within
                // 0..2 because the pager and the tab strip both hold TABS_COUNT entries.
                TabLayout.Tab tab = fragBinding.slidingTabs.getTabAt(position);
                tab.select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With three pages, one page on each side stays alive off screen, so the middle page keeps
        // all three loaded.
        fragBinding.pager.setOffscreenPageLimit(1);
        // Uses the host fragment's child fragment manager, so the pages belong to that fragment
        // rather than to the activity.
        fragBinding.pager.setAdapter(new FragmentPagerAdapter(fragment.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                // A position outside 0..2 would return null; getCount keeps the pager from asking
                // for one.
                Fragment fragment = null;

                switch (position){
                    case 0:
                        fragment = FitnessFragment.newInstance(0);
                        break;
                    case 1:
                        fragment = CardioFragment.newInstance();
                        break;
                    case 2:
                        fragment = QrCodeFragment.newInstance();
                        break;
                }

                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mContext.getString(mTabString[position]);
            }

            @Override
            public int getCount() {
                return TABS_COUNT;
            }
        });
    }

    public void onResume() {

    }

    public void onPause() {

    }

    @Override
    public void dispose() {

        // Clears the listeners set in the constructor, so the tab strip and pager stop calling
        // back into this view model.
        FragmentLibraryBinding fragBinding = (FragmentLibraryBinding) mBinding;
        fragBinding.slidingTabs.setOnTabSelectedListener(null);
        fragBinding.pager.clearOnPageChangeListeners();
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
    }
}
