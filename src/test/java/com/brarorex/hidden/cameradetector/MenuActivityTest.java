/*
 * Robolectric tests of the menu's navigation and of how it gates screens behind the interstitial.
 * Each test starts from Screens.menu, which wipes Paper storage, so the tap counter begins unset.
 * The first tracked tap opens its screen directly. The second shows the ad overlay, holds the
 * screen back for 2000 ms, then opens it and loads a new ad. Other tests cover even taps that open
 * at once or still open when the ad is missing or cannot show. They also cover the share, rate and
 * settings buttons, which leave the counter unset, and the back-press exit panel.
 */
package com.brarorex.hidden.cameradetector;

import static android.os.Looper.getMainLooper;
import static com.brarorex.hidden.cameradetector.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.brarorex.hidden.cameradetector.InfraredCamera.InfraredCameraActivity;
import com.brarorex.hidden.cameradetector.Radition.RaditionDetectorActivity;
import com.brarorex.hidden.cameradetector.Setting.ActivitySetting;
import com.brarorex.hidden.cameradetector.TipandTricks.ActivityTip;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * The store page without a scheme: sharing adds https, and the rate fallback adds http.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=com.brarorex.hidden.cameradetector";
    private MenuActivity menu;

    @Before
    public void openMenu() {
        menu = Screens.menu();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares class names, since tap returns the Intent the menu started.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void everySecondTrackedTapShowsTheInterstitialBeforeItsScreen() {
        // The first tracked tap opens its screen with no ad.
        assertOpens(RaditionDetectorActivity.class, tap(menu, R.id.magscannerbtn));

        // Kept so the test can later check that the reload brought a different instance.
        InterstitialAd shown = menu.mInterstitialAd;
        View overlay = menu.findViewById(R.id.ad_layout);
        // Null because the second tap starts nothing yet and shows the overlay instead.
        assertNull(tap(menu, R.id.detect_camerabtn));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Idling 1999 ms and then 1 ms pins the delay at exactly 2000 ms: nothing has started at
        // 1999, and the screen starts at 2000.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(menu).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, overlay.getVisibility());
        assertOpens(InfraredCameraActivity.class, shadowOf(menu).getNextStartedActivity());
        // Runs the reload that the dismissal asked for through to the loaded callback.
        shadowOf(getMainLooper()).idle();
        assertNotNull(menu.mInterstitialAd);
        assertNotSame(shown, menu.mInterstitialAd);

        // The third tracked tap opens its screen directly, as odd taps do.
        assertOpens(ActivityTip.class, tap(menu, R.id.iv_tips));
    }

    @Test
    public void tapsWhileTheUsedAdReloadsOpenTheirScreensAtOnce() {
        tap(menu, R.id.magscannerbtn);
        tap(menu, R.id.detect_camerabtn);
        // Run up to the dismissal, which opens the saved screen, and not the reload it asks for.
        while (shadowOf(menu).peekNextStartedActivity() == null) {
            // Runs one task at a time, so the loop stops as soon as the saved screen starts and
            // before the reload completes.
            shadowOf(getMainLooper()).runOneTask();
        }
        assertOpens(InfraredCameraActivity.class, shadowOf(menu).getNextStartedActivity());
        // With the reload still pending, neither of these taps waits for an ad.
        assertOpens(ActivityTip.class, tap(menu, R.id.iv_tips));
        assertOpens(RaditionDetectorActivity.class, tap(menu, R.id.magscannerbtn));
    }

    @Test
    public void evenTapStillOpensItsScreenWhenTheAdIsGoneOrFailsToShow() {
        tap(menu, R.id.magscannerbtn);
        assertNull(tap(menu, R.id.detect_camerabtn));
        // The ad is dropped during the overlay's delay, and the screen must still open when the
        // delay ends.
        menu.mInterstitialAd = null;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertOpens(InfraredCameraActivity.class, shadowOf(menu).getNextStartedActivity());

        // Loads a fresh ad by hand so the next even tap has one to show.
        menu.loadInterstitial();
        shadowOf(getMainLooper()).idle();
        // An odd tap that opens at once, setting up the even tap on the next line.
        tap(menu, R.id.iv_tips);
        assertNull(tap(menu, R.id.magscannerbtn));
        // Already shown once, so showing it after the delay fails.
        menu.mInterstitialAd.show(menu);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertOpens(RaditionDetectorActivity.class, shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void evenTapOpensAtOnceWhenPurchasedOrNoAdLoaded() {
        // Presetting the counter to 3 makes the next tap the even fourth; the purchase flag then
        // lets it skip the ad.
        Paper.book().write("adcounter", 3);
        Paper.book().write("inapp", true);
        assertOpens(ActivityTip.class, tap(menu, R.id.iv_tips));

        Paper.book().write("adcounter", 3);
        Paper.book().write("inapp", false);
        // Not purchased, but no ad is loaded either, so the even tap still opens at once.
        menu.mInterstitialAd = null;
        assertOpens(RaditionDetectorActivity.class, tap(menu, R.id.magscannerbtn));
    }

    @Test
    public void sharesAndRatesTheStoreLinkWithoutCounting() {
        Intent share = tap(menu, R.id.sharebtn);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(Uri.parse("market://details?id=" + menu.getPackageName()),
                tap(menu, R.id.ratebtn).getData());
        // With no store app, rating falls back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE));
        // Only the web intent gets a handler, so with activity checks on, the market intent fails
        // and the web page opens instead.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        assertEquals(web.getData(), tap(menu, R.id.ratebtn).getData());
        // Neither share nor rate advanced the tap counter.
        assertNull(Paper.book().read("adcounter"));
    }

    @Test
    public void backTogglesTheExitPanelWhoseButtonFinishesTheMenu() {
        ViewGroup exitPanel = menu.findViewById(R.id.exit_layout);
        menu.onBackPressed();
        assertEquals(View.VISIBLE, exitPanel.getVisibility());
        menu.onBackPressed();
        assertEquals(View.GONE, exitPanel.getVisibility());
        // The third press shows the panel again, so its button can be clicked; the panel's second
        // child is that button.
        menu.onBackPressed();
        exitPanel.getChildAt(1).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void settingsButtonOpensSettingsWithoutCounting() {
        assertOpens(ActivitySetting.class, tap(menu, R.id.setbutton));
        // Opening settings leaves the tap counter unset.
        assertNull(Paper.book().read("adcounter"));
    }
}
