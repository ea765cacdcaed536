// Stand-in for play-services-vision's Barcode (not served by any registry here).
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String rawValue;
}
