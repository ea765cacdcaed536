/*
 * Checks that AmazonUtility downloads an image from the S3 endpoint and bucket named in the app's
 * resources into the files directory. It also checks that a second request for the same name
 * completes from that stored copy. The test uploads four bytes with a raw HTTP PUT, records each
 * state the listener reports and compares the saved file's bytes. It then deletes the object from
 * S3 and requests it again.
 */
package com.rensalor.gfccernay.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.R;

import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AmazonUtilityTest extends AppTest {

    /**
     * States are appended in the order they are heard; the assertions read index 0 after the first
     * request and index 1 after the second, so each request must report COMPLETED as its first
     * state.
     */
    private final List<TransferState> states = new ArrayList<>();
    private final TransferListener listener = new TransferListener() {
        public void onStateChanged(int id, TransferState state) {
            states.add(state);
        }

        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        }

        public void onError(int id, Exception ex) {
        }
    };

    @Test
    public void fetchesAFileOnceThenFindsItStored() throws Exception {
        // A nanoTime suffix gives each run a fresh object name, so nothing left on S3 by an
        // earlier run is fetched.
        String name = "test-" + System.nanoTime() + ".png";
        URL object = new URL(context.getString(R.string.s3_endpoint) + "/" + context.getString(R.string.s3_bucket) + "/" + name);
        byte[] bytes = {1, 2, 3, 4};
        // The request carries no credentials, so the bucket must accept unsigned writes; 200
        // confirms the upload.
        assertEquals(200, s3(object, "PUT", bytes));

        AmazonUtility.tryGetImageFromAmazon(context, name, listener);
        // Idling the main looper runs what the download posted there before the recorded state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TransferState.COMPLETED, states.get(0));
        assertArrayEquals(bytes, Files.readAllBytes(new File(context.getFilesDir(), name).toPath()));

        // Gone from S3: only the stored copy can make it complete.
        assertEquals(204, s3(object, "DELETE", null));
        AmazonUtility.tryGetImageFromAmazon(context, name, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TransferState.COMPLETED, states.get(1));
    }

    /**
     * Sends one HTTP request with an optional raw body and returns only the status code; the reply
     * body is never read.
     */
    private static int s3(URL url, String method, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        return connection.getResponseCode();
    }
}
