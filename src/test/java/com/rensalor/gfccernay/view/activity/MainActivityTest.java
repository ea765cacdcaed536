/*
 * Signs a client in, opens the main screen, and checks that selecting a tab moves the pager and
 * changes its icon's tint. The selected icon gets a LightingColorFilter that adds the expected
 * colour. The tab that was active before ends up with no filter at all. Selecting tab 3 also waits
 * until that page's fragment exists.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.EntranceData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.view.fragments.LibraryFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void aSelectedTabShowsItsPageWithItsIconInTheClubsColour() throws Exception {
        EntranceData.club(context);
        EntranceData.signIn(context, TestServer.create("Client", "email", "main@gfc.example", "gender", "Femme"));
        EntranceData.pauseFrames();
        MainActivity activity = EntranceData.main(new Intent(context, MainActivity.class));
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.main_sliding_tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_silder);
        assertEquals(5, tabs.getTabCount());
        // No action bar above the tabs' own headers; the tab selected at start shows as active.
        assertNull(activity.getSupportActionBar());
        // Masking with 0xFFFFFF drops the alpha byte, so only the RGB part of the added colour is
        // compared.
        assertEquals(0xE91E63, ((LightingColorFilter) tabs.getTabAt(0).getIcon().getColorFilter()).getColorAdd() & 0xFFFFFF);

        tabs.getTabAt(3).select();
        // Pager fragments are tagged "android:switcher:<pager id>:<position>". The test polls for
        // up to 5000 ms until position 3 holds a LibraryFragment.
        assertTrue(EntranceData.until(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":3") instanceof LibraryFragment, 5000));
        assertEquals(3, pager.getCurrentItem());
        LightingColorFilter active = (LightingColorFilter) tabs.getTabAt(3).getIcon().getColorFilter();
        assertEquals(0xE91E63, active.getColorAdd() & 0xFFFFFF);
        // A LightingColorFilter computes source times multiply plus add. With a multiply of 0,
        // every pixel becomes the added colour alone.
        assertEquals(0, active.getColorMultiply() & 0xFFFFFF);

        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        // Moving back to tab 0 clears the filter from tab 3's icon.
        assertNull(tabs.getTabAt(3).getIcon().getColorFilter());
    }
}
