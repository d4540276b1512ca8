/*
 * Robolectric tests of the settings screen, opened from the menu's settings button. The first test
 * checks the check boxes' defaults and the toast each tap shows. It then checks that a new
 * instance shows the flipped values, so the flags outlive the screen. The second test taps each
 * link row in order and matches the page it views. It then checks the share text and that the
 * instructions row starts no activity.
 */
package com.brarorex.hidden.cameradetector.Setting;

import static com.brarorex.hidden.cameradetector.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.brarorex.hidden.cameradetector.R;
import com.brarorex.hidden.cameradetector.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest {
    private static boolean checked(ActivitySetting settings, int id) {
        return ((CheckBox) settings.findViewById(id)).isChecked();
    }

    @Test
    public void flagsAreStoredAndShownBackWhenTheScreenOpensAgain() {
        ActivitySetting settings = Screens.open(ActivitySetting.class, R.id.setbutton).get();
        // With nothing stored, sound is checked, vibration is unchecked and calibration is
        // checked; unchecking calibration turns it to low, as the toast below shows.
        assertTrue(checked(settings, R.id.sound_check));
        assertFalse(checked(settings, R.id.vibration_check));
        assertTrue(checked(settings, R.id.clibratio_check));

        tap(settings, R.id.sound_check);
        assertEquals("Sound Will Be UnActive", ShadowToast.getTextOfLatestToast());
        tap(settings, R.id.vibration_check);
        assertEquals("Vibration Will Be Active", ShadowToast.getTextOfLatestToast());
        tap(settings, R.id.clibratio_check);
        assertEquals("Calibration Will Be Low", ShadowToast.getTextOfLatestToast());

        // Built directly rather than from the menu; it must show what the taps above stored.
        ActivitySetting again = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        assertFalse(checked(again, R.id.sound_check));
        assertTrue(checked(again, R.id.vibration_check));
        assertFalse(checked(again, R.id.clibratio_check));
    }

    @Test
    public void rowsOpenTheirPages() {
        ActivitySetting settings = Screens.open(ActivitySetting.class, R.id.setbutton).get();
        // The prefix shared by the first six store pages.
        String store = "https://play.google.com/store/apps/details?id=com.la.";
        // Parallel to pages: tapping rows[i] must view pages[i], so the two arrays must stay the
        // same length and order.
        int[] rows = {R.id.soundicon, R.id.antidogico, R.id.stallitefinder, R.id.staudicon,
                R.id.speedtracker, R.id.findaltimer, R.id.moreApps, R.id.privacypolicy, R.id.rate};
        String[] pages = {store + "soundmeter.noisedetector.app", store + "anti.dog.bark.whistle.sounds",
                store + "satellitedirector.dish.pointer.easyset", store + "stude.metal.detector.pro",
                store + "speed.tracker.speedcamera.limiter",
                store + "altimeter.barometer.altitude.meter.free",
                "https://play.google.com/store/apps/developer?id=Example+Dev+Studio",
                "https://devstudio.example/privacy-policy/",
                "market://details?id=com.brarorex.hidden.cameradetector"};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = tap(settings, rows[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[i], intent.getDataString());
        }
        Intent share = tap(settings, R.id.shareIt);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brarorex.hidden.cameradetector",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Null because this row starts no activity.
        assertNull(tap(settings, R.id.instructiontouser));
    }
}
