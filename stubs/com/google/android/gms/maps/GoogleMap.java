// Stand-in for the Google Maps API (not served by any registry here): a map that draws nothing.
package com.google.android.gms.maps;

public final class GoogleMap {
}
