package com.rensalor.gfccernay.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents that hand a mail, a web page or a call to the apps that take them.
 */
public class CommunicationUtility {

    public static Intent OpenEmailIntent(Context context, String to, String subject, String body) {
        // SENDTO with a mailto URI lets only mail apps answer. The address also goes in
        // EXTRA_EMAIL for apps that read it there.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }

    // Adds the scheme when the address has none, e.g. "club.fr" opens "http://club.fr".
    public static Intent OpenWebIntent(Context context, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static Intent OpenPhoneIntent(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; no call is placed.
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
    }
}
