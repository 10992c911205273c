package com.dratero.scaramouche_sqebooksq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Shared steps of the tests: the "InAppData" settings, the app's screens and what they show. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.UpShadow.class)
public abstract class AppTestBase {

    /** Robolectric's navigateUpTo reaches no activity manager: this records where it goes up to. */
    @Implements(Activity.class)
    public static class UpShadow extends ShadowActivity {
        static Intent up;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            up = upIntent;
            return true;
        }
    }

    @Before
    public void forgetUp() {
        UpShadow.up = null;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("InAppData", 0);
    }

    static String get(String key) {
        return prefs().getString(key, null);
    }

    static void set(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    /** The first launch: the splash seeds the default settings. */
    static MainActivity launch() {
        return open(MainActivity.class, null);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Lets the main looper run what was posted: ad loads, layouts, selections. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
