/*
 * Robolectric tests of the splash screen's timing and its ad. The first test checks that the
 * application has preloaded an interstitial before the splash opens. It then checks that the menu
 * starts at 4000 ms and not at 3800, that the splash finishes then, and that a freshly loaded ad
 * replaces the shown one. The second test checks that leaving the splash early cancels the delayed
 * start.
 */
package com.brarorex.hidden.cameradetector;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void opensTheMenuAfterFourSecondsAndShowsThePreloadedInterstitial() {
        // Lets the application's ad load finish before the splash reads it.
        shadowOf(getMainLooper()).idle();
        InterstitialAd preloaded = MyApp.getInterstitialAd();
        assertNotNull(preloaded);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3800));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 3800 + 200 = 4000 ms, the splash delay; nothing may start before it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MenuActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The preloaded ad was shown and dismissed, and its dismissal loaded a fresh one.
        shadowOf(getMainLooper()).idle();
        assertNotNull(MyApp.getInterstitialAd());
        assertNotSame(preloaded, MyApp.getInterstitialAd());
    }

    @Test
    public void leavingTheSplashBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // After back and a full teardown, idling through the whole 4000 ms must start nothing.
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
