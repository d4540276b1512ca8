package com.brarorex.hidden.cameradetector.Radition;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarorex.hidden.cameradetector.R;
import com.brarorex.hidden.cameradetector.Util.utils;

/**
 * Magnetic ("radiation") detector. Shows the strength of the field that the magnetic sensor reads
 * and alerts at or above a threshold set by the settings' calibration flag: the status says so, a
 * beep sounds unless sound is off (Plug_key 2), and the phone vibrates when vibration is on
 * (Alaram_key 1).
 */
public class RaditionDetectorActivity extends AppCompatActivity implements SensorEventListener {
    /** Calibration 1 (high sensitivity), or nothing stored. */
    static final float HIGH_SENSITIVITY_THRESHOLD = 60f;
    /** Calibration 2 (low sensitivity). */
    static final float LOW_SENSITIVITY_THRESHOLD = 100f;

    SensorManager sensorManager;
    Sensor magneticSensor;
    TextView fieldValue, fieldStatus;
    ToneGenerator toneGenerator;
    Vibrator vibrator;
    utils utils;
    float threshold;
    boolean soundOn, vibrationOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radition_detector);
        fieldValue = findViewById(R.id.field_value);
        fieldStatus = findViewById(R.id.field_status);
        utils = new utils(this);
        toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magneticSensor == null) {
            fieldStatus.setText(R.string.no_magnetic_sensor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each return, so that a change made in the settings applies at once.
        threshold = utils.getIntfrom("Calibration_key") == 2
                ? LOW_SENSITIVITY_THRESHOLD : HIGH_SENSITIVITY_THRESHOLD;
        soundOn = utils.getIntfrom("Plug_key") != 2;
        vibrationOn = utils.getIntfrom("Alaram_key") == 1;
        if (magneticSensor != null) {
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        toneGenerator.release();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float strength = (float) Math.sqrt(x * x + y * y + z * z);
        fieldValue.setText(getString(R.string.field_value, strength));
        if (strength < threshold) {
            fieldStatus.setText(R.string.field_normal);
            return;
        }
        fieldStatus.setText(R.string.field_alert);
        if (soundOn) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrationOn) {
            vibrator.vibrate(200);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
