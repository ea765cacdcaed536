package com.rensalor.gfccernay;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

/** Shared by the check-up, chart and chronometer tests. */
public final class CheckupData {
    private CheckupData() {
    }

    /** Puts the club (theme colour set) and a client made of the pairs, and makes it the app's client. */
    public static String client(Context context, Object... keyValues) throws Exception {
        // Leaves one club and one client, so the app cannot pick up rows from another test.
        TestServer.purge("Club", "Client");
        // The club carries this app's package name and a theme colour.
        TestServer.create("Club", "name", "GFC", "androidPackageName", context.getPackageName(), "themeColor", "4183D7");
        // keyValues alternate key and value, as create() takes them.
        String id = TestServer.create("Client", keyValues);
        // commit() writes synchronously, so the id is stored before the screen under test starts.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("PREF_CLIENT_OBJECT_ID_", id).commit();
        return id;
    }

    /** The view the binding sets as its bound view number n, once the pending bindings ran. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T bound(ViewDataBinding binding, int n) throws Exception {
        // Pending bindings run first, so the view holds the current values rather than stale ones.
        binding.executePendingBindings();
        // Reads the binding class's mboundView<n> field. If no view has that number,
        // NoSuchFieldException fails the test.
        Field field = binding.getClass().getDeclaredField("mboundView" + n);
        field.setAccessible(true);
        return (T) field.get(binding);
    }

    public static String text(ViewDataBinding binding, int n) throws Exception {
        return ((TextView) bound(binding, n)).getText().toString();
    }
}
