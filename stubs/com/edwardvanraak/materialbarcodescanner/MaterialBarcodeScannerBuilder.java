// Stand-in for MaterialBarcodeScanner's builder: the camera
// settings do nothing.
package com.edwardvanraak.materialbarcodescanner;

import android.app.Activity;

public class MaterialBarcodeScannerBuilder {
    private MaterialBarcodeScanner.OnResultListener mListener;

    /**
     * The activity is dropped, while the library's builder keeps it to open the camera screen.
     */
    public MaterialBarcodeScannerBuilder withActivity(Activity activity) { return this; }

    public MaterialBarcodeScannerBuilder withEnableAutoFocus(boolean enabled) { return this; }

    public MaterialBarcodeScannerBuilder withBleepEnabled(boolean enabled) { return this; }

    public MaterialBarcodeScannerBuilder withBackfacingCamera() { return this; }

    public MaterialBarcodeScannerBuilder withCenterTracker() { return this; }

    public MaterialBarcodeScannerBuilder withText(String text) { return this; }

    public MaterialBarcodeScannerBuilder withResultListener(MaterialBarcodeScanner.OnResultListener listener) {
        mListener = listener;
        return this;
    }

    public MaterialBarcodeScanner build() {
        return new MaterialBarcodeScanner(mListener);
    }
}
