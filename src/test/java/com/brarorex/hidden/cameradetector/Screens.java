package com.brarorex.hidden.cameradetector;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.paperdb.Paper;

/** Opens screens as the app does: the menu, and the screen that a tap on the menu starts. */
public final class Screens {
    private Screens() {
    }

    public static MenuActivity menu() {
        // Paper keeps its books across tests: start each one with none stored.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return menu;
    }

    public static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> screen, int button) {
        Intent intent = tap(menu(), button);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }
}
