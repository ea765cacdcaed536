/*
 * Sets up a three-page club information screen in which a TabLayout with contact, times and prices
 * tabs drives a ViewPager. The pager's adapter creates the matching fragment for each position.
 * Tab selections and page swipes are mirrored through two listeners, so each control keeps the
 * other in step, and both tab indicator and selected text use the club's theme color. dispose
 * removes those listeners again.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityClubInfoBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.fragments.ClubContactFragment;
import com.rensalor.gfccernay.view.fragments.MembershipFragment;
import com.rensalor.gfccernay.view.fragments.OpeningTimesListFragment;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;

public class ClubInfoViewModel extends ViewModelBase {
    //region Constants
    private final Integer TABS_COUNT = 3;

    /**
     * Argument handed to OpeningTimesListFragment.newInstance for the times tab.
     */
    public static String TIMES_TYPE = "TIMES_TYPE";
    //endregion

    //region Members
    private Integer[] mTabString = {R.string.clubInfo_contact, R.string.clubInfo_times, R.string.clubInfo_prices};
    private String  mThemeColor;
    //endregion

    public ClubInfoViewModel(Context context, ViewDataBinding viewDataBinding){
        super(context, viewDataBinding);

        final ActivityClubInfoBinding binding = ((ActivityClubInfoBinding)mBinding);

        ViewUtility.createActionBar(mContext, "", true);

        // Adds one tab per title in mTabString up to TABS_COUNT, so the array must hold at least
        // TABS_COUNT entries in the same order as the pages built by getItem.
        for (int i =0; i< TABS_COUNT; i++){
            binding.slidingTabs.addTab(binding.slidingTabs.newTab().setText(mTabString[i]));
        }

        // The theme color string is parsed with Color.parseColor, which throws
        // IllegalArgumentException for a string that is not a color.
        mThemeColor = ParseUtility.getThemeColor(mContext);

        binding.slidingTabs.setSelectedTabIndicatorColor(Color.parseColor(mThemeColor));
        // Unselected tab text is black and the selected one uses the theme color.
        binding.slidingTabs.setTabTextColors(Color.BLACK, Color.parseColor(mThemeColor));

        binding.slidingTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Integer index = tab.getPosition();
                // Tab to page; when the page is already current, setCurrentItem does not fire
                // onPageSelected again, which keeps the two listeners from looping.
                binding.pager.setCurrentItem(index);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = binding.slidingTabs.getTabAt(position);
                // Page to tab, so swipes move the indicator; selecting the tab that is already
                // selected only reaches onTabReselected, which does nothing.
                tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps one page on each side of the current one alive, so the neighbouring fragment is
        // already built when the user swipes.
        binding.pager.setOffscreenPageLimit(1);
        // The pager uses the activity's support fragment manager, so the context must be a
        // FragmentActivity.
        binding.pager.setAdapter(new FragmentPagerAdapter(((FragmentActivity)context).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions outside 0 to 2 return null, and getCount keeps the pager from asking
                // for them.
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = ClubContactFragment.newInstance();
                        break;
                    case 1:
                        fragment = OpeningTimesListFragment.newInstance(TIMES_TYPE);
                        break;
                    case 2:
                        fragment = MembershipFragment.newInstance();
                        break;
                }

                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from the same array as the tabs, so tab and page labels agree.
                return mContext.getString(mTabString[position]);
            }

            @Override
            public int getCount() {
                return TABS_COUNT;
            }
        });
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data){

    }

    @Override
    public void dispose(){
        // Detaching both listeners stops tab and page events from reaching this view model once it
        // is disposed.
        ActivityClubInfoBinding binding = ((ActivityClubInfoBinding)mBinding);
        binding.slidingTabs.setOnTabSelectedListener(null);
        binding.pager.clearOnPageChangeListeners();
    }
}
