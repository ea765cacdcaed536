// Stand-in for play-services-vision's Barcode.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String rawValue;
}
