/*
 * Runs the launcher flow through SplashTest's helpers and saves a PNG of the splash window, then
 * of the MainActivity it starts. The main screen is drawn only after the splash thread has ended.
 */
package com.zennovex.chankya_niti_hindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts the app as its launcher would and writes a picture of each screen it reaches to
 * target/screens/: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = SplashTest.launch();
        picture(splash, "splash");
        SplashTest.joinSplashThread();
        // The splash is pictured before joinSplashThread runs the posted start of MainActivity.
        picture(SplashTest.start(shadowOf(splash).getNextStartedActivity()), "main");
    }

    private static void picture(Activity activity, String name) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // Sized to the decor view's laid-out bounds; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // Creates target/screens if it is missing; the result is not checked.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
