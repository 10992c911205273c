/*
 * Shows the stored reward-point balance and lets the user earn more, either from a one-time
 * 25-point bonus or by watching rewarded video ads. The balance and the bonus flag are strings in
 * the "InAppData" preferences file, read and written only through GetSpData and SetSpData.
 * onCreate fills the label and the bonus button text from that store, sets up the ad listener,
 * asks for the first ad, then wires both buttons. Each reward adds its amount to the stored
 * balance and refreshes the label. Most ad events and both button clicks request a fresh ad.
 */
package com.dratero.scaramouche_sqebooksq;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardActivity extends AppCompatActivity {
    SharedPreferences sh_Pref;
    SharedPreferences.Editor toEdit;
    Button button;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * The anonymous listeners below use this field for their Toasts, because `this` inside them is
     * the listener object, not the activity.
     */
    Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);

        // Must follow setContentView, since it looks up the label in the inflated layout.
        ShowRewardPoints();

        SetFreeRewardPointsButton();

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Every callback except onRewardedVideoAdLoaded asks for another ad, so a new request is
        // queued after an ad opens, starts, completes, closes, fails or pays out.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener()
        {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The amount comes from the ad's own reward item, not a fixed value in this class.
                Integer rwrd = rewardItem.getAmount();
                Toast.makeText(context, "You are Rewarded "+rwrd.toString()+" Points", Toast.LENGTH_SHORT).show();
                // Stores the new balance before ShowRewardPoints reads it back, so the label shows
                // the updated total.
                AddRewardPoints(rwrd);
                ShowRewardPoints();
                loadRewardedVideoAd();
            }

            @Override public void onRewardedVideoAdLeftApplication() {
                loadRewardedVideoAd();
            }

            @Override public void onRewardedVideoAdClosed() {
                loadRewardedVideoAd();
            }

            @Override public void onRewardedVideoAdFailedToLoad(int errorCode) {
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoAdLoaded() {


            }

            @Override public void onRewardedVideoAdOpened() {
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoStarted() {
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoCompleted() {
                loadRewardedVideoAd();
            }
        });

        // First request; the watch button can show an ad only after a load has finished and
        // isLoaded returns true.
        loadRewardedVideoAd();

        addclickeventonbtnWatchVideo();

        addclickeventonbtnFreeRewardPoint();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad and its listener, which hold this screen.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    public void  addclickeventonbtnWatchVideo(){
        button = findViewById(R.id.btnWatchVideo);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no ad is ready the user gets a message instead; either way another load is
                // requested.
                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                    loadRewardedVideoAd();
                }
                else{
                    Toast.makeText(context, "Sorry, Video Not Available This Time. Please Try Again", Toast.LENGTH_LONG).show();
                    loadRewardedVideoAd();
                }
            }
        });
    }

    public void addclickeventonbtnFreeRewardPoint(){
        Button button = findViewById(R.id.btnFreeRewardPoint);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bonus is granted only while the flag reads exactly "0"; after a grant it is
                // set to "1", so later taps add nothing. A missing key reads as "Test" and also
                // grants nothing.
                if(GetSpData("FreeRewarded").equals("0")) {
                    AddRewardPoints(25);
                    ShowRewardPoints();
                    Button button = findViewById(R.id.btnFreeRewardPoint);
                    button.setText("Try Watching More Videos To get More Reward Points");
                    SetSpData("FreeRewarded","1");
                }
                loadRewardedVideoAd();
            }
        });
    }

    /**
     * Each call builds a new request for the ad unit id held in the string resources.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.video_ad_id),new AdRequest.Builder().build());
    }

    /**
     * Shows the stored string as is, so the label matches whatever AddRewardPoints last wrote.
     */
    private void ShowRewardPoints(){
        TextView textView = findViewById(R.id.txtRewardPoints);
        textView.setText(GetSpData("RewardPoints"));
    }

    /**
     * Reads the balance, adds the points and writes the sum back as a string; with "40" stored and
     * 25 added, "65" is saved.
     */
    private void AddRewardPoints(Integer points){
        Integer setpoints = Integer.parseInt(GetSpData("RewardPoints")) + points;
        SetSpData("RewardPoints",Integer.toString(setpoints));
    }

    /**
     * Restores the button text on each start, so a bonus already taken is still shown as used.
     */
    private void SetFreeRewardPointsButton(){
        Button button = findViewById(R.id.btnFreeRewardPoint);
        if(GetSpData("FreeRewarded").equals("1"))
            button.setText("Try Watching More Videos To get More Reward Points");
        else
            button.setText("Get Free Reward Point = 25");
    }

    /**
     * commit writes the change synchronously before returning, so a read right after sees the new
     * value.
     */
    public void SetSpData(String setkey,String setvalue){
        sh_Pref=getSharedPreferences("InAppData", MODE_PRIVATE);
        toEdit=sh_Pref.edit();
        toEdit.putString(setkey, setvalue);
        toEdit.commit();
    }

    /**
     * Returns "Test" when the key has never been written.
     */
    public String GetSpData(String getvalue){
        sh_Pref=getSharedPreferences("InAppData", MODE_PRIVATE);
        return sh_Pref.getString(getvalue, "Test");
    }
}
