/*
 * Launches the app through AppRun and lets the main looper run for about a second, so that work
 * posted from other threads, such as loaded images, takes effect. It then lays out the whole
 * window at 1080 by 1920 pixels, draws it into a bitmap, and saves it as a PNG. Native graphics
 * mode makes the drawing produce real pixels.
 */
package com.cytavan.film.vidfour;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cytavan.film.vidfour.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start in its host (not a test): agrees to the consent and writes a picture of the
 * main screen to target/start.png. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartExample {
    @Test
    public void start() throws Exception {
        LauncherActivity launcher = AppRun.launcher();
        // Twenty rounds of a 50 ms sleep followed by an idle. Work finishing on background threads
        // posts back to the main looper, which runs here only when it is idled.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            AppRun.idle();
        }
        View screen = launcher.getWindow().getDecorView();
        // 1080x1920 equals the 360x640 dp qualifier at xxhdpi (three times), so the layout matches
        // the configured screen.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getClass().getSimpleName() + "; its screen is in target/start.png");
    }
}
