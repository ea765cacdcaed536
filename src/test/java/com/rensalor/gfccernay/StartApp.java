/*
 * Launches the app from its splash screen with a launcher intent, then builds each activity that
 * the previous one started until none is pending, so the last one built is the screen a user would
 * reach. It then lets the main looper run in short real-time steps so replies and delayed posts
 * can arrive. Finally it draws the window's decor view into a bitmap, writes it as a PNG and
 * prints the activity's name and the file path.
 */
package com.rensalor.gfccernay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.rensalor.gfccernay.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Example, not a test (surefire's default includes skip it): starts the app as the launcher does,
 * follows the activities it opens and writes the screen reached to target/start.png. Run by
 * build/start.sh against the seeded local servers.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context, SplashActivity.class);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Each pass takes the next queued start request from the application's shadow; building
        // that activity may queue another, so the loop follows a chain of screens and stops when
        // the queue is empty.
        for (Intent next; (next = shadowOf(context).getNextStartedActivity()) != null; ) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        // Twenty rounds of 100 ms give background work about two seconds of real time, each round
        // followed by running what the main looper has due.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View decor = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view under the configured qualifiers; a width or
        // height of zero would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + activity.getClass().getSimpleName() + ", screen in " + png.getAbsolutePath());
    }
}
