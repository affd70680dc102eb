/*
 * Two helpers do the work: start builds whatever activity an intent's component names through its
 * lifecycle, and print walks the view tree. The test idles the main looper in half-second steps,
 * at most 20, until the splash has started its next activity. It then starts that activity from
 * the same intent and extras, lets it settle, and draws its decor view into a bitmap.
 */
package com.valrira.photomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, run as mvn -B test -Dtest=AppRun: Robolectric starts the application from the
 * manifest and its launcher activity; the splash runs until it opens the menu, which is started
 * from that intent, printed and saved as target/menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class named by the component is loaded by reflection, so any activity the intent
        // names can be driven. asSubclass throws if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and makes the activity visible, so the returned
        // activity is laid out and can be drawn.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view, String indent) {
        // Views that are not VISIBLE are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id print no name. Ids are shown by their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // At most 20 steps of 500ms, which gives the splash ten seconds of looper time before the
        // loop gives up.
        for (int tick = 0; tick < 20 && next == null; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println(app.getClass().getSimpleName() + " started " + splash.getClass().getSimpleName()
                + ", which opened " + next.getComponent().getShortClassName() + " " + next.getExtras());
        Activity menu = start(next);
        // Runs the tasks the menu posted while starting, so the dump and the picture show the
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = menu.findViewById(android.R.id.content);
        print(screen, "");
        View root = menu.getWindow().getDecorView();
        // Sized to the decor view's laid-out size. At the configured w360dp-h640dp-xhdpi (density
        // 2), that is at most 720x1280.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/menu.png");
    }
}
