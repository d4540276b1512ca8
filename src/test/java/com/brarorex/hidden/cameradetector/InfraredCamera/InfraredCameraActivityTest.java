/*
 * Robolectric tests of the camera screen, opened from the menu's camera button through
 * Screens.open. The fake surface holder's surfaceChanged event stands in for layout, and that
 * event is what lets startPreview run. One test checks that a granted permission gives a
 * previewing camera that pause releases. The other checks that a denial leaves no camera and shows
 * the permission message.
 */
package com.brarorex.hidden.cameradetector.InfraredCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.widget.TextView;

import com.brarorex.hidden.cameradetector.R;
import com.brarorex.hidden.cameradetector.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class InfraredCameraActivityTest {
    /**
     * Sends surfaceChanged at 640 by 480 to the preview's fake holder, which sets surfaceReady and
     * calls startPreview.
     */
    private static void surfaceReady(InfraredCameraActivity activity) {
        shadowOf((SurfaceView) activity.findViewById(R.id.camera_preview)).getFakeSurfaceHolder()
                .emitSurfaceChanged(0, 640, 480);
    }

    @Test
    public void grantedShowsTheBackCameraPreviewUntilPaused() {
        // Granted before the activity opens, so onCreate requests nothing and the surface event
        // alone starts the preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<InfraredCameraActivity> controller =
                Screens.open(InfraredCameraActivity.class, R.id.detect_camerabtn);
        surfaceReady(controller.get());
        // The shadow is taken before pause, because pause nulls the field while the shadow can
        // still report the released Camera.
        ShadowCamera camera = shadowOf(controller.get().camera);
        assertTrue(camera.isPreviewing());
        controller.pause();
        assertTrue(camera.isReleased());
    }

    @Test
    public void deniedAsksThenSaysThePermissionIsNeeded() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        InfraredCameraActivity activity = Screens.open(InfraredCameraActivity.class, R.id.detect_camerabtn).get();
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Delivered by hand with the request code the activity used, so its code check passes and
        // the denial branch runs.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // The surface becomes ready only after the denial, which shows that a ready surface alone
        // does not open the camera.
        surfaceReady(activity);
        assertNull(activity.camera);
        assertEquals("The camera permission is needed to show the camera",
                ((TextView) activity.findViewById(R.id.camera_message)).getText().toString());
    }
}
