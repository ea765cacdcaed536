// Stand-in for the Google Maps API: a map that draws nothing.
package com.google.android.gms.maps;

public final class GoogleMap {
}
