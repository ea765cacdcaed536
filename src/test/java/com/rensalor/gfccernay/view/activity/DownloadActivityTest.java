/*
 * Checks the first sync: DownloadActivity starts SyncDownloadService, the test builds and runs
 * that service by hand, then polls in real time until MainActivity is started. The first test
 * seeds a club for this app's package next to another app's club, a signed-in client, a partner
 * and a picture in storage. It then checks what was pinned locally, the downloaded file and the
 * first-download preference. The second removes every club and checks that main still opens and
 * that the threads started while creating the service end once it is destroyed.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.parse.ParseQuery;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.EntranceData;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.service.SyncDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class DownloadActivityTest extends AppTest {

    @Test
    public void theFirstSyncPinsTheClubAndClientFetchesThePictureAndOpensMain() throws Exception {
        // nanoTime gives the picture a fresh name, so the file check below cannot pass on a file
        // left by an earlier run.
        String picture = "club-" + System.nanoTime() + ".png";
        EntranceData.putS3(context, picture, new byte[] {1, 2, 3});
        // Another app's club comes first on the server.
        EntranceData.club(context, "name", "Other", "androidPackageName", "other.app");
        String clubId = TestServer.create("Club", "name", "GFC", "androidPackageName", context.getPackageName(), "pictureFileName", picture);
        String clientId = TestServer.create("Client", "email", "sync@gfc.example", "gender", "Homme");
        EntranceData.signIn(context, clientId);
        TestServer.purge("Partner");
        TestServer.create("Partner", "name", "Bio Shop");

        EntranceData.pauseFrames();
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, new Intent(context, DownloadActivity.class)).setup().get();
        // The activity only requests the service; Robolectric records the intent without running
        // it, so it is built and started here with startId 1.
        Intent sync = shadowOf(context).getNextStartedService();
        assertEquals(SyncDownloadService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildService(SyncDownloadService.class, sync).create().startCommand(0, 1);

        // Up to 20 seconds are allowed for the sync to finish and hand over to main.
        assertTrue(EntranceData.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 20000));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(clubId, ParseQuery.getQuery("Club").fromPin("ClubGroup").getFirst().getObjectId());
        assertEquals(clientId, ParseQuery.getQuery("Client").fromPin("ClientGroup").getFirst().getObjectId());
        // Partners get their own wait because they may be pinned after main has opened.
        assertTrue(EntranceData.until(() -> ParseQuery.getQuery("Partner").fromPin("PartnersGroup").count() == 1, 5000));
        assertTrue(new File(context.getFilesDir(), picture).exists());
        // A default of true makes a missing preference fail the check, not just a preference left
        // at true.
        assertFalse(context.getSharedPreferences(SyncDownloadService.PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(SyncDownloadService.PREF_FIRST_DOWNLOAD, true));
    }

    @Test
    public void withNoClubTheFirstSyncStillOpensMainAndItsWorkerEndsWithTheService() throws Exception {
        TestServer.purge("Club");
        EntranceData.pauseFrames();
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, new Intent(context, DownloadActivity.class)).setup().get();
        // Threads alive before create are recorded; the ones that appear after create are taken as
        // the service's workers, so create has to sit between the two snapshots.
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        ServiceController<SyncDownloadService> service = Robolectric.buildService(SyncDownloadService.class, shadowOf(context).getNextStartedService()).create();
        Set<Thread> workers = new HashSet<>(Thread.getAllStackTraces().keySet());
        workers.removeAll(threads);
        service.startCommand(0, 1);

        assertTrue(EntranceData.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 20000));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        service.destroy();
        for (Thread worker : workers) {
            // Each worker gets up to 2 seconds to stop after destroy; one still alive fails with
            // its thread name.
            worker.join(2000);
            assertFalse(worker.getName(), worker.isAlive());
        }
    }
}
