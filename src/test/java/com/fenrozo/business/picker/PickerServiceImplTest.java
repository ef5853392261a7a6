/*
 * Checks that the picker service, fetched from the service registry, starts an image-capture
 * intent for result from the calling activity and returns a file path. First the test grants the
 * camera permission and registers an activity that resolves the capture action. It then expects
 * the output extra to be a content uri whose file name ends the returned path.
 */
package com.fenrozo.business.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.fenrozo.commonbusiness.service.picker.IPickerService;

import app.service.registry.ServiceRegistry;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Another module takes a photo: the system camera opens, writing to a content uri of the file whose path the
 * caller gets.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerServiceImplTest {

    @Test
    public void cameraWritesToTheReturnedFile() {
        Application application = RuntimeEnvironment.getApplication();
        // Granted before the call, so the permission check passes inside the test.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        // Without an entry for the capture action, the package manager reports nothing that can
        // handle the intent.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        String path = ServiceRegistry.getService(IPickerService.class).openCameraForResult(activity, null);

        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // Only the file name is compared, so the uri path and the returned path need not share a
        // directory.
        assertTrue(path.endsWith(new File(output.getPath()).getName()));
    }
}
