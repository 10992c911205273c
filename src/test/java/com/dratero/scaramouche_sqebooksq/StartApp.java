package com.dratero.scaramouche_sqebooksq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (not a test of the suite): launches the manifest's launcher activity under
 * Robolectric, taps the splash as a user would, and prints what the reading screen shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        splash.findViewById(R.id.rlMainImage).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity reading = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        System.out.println("Title: " + ((TextView) reading.findViewById(R.id.txtDisplayTitle)).getText());
        System.out.println("Page: " + ((TextView) reading.findViewById(R.id.tvPageNo)).getText());
        System.out.println("Text: " + ((TextView) reading.findViewById(R.id.txtDisplayContent)).getText().toString().trim());
    }
}
