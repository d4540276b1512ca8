/*
 * Shows a loading indicator for four seconds, then opens the menu, shows the interstitial
 * preloaded by MyApp if one is ready, and finishes itself. The delayed task is posted on handler
 * so that onDestroy can cancel it when the splash is left early. When the shared ad is dismissed,
 * MyApp.loadInterstitial starts a fresh load for later use.
 */
package com.brarorex.hidden.cameradetector;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
    AVLoadingIndicatorView avi;
    AdView mAdView;
    Intent mIntent;
    // Holds the delayed hand-over to the menu, so that onDestroy can drop it.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The indicator style name comes from the launching intent's indicator extra.
        String indicatorName = getIntent().getStringExtra("indicator");
        avi = findViewById(R.id.avi);
        avi.setIndicator(indicatorName);

        // Opens the menu after the splash delay and shows a preloaded interstitial, if any
        handler.postDelayed(new Runnable() {

            @SuppressLint("SuspiciousIndentation")
            @Override
            public void run() {
                    // The menu is started before any ad check, so it opens whether or not an ad is
                    // ready.
                    Intent intent = new Intent(SplashActivity.this, MenuActivity.class);
                    startActivity(intent);
                    if (MyApp.getInterstitialAd() != null) {
                        // The callback is attached before show, so that dismissing the shared ad
                        // makes MyApp load a new one.
                        MyApp.getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;

                                MyApp.loadInterstitial();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.

                            }
                        });
                    }
                    // The ad is shown only when the load started in MyApp has succeeded within the
                    // four-second delay; otherwise the splash just finishes.
                    if (MyApp.getInterstitialAd() != null) {
                        MyApp.getInterstitialAd().show(SplashActivity.this);
                    }

                // close this activity
                finish();
            }

        }, 4000);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends opens neither the menu nor an ad.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    void startAnim() {
        avi.show();
        avi.smoothToShow();
    }

    void stopAnim() {
        avi.hide();
    }
}
