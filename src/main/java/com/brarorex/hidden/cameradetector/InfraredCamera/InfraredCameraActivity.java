/*
 * Opens the back camera through the legacy Camera API and draws its preview into a SurfaceView.
 * The camera opens only when two conditions hold: the surface has reported its size and the camera
 * permission is granted. startPreview is called from each event that can complete them (resume,
 * permission result, surface change) and returns early until both hold. The Camera belongs to this
 * activity from a successful open until onPause or surfaceDestroyed. Both of those release it and
 * null the field, so a later startPreview can open it again.
 */
package com.brarorex.hidden.cameradetector.InfraredCamera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brarorex.hidden.cameradetector.R;

import java.io.IOException;

/**
 * Camera view: a phone camera sees the infrared LEDs of a hidden camera as light spots. Asks for
 * the camera permission, then shows the back camera's preview once the surface is ready.
 */
public class InfraredCameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    private static final int CAMERA_PERMISSION_REQUEST = 1;
    private static String TAG = "InfraredCamera";
    SurfaceView cameraPreview;
    TextView cameraMessage;
    /**
     * Non-null only while this activity holds an open camera; startPreview uses it as its "already
     * open" guard.
     */
    Camera camera;
    /**
     * Set by surfaceChanged and cleared by surfaceDestroyed, because setPreviewDisplay needs a
     * live surface.
     */
    boolean surfaceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared_camera);
        cameraPreview = findViewById(R.id.camera_preview);
        cameraMessage = findViewById(R.id.camera_message);
        cameraPreview.getHolder().addCallback(this);
        // This only asks for the permission. When it is already granted, the camera opens later
        // from onResume or surfaceChanged, once the surface exists.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch the surface is usually not ready yet, so this returns early and
        // surfaceChanged opens the camera instead.
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause gives the camera back to the system; onResume reopens it through
        // startPreview.
        releaseCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_REQUEST) {
            return;
        }
        // An empty result array, as a cancelled request gives, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startPreview();
        } else {
            cameraMessage.setText(R.string.camera_permission_needed);
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the back camera into the preview once the surface is there and access is granted. */
    private void startPreview() {
        // The camera != null check keeps onResume and surfaceChanged from opening the camera twice
        // when both fire.
        if (camera != null || !surfaceReady || !hasCameraPermission()) {
            return;
        }
        try {
            // Camera.open() with no id opens the first back-facing camera and returns null when
            // the device has none.
            camera = Camera.open();
            if (camera == null) {
                cameraMessage.setText(R.string.camera_unavailable);
                return;
            }
            camera.setPreviewDisplay(cameraPreview.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Camera.open throws a RuntimeException when the camera is busy; releaseCamera undoes
            // a half-finished open.
            Log.e(TAG, "Camera preview failed", e);
            releaseCamera();
            cameraMessage.setText(R.string.camera_unavailable);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Nulling the field lets the next startPreview open the camera again.
            camera = null;
        }
    }

    /**
     * Nothing is done here, because surfaceChanged always follows with the size and does the work.
     */
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
    }

    /** Called at least once after the surface is created, with its size. */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The flag is cleared and the camera released before the surface goes away, since the
        // preview still draws into it.
        surfaceReady = false;
        releaseCamera();
    }
}
