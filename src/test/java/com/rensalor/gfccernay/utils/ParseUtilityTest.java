/*
 * Checks ParseUtility against the local Parse Server. Synchronizing a fetched client makes its id
 * and gender readable at once, and the id of the club matching the app's package name readable
 * once a background lookup ends. With no club, or a club lacking fields, the getters return fixed
 * defaults.
 */
package com.rensalor.gfccernay.utils;

import static org.junit.Assert.assertEquals;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.TestServer;

import org.junit.Test;

public class ParseUtilityTest extends AppTest {

    @Test
    public void synchronizeClientStoresTheClientAndItsClub() throws Exception {
        TestServer.purge("Club", "Client");
        String clubId = TestServer.create("Club", "name", "GFC", "androidPackageName", context.getPackageName());
        String clientId = TestServer.create("Client", "email", "a@b.fr", "gender", "Femme");
        ParseObject client = ParseQuery.getQuery("Client").get(clientId);

        ParseUtility.synchronizeClient(client, context);

        assertEquals(clientId, ParseUtility.clientObjectId(context));
        assertEquals("Femme", ParseUtility.clientGender(context));
        // The club id arrives later than the client fields, so the test polls until it is no
        // longer empty.
        idleUntil(() -> !ParseUtility.clubObjectId(context).isEmpty());
        assertEquals(clubId, ParseUtility.clubObjectId(context));
    }

    @Test
    public void aClubWithoutColourOrRoomsAndNoClubAtAllGiveTheDefaults() throws Exception {
        TestServer.purge("Club");
        // The Club class was just purged, and with no club the default room is the empty string.
        assertEquals("", ParseUtility.getCoursesDefaultSalle(context));
        TestServer.create("Club", "name", "GFC", "androidPackageName", context.getPackageName());
        // The club created here has no themeColor, so the fixed fallback colour is returned.
        assertEquals("#4183D7", ParseUtility.getThemeColor(context));
    }
}
