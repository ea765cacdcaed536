package com.rensalor.gfccernay.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseReset;
import com.rensalor.gfccernay.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParseUtilityTest {

    @After
    public void tearDown() {
        ParseReset.reset();
    }

    @Test
    public void synchronizeClientStoresTheClientAndItsClub() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.purge("Club", "Client");
        String clubId = TestServer.create("Club", "name", "GFC", "androidPackageName", context.getPackageName());
        String clientId = TestServer.create("Client", "email", "a@b.fr", "gender", "Femme");
        ParseObject client = ParseQuery.getQuery("Client").get(clientId);

        ParseUtility.synchronizeClient(client, context);

        assertEquals(clientId, ParseUtility.clientObjectId(context));
        assertEquals("Femme", ParseUtility.clientGender(context));
        for (int i = 0; i < 100 && ParseUtility.clubObjectId(context).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(clubId, ParseUtility.clubObjectId(context));
    }
}
