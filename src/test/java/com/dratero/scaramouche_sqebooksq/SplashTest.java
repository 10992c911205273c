/*
 * Checks that the first launch seeds every default setting, that a tap on the splash image opens
 * the reading screen, and that a later launch keeps the values already stored.
 */
package com.dratero.scaramouche_sqebooksq;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SplashTest extends AppTestBase {

    @Test
    public void firstLaunchSeedsDefaultsAndATapOpensTheReadingScreen() {
        MainActivity splash = launch();
        // The first launch stores the first title, page 1, size 18 at spinner index 2, the default
        // colour pair, mode and format 0, and zero reward points with no free grant.
        assertEquals(splash.getString(R.string.sp_first_title), get("Title"));
        assertEquals("1", get("PageNo"));
        assertEquals("18", get("FontSize"));
        assertEquals("2", get("FontSizeSpinnerIndex"));
        assertEquals("-1", get("FontColor"));
        assertEquals("-16777216", get("BGColor"));
        assertEquals("0", get("ReadModeSpinnerIndex"));
        assertEquals("0", get("FontFormatSpinnerIndex"));
        assertEquals("0", get("RewardPoints"));
        assertEquals("0", get("FreeRewarded"));
        click(splash, R.id.rlMainImage);
        assertEquals(DisplayActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void laterLaunchesKeepTheUsersSettings() {
        launch();
        set("PageNo", "7");
        set("FontSize", "24");
        set("RewardPoints", "12");
        // The second launch does not overwrite keys that are already set, and opening the reading
        // screen leaves them too.
        launch();
        open(DisplayActivity.class, null);
        assertEquals("7", get("PageNo"));
        assertEquals("24", get("FontSize"));
        assertEquals("12", get("RewardPoints"));
    }
}
