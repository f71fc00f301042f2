/*
 * Walks the app's screens under Robolectric with native graphics and fixed size qualifiers, so
 * each screen draws as it would on a phone of that size. Each round pumps the main looper until
 * the current screen starts another, records the current one, and builds the next from its intent.
 * The walk ends when nothing starts or the intent names no activity class.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test: starts the app as Android would, under Robolectric. It runs the ad-server stand-in on
 * this machine and points the app at it, launches the launcher screen, starts each screen that the
 * current one starts, and for each screen prints its class and visible texts and writes
 * target/screen-N-Name.png.
 *
 *   mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        localad.AdServerStandIn adServer = localad.AdServerStandIn.start(0);
        MyApplication.adServerUrl = adServer.baseUrl();
        Activity activity = Robolectric.buildActivity(T2S_Splash.class).setup().get();
        for (int screen = 1; activity != null; screen++) {
            // Waits up to 100 rounds of 100 ms looper time plus 20 ms of real sleep, which is 10 s
            // of device time and at least 2 s of real time, before the screen counts as the last
            // one.
            Intent next = null;
            // lets the screen's timers and background replies run, as the device's main loop would
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                // Reads starts recorded for the whole application, so a start from any screen is
                // caught.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            show(activity, screen);
            // An intent with no component, such as one that views a URL, names no activity to
            // build, so the walk stops there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // Passing next gives the new screen the intent, with its extras, that started it.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("screen " + screen + ": " + activity.getClass().getName() + texts);
        // A window that was never laid out has width 0. The fallback of 822×1462 px is 411×731 dp
        // at xhdpi's 2× density, matching the @Config qualifiers.
        int w = decor.getWidth() > 0 ? decor.getWidth() : 822;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1462;
        if (decor.getWidth() == 0) {
            // Measured and laid out at exactly that size so that draw has bounds to paint into.
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The screen number keeps files apart when the same class appears twice; target/ is
        // relative to the working directory.
        File out = new File("target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  wrote " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees add
        // no text.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
