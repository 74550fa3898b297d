/*
 * Starts the Splash activity the way the launcher does and checks that it sets the full-screen
 * window flag. Once its background thread has ended and the work it posted has run, it must have
 * started MainActivity and be finishing. The static helpers launch, start and joinSplashThread are
 * shared with StartApp.
 */
package com.zennovex.chankya_niti_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Starts the manifest's MAIN/LAUNCHER activity as the launcher does. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's launcher entry into an Intent naming that
        // activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the class named in the Intent's component; a class that is not an Activity makes
        // asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits out the splash's real 5 s sleep, then runs what it posted to the main thread. */
    static void joinSplashThread() throws InterruptedException {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                // A thread running code of a class nested in Splash has a frame whose class name
                // is Splash's name followed by "$"; each such thread is joined until it ends.
                if (frame.getClassName().startsWith(Splash.class.getName() + "$")) {
                    thread.getKey().join();
                }
            }
        }
        // Work the thread posted to the main looper runs only here, so MainActivity is started at
        // this point.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherShowsSplashFullScreenThenStartsMainActivity() throws Exception {
        Activity splash = launch();
        assertEquals(Splash.class, splash.getClass());
        int flags = splash.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        joinSplashThread();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOrRotationDuringSplashStartsMainActivityOnlyOnce() throws Exception {
        ActivityController<Splash> left = Robolectric.buildActivity(Splash.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // recreate destroys and rebuilds this splash, so three Splash instances are created in
        // all.
        Robolectric.buildActivity(Splash.class).setup().recreate();

        joinSplashThread();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Across a back press, a destroy and a recreate, exactly one MainActivity start is
        // recorded for the application.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
