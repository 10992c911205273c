/*
 * Launch screen that seeds the app's stored settings on first run and paints its main layout with
 * the stored background colour plus a random offset. Tapping that layout opens the reader. All
 * settings live as strings in the private InAppData preferences file, read and written through
 * GetSpData and SetSpData.
 */
package com.dratero.scaramouche_sqebooksq;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    Button button;
    SharedPreferences sh_Pref;
    SharedPreferences.Editor toEdit;
    RelativeLayout rlMainImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the BGColor read below; otherwise that read would get the "Test" default
        // and fail to parse on first launch.
        AddAppSettings();
        Random random = new Random();
        Integer randomNumber  = random.nextInt() + 1;
        rlMainImage = findViewById(R.id.rlMainImage);
        // The int sum wraps on overflow, so any ARGB value can result. Example: BGColor is
        // Color.BLACK (-16777216, 0xFF000000); if nextInt returns 254, the colour is -16776961, or
        // 0xFF0000FF, an opaque blue.
        rlMainImage.setBackgroundColor(Integer.parseInt(GetSpData("BGColor")) + randomNumber);
        addclickeventonLayout();
    }

    public void NavigateToDisplay()
    {
        Intent D = new Intent(this, DisplayActivity.class);
        startActivity(D);
    }

    public void addclickeventonLayout()
    {
        rlMainImage = findViewById(R.id.rlMainImage);
        // The tap opens DisplayActivity with no extras.
        rlMainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateToDisplay();
            }
        });

    }

    public void AddAppSettings()
    {
        sh_Pref = getSharedPreferences("InAppData", Context.MODE_PRIVATE);

        // PageNo serves as the first-run marker, so the whole set is written only when that key is
        // absent, and saved choices are not reset later.
        if(!sh_Pref.contains("PageNo")) {
            SetSpData("Title", getString(R.string.sp_first_title));
            SetSpData("PageNo", "1");
            SetSpData("FontSize", "18");
            SetSpData("FontSizeSpinnerIndex", "2");
            // Colours are stored as signed ARGB ints in decimal.
            SetSpData("FontColor", Integer.toString(Color.WHITE));
            SetSpData("BGColor", Integer.toString(Color.BLACK));
            SetSpData("ReadModeSpinnerIndex", "0");
            SetSpData("FontFormatSpinnerIndex","0");
            SetSpData("RewardPoints","0");
            SetSpData("FreeRewarded","0");
        }
    }

    public void SetSpData(String key, String value)
    {
        sh_Pref = getSharedPreferences("InAppData", Context.MODE_PRIVATE);
        toEdit = sh_Pref.edit();
        toEdit.putString(key, value);
        toEdit.commit();
    }

    /**
     * Returns "Test" for a key that has not been stored.
     */
    public String GetSpData(String key)
    {
        sh_Pref = getSharedPreferences("InAppData", Context.MODE_PRIVATE);
        return sh_Pref.getString(key,"Test");
    }


}
