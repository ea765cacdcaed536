// Stand-in for MaterialBarcodeScanner. There is no camera: a scan
// delivers the next value that a test or a run queued with queue(), and nothing otherwise.
package com.edwardvanraak.materialbarcodescanner;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MaterialBarcodeScanner {
    private static final ConcurrentLinkedQueue<String> sQueued = new ConcurrentLinkedQueue<>();
    private final OnResultListener mListener;

    public interface OnResultListener {
        void onResult(Barcode barcode);
    }

    MaterialBarcodeScanner(OnResultListener listener) {
        mListener = listener;
    }

    public static void queue(String rawValue) {
        sQueued.add(rawValue);
    }

    public void startScan() {
        final String value = sQueued.poll();
        if (value == null || mListener == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Barcode barcode = new Barcode();
                barcode.rawValue = value;
                mListener.onResult(barcode);
            }
        });
    }
}
