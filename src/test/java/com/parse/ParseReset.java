package com.parse;

/**
 * Test helper: Robolectric keeps static state between tests while the Application initializes
 * Parse anew for each test, so the previous initialization is undone first.
 */
public final class ParseReset {
    private ParseReset() {
    }

    public static void reset() {
        // destroy() runs only after an initialization, while the local datastore is turned off
        // every time.
        if (Parse.isInitialized()) {
            Parse.destroy();
        }
        Parse.disableLocalDatastore();
    }
}
