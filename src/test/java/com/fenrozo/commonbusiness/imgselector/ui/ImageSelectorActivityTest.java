/*
 * Drives the image selector the way an app would: a Robolectric FragmentActivity asks
 * SelectorLauncher for a single image, and the test rebuilds ImageSelectorActivity from the intent
 * the caller started for result. The camera tests register a handler for ACTION_IMAGE_CAPTURE.
 * They then act as that camera app by writing a JPEG at the requested output and delivering the
 * result. The album tests install Gallery under the media store authority and check the grid, the
 * title and the popup. Each step waits through idleUntil before it reads state that the selector
 * fills in later.
 */
package com.fenrozo.commonbusiness.imgselector.ui;

import static app.homework.solve.RpcServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;
import app.homework.solve.Screen;
import app.homework.solve.media.model.ImageResult;
import app.selector.ui.SelectMode;
import app.selector.ui.SelectorLauncher;
import com.fenrozo.common.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The image selector's take-photo mode with crop: the camera app's shot opens on the crop page, and the
 * cropped picture is handed back to the caller. Its album mode shows the album's name in the bar over the grid, and
 * with a load limit lists that many photos.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorActivityTest {

    /**
     * Passes only when exactly one ImageResult reaches the callback, the selector is finishing,
     * and the file at imageUrl decodes to a bitmap narrower and shorter than the 1200x1600 shot
     * whose width equals the reported width.
     */
    @Test
    public void takenPhotoIsCroppedAndHandedBack() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The grant goes through the shadow application, so any CAMERA permission check in the
        // selector sees the permission as held.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        // Robolectric's package manager resolves no intents by default, so this one registered
        // activity is what gives the capture intent a handler.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        // setup() takes the caller through create, start and resume before the launcher gets it.
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<ImageResult> results = new ArrayList<>();
        SelectorLauncher.Builder builder = SelectorLauncher.factory.newBuilder(caller);
        builder.config.selectMode = SelectMode.CAMERA;
        builder.config.enableCrop = true;
        // The lambda returns Unit.INSTANCE because it implements a Kotlin function type whose
        // result is Unit.
        builder.singleChoice().start(image -> {
            results.add(image);
            return Unit.INSTANCE;
        });
        // The caller's shadow records the selector intent only once the launcher has run, so the
        // test waits for it instead of reading it at once.
        assertTrue(idleUntil(() -> shadowOf(caller).peekNextStartedActivityForResult() != null));
        // Robolectric records started activities without creating them, so the selector is built
        // here from the recorded intent; visible() attaches its window so its views get laid out
        // and can be tapped.
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().visible().get();
        // In camera mode the selector starts the capture intent itself, with no tap.
        assertTrue(idleUntil(() -> shadowOf(selector).peekNextStartedActivityForResult() != null));

        // The camera app writes its 1200x1600 shot where the selector asked, and returns.
        ShadowActivity.IntentForResult capture = shadowOf(selector).getNextStartedActivityForResult();
        // Only the last path segment of the requested output uri is used, as the file name inside
        // the cache folder.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Uses the external cache folder, or the internal one when the external folder is null.
        File dir = selector.getExternalCacheDir() != null ? selector.getExternalCacheDir() : selector.getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(dir, output.getLastPathSegment()))) {
            // A blank 1200x1600 bitmap saved as a JPEG at quality 90 is the camera's shot; these
            // sizes are the bound the crop is checked against at the end.
            Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data intent is passed, because the picture travels through the output file and not
        // through extras.
        shadowOf(selector).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The crop page shows once the shot is loaded.
        assertTrue(idleUntil(() -> selector.findViewById(R.id.fs) != null
                && ((CropImageView) selector.findViewById(R.id.fs)).getShowBitmap() != null));
        // A person taps a moment later: the button drops taps within half a second of the last, and the clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The callback is expected to fire only after the tap on view d_, which is why results are
        // awaited after it.
        Screen.tap(selector.findViewById(R.id.d_));
        assertTrue(idleUntil(() -> !results.isEmpty()));
        assertTrue(selector.isFinishing());
        assertEquals(1, results.size());
        // imageUrl is read as a local file path; if nothing is there, decodeFile returns null and
        // the next line throws instead of failing an assertion.
        Bitmap cropped = BitmapFactory.decodeFile(results.get(0).imageUrl);
        assertEquals(results.get(0).width, cropped.getWidth());
        // Both sides must shrink, so handing back the whole uncropped 1200x1600 shot fails.
        assertTrue(cropped.getWidth() < 1200 && cropped.getHeight() < 1600);
    }

    /**
     * Recreates the selector twice: once while the camera app is open, and once on the crop page.
     */
    @Test
    public void photoTakenWhileTheScreenTurnsIsCropped() throws Exception {
        // FileProvider keeps the roots it read in a static cache, which may name an earlier test's cache directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so reflection needs setAccessible, and get(null) reads the
        // static value; once it is cleared, roots are read again for this test's folders.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectorLauncher.Builder builder = SelectorLauncher.factory.newBuilder(caller);
        builder.config.selectMode = SelectMode.CAMERA;
        builder.config.enableCrop = true;
        // The result is dropped; only the selector's own state is checked.
        builder.singleChoice().start(image -> Unit.INSTANCE);
        assertTrue(idleUntil(() -> shadowOf(caller).peekNextStartedActivityForResult() != null));
        // The controller is kept rather than the activity, because each recreate() call on it
        // yields a new instance.
        ActivityController<ImageSelectorActivity> controller = Robolectric.buildActivity(ImageSelectorActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().visible();
        assertTrue(idleUntil(() -> shadowOf(controller.get()).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult capture = shadowOf(controller.get()).getNextStartedActivityForResult();

        // The screen turns while the camera app is open; then the camera app writes its shot and returns.
        ImageSelectorActivity turned = controller.recreate().get();
        // Drains the main looper, so anything the restored instance posts runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The earlier capture's output uri and request code are what the restored instance must
        // still answer to.
        assertNull("the camera app is not opened again", shadowOf(turned).peekNextStartedActivityForResult());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File dir = turned.getExternalCacheDir() != null ? turned.getExternalCacheDir() : turned.getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(dir, output.getLastPathSegment()))) {
            Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result goes through the new instance's ActivityResultRegistry under the old request
        // code; the crop page only appears if the restored instance registered again under that
        // code.
        turned.getActivityResultRegistry().dispatchResult(capture.requestCode, Activity.RESULT_OK, null);
        assertTrue(idleUntil(() -> turned.findViewById(R.id.fs) != null
                && ((CropImageView) turned.findViewById(R.id.fs)).getShowBitmap() != null));

        // The screen turns again on the crop page: the selector stays open.
        ImageSelectorActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // If the restored crop page closed itself, isFinishing would be true here.
        assertFalse(again.isFinishing());
    }

    @Test
    public void albumTitleNamesTheShownAlbum() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Gallery becomes the provider for MediaStore.AUTHORITY, so the selector's media queries
        // return its three rows.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectorLauncher.Builder builder = SelectorLauncher.factory.newBuilder(caller);
        builder.config.selectMode = SelectMode.ALBUM;
        builder.imageOnly().singleChoice().start(image -> Unit.INSTANCE);
        assertTrue(idleUntil(() -> shadowOf(caller).peekNextStartedActivityForResult() != null));
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().visible().get();
        // View zj is the grid; its adapter's item count is the number of photos shown.
        RecyclerView grid = selector.findViewById(R.id.zj);
        // The grid fills after the query completes, so the count is awaited; 3 is every row
        // Gallery returns.
        assertTrue(idleUntil(() -> grid.getAdapter().getItemCount() == 3));

        // All three photos show under "All photos", in the bar above the grid.
        TextView title = Screen.find(selector, "All photos");
        // On failure the message lists the screen's texts, showing which title appeared instead.
        assertTrue(Screen.texts(selector).toString(), title != null);
        int[] titleAt = new int[2];
        int[] gridAt = new int[2];
        title.getLocationInWindow(titleAt);
        grid.getLocationInWindow(gridAt);
        // Window y grows downward; for example, a 48-pixel title at y 24 passes only if the grid
        // starts at y 72 or lower, and the grid must also have a nonzero height.
        assertTrue(titleAt[1] + title.getHeight() <= gridAt[1] && grid.getHeight() > 0);
        // The title's popup lists the albums; picking Download shows its one photo under its name.
        Screen.tap(title);
        // The album list is a popup window, so its row is found in the content view from the
        // shadow application and not in the activity.
        Screen.tap(shadowOf(application).getLatestPopupWindow().getContentView(), "Download");
        assertEquals("Download", title.getText().toString());
        // Only Download/2.jpg carries the Download bucket in Gallery, hence one photo.
        assertEquals(1, grid.getAdapter().getItemCount());
        // Its first row takes a person back to all three photos.
        Screen.tap(title);
        Screen.tap(shadowOf(application).getLatestPopupWindow().getContentView(), "All photos");
        assertEquals("All photos", title.getText().toString());
        // Returning to the first row must restore all three photos, not keep the Download filter.
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void albumWithALoadLimitListsThatManyPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectorLauncher.Builder builder = SelectorLauncher.factory.newBuilder(caller);
        builder.config.selectMode = SelectMode.ALBUM;
        // A count of 2 appears only if the limit reaches Gallery as the uri's limit parameter,
        // because a LIMIT in the sort order throws.
        builder.config.loadLimit = 2;
        builder.imageOnly().singleChoice().start(image -> Unit.INSTANCE);
        assertTrue(idleUntil(() -> shadowOf(caller).peekNextStartedActivityForResult() != null));
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().visible().get();
        RecyclerView grid = selector.findViewById(R.id.zj);
        assertTrue(idleUntil(() -> grid.getAdapter().getItemCount() == 2));
    }

    /**
     * The device's media store: two photos in Camera and one in Download (rows in the selector's column order). As
     * on Android 11 and later, a LIMIT in the sort order is refused; a limit comes as the uri's limit parameter.
     */
    public static final class Gallery extends ContentProvider {
        /**
         * A new cursor is built on each call with the caller's projection; row values are
         * positional, so they line up only when the projection has these nine columns in this
         * order.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The sort order is upper-cased first, so a lower-case "limit 2" is refused as well.
            if (sortOrder != null && sortOrder.toUpperCase().contains("LIMIT")) {
                throw new IllegalArgumentException("Invalid token LIMIT");
            }
            // A missing parameter means no cap; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            String limit = uri.getQueryParameter("limit");
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String photo : new String[]{"Camera/1.jpg", "Download/2.jpg", "Camera/3.jpg"}) {
                // With limit 2, Camera/1.jpg and Download/2.jpg are added and the loop breaks
                // before Camera/3.jpg; a limit of 0 yields an empty cursor.
                if (limit != null && cursor.getCount() == Integer.parseInt(limit)) {
                    break;
                }
                // The last column is the text before the slash, e.g. Camera for Camera/3.jpg,
                // which is the album name that title and popup show.
                cursor.addRow(new Object[]{"/sdcard/" + photo, 1200, 1600, 1000, 1, "image/jpeg", 1000, 0, photo.split("/")[0]});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns no uri, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
