/*
 * Tests where the launcher entry routes. launch builds SplashActivity from a launcher intent,
 * requires it to finish at once, and returns the intent it started. One test runs all three states
 * in order: not signed in leads to Unlock; signed in with the first download pending leads to
 * Download in a cleared task; first download done leads to Main.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.EntranceData;
import com.rensalor.gfccernay.service.SyncDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTest {

    private Intent launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensUnlockThenDownloadThenMain() {
        assertEquals(UnlockActivity.class.getName(), launch().getComponent().getClassName());

        // Stores a signed-in client so the next launch takes the download route.
        EntranceData.signIn(context, "someClient");
        Intent download = launch();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps other flags out of the comparison while requiring both of these.
        assertEquals(cleared, download.getFlags() & cleared);

        context.getSharedPreferences(SyncDownloadService.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(SyncDownloadService.PREF_FIRST_DOWNLOAD, false).commit();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
