/*
 * Opens the reading screen after a first launch and taps drawer items. It checks the intent each
 * item starts, the toast when no store app can take the rate intent, and the clamped steps of the
 * font size items.
 */
package com.dratero.scaramouche_sqebooksq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DrawerTest extends AppTestBase {

    private DisplayActivity reading;

    /**
     * Opens the drawer without animation, runs the item's handler as a tap would, and pops the
     * next started intent. Each call consumes one intent, so the checks must follow the order of
     * the taps.
     */
    private Intent choose(int item) {
        ((DrawerLayout) reading.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) reading.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return started(reading);
    }

    private void openReading() {
        launch();
        reading = open(DisplayActivity.class, null);
    }

    @Test
    public void itemsOpenTheirScreensAndTheStore() {
        openReading();
        Intent index = choose(R.id.all_chapters);
        assertEquals(IndexActivity.class.getName(), index.getComponent().getClassName());
        // The intent carries exactly CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, index.getFlags());
        assertEquals(SettingActivity.class.getName(), choose(R.id.settings).getComponent().getClassName());
        assertEquals(RewardActivity.class.getName(), choose(R.id.get_reward).getComponent().getClassName());
        Intent share = choose(R.id.share_app);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the app description, a newline and the store page of the app.
        assertEquals(reading.getString(R.string.app_description)
                + "\nhttp://play.google.com/store/apps/details?id=com.dratero.scaramouche_sqebooksq",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.dratero.scaramouche_sqebooksq", choose(R.id.rate_app).getDataString());
        String publisher = "https://play.google.com/store/search?q=pub:examplepublisher&c=apps";
        assertEquals(publisher, choose(R.id.more_app).getDataString());
        // The btnMore button on the screen opens the same publisher page as the drawer item.
        click(reading, R.id.btnMore);
        assertEquals(publisher, started(reading).getDataString());
    }

    @Test
    public void rateAppToastsWhenNothingCanOpenTheStore() {
        openReading();
        // With activity checking on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, so rate_app falls back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        choose(R.id.rate_app);
        assertEquals(" Sorry, Not able to open App Page on Play Store.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fontSizeStepsByTwoAndStopsAtItsBounds() {
        openReading();
        TextView content = reading.findViewById(R.id.txtDisplayContent);
        float density = reading.getResources().getDisplayMetrics().density;
        choose(R.id.font_increase);
        // The first launch seeds 18, so one step up gives 20.
        assertEquals("20", get("FontSize"));
        // getTextSize is in pixels, which here is the stored size times the display density.
        assertEquals(20 * density, content.getTextSize(), 0.01);
        // Ten more steps of 2 would reach 40; the saved size stops at font_max instead.
        for (int i = 0; i < 10; i++) choose(R.id.font_increase);
        assertEquals(reading.getString(R.string.font_max), get("FontSize"));
        // Twenty steps down cover the whole range and stop at font_min.
        for (int i = 0; i < 20; i++) choose(R.id.font_decrease);
        assertEquals(reading.getString(R.string.font_min), get("FontSize"));
        assertTrue(content.getTextSize() == Integer.parseInt(reading.getString(R.string.font_min)) * density);
    }
}
