/*
 * Fetches named pictures from an S3 bucket into the app's files directory and reads them back as
 * bitmaps. tryGetImageFromAmazon skips names already stored, downloadImage does the blocking
 * fetch, and report passes the outcome to an optional TransferListener on the main thread. One S3
 * client is shared by all calls.
 */
package com.rensalor.gfccernay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.rensalor.gfccernay.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Pictures from the S3 bucket the settings name, kept in the app's files dir. Downloads block the
 * calling thread (callers run them off the UI thread); listeners are called on the main thread.
 */
public class AmazonUtility {

    private static AmazonS3Client sClient;

    /**
     * Built once, lazily, under the class lock. The endpoint comes from resources, and path-style
     * access puts the bucket in the request path rather than the host name.
     */
    private static synchronized AmazonS3Client client(Context context) {
        if (sClient == null) {
            sClient = new AmazonS3Client(new BasicAWSCredentials("S3RVER", "S3RVER"));
            sClient.setEndpoint(context.getString(R.string.s3_endpoint));
            sClient.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return sClient;
    }

    private static File file(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    // Reports COMPLETED at once when the file is stored (or there is nothing to fetch).
    public static void tryGetImageFromAmazon(Context context, String name, TransferListener listener) {
        if (name == null || name.isEmpty() || file(context, name).exists())
            report(listener, TransferState.COMPLETED, null);
        else
            downloadImage(context, name, listener);
    }

    public static Bitmap getImageFromAssets(Context context, String name) {
        // Returns null for a null or empty name or for a picture that has not been downloaded yet.
        if (name == null || name.isEmpty() || !file(context, name).exists())
            return null;
        return BitmapFactory.decodeFile(file(context, name).getPath());
    }

    public static void downloadImage(Context context, String name, TransferListener listener) {
        if (name == null || name.isEmpty()) {
            report(listener, TransferState.COMPLETED, null);
            return;
        }
        File target = file(context, name);
        // Downloading into a .part file and renaming it only on success means a half-written file
        // never counts as stored.
        File part = new File(target.getPath() + ".part");
        try {
            client(context).getObject(new GetObjectRequest(context.getString(R.string.s3_bucket), name), part);
            if (!part.renameTo(target))
                throw new IllegalStateException("cannot store " + target);
            report(listener, TransferState.COMPLETED, null);
        } catch (Exception e) {
            part.delete();
            report(listener, TransferState.FAILED, e);
        }
    }

    public static void downloadAssets(Context context, ArrayList<String> names) {
        // With no listener, each name is fetched in turn on the calling thread, and names already
        // stored are skipped.
        for (String name : names)
            tryGetImageFromAmazon(context, name, null);
    }

    private static void report(final TransferListener listener, final TransferState state, final Exception e) {
        if (listener == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // onError is called before the FAILED state, and the transfer id passed is always
                // 0.
                if (e != null)
                    listener.onError(0, e);
                listener.onStateChanged(0, state);
            }
        });
    }
}
