/*
 * Drives settings, picker and back again for both colour rows. It works in read mode 10, where
 * those rows are shown. The pick helper opens settings, taps a row, checks the "Flag" extra of the
 * intent that row starts, opens the picker with that intent and fires its colour listener as a
 * user's drag would. The tests then press the choose button, or back, and check the stored keys
 * and the up intent.
 */
package com.dratero.scaramouche_sqebooksq;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;

public class ColorPickerTest extends AppTestBase {

    /**
     * Reads the colour of a ColorDrawable background; the cast fails for any other kind of
     * background.
     */
    private static int colour(Activity screen, int id) {
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }

    /** In read mode 10, a tap on a colour row of the settings opens the picker, which picks a colour. */
    private static ColorPickerViewActivity pick(int row, String flag, int colour) {
        set("ReadModeSpinnerIndex", "10");
        SettingActivity settings = open(SettingActivity.class, null);
        click(settings, row);
        Intent intent = started(settings);
        assertEquals(flag, intent.getStringExtra("Flag"));
        ColorPickerViewActivity picker = open(ColorPickerViewActivity.class, intent);
        ((ColorPickerView) picker.findViewById(R.id.colorPickerView)).fireColorListener(colour, true);
        // The flag view shows the colour as eight hex digits, so 0xFF336699 reads "#FF336699".
        assertEquals(String.format("#%08X", colour), text(picker, R.id.flag_color_code));
        assertEquals(colour, colour(picker, R.id.flag_color_layout));
        return picker;
    }

    @Test
    public void thePickedColourIsSavedUnderTheKeyItsFlagNamesAndPreviewed() {
        launch();
        int[] rows = {R.id.llFontColor, R.id.llBGColor};
        int[] previews = {R.id.fontColorLinearLayout, R.id.bGColorLinearLayout};
        // keys[f][0] is the key that flag f + 1 names; keys[f][1] is the other key, which must
        // stay as it was.
        String[][] keys = {{"FontColor", "BGColor"}, {"BGColor", "FontColor"}};
        int[] colours = {0xFF336699, 0xFF993366};
        for (int f = 0; f < 2; f++) {
            String other = get(keys[f][1]);
            // The flag is f + 1, so "1" is the font row and "2" is the background row.
            click(pick(rows[f], Integer.toString(f + 1), colours[f]), R.id.btnChooseColor);
            // The colour is stored as Integer.toString, so 0xFF336699 becomes "-13408615".
            assertEquals(Integer.toString(colours[f]), get(keys[f][0]));
            assertEquals(other, get(keys[f][1]));
            assertEquals(SettingActivity.class.getName(), UpShadow.up.getComponent().getClassName());
            // Reopening settings with the recorded up intent shows the preview in the saved
            // colour.
            assertEquals(colours[f], colour(open(SettingActivity.class, UpShadow.up), previews[f]));
        }
    }

    @Test
    public void backWithoutChoosingLeavesTheColours() {
        launch();
        pick(R.id.llFontColor, "1", 0xFF336699).onBackPressed();
        // Without the choose button nothing is written, and FontColor keeps the "-1" seeded at
        // first launch.
        assertEquals("-1", get("FontColor"));
    }
}
