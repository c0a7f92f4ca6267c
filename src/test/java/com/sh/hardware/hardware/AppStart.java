package com.sh.hardware.hardware;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric against the
 * server replacement, lets the splash route, and prints the screen it reached. Not a test (no assertion).
 */
public class AppStart extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user allows the location permission the splash asks for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        // Glide fetches the start image on its own threads: give it a moment (real time) to arrive.
        for (int i = 0; i < 30 && shows(splash).isEmpty(); i++) {
            Thread.sleep(100);
            settle();
        }
        print(splash);
        wait(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) return;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(cls, next).setup().get();
        settle();
        print(screen);
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        String text = screenText(activity);
        System.out.println("  text: " + (text.isEmpty() ? "(none)" : text));
        System.out.println("  shows:" + shows(activity));
    }

    private static String shows(Activity activity) {
        StringBuilder views = new StringBuilder();
        describe(activity.getWindow().getDecorView(), views);
        return views.toString();
    }

    /** The visible images and lists that have an id, for screens that show pictures rather than text. */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (name != null && view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            out.append(" [").append(name).append(": list of ").append(((RecyclerView) view).getAdapter().getItemCount()).append("]");
        } else if (name != null && view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            out.append(" [").append(name).append(": image]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
