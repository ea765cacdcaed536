// Stand-in for the YouTube player API (not served by any registry here).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
