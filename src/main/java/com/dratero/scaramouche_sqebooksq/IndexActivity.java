/*
 * Chapter index screen: it lists the book's chapters with their starting pages and, on a tap,
 * opens DisplayActivity at that chapter. It also runs a banner ad and an interstitial ad gated by
 * a RewardPoints counter kept in the InAppData preferences. While the counter is 0 or negative,
 * interstitials are loaded and shown; while it is positive, each chapter tap spends one point
 * instead. The counter is shared with other screens through the same preference file, and its
 * stored value must parse as an integer.
 */
package com.dratero.scaramouche_sqebooksq;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class IndexActivity extends AppCompatActivity {

    ListView listView;
    private static CustomAdapter adapter;
    ArrayList<DataModel> indexNavigationArrayList;
    SharedPreferences sh_Pref;
    SharedPreferences.Editor toEdit;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_list_white_24dp);
        toolbar.setTitle("All Chapters");
        setSupportActionBar(toolbar);
        listView = findViewById(R.id.list);

        // Each entry carries a display title, its starting page as a string, and a navigation
        // title that here equals the display title. The "\n" in the first chapter of each book
        // puts the book heading on its own line. Page numbers rise in list order, so list position
        // matches reading order.
        indexNavigationArrayList = new ArrayList<>();

        indexNavigationArrayList.add(new DataModel ("BOOK I: THE ROBE \nCHAPTER I. THE REPUBLICAN", "1", "BOOK I: THE ROBE \nCHAPTER I. THE REPUBLICAN") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER II. THE ARISTOCRAT", "5", "CHAPTER II. THE ARISTOCRAT") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER III. THE ELOQUENCE OF M. DE VILMORIN", "9", "CHAPTER III. THE ELOQUENCE OF M. DE VILMORIN") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER IV. THE HERITAGE", "13", "CHAPTER IV. THE HERITAGE") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER V. THE LORD OF GAVRILLAC", "15", "CHAPTER V. THE LORD OF GAVRILLAC") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER VI. THE WINDMILL", "17", "CHAPTER VI. THE WINDMILL") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER VII. THE WIND", "20", "CHAPTER VII. THE WIND") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER VIII. OMNES OMNIBUS", "25", "CHAPTER VIII. OMNES OMNIBUS") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER IX. THE AFTERMATH", "29", "CHAPTER IX. THE AFTERMATH") );
        indexNavigationArrayList.add(new DataModel ("BOOK II: THE BUSKIN \nCHAPTER I. THE TRESPASSERS", "33", "BOOK II: THE BUSKIN \nCHAPTER I. THE TRESPASSERS") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER II. THE SERVICE OF THESPIS", "39", "CHAPTER II. THE SERVICE OF THESPIS") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER III. THE COMIC MUSE", "43", "CHAPTER III. THE COMIC MUSE") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER IV. EXIT MONSIEUR PARVISSIMUS", "48", "CHAPTER IV. EXIT MONSIEUR PARVISSIMUS") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER V. ENTER SCARAMOUCHE", "52", "CHAPTER V. ENTER SCARAMOUCHE") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER VI. CLIMENE", "56", "CHAPTER VI. CLIMENE") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER VII. THE CONQUEST OF NANTES", "61", "CHAPTER VII. THE CONQUEST OF NANTES") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER VIII. THE DREAM", "65", "CHAPTER VIII. THE DREAM") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER IX. THE AWAKENING", "68", "CHAPTER IX. THE AWAKENING") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER X. CONTRITION", "75", "CHAPTER X. CONTRITION") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER XI. THE FRACAS AT THE THEATRE FEYDAU", "79", "CHAPTER XI. THE FRACAS AT THE THEATRE FEYDAU") );
        indexNavigationArrayList.add(new DataModel ("BOOK III: THE SWORD \nCHAPTER I. TRANSITION", "86", "BOOK III: THE SWORD \nCHAPTER I. TRANSITION") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER II. QUOS DEUS VULT PERDERE", "92", "CHAPTER II. QUOS DEUS VULT PERDERE") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER III. PRESIDENT LE CHAPELIER", "95", "CHAPTER III. PRESIDENT LE CHAPELIER") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER IV. AT MEUDON", "99", "CHAPTER IV. AT MEUDON") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER V. MADAME DE PLOUGASTEL", "105", "CHAPTER V. MADAME DE PLOUGASTEL") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER VI. POLITICIANS", "109", "CHAPTER VI. POLITICIANS") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER VII. THE SPADASSINICIDES", "113", "CHAPTER VII. THE SPADASSINICIDES") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER VIII. THE PALADIN OF THE THIRD", "117", "CHAPTER VIII. THE PALADIN OF THE THIRD") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER IX. TORN PRIDE", "120", "CHAPTER IX. TORN PRIDE") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER X. THE RETURNING CARRIAGE", "125", "CHAPTER X. THE RETURNING CARRIAGE") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER XI. INFERENCES", "129", "CHAPTER XI. INFERENCES") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER XII. THE OVERWHELMING REASON", "132", "CHAPTER XII. THE OVERWHELMING REASON") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER XIII. SANCTUARY", "139", "CHAPTER XIII. SANCTUARY") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER XIV. THE BARRIER", "143", "CHAPTER XIV. THE BARRIER") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER XV. SAFE-CONDUCT", "147", "CHAPTER XV. SAFE-CONDUCT") );
        indexNavigationArrayList.add(new DataModel ("CHAPTER XVI. SUNRISE", "150", "CHAPTER XVI. SUNRISE") );


        // The adapter is backed by this same list, so the position passed to the click listener
        // indexes the list directly.
        adapter = new CustomAdapter(indexNavigationArrayList, getApplicationContext());


        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                DataModel obj = indexNavigationArrayList.get(position);
                // The chapter reaches DisplayActivity as the "Title" and "PageNo" string extras.
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing DisplayActivity in the task to the
                // front and closes the activities above it, instead of stacking a second copy.
                Intent ChapterNavi = new Intent(view.getContext(), DisplayActivity.class);
                ChapterNavi.putExtra("Title",(obj.getTitleNav()));
                ChapterNavi.putExtra("PageNo",(obj.getPageNo()));
                ChapterNavi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(ChapterNavi, 0);
                // The ad check and the point spending are separate steps on the same stored value.
                // Worked cases: at "0" or "-2", the interstitial is shown if it has finished
                // loading and nothing is spent; at "3", no ad is shown and the value drops to "2".
                if((GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints")) < 0)) {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
                if(Integer.parseInt(GetSpData("RewardPoints"))>0)
                {
                    // Writes back one less, as a decimal string; once it reaches 0, the next tap
                    // falls into the ad branch above.
                    Integer oldCount = Integer.parseInt(GetSpData("RewardPoints"));
                    SetSpData("RewardPoints",Integer.toString(oldCount-1));
                }
            }
        });

        // The banner request is made each time the screen is created, whatever the balance; only
        // the interstitial depends on RewardPoints.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));

        // Only a zero or negative balance requests an interstitial. Loading is asynchronous, so
        // the ad is shown here only if isLoaded already reports true at this moment; otherwise a
        // loaded ad is shown on a later chapter tap.
        if(GetSpData("RewardPoints").equals("0") ||
                Integer.parseInt(GetSpData("RewardPoints")) < 0) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {

            }
        });

        // Every interstitial event except onAdLoaded requests a fresh ad while the balance is 0 or
        // negative, so an ad stays queued for the next chapter tap. A positive balance stops the
        // reloading.
        mInterstitialAd.setAdListener(new AdListener() {
            // A failed request is retried straight away.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                if(GetSpData("RewardPoints").equals("0") ||
                        Integer.parseInt(GetSpData("RewardPoints")) < 0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdLoaded() {
            }

            // Requesting the next ad as soon as one is displayed lets it load while the user is
            // viewing the current one.
            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                if(GetSpData("RewardPoints").equals("0") ||
                        Integer.parseInt(GetSpData("RewardPoints")) < 0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                if(GetSpData("RewardPoints").equals("0") ||
                        Integer.parseInt(GetSpData("RewardPoints")) < 0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdClosed() {
                if(GetSpData("RewardPoints").equals("0") ||
                        Integer.parseInt(GetSpData("RewardPoints")) < 0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        });

    }

    /**
     * Each call reopens the private InAppData file and writes one string; commit() writes to
     * storage before returning.
     */
    public void SetSpData(String key, String value)
    {
        sh_Pref = getSharedPreferences("InAppData", Context.MODE_PRIVATE);
        toEdit = sh_Pref.edit();
        toEdit.putString(key, value);
        toEdit.commit();
    }

    /**
     * Returns "Test" for a missing key. Callers parse RewardPoints with Integer.parseInt, so that
     * key must already hold a number.
     */
    public String GetSpData(String key)
    {
        sh_Pref = getSharedPreferences("InAppData", Context.MODE_PRIVATE);
        return sh_Pref.getString(key,"Test");
    }

}
