/*
 * Sends REST requests to the Parse Server whose base URL is the app's parse_server_url string,
 * with the application id and master key headers, so tests can seed and clear data. create builds
 * a JSON body from alternating key/value arguments and posts it, pointer builds the JSON value
 * that links to another object, and purge empties whole classes. All of them go through call,
 * which returns the reply text or throws on an error status.
 */
package com.rensalor.gfccernay;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test helper: puts and reads data on the local Parse Server that the settings name, with the
 * master key (servers/servers.sh starts it).
 */
public final class TestServer {
    private static final String APP_ID = "gfccernay";
    private static final String MASTER_KEY = "gfccernay-master";

    private TestServer() {
    }

    /** Creates an object from "key", value pairs and returns its objectId. */
    public static String create(String className, Object... keyValues) throws Exception {
        JSONObject body = new JSONObject();
        // Arguments are read two at a time: ("name", "GFC", "type", 1) gives
        // {"name":"GFC","type":1}. An odd count reads past the end and throws, and a key that is
        // not a String throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        // The create reply carries the new object's id under objectId.
        return new JSONObject(call("POST", "classes/" + className, body.toString())).getString("objectId");
    }

    /** A pointer value for create(). */
    public static JSONObject pointer(String className, String objectId) throws Exception {
        return new JSONObject().put("__type", "Pointer").put("className", className).put("objectId", objectId);
    }

    /** Removes every object of the classes. */
    public static void purge(String... classNames) throws Exception {
        for (String className : classNames) {
            call("DELETE", "purge/" + className, null);
        }
    }

    public static String call(String method, String path, String body) throws Exception {
        // The path is appended to the resource string as is, so that string must end with a slash
        // for "classes/Club" to land under it.
        HttpURLConnection connection = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.parse_server_url) + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Parse-Application-Id", APP_ID);
        connection.setRequestProperty("X-Parse-Master-Key", MASTER_KEY);
        // Only a non-null body is written; GET and DELETE pass null and send none.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        // Replies with a status of 400 or more are read from the error stream, which can be null,
        // hence the check below.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String text = bytes.toString("UTF-8");
        // A 400 answer to a purge is let through and returned as text; any other status of 400 or
        // more throws with the method, path, code and reply.
        if (code >= 400 && !(code == 400 && path.startsWith("purge/"))) {
            throw new IllegalStateException(method + " " + path + ": " + code + " " + text);
        }
        return text;
    }
}
