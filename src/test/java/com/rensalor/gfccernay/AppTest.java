package com.rensalor.gfccernay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.parse.ParseReset;
import com.rensalor.gfccernay.utils.ParseUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Base of the tests that run the app: grants what Android grants at install, and undoes the
 * static state (Parse, ParseUtility's caches) that Robolectric keeps from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application context;

    @Before
    public void setUpApp() {
        // Robolectric gives each test its own Application instance.
        context = RuntimeEnvironment.getApplication();
        // Android grants these at install, but Robolectric does not until asked.
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @After
    public void resetStatics() throws Exception {
        ParseReset.reset();
        // These ParseUtility statics would otherwise carry one test's club, client and colour into
        // the next. Renaming any of them makes getDeclaredField throw and fails every test here.
        for (String name : new String[] {"sharedPreferences", "sClub", "sClient", "sThemeColor"}) {
            Field field = ParseUtility.class.getDeclaredField(name);
            field.setAccessible(true);
            // A null receiver works because the fields are static.
            field.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds (Parse answers on its own threads). */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        // At most 200 turns of 50 ms, about 10 s. The sleep gives Parse's threads time, and idle()
        // runs what they posted.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so a condition that turns true on the last turn still passes.
        assertTrue("timed out", condition.call());
    }
}
