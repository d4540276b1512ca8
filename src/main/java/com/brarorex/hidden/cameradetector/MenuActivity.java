/*
 * Serves as the main menu: each button opens a feature screen, shares or rates the app, or toggles
 * a slide-in exit panel, while banner and interstitial ads load alongside. For the three feature
 * buttons, onClick records the choice in savedClick and asks checkNoAdShowsUp, which bumps a click
 * counter stored through Paper. On every even count, with the inapp flag unset and an ad loaded,
 * it shows adLayout for two seconds and then showInterstitial, and the screen opens from the
 * dismissal callback instead. loadInterstitial keeps mInterstitialAd filled and runs again after
 * each dismissal.
 */
package com.brarorex.hidden.cameradetector;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarorex.hidden.cameradetector.AdInterstial.AdManager;
import com.brarorex.hidden.cameradetector.InfraredCamera.InfraredCameraActivity;
import com.brarorex.hidden.cameradetector.Radition.RaditionDetectorActivity;
import com.brarorex.hidden.cameradetector.Setting.ActivitySetting;
import com.brarorex.hidden.cameradetector.TipandTricks.ActivityTip;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import io.paperdb.Paper;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView magscannerbtn, detect_camerabtn, sharebtn, tipbtn, ratebtn;
    EditText medit;
    Button btnexit, btnexitNo, setbutton, btnrate;
    RelativeLayout exitLayout;
    Dialog myDialog;
    Animation slideUpAnimation, slideDownAnimation;
    /**
     * Holds the one ready interstitial, or null before the first load completes, after a failed
     * load, and after each dismissal or failed show; every ad decision tests it.
     */
    InterstitialAd mInterstitialAd;
    private static String TAG = "MenuScreen";
    AdView mAdView, exitAdView;
    AdRequest adRequest;
    AdManager adManager;
    /**
     * Set in onCreate from the application context and read by the share and rate actions to build
     * store links.
     */
    public static String PACKAGE_NAME;
    ConstraintLayout adLayout;

    /**
     * Records which feature the last tracked click asked for: 1 RaditionDetectorActivity, 2
     * InfraredCameraActivity, 3 ActivityTip, and 0 until the first such click. The ad callbacks
     * read it to open that screen after the ad.
     */
    private int savedClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        PACKAGE_NAME = getApplicationContext().getPackageName();
        // Paper must be initialised before any Paper.book() call, such as the counter reads in
        // checkNoAdShowsUp and exitApp.
        Paper.init(this);

        magscannerbtn = findViewById(R.id.magscannerbtn);

        detect_camerabtn = findViewById(R.id.detect_camerabtn);

        sharebtn = findViewById(R.id.sharebtn);

        ratebtn = findViewById(R.id.ratebtn);

        tipbtn = findViewById(R.id.iv_tips);

        setbutton = findViewById(R.id.setbutton);

        adLayout = findViewById(R.id.ad_layout);

        exitLayout = findViewById(R.id.exit_layout);

        magscannerbtn.setOnClickListener(this);
        detect_camerabtn.setOnClickListener(this);
        sharebtn.setOnClickListener(this);
        ratebtn.setOnClickListener(this);
        tipbtn.setOnClickListener(this);
        setbutton.setOnClickListener(this);

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_above);

        // Load the animation like this
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);

        myDialog = new Dialog(this);
        adManager = new AdManager();
        adManager.createAd(getApplicationContext());

        // Both banners and the first interstitial load asynchronously. Until the interstitial
        // arrives, mInterstitialAd stays null and feature clicks open their screens directly.
        AdView_func();
        loadInterstitial();
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.magscannerbtn:
                // The choice is saved before the ad check so the dismissal callback knows which
                // screen to open. When checkNoAdShowsUp returns false, the screen is not opened
                // here.
                savedClick = 1;
                if (checkNoAdShowsUp()) {
                    intent = new Intent(MenuActivity.this, RaditionDetectorActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.detect_camerabtn:
                savedClick = 2;
                if (checkNoAdShowsUp()) {
                    intent = new Intent(MenuActivity.this, InfraredCameraActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_tips:
                savedClick = 3;
                if (checkNoAdShowsUp()) {
                    intent = new Intent(MenuActivity.this, ActivityTip.class);
                    startActivity(intent);
                }
                break;
            // Settings opens directly and does not advance the ad counter.
            case R.id.setbutton:
                startActivity(new Intent(MenuActivity.this, ActivitySetting.class));
                break;
            case R.id.sharebtn:
                // Sends a plain-text store link for this package to whichever share target the
                // user picks.
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_SEND);
                intent1.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME);
                intent1.setType("text/plain");
                startActivity(intent1);

                break;

            case R.id.ratebtn:

                // The market scheme is tried first. If no installed app handles it, startActivity
                // throws ActivityNotFoundException and the web address opens instead.
                try {
                    Uri uri = Uri.parse("market://details?id=" + PACKAGE_NAME);
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
                }
                break;
        }
    }

    /**
     * Back never finishes the activity here; it toggles the exit panel, so leaving goes through
     * exitApp.
     */
    @Override
    public void onBackPressed() {
        if (exitLayout.getVisibility() != View.VISIBLE)
            showExitDialog();
        else {
            hideExitDialog();
        }
    }

    private void hideExitDialog() {
        exitLayout.setVisibility(View.GONE);
        exitLayout.startAnimation(slideDownAnimation);
    }


    private void showExitDialog() {
        // Raises the panel above its siblings so it is drawn over the menu content.
        exitLayout.bringToFront();
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.startAnimation(slideUpAnimation);
    }


    /**
     * The View parameter fits the signature Android needs for a method named in a layout's onClick
     * attribute; finish closes only this activity.
     */
    public void exitApp(View v) {
        Paper.book().read("adcounter", 2);
        finish();
    }

    /**
     * Each of the two banners loads with its own AdRequest built here.
     */
    public void AdView_func() {
        mAdView = findViewById(R.id.adView);
        exitAdView = findViewById(R.id.exit_adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequest exitAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        exitAdView.loadAd(exitAdRequest);
    }


    /**
     * Either shows the loaded interstitial, with the saved screen opened from the dismissal
     * callback, or, when none is loaded, opens the saved screen directly.
     */
    void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d(TAG, "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "Ad dismissed fullscreen content.");
                    // An interstitial can only be shown once, so the used one is dropped and a new
                    // one is requested on each dismissal.
                    mInterstitialAd = null;
                    // A fresh load starts before the screen opens, so an ad may be ready by the
                    // next even click.
                    loadInterstitial();
                    switch (savedClick) {
                        case 1:
                            Intent intent = new Intent(MenuActivity.this, RaditionDetectorActivity.class);
                            startActivity(intent);
                            break;

                        case 2:
                            intent = new Intent(MenuActivity.this, InfraredCameraActivity.class);
                            startActivity(intent);
                            break;

                        case 3:
                            intent = new Intent(MenuActivity.this, ActivityTip.class);
                            startActivity(intent);
                            break;
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterstitialAd = null;
                    Log.e(TAG, "Ad failed to show fullscreen content.");
                    // With no ad left, this opens the saved screen at once.
                    showInterstitial();
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(TAG, "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.");

                }
            });
            mInterstitialAd.show(MenuActivity.this);
        } else {
            // No ad to show: open the saved screen at once.
            startActivity(new Intent(MenuActivity.this, savedClick == 1 ? RaditionDetectorActivity.class
                    : savedClick == 2 ? InfraredCameraActivity.class : ActivityTip.class));
        }

    }


    /**
     * Returns true when the caller should open its screen now. Example: with no stored counter,
     * the first click writes 3 (default 2 plus 1), which is odd, so the screen opens. The second
     * writes 4, which is even, so if inapp is false and an ad is loaded, the ad path is taken and
     * false is returned. The counter is written before the check, so the default 3 here is never
     * used.
     */
    private Boolean checkNoAdShowsUp() {
        incrementInAdCounter();
        if (Paper.book().read("adcounter", 3) % 2 == 0
                && !Paper.book().read("inapp", false)
                && mInterstitialAd != null) {
            showAdLayout();
            return false;
        }
        return true;
    }


    /**
     * The layout stays visible for 2000 ms before the interstitial is shown, then is hidden after
     * showInterstitial returns.
     */
    private void showAdLayout() {
        adLayout.setVisibility(View.VISIBLE);
        adLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // mInterstitialAd is read again here, so an ad cleared during the delay is not
                // shown and the saved screen opens at once.
                showInterstitial();
                adLayout.setVisibility(View.GONE);
            }
        }, 2000);
    }

    private void incrementInAdCounter() {
        // Paper stores the count, so the every-second-click pattern continues across launches.
        Paper.book().write("adcounter", Paper.book().read("adcounter", 2) + 1);
    }

    /**
     * Called once from onCreate and again after each dismissal; the ad unit id comes from the
     * interstitial string resource.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // A loaded ad replaces the field. A failed load clears it, so checkNoAdShowsUp skips ads
        // until a later load succeeds.
        InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                mInterstitialAd = null;
            }
        });
    }
}
