/*
 * Lets the user pick a colour on a picker view with a flag view attached. On the button it stores
 * the colour as a decimal int string in the "InAppData" preferences and navigates up to
 * SettingActivity. The key is FontColor when the launching intent's "Flag" extra is "1", and
 * BGColor otherwise.
 */
package com.dratero.scaramouche_sqebooksq;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.skydoves.colorpickerview.ColorPickerView;

/**
 * Picks the font colour (extra "Flag" "1") or the background colour ("2"); the button saves it as
 * SettingActivity stores colours and goes back up to the settings.
 */
public class ColorPickerViewActivity extends AppCompatActivity {
    /**
     * Both preference fields are reassigned on every SetSpData call, and nothing else in this
     * class reads them.
     */
    SharedPreferences sh_Pref;
    SharedPreferences.Editor toEdit;
    ColorPickerView colorPickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picker_view);
        colorPickerView = findViewById(R.id.colorPickerView);
        colorPickerView.setFlagView(new CustomFlag(this, R.layout.layout_flag));
        addclickeventonbtnChooseColor();
    }

    public void addclickeventonbtnChooseColor() {
        Button button = findViewById(R.id.btnChooseColor);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any Flag other than "1", such as the settings' "2", selects the background key.
                String key = getIntent().getStringExtra("Flag").equals("1") ? "FontColor" : "BGColor";
                // The colour is stored as a signed int, so a pick of 0xFF336699 is saved as
                // "-13408615".
                SetSpData(key, Integer.toString(colorPickerView.getColor()));
                NavUtils.navigateUpTo(ColorPickerViewActivity.this, new Intent(ColorPickerViewActivity.this, SettingActivity.class));
            }
        });
    }

    public void SetSpData(String setkey, String setvalue) {
        sh_Pref = getSharedPreferences("InAppData", MODE_PRIVATE);
        toEdit = sh_Pref.edit();
        toEdit.putString(setkey, setvalue);
        // commit writes synchronously, so the value is stored before the navigation up below runs.
        toEdit.commit();
    }
}
