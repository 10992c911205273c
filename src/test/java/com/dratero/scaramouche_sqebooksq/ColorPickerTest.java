package com.dratero.scaramouche_sqebooksq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ColorPickerTest extends AppTestBase {

    private static int colour(android.app.Activity screen, int id) {
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void thePickedColourIsSavedUnderTheKeyItsFlagNamesAndPreviewed() {
        launch();
        set("ReadModeSpinnerIndex", "10");
        String[][] flags = {{"1", "FontColor", "BGColor"}, {"2", "BGColor", "FontColor"}};
        int[] previews = {R.id.fontColorLinearLayout, R.id.bGColorLinearLayout};
        int picked = 0xFF336699;
        for (int f = 0; f < flags.length; f++) {
            String other = get(flags[f][2]);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorPickerViewActivity.class)
                    .putExtra("Flag", flags[f][0]);
            ColorPickerViewActivity picker = open(ColorPickerViewActivity.class, intent);
            ((ColorPickerView) picker.findViewById(R.id.colorPickerView)).fireColorListener(picked, true);
            assertEquals(String.format("#%08X", picked), text(picker, R.id.flag_color_code));
            assertEquals(picked, colour(picker, R.id.flag_color_layout));
            click(picker, R.id.btnChooseColor);
            assertEquals(Integer.toString(picked), get(flags[f][1]));
            assertEquals(other, get(flags[f][2]));
            assertEquals(SettingActivity.class.getName(), UpShadow.up.getComponent().getClassName());
            SettingActivity settings = open(SettingActivity.class, UpShadow.up);
            assertEquals(picked, colour(settings, previews[f]));
            picked = 0xFF993366;
        }
    }

    @Test
    public void backWithoutChoosingLeavesTheColours() {
        launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorPickerViewActivity.class).putExtra("Flag", "1");
        ColorPickerViewActivity picker = open(ColorPickerViewActivity.class, intent);
        ((ColorPickerView) picker.findViewById(R.id.colorPickerView)).fireColorListener(0xFF336699, true);
        picker.onBackPressed();
        assertEquals("-1", get("FontColor"));
    }
}
