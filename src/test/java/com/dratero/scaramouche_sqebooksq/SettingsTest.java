/*
 * Checks the settings screen after a first launch. Each spinner saves its choice as soon as it is
 * selected. Each read mode writes its font and background colour pair, and only mode 10 shows the
 * colour rows. Back either goes up to the reading screen, or, when both colours are equal, toasts
 * and resets them to the defaults.
 */
package com.dratero.scaramouche_sqebooksq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {

    /**
     * setSelection reports to the listener through the main looper, so idle is needed before the
     * stored values are read.
     */
    private static void select(SettingActivity settings, int spinner, int position) {
        ((Spinner) settings.findViewById(spinner)).setSelection(position);
        idle();
    }

    /** After the first launch, with the selections that its spinners make as they are laid out. */
    private static SettingActivity openSettings() {
        launch();
        SettingActivity settings = open(SettingActivity.class, null);
        // Idle lets the spinners make their first selections here, so those saves are done before
        // a test selects anything itself.
        idle();
        return settings;
    }

    @Test
    public void spinnersSaveAtOnce() {
        SettingActivity settings = openSettings();
        select(settings, R.id.spinnerFontSize, 4);
        // Size position 4 gives 22. With position 2 giving the seeded 18 and position 0 giving 14,
        // each position adds 2 from 14.
        assertEquals("22", get("FontSize"));
        assertEquals("4", get("FontSizeSpinnerIndex"));
        select(settings, R.id.spinnerFontFormat, 3);
        assertEquals("3", get("FontFormatSpinnerIndex"));
        select(settings, R.id.spinnerReadMode, 5);
        assertEquals("5", get("ReadModeSpinnerIndex"));
    }

    @Test
    public void eachReadModeSetsItsColourPairAndModeTenShowsTheColourRows() {
        SettingActivity settings = openSettings();
        // Each row is the font colour and then the background colour that read mode stores. Modes
        // 9 and 10 share one pair.
        int[][] pairs = {{Color.WHITE, Color.BLACK}, {0xFFFF030D, Color.BLACK}, {0xFFBDF1C5, Color.BLACK},
                {0xFFFFEB08, Color.BLACK}, {Color.BLACK, Color.WHITE}, {0xFF763E13, 0xFFFFF1E6},
                {Color.WHITE, 0xFF797978}, {Color.BLACK, 0xFFC1F6FF}, {Color.BLACK, 0xFFE5F1FF},
                {Color.BLACK, 0xFFFFBF74}, {Color.BLACK, 0xFFFFBF74}, {Color.WHITE, Color.BLACK}};
        for (int mode = 0; mode < pairs.length; mode++) {
            select(settings, R.id.spinnerReadMode, mode);
            assertEquals(Integer.toString(pairs[mode][0]), get("FontColor"));
            assertEquals(Integer.toString(pairs[mode][1]), get("BGColor"));
            // Only mode 10 shows the colour rows and their spacers; the other modes make them
            // INVISIBLE, not GONE.
            int rows = mode == 10 ? View.VISIBLE : View.INVISIBLE;
            for (int row : new int[]{R.id.llFontColor, R.id.llSpaceFontColor, R.id.llBGColor, R.id.llSpaceBGColor})
                assertEquals(rows, settings.findViewById(row).getVisibility());
        }
    }

    @Test
    public void backResetsEqualColoursAndTheReadingScreenShowsTheNewSettings() {
        SettingActivity settings = openSettings();
        // Mode 4 stores a black font on a white background.
        select(settings, R.id.spinnerReadMode, 4);
        select(settings, R.id.spinnerFontSize, 0);
        // With different colours, back shows no toast and goes up to the reading screen.
        settings.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.toString(Color.BLACK), get("FontColor"));
        assertEquals(DisplayActivity.class.getName(), UpShadow.up.getComponent().getClassName());
        DisplayActivity reading = open(DisplayActivity.class, UpShadow.up);
        TextView content = reading.findViewById(R.id.txtDisplayContent);
        assertEquals(Color.BLACK, content.getCurrentTextColor());
        // Size position 0 shows 14 times the display density in pixels.
        assertEquals(14 * reading.getResources().getDisplayMetrics().density, content.getTextSize(), 0.01);

        set("FontColor", "-65536");
        set("BGColor", "-65536");
        // The two colours were just set equal, so back toasts and writes the default pair that the
        // first launch seeds.
        settings.onBackPressed();
        assertEquals("Selected Font Color & Back Ground Color is same. This is not Human Readable. Resetting it to Default Read Mode",
                ShadowToast.getTextOfLatestToast());
        assertEquals("-1", get("FontColor"));
        assertEquals("-16777216", get("BGColor"));
    }
}
