/*
 * Starts the launcher activity that the manifest declares, the way a device launcher would, and
 * prints every shown text in its view tree. The activity class is read from the launch intent, so
 * the code names no screen.
 */
package com.jalvolin.lndtest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, not a test: starts the manifest's launcher activity as a phone's launcher would and
 * prints the texts its screen shows. Run it with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's launcher activity into an intent with its
        // component set.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so its views exist.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Idling runs work the activity posted, such as list layout, before the texts are read.
        ShadowLooper.idleMainLooper();
        System.out.println("Launcher screen " + screen.getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first and prints only TextViews that are shown, including subclasses
     * such as buttons.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
