/*
 * Keeps one process-wide interstitial ad in a static field for the splash screen. onCreate saves
 * the application context, initialises the Mobile Ads SDK and starts the first load, and
 * loadInterstitial can be called again later to refresh the ad.
 */
package com.brarorex.hidden.cameradetector;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MyApp extends Application {
    private static InterstitialAd mInterstitialAd;
    private static String TAG = "Application";

    /**
     * Returns null until a load succeeds, and again after a load fails.
     */
    public static InterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        MobileAds.initialize(this);
        loadInterstitial();
    }

    /**
     * Depends on sContext, so it works only after onCreate has run. getInterstitialAd exposes the
     * ad only once onAdLoaded fires.
     */
    public static void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(sContext, sContext.getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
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
