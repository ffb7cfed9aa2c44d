/*
 * Walks the app's screens under Robolectric, beginning from the package's launch intent. For each
 * intent it builds and sets up the named activity, moves the main looper's clock on, then draws
 * the window, and any dialog still showing, into numbered PNG files. The next pass follows
 * whatever activity the app started meanwhile, so the walk ends when nothing was started or the
 * screens.max cap is reached.
 */
package com.king.sysclearning.platform.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import testsupport.StandIn;

/**
 * Starts the app under Robolectric as its host would (README: "Start the app"): the Application from the manifest,
 * then the launcher; follows each activity the app starts and writes a PNG of every screen it shows to screens/.
 * Not part of the test run (its name matches no test pattern); run it with -Dtest=AppRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        StandIn.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(System.getProperty("screens", "screens"));
        dir.mkdirs();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cap comes from the screens.max system property, 12 when unset, and is read again on
        // every pass.
        for (int screen = 1; next != null && screen <= Integer.getInteger("screens.max", 12); screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Ten idle steps of 500 ms move the paused clock five seconds, so delayed posts such
            // as timers run before the screen is drawn.
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // Screen 3 of an activity class Foo gives "03-Foo.png"; the two-digit prefix keeps
            // files in visiting order.
            File png = new File(dir, String.format("%02d-%s.png", screen, type.getSimpleName()));
            save(activity.getWindow().getDecorView(), png);
            System.out.println("[app] screen " + screen + ": " + type.getName() + " -> " + png);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                File dialogPng = new File(dir, String.format("%02d-%s-dialog.png", screen, type.getSimpleName()));
                save(dialog.getWindow().getDecorView(), dialogPng);
                System.out.println("[app]   with a dialog -> " + dialogPng);
            }
            // getNextStartedActivity takes one intent off the queue, so only one started activity
            // is followed per screen.
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void save(View view, File png) throws Exception {
        // A view not yet laid out reports a width of 0, and createBitmap rejects zero sizes, so
        // each side is at least 1.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
