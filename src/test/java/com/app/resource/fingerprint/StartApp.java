/*
 * Resolves the launcher activity from the manifest and builds it, then lets the main looper run
 * three seconds. It takes the next started activity that belongs to the app's own package and
 * repeats the same steps with it, until none is started. The last screen built is printed and
 * written to a text file, and in native graphics mode its window is also rendered to a PNG. The
 * simple names collected on the way must match the fresh-install sequence.
 */
package com.app.resource.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start command (README, "Start"): BaseApplication from the manifest, the launcher
 * activity as the launcher starts it, each hand-off to the app's next screen followed; then the
 * screen in front is named (also in target/screen.txt) and, under -Drobolectric.graphicsMode=NATIVE,
 * drawn to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        // An activity-alias resolves to an ActivityInfo whose targetActivity names the real class;
        // for a plain activity it is null, so name is used.
        String name = launcher.targetActivity != null ? launcher.targetActivity : launcher.name;

        List<String> shown = new ArrayList<>();
        Activity front = null;
        while (name != null) {
            // Each screen is built with the intent that started it, so extras put there by the
            // previous screen reach the next one.
            front = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            shown.add(front.getClass().getSimpleName());
            // Three seconds of looper time let starts posted with a delay run before the
            // started-activity queue is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(front).getNextStartedActivity();
            // Follow the app's own hand-offs; a system screen it asks for stays outside.
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                next = shadowOf(front).getNextStartedActivity();
            }
            // When there is no further hand-off the loop ends, and front holds the last screen
            // built; since the launcher name is never null on entry, at least one screen is always
            // built.
            name = next == null ? null : next.getComponent().getClassName();
            intent = next;
        }

        String screen = front.getClass().getName();
        System.out.println("Screen in front: " + screen + " (shown: " + shown + ")");
        File dir = new File("target");
        dir.mkdirs();
        Files.write(new File(dir, "screen.txt").toPath(), (screen + "\n").getBytes(StandardCharsets.UTF_8));
        // Other graphics modes leave screen.txt as the only output.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
                draw(front).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        // A fresh install: the splash, then the setup.
        assertEquals(java.util.Arrays.asList("StartupActivity", "SplashActivity", "SetupActivity"), shown);
    }

    /**
     * Measures the decor view with exact specs at the display's pixel size and lays it out at that
     * size, then draws it into an ARGB_8888 bitmap of the same size; without measure and layout
     * the views would have no size to draw.
     */
    private static Bitmap draw(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }
}
