/*
 * Builds the notification screen: an action bar, a two-tab bar labelled from string resources, and
 * a pager with the history and channels pages. A tab listener moves the pager and a page listener
 * selects the matching tab, so tapping and swiping stay in step. dispose removes both listeners.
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
import com.rensalor.gfccernay.databinding.ActivityNotificationBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.fragments.NotificationChannelsFragment;
import com.rensalor.gfccernay.view.fragments.NotificationHistoryFragment;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;

public class NotificationViewModel extends ViewModelBase {

    /**
     * TABS_COUNT matches mTabString and the adapter's two cases: position 0 is history and
     * position 1 is channels.
     */
    private final Integer TABS_COUNT = 2;
    private Integer mTabString [] = {R.string.notification_history, R.string.notification_channels};
    private String mThemeColor;

    public NotificationViewModel(Context context, ViewDataBinding dataBinding) {
        super(context, dataBinding);
        ViewUtility.createActionBar(mContext, mContext.getString(R.string.notification_title), true);

        final ActivityNotificationBinding binding = (ActivityNotificationBinding) mBinding;


        for(int i = 0; i<TABS_COUNT; i++) {
            binding.slidingTabs.addTab(binding.slidingTabs.newTab().setText(mTabString[i]));
        }

        mThemeColor =  ParseUtility.getThemeColor(mContext);
        binding.slidingTabs.setSelectedTabIndicatorColor(Color.parseColor(mThemeColor));
        // Unselected labels are black and the selected label uses the theme colour.
        binding.slidingTabs.setTabTextColors(Color.BLACK, Color.parseColor(mThemeColor));

        binding.slidingTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Integer index = tab.getPosition();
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
                TabLayout.Tab tab =  binding.slidingTabs.getTabAt(position);
                // After a tap the tab is already selected, so only the empty onTabReselected runs.
                // After a swipe, onTabSelected sets the pager to the page it already shows, so
                // neither path loops.
                tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A limit of 2 keeps both pages attached once created.
        binding.pager.setOffscreenPageLimit(TABS_COUNT);
        binding.pager.setAdapter(new FragmentPagerAdapter(((FragmentActivity)context).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = NotificationHistoryFragment.newInstance();
                        break;
                    case 1:
                        fragment = NotificationChannelsFragment.newInstance();
                        break;
                    // Other positions give null, and getCount keeps the pager to positions 0 and
                    // 1.
                    default:
                        break;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are resolved from the same resource ids as the tab labels.
                return mContext.getString(mTabString[position]);
            }

            @Override
            public int getCount() {
                return TABS_COUNT;
            }
        });
    }

    @Override
    public void dispose() {
        final ActivityNotificationBinding binding = (ActivityNotificationBinding) mBinding;
        binding.slidingTabs.setOnTabSelectedListener(null);
        // clearOnPageChangeListeners removes every page listener on the pager, not only the one
        // added in the constructor.
        binding.pager.clearOnPageChangeListeners();
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    public void onResume() {

    }
public void onPause() {

}

}
