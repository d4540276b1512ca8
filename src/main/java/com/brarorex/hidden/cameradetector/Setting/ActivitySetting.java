/*
 * Settings screen that binds its row layouts and checkboxes to a single click handler, loads a
 * banner ad, and stores three on/off choices as integer preferences. onCreate wires every view to
 * onClick. onClick either opens an external listing or page, shares the app's listing link, or
 * writes 1 (checked) or 2 (unchecked) under "Plug_key", "Alaram_key" or "Calibration_key" and
 * shows a toast. onStart runs after onCreate and on every return to the screen, and reads those
 * keys back into the checkboxes, so the stored value decides what the user sees.
 */
package com.brarorex.hidden.cameradetector.Setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarorex.hidden.cameradetector.AdInterstial.AdManager;
import com.brarorex.hidden.cameradetector.R;
import com.brarorex.hidden.cameradetector.Util.utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ActivitySetting  extends AppCompatActivity implements View.OnClickListener {
    /**
     * Rows that open this app's own store page, share its listing link, or open the publisher's
     * listing.
     */
    LinearLayout   rate, shareIt, moreApps;
    AdManager adManager;
    /**
     * Rows that each open an external store listing, plus privacypolicy, which opens a web page.
     */
    LinearLayout soundicon, antidogico, stallitefinder, staudicon, speedtracker, findaltimer, instructiontouser, privacypolicy;
    MediaPlayer mp;
    CheckBox vibration_check, sound_check, clibratio_check;
    /**
     * Last values read from preferences in onStart, where 1 means on and 2 means off; for sound
     * and calibration a 0 also means on.
     */
    int vibration, sound, calibration;
    /**
     * Preference helper; because the field has the same name as its class, calls such as
     * utils.saveInPref_Int go through this instance.
     */
    utils utils;
    ConstraintLayout simpleModeListener, hudMode;
    InterstitialAd mInterstitialAd;
    AdView mAdView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);



        soundicon = findViewById(R.id.soundicon);
        antidogico = findViewById(R.id.antidogico);
        stallitefinder = findViewById(R.id.stallitefinder);
        staudicon = findViewById(R.id.staudicon);
        speedtracker = findViewById(R.id.speedtracker);
        findaltimer = findViewById(R.id.findaltimer);
        instructiontouser = findViewById(R.id.instructiontouser);

        instructiontouser.setOnClickListener(this);
        soundicon.setOnClickListener(this);
        antidogico.setOnClickListener(this);
        stallitefinder.setOnClickListener(this);
        staudicon.setOnClickListener(this);
        speedtracker.setOnClickListener(this);
        findaltimer.setOnClickListener(this);

        clibratio_check = findViewById(R.id.clibratio_check);
        clibratio_check.setOnClickListener(this);

        vibration_check = findViewById(R.id.vibration_check);
        sound_check = findViewById(R.id.sound_check);

        hudMode = findViewById(R.id.hudMode);

        simpleModeListener = findViewById(R.id.simpleModeListener);

        // Created before any click can arrive and before onStart reads preferences through it;
        // both depend on it being non-null.
        utils = new utils(this);

        // The instance stays in a field, while the ad is prepared through the static createAd with
        // the application context rather than the activity.
        adManager=new AdManager();
        AdManager.createAd(getApplicationContext());

        vibration_check.setOnClickListener(this);
        sound_check.setOnClickListener(this);

        rate = findViewById(R.id.rate);
        shareIt = findViewById(R.id.shareIt);
        moreApps = findViewById(R.id.moreApps);

        rate.setOnClickListener(this);
        shareIt.setOnClickListener(this);
        moreApps.setOnClickListener(this);

        AdView_func();

        // Default state shown only until onStart runs, which replaces it whenever Plug_key holds
        // 0, 1 or 2.
        sound_check.setChecked(true);
        privacypolicy = findViewById(R.id.privacypolicy);
        privacypolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id; any id not listed reaches default and does nothing.
        switch (v.getId()) {
            case R.id.antidogico:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.la.anti.dog.bark.whistle.sounds")));

                break;
            case R.id.clibratio_check:
                // The checkbox has already toggled when the click arrives, so isChecked gives the
                // new state: checked stores 1 and unchecked stores 2, the same mapping onStart
                // reads back.
                if (clibratio_check.isChecked()) {

                    utils.saveInPref_Int("Calibration_key", 1);
                    Toast.makeText(this, "Calibration Will High", Toast.LENGTH_SHORT).show();
                } else {

                    utils.saveInPref_Int("Calibration_key", 2);
                    Toast.makeText(this, "Calibration Will Be Low", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.findaltimer:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.la.altimeter.barometer.altitude.meter.free")));

                break;
            case R.id.moreApps:
                // Any exception from starting the viewer is swallowed here, so a click that
                // nothing can handle leaves the screen unchanged.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Dev+Studio")));
                } catch (Exception e) {
                }

                break;
            case R.id.privacypolicy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://devstudio.example/privacy-policy/")));
                break;
            case R.id.rate:
                try {

                    // Tries the store's market scheme with this app's package name first; if no
                    // activity handles it, the catch opens the same listing over http instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.shareIt:

                final String appPackageName = getPackageName();// getPackageName() from Context or Activity object
                // Sends the listing link as plain text through ACTION_SEND, so any app that
                // accepts text can receive it.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appPackageName);
                share.setType("text/plain");
                startActivity(share);

                break;

            case R.id.sound_check:
                // Same 1/2 mapping as calibration, stored under Plug_key.
                if (sound_check.isChecked()) {
                    utils.saveInPref_Int("Plug_key", 1);
                    Toast.makeText(this, "Sound Will Be Active", Toast.LENGTH_SHORT).show();

                } else {
                    utils.saveInPref_Int("Plug_key", 2);
                    Toast.makeText(this, "Sound Will Be UnActive", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.soundicon:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.la.soundmeter.noisedetector.app")));

                break;
            case R.id.speedtracker:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.la.speed.tracker.speedcamera.limiter")));

                break;
            case R.id.stallitefinder:

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.la.satellitedirector.dish.pointer.easyset")));
                break;
            case R.id.staudicon:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.la.stude.metal.detector.pro")));

                break;

            case R.id.vibration_check:
                // Same 1/2 mapping, stored under Alaram_key.
                if (vibration_check.isChecked()) {
                    utils.saveInPref_Int("Alaram_key", 1);
                    Toast.makeText(this, "Vibration Will Be Active", Toast.LENGTH_SHORT).show();

                } else {
                    utils.saveInPref_Int("Alaram_key", 2);
                    Toast.makeText(this, "Vibration Will Be UnActive", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The three keys are read each time the screen becomes visible, so the checkboxes always
        // reflect the last saved choice.
        vibration = utils.getIntfrom("Alaram_key");
        sound = utils.getIntfrom("Plug_key");
        calibration = utils.getIntfrom("Calibration_key");

//if no selection of calibration automatically activate "high_sensitivity"

        if (calibration == 0) {
            clibratio_check.setChecked(true);
        }

        if (calibration == 1){
            clibratio_check.setChecked(true);
        }

        //Low sensitivity option --> which should not be activate
        if (calibration == 2){
            clibratio_check.setChecked(false);

        }


        // Unlike sound and calibration, vibration has no branch for 0, so with no stored choice
        // the checkbox keeps the state it already had.
        if (vibration == 1) {
            vibration_check.setChecked(true);
        } else if (vibration == 2) {
            vibration_check.setChecked(false);
        }

        // 0 and 1 both show sound as on, which matches the checked default set in onCreate.
        if (sound == 0) {
            sound_check.setChecked(true);
        } else if (sound == 1) {
            sound_check.setChecked(true);
        } else if (sound == 2) {
            sound_check.setChecked(false);
        }

    }

    @Override
    public void onBackPressed() {


        // Only defers to the default back handling, which finishes the screen.
        super.onBackPressed();
    }

    /**
     * Looks up the banner in setting_activity, builds a default request and starts loading it. The
     * listener attached afterwards overrides onAdLoaded with an empty body, so a loaded ad
     * triggers nothing further here.
     */
    public void AdView_func() {

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {

            @Override

            public void onAdLoaded() {

            }

        });
    }
}
