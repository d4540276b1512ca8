/*
 * Requests one interstitial under the ad unit id held in the interstitial string resource. The
 * load runs asynchronously, so the static field changes only when a callback fires after createAd
 * has returned.
 */
package com.brarorex.hidden.cameradetector.AdInterstial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brarorex.hidden.cameradetector.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads an interstitial for a screen and keeps the last one that loaded; a failed load clears it.
 */
public class AdManager {
    /**
     * Static, so a single ad is shared by every Context passed to createAd; it stays null until a
     * load succeeds.
     */
    private static InterstitialAd mInterstitialAd;

    public static void createAd(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load also drops any ad kept from an earlier successful load.
                        mInterstitialAd = null;
                    }
                });
    }
}
