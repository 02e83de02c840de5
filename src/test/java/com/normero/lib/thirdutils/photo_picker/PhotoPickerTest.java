/*
 * Exercises PhotoPicker's two entry points, each of which passes through TedPermissionActivity and
 * then opens its own screen that starts an activity for result. The tests answer that result by
 * hand and check what reaches the callback: the picked paths, or one .jpg path for a taken photo.
 * Setup grants storage and camera permissions so the permission screen goes straight on. Two more
 * cases cover a take-photo screen recreated while the camera is open and a cancelled picker whose
 * callback must receive nothing from a later pick.
 */
package com.normero.lib.thirdutils.photo_picker;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.normero.lib.thirdutils.permission.TedPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** PhotoPicker.startPicker and takePhoto hand the chosen or taken paths back to their callback. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    private Application app;
    /**
     * Collects every path handed to the callbacks; it stays empty when nothing is delivered.
     */
    private final List<String> picked = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With these granted, the permission screen asks nothing and goes straight on to the next
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Runs the permission screen, then the screen it opens; returns the latter. */
    private <A extends Activity> A next(Class<A> type) {
        // The first started intent is the permission screen; running it starts the real screen,
        // read back as the next started intent.
        Intent ask = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void thePickedPathsComeBack() {
        // 3 is the maximum count, checked below as the MAX_COUNT extra of the intent the screen
        // starts.
        new PhotoPicker(app).startPicker(3, true, false, true, new ArrayList<>(), picked::addAll);
        PhotoPickersActivity screen = next(PhotoPickersActivity.class);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(3, picker.getIntExtra("MAX_COUNT", 0));
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"));
        // Answering RESULT_OK with a SELECTED_PHOTOS list hands those two paths to the callback
        // and finishes the screen.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
        assertEquals(chosen, picked);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theTakenPhotosPathComesBack() {
        new PhotoPicker(app).takePhoto(picked::addAll);
        PhotoTakeActivity screen = next(PhotoTakeActivity.class);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result intent is empty, yet a .jpg path arrives, so the path comes from the screen
        // rather than from the camera's answer.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(1, picked.size());
        assertTrue(picked.get(0).endsWith(".jpg"));

        // a screen recreated while the camera is up (a rotation) waits for that camera's photo
        new PhotoPicker(app).takePhoto(picked::addAll);
        // A second run: the permission screen, then a take-photo screen that has already started
        // the camera.
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ActivityController<PhotoTakeActivity> again = Robolectric.buildActivity(PhotoTakeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertNotNull(shadowOf(again.get()).getNextStartedActivityForResult());
        // recreate destroys and rebuilds the activity, as a configuration change does.
        again.recreate();
        ShadowActivity.IntentForResult relaunched = shadowOf(again.get()).getNextStartedActivityForResult();
        // The rebuilt screen must not start the camera again under request code 233.
        assertTrue(relaunched == null || relaunched.requestCode != 233);
        // The camera's answer under code 233 reaches the rebuilt screen and still gives a second
        // .jpg path.
        again.get().onActivityResult(233, Activity.RESULT_OK, new Intent());
        assertEquals(2, picked.size());
        assertTrue(picked.get(1).endsWith(".jpg"));
    }

    @Test
    public void aCancelledPickerTakesNoLaterPick() {
        new PhotoPicker(app).startPicker(1, true, false, true, new ArrayList<>(), picked::addAll);
        PhotoPickersActivity first = next(PhotoPickersActivity.class);
        // The first picker is cancelled with no data.
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        List<String> second = new ArrayList<>();
        // A second picker with its own list: the chosen path must reach only second, leaving
        // picked empty.
        new PhotoPicker(app).startPicker(1, true, false, true, new ArrayList<>(), second::addAll);
        PhotoPickersActivity screen = next(PhotoPickersActivity.class);
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList("/sdcard/DCIM/c.jpg"));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
        assertEquals(chosen, second);
        assertTrue(picked.isEmpty());
    }
}
