/*
 * Robolectric tests of the magnetic detector, fed readings through the shadow sensor manager. The
 * activity opens from the menu's button and reads its flags in onResume, so each test stores its
 * flags before calling open. The tests cover each threshold with the values on both sides of it,
 * and which alerts fire under each set of flags. They also check that the listener exists only
 * while the activity is resumed, and the message shown when the device has no magnetic sensor.
 */
package com.brarorex.hidden.cameradetector.Radition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.widget.TextView;

import com.brarorex.hidden.cameradetector.R;
import com.brarorex.hidden.cameradetector.Screens;
import com.brarorex.hidden.cameradetector.Util.utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class RaditionDetectorActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    private final ShadowSensorManager sensors =
            shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
    private final ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
    private RaditionDetectorActivity detector;

    /**
     * A magnetic sensor is added before each test, because without one getDefaultSensor returns
     * null and no listener is registered.
     */
    @Before
    public void addSensor() {
        sensors.addSensor(magnetic);
    }

    private void open() {
        detector = Screens.open(RaditionDetectorActivity.class, R.id.magscannerbtn).get();
    }

    /**
     * Splits the strength over y and z as 0.6 and 0.8 of it, so the root of the sum of squares
     * gives it back. For 60, y is 36 and z is 48, and sqrt(1296 + 2304) is 60, up to float
     * rounding that the one-decimal text hides.
     */
    private String read(float microTesla) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(new float[]{0, microTesla * 0.6f, microTesla * 0.8f}).build());
        // Joins the value and status texts with a space, so one string checks both.
        return ((TextView) detector.findViewById(R.id.field_value)).getText() + " "
                + ((TextView) detector.findViewById(R.id.field_status)).getText();
    }

    @Test
    public void highSensitivityBeepsFromSixtyMicroTesla() {
        open();
        // 59 is below the high-sensitivity threshold of 60, so the status is normal and no tone
        // plays.
        assertEquals("59.0 µT Normal: no strong magnetic field", read(59));
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        // Exactly 60 alerts, because the activity alerts when the strength is not below the
        // threshold.
        assertEquals("60.0 µT Alert: strong magnetic field, a device may be near", read(60));
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        // With nothing stored, Alaram_key reads 0, so vibration stays off.
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void lowSensitivityVibratesSilentlyFromHundredMicroTesla() {
        utils flags = new utils(app);
        // Calibration 2 selects the threshold of 100, Plug_key 2 turns sound off, and Alaram_key 1
        // turns vibration on.
        flags.saveInPref_Int("Calibration_key", 2);
        flags.saveInPref_Int("Plug_key", 2);
        flags.saveInPref_Int("Alaram_key", 1);
        open();
        assertTrue(read(99).endsWith("Normal: no strong magnetic field"));
        assertFalse(vibrator.isVibrating());
        // 100 meets the low-sensitivity threshold, so the alert vibrates but plays no tone.
        assertTrue(read(100).endsWith("Alert: strong magnetic field, a device may be near"));
        assertTrue(vibrator.isVibrating());
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
    }

    @Test
    public void listensOnlyWhileResumed() {
        ActivityController<RaditionDetectorActivity> controller =
                Screens.open(RaditionDetectorActivity.class, R.id.magscannerbtn);
        assertTrue(sensors.hasListener(controller.get(), magnetic));
        // Pausing must unregister the listener.
        controller.pause();
        assertFalse(sensors.hasListener(controller.get(), magnetic));
    }

    @Test
    public void saysSoWithoutMagneticSensor() {
        // Removes the sensor that the @Before method added, so getDefaultSensor finds none and the
        // status shows the message.
        sensors.removeSensor(magnetic);
        open();
        assertEquals("This device has no magnetic sensor",
                ((TextView) detector.findViewById(R.id.field_status)).getText().toString());
    }
}
