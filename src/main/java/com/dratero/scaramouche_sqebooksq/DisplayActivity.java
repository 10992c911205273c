/*
 * Shows one page of a paginated book stored as text assets, and lets the reader move between
 * pages, change font and colors, and reach other screens from a navigation drawer. Reader state
 * lives as strings in the private preferences file "InAppData", written by SetSpData and read by
 * GetSpData: the current page and title, font size, colors, style index and a reward point
 * counter. ReadFile loads a page. It stores the page number and title, fills the title, page
 * number and content views, then reapplies the stored appearance. NextPage and PreviousPage use a
 * fixed in-memory index to find the neighbouring page's title, and each turn either spends one
 * reward point or, when none remain, shows a loaded interstitial ad. onCreate has to seed the
 * defaults before anything parses a numeric preference.
 */
package com.dratero.scaramouche_sqebooksq;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class DisplayActivity extends AppCompatActivity implements SimpleGestureFilter.SimpleGestureListener, NavigationView.OnNavigationItemSelectedListener{

    //AD Related value
    private AdView mAdView;
    /**
     * Full-screen ad, requested in onCreate only while the reward counter is zero or below. Its
     * listener re-requests it under the same rule, and page turns show it when it is loaded.
     */
    private InterstitialAd mInterstitialAd;
    //Variables for gesture detector
    private SimpleGestureFilter detector;

    /**
     * Reused by all three click setup methods, so after onCreate it refers to the last one wired,
     * the More button.
     */
    Button button;
    //Story array list pass in data model
    ArrayList<DataModel> pageNavigationArrayList;
    //Data Model Object creation
    DataModel pageNavigationDataModel;

    //Shred Pref Variables
    SharedPreferences sh_Pref;
    /**
     * Both preference fields are reassigned on every read or write, so neither carries anything
     * between calls that a caller could rely on.
     */
    SharedPreferences.Editor toEdit;

    /**
     * Order matters here: the layout must be set before any findViewById, and AddAppSettings must
     * seed defaults before the first stored value is parsed as a number, since a missing key comes
     * back as the text "Test".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        AddAppSettings();

        // Starts the Mobile Ads SDK; the completion callback is empty and nothing below waits for
        // it before issuing ad requests.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner gets a fresh request every time this screen is created.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));

        // An interstitial is requested only when the stored counter is "0" or negative; with 3
        // points left, no request is made during this creation. The show call right after the
        // request runs only if an ad already reports loaded.
        if (GetSpData("RewardPoints").equals("0")||Integer.parseInt(GetSpData("RewardPoints"))<0){
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        // The banner callbacks are all empty, so banner events change nothing on this screen.
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the user has finished viewing an ad.
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }
            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that covers the screen.
            }
        });

        //Reload Interstitial Ad only while no Reward Points are left
        mInterstitialAd.setAdListener(new AdListener() {
            // Each callback reads the counter from preferences when it fires, not the value seen
            // in onCreate, so points spent while reading are taken into account.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load is retried at once with a new request, under the same counter
                // rule.
                if (GetSpData("RewardPoints").equals("0")||Integer.parseInt(GetSpData("RewardPoints"))<0){
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
            @Override
            public void onAdOpened() {
                // Load the next interstitial.
                if (GetSpData("RewardPoints").equals("0")||Integer.parseInt(GetSpData("RewardPoints"))<0){
                    // The next request goes out as soon as the current ad opens, rather than
                    // waiting for it to close.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
            @Override
            public void onAdLeftApplication() {
                if (GetSpData("RewardPoints").equals("0")||Integer.parseInt(GetSpData("RewardPoints"))<0){
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                if (GetSpData("RewardPoints").equals("0")||Integer.parseInt(GetSpData("RewardPoints"))<0){
                    // Closing also requests again, so a new ad can be ready for the next page turn
                    // while no points remain.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdLoaded() {

            }

        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        //Set Hamburger Icon Color
        toolbar.setNavigationIcon(DrawableHelper.withContext(this).withColor(Math.round(Integer.parseInt(GetSpData("FontColor")))).withDrawable(getResources().getDrawable( R.drawable.ic_menu_black_24dp )).tint().get());
        setSupportActionBar(toolbar);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as a drawer listener lets the toolbar icon react to the drawer
        // opening and closing.
        drawer.addDrawerListener(toggle);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item clicks are routed to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        // The page index must exist before NextPage or PreviousPage runs; ReadFile itself does not
        // use it.
        BuildNavigationIndex();

        // Without extras the reader resumes at the stored page and title. With extras, the
        // caller's "Title" and "PageNo" strings replace the stored ones first. PageNo must parse
        // as an integer, because later page turns parse it.
        if (getIntent().getExtras() == null) {
            ReadFile(GetSpData("PageNo"),GetSpData("Title"));
        }
        else {
            SetSpData("Title",getIntent().getExtras().getString("Title"));
            SetSpData("PageNo",getIntent().getExtras().getString("PageNo"));
            // getExtras() returns a copy, so the extras are dropped from the intent itself: a
            // recreated screen then keeps the page the reader has turned to.
            getIntent().replaceExtras((Bundle) null);
            ReadFile(GetSpData("PageNo"),GetSpData("Title"));
        }


        //Initialize for Gesture Detector
        detector = new SimpleGestureFilter(this,this);

        sharedPrefernces();

        //Add on Click on Next,Back & More Patton Listeners
        AddClickEventOnNextButton(); AddClickEventOnPreviousButton(); AddClickEventOnMoreButton();
    }

    public void sharedPrefernces() {
        sh_Pref=getSharedPreferences("InAppData", MODE_PRIVATE);
        toEdit=sh_Pref.edit();
        toEdit.putString("Username","TestUN");
        toEdit.putString("Password","TestPWD");
        toEdit.commit();
    }
    /**
     * Stores one string under the key and commits it synchronously, so the write has reached disk
     * when the call returns. Every reader state change on this screen goes through here, so a
     * single page turn performs several such commits.
     */
    public void SetSpData(String SpDataKey,String DataToBeSave) {
        sh_Pref=getSharedPreferences("InAppData", MODE_PRIVATE);
        toEdit=sh_Pref.edit();
        toEdit.putString(SpDataKey,DataToBeSave);
        toEdit.commit();
    }
    /**
     * Returns the stored string, or "Test" for a key never written. Callers feed the result to
     * Integer.parseInt or Float.parseFloat, which throw on that fallback, so every numeric key
     * must be seeded before it is read.
     */
    public String GetSpData(String SpDataKey){
        sh_Pref=getSharedPreferences("InAppData", MODE_PRIVATE);
        return sh_Pref.getString(SpDataKey,"Test");
    }
    /**
     * Seeds defaults on first run, with the presence of PageNo as the marker. If PageNo exists,
     * nothing here is written, so a key added to this block is not filled in on devices that
     * already have PageNo.
     */
    public void AddAppSettings() {
        sh_Pref = getSharedPreferences("InAppData", MODE_PRIVATE);

        if (!sh_Pref.contains("PageNo")) {
            SetSpData("Title", getString(R.string.sp_first_title));
            SetSpData("PageNo", "1");
            SetSpData("FontSize", "18");
            SetSpData("FontSizeSpinnerIndex", "2");
            // Colors are stored as decimal int strings: Color.WHITE is -1 and Color.BLACK is
            // -16777216, so FontColor starts as "-1".
            SetSpData("FontColor", Integer.toString(Color.WHITE));
            SetSpData("BGColor", Integer.toString(Color.BLACK));
            SetSpData("ReadModeSpinnerIndex", "0");
            SetSpData("FontFormatSpinnerIndex", "0");
            // The reward counter starts at "0", so interstitials are active from the very first
            // page.
            SetSpData("RewardPoints","0");
            SetSpData("FreeRewarded","0");

        }
    }

    /**
     * Back first closes an open drawer. Only with the drawer closed does it navigate up to
     * MainActivity, rather than simply popping this screen off the back stack.
     */
    @Override
    public void onBackPressed(){
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            NavUtils.navigateUpTo(this, new Intent(this, MainActivity.class));
        }
    }
    /**
     * Advances one page, then applies the ad and reward rules. Both rules run even when the page
     * did not change.
     */
    public void NextPage(){
        Integer CurrentPageNo = Integer.parseInt(GetSpData("PageNo"));//get Current Page No
        // The last page is the integer held in the total_page_count string resource. At that page
        // only a toast appears and the stored page stays as it was.
        if(CurrentPageNo==Integer.parseInt(getResources().getString(R.string.total_page_count))) //Check If it Last Page
            Toast.makeText(this, "Sorry, You Are At The End Of The Book", Toast.LENGTH_SHORT).show(); //Display Msg
        else{
            CurrentPageNo++;
            // List positions start at 0 and page numbers at 1. Moving from page 4 to page 5 reads
            // position 4, which is the entry added for page "5", and its title goes to ReadFile
            // with the new number.
            pageNavigationDataModel=pageNavigationArrayList.get(CurrentPageNo-1);
            ReadFile(CurrentPageNo.toString(),pageNavigationDataModel.getTitle());
            final ScrollView scrollView = findViewById(R.id.scrollViewDisplay);
            // A new page always starts at the top, regardless of where the previous one was
            // scrolled.
            scrollView.smoothScrollTo(0,0 );
        }

        //Check If Reward Ad is Shown Then Don't SHow Interstitial Ad
        if (GetSpData("RewardPoints").equals("0")||Integer.parseInt(GetSpData("RewardPoints"))<0){
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        //Decrease 1 Reward count on every next click
        if(Integer.parseInt(GetSpData("RewardPoints"))>0){
            Integer temp= Integer.parseInt(GetSpData("RewardPoints"));
            temp--;
            SetSpData("RewardPoints",Integer.toString(temp));
        }
    }
    /**
     * Mirror of NextPage going backwards, with page 1 as the lower bound. Moving from page 5 to
     * page 4 reads position 3. The same ad check and point decrement follow.
     */
    public void PreviousPage(){
        Integer CurrentPageNo = Integer.parseInt(GetSpData("PageNo"));//get Current Page No
        if(CurrentPageNo==1)
            Toast.makeText(this, "Sorry, You Are At The Beginning Of The Book", Toast.LENGTH_SHORT).show(); //Display Msg
        else{
            CurrentPageNo--;
            pageNavigationDataModel=pageNavigationArrayList.get(CurrentPageNo-1);
            ReadFile(CurrentPageNo.toString(),pageNavigationDataModel.getTitle());
            final ScrollView scrollView = findViewById(R.id.scrollViewDisplay);
            scrollView.smoothScrollTo(0,0 );
        }

        //Check If Reward Ad is Shown Then Don't SHow Interstitial Ad
        if (GetSpData("RewardPoints").equals("0")||Integer.parseInt(GetSpData("RewardPoints"))<0){
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        //Decrease 1 Reward count on every Prev click
        if(Integer.parseInt(GetSpData("RewardPoints"))>0){
            Integer temp= Integer.parseInt(GetSpData("RewardPoints"));
            temp--;
            SetSpData("RewardPoints",Integer.toString(temp));
        }
    }
    /**
     * Opens a store search page with whatever app handles ACTION_VIEW for that web address.
     */
    public void MoreApps(){
        Intent OpenPublisherApps=new Intent(Intent.ACTION_VIEW); //Declare Intent
        OpenPublisherApps.setData(Uri.parse("https://play.google.com/store/search?q=pub:examplepublisher&c=apps")); //Set Data
        startActivity(OpenPublisherApps); //To Start that Activity
    }

    /**
     * Page 7 maps to asset "C_7.txt", with "C_7S.txt" as the fallback name. Page and title are
     * stored before any view is filled, because SetDisplayTitle and SetPageNo read them back from
     * preferences rather than taking the arguments.
     */
    public void ReadFile(String pageNo, String title){
        String contentFileName="C_"+pageNo+".txt",sideFileName="C_"+pageNo+"S.txt";
        SetSpData("PageNo",pageNo); SetSpData("Title",title); SetDisplayTitle();SetPageNo();

        ReadTextLineByLine(contentFileName,sideFileName); //To Read Text Line By Line

        //Set Font Size
        float fontSize=Float.parseFloat(GetSpData("FontSize"));
        // Appearance is reapplied from stored values on every page load, so a value written under
        // these keys by any screen appears the next time a page is read.
        SetFont(fontSize);

        //Set Font COlor
        SetFontColor(Integer.parseInt(GetSpData("FontColor")));

        //Set Background COlor
        SetBGColor(Integer.parseInt(GetSpData("BGColor")));

        //Set Font Format
        SetFontFormat();
    }

    /**
     * Stores the size rounded to a whole number (19.6 is saved as "20"), while the view gets the
     * exact value. The unit is dip, so the system font scale setting does not enlarge the text.
     */
    public void SetFont(Float fontSize){
        SetSpData("FontSize", Integer.valueOf(Math.round(fontSize)).toString());
        final TextView textView = findViewById(R.id.txtDisplayContent);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
    }
    /**
     * Stores the color as a decimal string, then applies it to the content, the page title, the
     * toolbar title and the page number, so all text on the screen shares one color.
     */
    public void SetFontColor(int FontColor){
        Integer tempFC=Math.round(FontColor);
        SetSpData("FontColor",tempFC.toString());
        final TextView textView = findViewById(R.id.txtDisplayContent);
        textView.setTextColor(tempFC);
        final TextView dTTextView = findViewById(R.id.txtDisplayTitle);
        dTTextView.setTextColor(tempFC);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(tempFC);
        TextView tvPageNoTextView = findViewById(R.id.tvPageNo);
        tvPageNoTextView.setTextColor(tempFC);

    }
    /**
     * The same stored background color goes to the content layout, the drawer layout and the
     * toolbar, so the whole screen changes together.
     */
    public void SetBGColor(int BackgroundColor){
        Integer tempBC=Math.round(BackgroundColor);
        SetSpData("BGColor",tempBC.toString());
        RelativeLayout background = findViewById(R.id.layout_background);
        background.setBackgroundColor(tempBC);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.setBackgroundColor(tempBC);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(tempBC);
    }
    /**
     * The stored index string selects the styles. 0 and 4 give normal content with a bold title, 1
     * gives bold for both, 2 italic for both, and 3 bold italic for both. Any other value leaves
     * both typefaces unchanged. Passing null as the typeface applies the style to the default
     * family.
     */
    public void SetFontFormat() {
        TextView textView=findViewById(R.id.txtDisplayContent);
        TextView dTTextView=findViewById(R.id.txtDisplayTitle);
        String fontFormat = GetSpData("FontFormatSpinnerIndex");
        int switchValue;
        switch (fontFormat){
            case "0":switchValue=0; break;
            case "1":switchValue=1; break;
            case "2":switchValue=2; break;
            case "3":switchValue=3; break;
            case "4":switchValue=4; break;
            default:switchValue=-1;
        }
        switch (switchValue) {
            case 0: textView.setTypeface(null, Typeface.NORMAL);
                dTTextView.setTypeface(null, Typeface.BOLD ); break;
            case 1: textView.setTypeface(null, Typeface.BOLD);
                dTTextView.setTypeface(null, Typeface.BOLD ); break;
            case 2: textView.setTypeface(null, Typeface.ITALIC);
                dTTextView.setTypeface(null, Typeface.ITALIC ); break;
            case 3: textView.setTypeface(null, Typeface.BOLD_ITALIC);
                dTTextView.setTypeface(null, Typeface.BOLD_ITALIC ); break;
            case 4: textView.setTypeface(null, Typeface.NORMAL);
                dTTextView.setTypeface(null, Typeface.BOLD ); break;
        }
    }
    /**
     * The title uses a fixed 30 dip size, independent of the stored FontSize, so font steps only
     * resize the content.
     */
    public void SetDisplayTitle(){
        TextView textview=findViewById(R.id.txtDisplayTitle);
        textview.setText(GetSpData("Title"));
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
    }
    /**
     * The page number shows the stored PageNo string at a fixed 20 dip.
     */
    public void SetPageNo(){
        TextView textview=findViewById(R.id.tvPageNo);
        textview.setText(GetSpData("PageNo"));
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
    }
    /**
     * Each setup method assigns the shared button field and attaches a listener that calls the
     * matching page or store action.
     */
    public void AddClickEventOnNextButton(){
        button= findViewById(R.id.btnNext);
        // Button click listener
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NextPage();
            }
        });
    }
    public void AddClickEventOnPreviousButton() {
        button= findViewById(R.id.btnPrevious);
        // Button click listener
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                PreviousPage();
            }
        });
    }
    public void AddClickEventOnMoreButton(){
        button=findViewById(R.id.btnMore);
        // Button click listener
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                MoreApps();
            }
        });
    }
    /**
     * Builds the page text from an asset and shows it in the content view, choosing between the
     * main and fallback file names.
     */
    public void ReadTextLineByLine(String mainFile,String altFile) {

        //To read file line by line
        String str = null;
        StringBuilder buf = new StringBuilder();
        final TextView textView =  findViewById(R.id.txtDisplayContent);
        // The main asset is probed by opening and closing it, and any failure switches to the
        // fallback name. If the fallback is missing as well, the IOException is caught below and
        // the view keeps its previous text.
        try {
            //Check main file is Avaiolable Or not if not then read alt file
            try { getAssets().open(mainFile).close(); }
            catch(Exception e) { mainFile = altFile; }
            InputStream inputStream = getAssets().open(mainFile);
            // Decoding uses the platform default charset, which is UTF-8 on Android. The first
            // line is read and dropped before the loop begins.
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            //Skip the first line
            str = bufferedReader.readLine();

            //Start Reading File Line by Line And Manipulate as we Want
            while ((str = bufferedReader.readLine()) != null) {
                if (str.contains(getString(R.string.story_title_manipulation_text)) && str.equals("")) {
                    continue;
                }
                // Each kept line becomes a newline, two tabs, the line and another newline, so
                // consecutive lines end up separated by a blank line. Lines "a" and "b" become
                // "\n\t\ta\n\n\t\tb\n".
                buf.append("\n");
                buf.append("\t\t" + str);
                buf.append("\n");
            }
            // The view is updated only after the whole file has been read, so a read error partway
            // through leaves the old page showing.
            bufferedReader.close();
            textView.setText( buf.toString() );
        }catch (IOException ex){}
    }
    public void ReadText(){
        AssetManager assetManager = getAssets();
        final TextView textView =  findViewById(R.id.txtDisplayContent);
        try {
            //Open the text file called C_1.txt
            InputStream inputStream = assetManager.open("C_1.txt");
            //Get the size in bytes of the file
            int size = inputStream.available();
            //Read the entire file into memory.
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            //Close the stream
            inputStream.close();
            //Set the text of the TextView to the retrieved text., and convert the buffer into a string
            textView.setText(new String(buffer));
        } catch (IOException e) {
        }
    }
    //START Listen my touch events
    @Override
    public void onSwipe(int direction) {

    }

    @Override
    public void onDoubleTap() {

    }

    /**
     * Every touch goes to the detector before normal dispatch, so gestures are seen even when a
     * child view such as the scroll view consumes the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me){
        // Call onTouchEvent of SimpleGestureFilter class
        this.detector.onTouchEvent(me);
        return super.dispatchTouchEvent(me);
    }
    //END Listen my touch events

    public void BuildNavigationIndex(){
        // Rebuilds the list from scratch with one entry per page, in page order: 152 entries, so
        // position i holds page i + 1. Consecutive pages of a chapter repeat the same title, and
        // the first pages of each book carry the book heading on its own line. The third argument
        // is empty in every entry.
        pageNavigationArrayList=new ArrayList<>();

        pageNavigationArrayList.add(new DataModel("BOOK I: THE ROBE \n" +
                "CHAPTER I. THE REPUBLICAN","1",""));
        pageNavigationArrayList.add(new DataModel("BOOK I: THE ROBE \n" +
                "CHAPTER I. THE REPUBLICAN","2",""));
        pageNavigationArrayList.add(new DataModel("BOOK I: THE ROBE \n" +
                "CHAPTER I. THE REPUBLICAN","3",""));
        pageNavigationArrayList.add(new DataModel("BOOK I: THE ROBE \n" +
                "CHAPTER I. THE REPUBLICAN","4",""));


        pageNavigationArrayList.add(new DataModel("CHAPTER II. THE ARISTOCRAT","5",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER II. THE ARISTOCRAT","6",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER II. THE ARISTOCRAT","7",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER II. THE ARISTOCRAT","8",""));


        pageNavigationArrayList.add(new DataModel("CHAPTER III. THE ELOQUENCE OF M. DE VILMORIN","9",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER III. THE ELOQUENCE OF M. DE VILMORIN","10",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER III. THE ELOQUENCE OF M. DE VILMORIN","11",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER III. THE ELOQUENCE OF M. DE VILMORIN","12",""));


        pageNavigationArrayList.add(new DataModel("CHAPTER IV. THE HERITAGE","13",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IV. THE HERITAGE","14",""));


        pageNavigationArrayList.add(new DataModel("CHAPTER V. THE LORD OF GAVRILLAC","15",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER V. THE LORD OF GAVRILLAC","16",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER VI. THE WINDMILL","17",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VI. THE WINDMILL","18",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VI. THE WINDMILL","19",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE WIND","20",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE WIND","21",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE WIND","22",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE WIND","23",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE WIND","24",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER VIII. OMNES OMNIBUS","25",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VIII. OMNES OMNIBUS","26",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VIII. OMNES OMNIBUS","27",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VIII. OMNES OMNIBUS","28",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER IX. THE AFTERMATH","29",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. THE AFTERMATH","30",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. THE AFTERMATH","31",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. THE AFTERMATH","32",""));

        pageNavigationArrayList.add(new DataModel("BOOK II: THE BUSKIN \n" +
                "CHAPTER I. THE TRESPASSERS","33",""));
        pageNavigationArrayList.add(new DataModel("BOOK II: THE BUSKIN \n" +
                "CHAPTER I. THE TRESPASSERS","34",""));
        pageNavigationArrayList.add(new DataModel("BOOK II: THE BUSKIN \n" +
                "CHAPTER I. THE TRESPASSERS","35",""));
        pageNavigationArrayList.add(new DataModel("BOOK II: THE BUSKIN \n" +
                "CHAPTER I. THE TRESPASSERS","36",""));
        pageNavigationArrayList.add(new DataModel("BOOK II: THE BUSKIN \n" +
                "CHAPTER I. THE TRESPASSERS","37",""));
        pageNavigationArrayList.add(new DataModel("BOOK II: THE BUSKIN \n" +
                "CHAPTER I. THE TRESPASSERS","38",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER II. THE SERVICE OF THESPIS","39",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER II. THE SERVICE OF THESPIS","40",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER II. THE SERVICE OF THESPIS","41",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER II. THE SERVICE OF THESPIS","42",""));


        pageNavigationArrayList.add(new DataModel("CHAPTER III. THE COMIC MUSE","43",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER III. THE COMIC MUSE","44",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER III. THE COMIC MUSE","45",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER III. THE COMIC MUSE","46",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER III. THE COMIC MUSE","47",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER IV. EXIT MONSIEUR PARVISSIMUS","48",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IV. EXIT MONSIEUR PARVISSIMUS","49",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IV. EXIT MONSIEUR PARVISSIMUS","50",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IV. EXIT MONSIEUR PARVISSIMUS","51",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER V. ENTER SCARAMOUCHE","52",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER V. ENTER SCARAMOUCHE","53",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER V. ENTER SCARAMOUCHE","54",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER V. ENTER SCARAMOUCHE","55",""));


        pageNavigationArrayList.add(new DataModel("CHAPTER VI. CLIMENE","56",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VI. CLIMENE","57",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VI. CLIMENE","58",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VI. CLIMENE","59",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VI. CLIMENE","60",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE CONQUEST OF NANTES","61",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE CONQUEST OF NANTES","62",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE CONQUEST OF NANTES","63",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE CONQUEST OF NANTES","64",""));


        pageNavigationArrayList.add(new DataModel("CHAPTER VIII. THE DREAM","65",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VIII. THE DREAM","66",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VIII. THE DREAM","67",""));


        pageNavigationArrayList.add(new DataModel("CHAPTER IX. THE AWAKENING","68",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. THE AWAKENING","69",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. THE AWAKENING","70",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. THE AWAKENING","71",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. THE AWAKENING","72",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. THE AWAKENING","73",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. THE AWAKENING","74",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER X. CONTRITION","75",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER X. CONTRITION","76",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER X. CONTRITION","77",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER X. CONTRITION","78",""));


        pageNavigationArrayList.add(new DataModel("CHAPTER XI. THE FRACAS AT THE THEATRE FEYDAU","79",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XI. THE FRACAS AT THE THEATRE FEYDAU","80",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XI. THE FRACAS AT THE THEATRE FEYDAU","81",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XI. THE FRACAS AT THE THEATRE FEYDAU","82",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XI. THE FRACAS AT THE THEATRE FEYDAU","83",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XI. THE FRACAS AT THE THEATRE FEYDAU","84",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XI. THE FRACAS AT THE THEATRE FEYDAU","85",""));

        pageNavigationArrayList.add(new DataModel("BOOK III: THE SWORD \n" +
                "CHAPTER I. TRANSITION","86",""));
        pageNavigationArrayList.add(new DataModel("BOOK III: THE SWORD \n" +
                "CHAPTER I. TRANSITION","87",""));
        pageNavigationArrayList.add(new DataModel("BOOK III: THE SWORD \n" +
                "CHAPTER I. TRANSITION","88",""));
        pageNavigationArrayList.add(new DataModel("BOOK III: THE SWORD \n" +
                "CHAPTER I. TRANSITION","89",""));
        pageNavigationArrayList.add(new DataModel("BOOK III: THE SWORD \n" +
                "CHAPTER I. TRANSITION","90",""));
        pageNavigationArrayList.add(new DataModel("BOOK III: THE SWORD \n" +
                "CHAPTER I. TRANSITION","91",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER II. QUOS DEUS VULT PERDERE","92",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER II. QUOS DEUS VULT PERDERE","93",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER II. QUOS DEUS VULT PERDERE","94",""));


        pageNavigationArrayList.add(new DataModel("CHAPTER III. PRESIDENT LE CHAPELIER","95",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER III. PRESIDENT LE CHAPELIER","96",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER III. PRESIDENT LE CHAPELIER","97",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER III. PRESIDENT LE CHAPELIER","98",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER IV. AT MEUDON","99",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IV. AT MEUDON","100",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IV. AT MEUDON","101",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IV. AT MEUDON","102",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IV. AT MEUDON","103",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IV. AT MEUDON","104",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER V. MADAME DE PLOUGASTEL","105",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER V. MADAME DE PLOUGASTEL","106",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER V. MADAME DE PLOUGASTEL","107",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER V. MADAME DE PLOUGASTEL","108",""));


        pageNavigationArrayList.add(new DataModel("CHAPTER VI. POLITICIANS","109",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VI. POLITICIANS","110",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VI. POLITICIANS","111",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VI. POLITICIANS","112",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE SPADASSINICIDES","113",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE SPADASSINICIDES","114",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE SPADASSINICIDES","115",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VII. THE SPADASSINICIDES","116",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VIII. THE PALADIN OF THE THIRD","117",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VIII. THE PALADIN OF THE THIRD","118",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER VIII. THE PALADIN OF THE THIRD","119",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. TORN PRIDE","120",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. TORN PRIDE","121",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. TORN PRIDE","122",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. TORN PRIDE","123",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER IX. TORN PRIDE","124",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER X. THE RETURNING CARRIAGE","125",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER X. THE RETURNING CARRIAGE","126",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER X. THE RETURNING CARRIAGE","127",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER X. THE RETURNING CARRIAGE","128",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER XI. INFERENCES","129",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XI. INFERENCES","130",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XI. INFERENCES","131",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER XII. THE OVERWHELMING REASON","132",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XII. THE OVERWHELMING REASON","133",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XII. THE OVERWHELMING REASON","134",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XII. THE OVERWHELMING REASON","135",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XII. THE OVERWHELMING REASON","136",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XII. THE OVERWHELMING REASON","137",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XII. THE OVERWHELMING REASON","138",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER XIII. SANCTUARY","139",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XIII. SANCTUARY","140",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XIII. SANCTUARY","141",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XIII. SANCTUARY","142",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER XIV. THE BARRIER","143",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XIV. THE BARRIER","144",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XIV. THE BARRIER","145",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XIV. THE BARRIER","146",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER XV. SAFE-CONDUCT","147",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XV. SAFE-CONDUCT","148",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XV. SAFE-CONDUCT","149",""));

        pageNavigationArrayList.add(new DataModel("CHAPTER XVI. SUNRISE","150",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XVI. SUNRISE","151",""));
        pageNavigationArrayList.add(new DataModel("CHAPTER XVI. SUNRISE","152",""));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding anything means no options menu items appear in the
        // toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Options items fall through to the default handling; drawer items are handled in
        // onNavigationItemSelected instead.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.all_chapters) {
            // Handle the Index action
            Intent Home=new Intent(DisplayActivity.this, IndexActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP: if an IndexActivity is already in the task, the activities
            // above it, this one included, are finished instead of a second copy being stacked.
            Home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(Home);
        } else if (id == R.id.settings) {
            // Handle the settings action
            Intent Settings=new Intent(DisplayActivity.this,SettingActivity.class);
            startActivity(Settings);
        } else if (id == R.id.font_increase) {
            // The limit is compared with the current size, not the new one, so each step adds 2
            // while the size is below font_max. A size 1 below the limit therefore ends 1 above
            // it. SetFont also refreshes the view and stores the new value.
            if(Float.parseFloat(GetSpData("FontSize"))<Float.parseFloat(getResources().getString(R.string.font_max)))
                SetFont(Float.parseFloat(GetSpData("FontSize"))+2);
        } else if (id == R.id.font_decrease) {
            // Same rule going down against font_min: a size 1 above the limit ends 1 below it.
            if(Float.parseFloat(GetSpData("FontSize"))>Float.parseFloat(getResources().getString(R.string.font_min)))
                SetFont(Float.parseFloat(GetSpData("FontSize"))-2);
        } else if (id == R.id.get_reward) {
            Intent iForActivity=new Intent(this, RewardActivity.class);
            startActivity(iForActivity);
        } else if (id == R.id.share_app) {
            ShareApp();
        } else if (id == R.id.rate_app) {
            launchMarket();
        } else if (id == R.id.more_app) {
            Intent OpenPublisherApps=new Intent(Intent.ACTION_VIEW); //Declare Intent
            OpenPublisherApps.setData(Uri.parse("https://play.google.com/store/search?q=pub:examplepublisher&c=apps")); //Set Data
            // Same store search as MoreApps, opened from the drawer.
            startActivity(OpenPublisherApps); //To Start that Activity
        }
        //Once menu item clicked close Navigation View
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning false tells NavigationView not to show the tapped item as selected. The drawer
        // is closed above for every item, whichever branch ran.
        return false;
    }

    /**
     * Sends plain text made of the app description, a newline and the app's store link. The intent
     * goes straight to startActivity, with no chooser wrapped around it.
     */
    public void ShareApp(){
        String shareApp=getString(R.string.app_description);
        Intent shareIntent=new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                shareApp+"\n"+"http://play.google.com/store/apps/details?id=com.dratero.scaramouche_sqebooksq");
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }
    private void launchMarket() {
        // The market scheme URI is built from this app's own package name, so it follows any
        // package rename.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If no installed app handles the market URI, startActivity throws
            // ActivityNotFoundException, which is turned into this toast instead of crashing the
            // screen.
            Toast.makeText(this,
                    " Sorry, Not able to open App Page on Play Store.", Toast.LENGTH_LONG).show();
        }
    }
}
