/*
 * Checks that the tips screen, opened from the menu, shows each of the five headings followed by a
 * newline. It also checks that the text contains no angle bracket, which would mean markup was
 * shown as text instead of being rendered.
 */
package com.brarorex.hidden.cameradetector.TipandTricks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarorex.hidden.cameradetector.R;
import com.brarorex.hidden.cameradetector.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTipTest {
    @Test
    public void showsTheFiveTipsAsRenderedText() {
        ActivityTip tips = Screens.open(ActivityTip.class, R.id.iv_tips).get();
        String text = ((TextView) tips.findViewById(R.id.tiptextview)).getText().toString();
        for (String heading : new String[]{"1.SCAN YOUR ROOM IN THE DARK", "2.USE YOUR PHONE’S CAMERA",
                "3. USE YOUR PHONE’S FLASHLIGHT", "4.CHECK ALL THE MIRRORS",
                "5.USE YOUR PHONE’S SPEAKER TO DETECT ELECTROMAGNETIC WAVE"}) {
            // The heading is passed as the message, so a failure names the missing heading.
            assertTrue(heading, text.contains(heading + "\n"));
        }
        assertFalse(text.contains("<"));
    }
}
