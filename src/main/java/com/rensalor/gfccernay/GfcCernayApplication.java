/*
 * Application subclass whose onCreate sets up the Parse client once per process start, before any
 * activity runs, reading its application id, client key and server address from string resources.
 */
package com.rensalor.gfccernay;

import android.app.Application;

import com.parse.Parse;

/**
 * Initializes Parse from the settings (res/values/settings.xml), with the local datastore on.
 */
public class GfcCernayApplication extends Application {

    @Override
    public void onCreate() {
        // The framework's own setup runs first, so resources and the context passed to the builder
        // are ready.
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .enableLocalDataStore()
                .build());
    }
}
