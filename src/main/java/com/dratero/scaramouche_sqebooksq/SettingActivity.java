/*
 * Settings screen for reading preferences: font size, font format and a read mode that picks
 * preset font and background colours, or custom colours when index 10 is chosen. Each choice is
 * written straight to the shared "InAppData" preferences as a string, and other screens read it
 * from there. onCreate restores each spinner's position and the two colour swatches from the
 * stored values before attaching listeners and loading a banner and an interstitial ad. The
 * interstitial is loaded and shown only while the stored reward balance is "0" or below zero; the
 * same check guards every later show and reload. Going back checks that the font and background
 * colours differ, then returns to DisplayActivity.
 */
package com.dratero.scaramouche_sqebooksq;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SettingActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    SharedPreferences sh_Pref;
    SharedPreferences.Editor toEdit;
    DisplayActivity displayPage = new DisplayActivity();
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        //Set Up Action Bar Custom
        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setNavigationIcon(R.drawable.ic_settings_white_24dp);
        myToolbar.setTitle("Settings");
        setSupportActionBar(myToolbar);
        //Dropdown for Font Size
        Spinner spinnerFZ = findViewById(R.id.spinnerFontSize);
        ArrayAdapter<CharSequence> adapterFS = ArrayAdapter.createFromResource(this, R.array.font_size, android.R.layout.simple_spinner_item);
        spinnerFZ.setAdapter(adapterFS);
        // Font size is restored by matching the stored text against the adapter's entries, while
        // the other two spinners store and restore their index directly.
        int FSpinnerPos = adapterFS.getPosition(GetSpData("FontSize"));
        spinnerFZ.setSelection(FSpinnerPos);
        spinnerFZ.setOnItemSelectedListener(this);
        //Dropdown for Font Format
        Spinner spinnerFF = findViewById(R.id.spinnerFontFormat);
        ArrayAdapter<CharSequence> adapterFF = ArrayAdapter.createFromResource(this, R.array.font_format, android.R.layout.simple_spinner_item);
        spinnerFF.setAdapter(adapterFF);
        int FFSpinnerPos = Integer.parseInt(GetSpData("FontFormatSpinnerIndex"));
        spinnerFF.setSelection(FFSpinnerPos);
        spinnerFF.setOnItemSelectedListener(this);
        //Dropdown for Read Mode
        Spinner spinnerRM = findViewById(R.id.spinnerReadMode);
        ArrayAdapter<CharSequence> adapterRM = ArrayAdapter.createFromResource(this, R.array.read_mode, android.R.layout.simple_spinner_item);
        spinnerRM.setAdapter(adapterRM);
        int RMSpinnerPos = Integer.parseInt(GetSpData("ReadModeSpinnerIndex"));
        spinnerRM.setSelection(RMSpinnerPos);
        spinnerRM.setOnItemSelectedListener(this);
        // Index 10 is the custom read mode, the only mode that shows the font and background
        // colour pickers.
        if(Integer.parseInt(GetSpData("ReadModeSpinnerIndex")) == 10)
            SetVisible();
        else
            SetInvisible();

        // These calls also write the colours back to preferences before painting the swatches.
        SetFontColorPreview(Integer.parseInt(GetSpData("FontColor")));
        SetBGColorPreview(Integer.parseInt(GetSpData("BGColor")));

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }
            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }
            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        // Users with a positive balance get no interstitial. The check reads "0" first, and
        // because || short-circuits, parseInt runs only when the value is not "0". The ad is shown
        // here only if it already reports loaded.
        if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        // After a failure, open, leave or close, another interstitial is requested, but only while
        // the balance is still zero or negative.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when the ad request fails.
                if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0)
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0)
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0)
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0)
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
            public void onAdLoaded() {

            }
        });
    }

    /**
     * Stores the colour as its decimal int string and paints the preview swatch with the same
     * value.
     */
    public void SetFontColorPreview(int FontColor){
        Integer FClr = Math.round(FontColor);
        SetSpData("FontColor",FClr.toString());
        LinearLayout lL = findViewById(R.id.fontColorLinearLayout);
        lL.setBackgroundColor(FClr);
    }

    public void SetBGColorPreview(int BGColor){
        Integer BGClr = Math.round(BGColor);
        SetSpData("BGColor",BGClr.toString());
        LinearLayout lL = findViewById(R.id.bGColorLinearLayout);
        lL.setBackgroundColor(BGClr);
    }

    /**
     * Flag "1" tells the picker screen to edit the font colour; ChangeBGColor passes "2" for the
     * background. Both use the same screen.
     */
    public void  ChangeFontColor(View view){
        Intent intent = new Intent(this, ColorPickerViewActivity.class);
        intent.putExtra("Flag", "1");
        startActivity(intent);
        // The interstitial may appear as the picker opens, again only for a zero or negative
        // balance.
        if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0){
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    public void  ChangeBGColor(View view){
        Intent intent = new Intent(this, ColorPickerViewActivity.class);
        intent.putExtra("Flag", "2");
        startActivity(intent);
        if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0){
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(parent.getId() == R.id.spinnerFontSize){
            // The entry text is parsed as a float and rounded; an entry such as "14.6" would be
            // stored as "15".
            Integer FZ = Math.round(Float.parseFloat(parent.getItemAtPosition(position).toString()));
            // Keeps the position alongside the size so both forms are saved.
            SetSpData("FontSizeSpinnerIndex",Integer.toString(position));
            SetSpData("FontSize",FZ.toString());
        }
        else if(parent.getId() == R.id.spinnerReadMode){
            // Each preset first hides the custom colour rows; only case 10 shows them again.
            SetSpData("ReadModeSpinnerIndex",Integer.toString(position));
            SetInvisible();
            // Each preset overwrites both stored colours with fixed values. Case 10 keeps whatever
            // colours are already stored and only reveals the pickers, and cases 0 and 11 write
            // the same pair.
            switch (position){
                case 0: SetSpData("FontColor",Integer.toString(Color.WHITE));
                    SetSpData("BGColor",Integer.toString(Color.BLACK));
                    break;
                case 1: SetSpData("FontColor",Integer.toString(Color.parseColor("#ff030d")));
                    SetSpData("BGColor",Integer.toString(Color.BLACK));
                    break;
                case 2: SetSpData("FontColor",Integer.toString(Color.parseColor("#bdf1c5")));
                    SetSpData("BGColor",Integer.toString(Color.BLACK));
                    break;
                case 3: SetSpData("FontColor",Integer.toString(Color.parseColor("#ffeb08")));
                    SetSpData("BGColor",Integer.toString(Color.BLACK));
                    break;
                case 4: SetSpData("FontColor",Integer.toString(Color.BLACK));
                    SetSpData("BGColor",Integer.toString(Color.WHITE));
                    break;
                case 5: SetSpData("FontColor",Integer.toString(Color.parseColor("#763e13")));
                    SetSpData("BGColor",Integer.toString(Color.parseColor("#fff1e6")));
                    break;
                case 6: SetSpData("FontColor",Integer.toString(Color.WHITE));
                    SetSpData("BGColor",Integer.toString(Color.parseColor("#797978")));
                    break;
                case 7: SetSpData("FontColor",Integer.toString(Color.BLACK));
                    SetSpData("BGColor",Integer.toString(Color.parseColor("#c1f6ff")));
                    break;
                case 8: SetSpData("FontColor",Integer.toString(Color.BLACK));
                    SetSpData("BGColor",Integer.toString(Color.parseColor("#e5f1ff")));
                    break;
                case 9: SetSpData("FontColor",Integer.toString(Color.BLACK));
                    SetSpData("BGColor",Integer.toString(Color.parseColor("#ffbf74")));
                    break;
                // Custom mode: colours are set later through ChangeFontColor and ChangeBGColor,
                // and read back into the swatches by SetFontColorPreview and SetBGColorPreview.
                case 10: SetVisible();
                    break;
                case 11: SetSpData("FontColor",Integer.toString(Color.WHITE));
                    SetSpData("BGColor",Integer.toString(Color.BLACK));
                    break;
            }
        } else if(parent.getId() == R.id.spinnerFontFormat) {
            // Only the index is stored for the font format; turning it into a format is left to
            // whatever reads this key.
            SetSpData("FontFormatSpinnerIndex",Integer.toString(position));
        }
        // Any spinner change can bring up the interstitial when the balance is zero or negative
        // and an ad is loaded.
        if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0){
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    /**
     * Same file name and mode as RewardActivity, so both screens share the reward balance and
     * every setting.
     */
    public void SetSpData(String setkey,String setvalue){
        sh_Pref =getSharedPreferences("InAppData", MODE_PRIVATE);
        toEdit=sh_Pref.edit();
        toEdit.putString(setkey, setvalue);
        toEdit.commit();
    }

    /**
     * Returns "Test" for a key never written.
     */
    public String GetSpData(String getvalue){
        sh_Pref =getSharedPreferences("InAppData", MODE_PRIVATE);
        return sh_Pref.getString(getvalue, "Test");
    }

    /**
     * Shows the four rows for the custom colour pickers: the font and background rows and the
     * spacer after each.
     */
    public void SetVisible(){
        LinearLayout llfc = findViewById(R.id.llFontColor);
        LinearLayout llsfc = findViewById(R.id.llSpaceFontColor);
        LinearLayout llbg = findViewById(R.id.llBGColor);
        LinearLayout llsbg = findViewById(R.id.llSpaceBGColor);
        llfc.setVisibility(LinearLayout.VISIBLE );
        llsfc.setVisibility(LinearLayout.VISIBLE );
        llbg.setVisibility(LinearLayout.VISIBLE );
        llsbg.setVisibility(LinearLayout.VISIBLE );
    }

    /**
     * INVISIBLE keeps the rows' space in the layout, so the screen does not shift when they are
     * toggled.
     */
    public void SetInvisible(){
        LinearLayout llfc = findViewById(R.id.llFontColor);
        LinearLayout llsfc = findViewById(R.id.llSpaceFontColor);
        LinearLayout llbg = findViewById(R.id.llBGColor);
        LinearLayout llsbg = findViewById(R.id.llSpaceBGColor);
        llfc.setVisibility(LinearLayout.INVISIBLE );
        llsfc.setVisibility(LinearLayout.INVISIBLE );
        llbg.setVisibility(LinearLayout.INVISIBLE );
        llsbg.setVisibility(LinearLayout.INVISIBLE );
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onBackPressed(){
        // Colours are compared as their stored strings; when equal, both are reset to white text
        // on black before leaving.
        if(GetSpData("FontColor").equals(GetSpData("BGColor"))) {
            Toast.makeText(this, "Selected Font Color & Back Ground Color is same. This is not Human Readable. Resetting it to Default Read Mode", Toast.LENGTH_LONG).show();
            SetSpData("FontColor",Integer.toString(Color.WHITE));
            SetSpData("BGColor",Integer.toString(Color.BLACK));
        }
        // Go back up to the display page
        Intent upIntent = new Intent(this, DisplayActivity.class);
        // Goes to DisplayActivity as the parent screen instead of just popping the back stack.
        NavUtils.navigateUpTo(this, upIntent);
    }
}
