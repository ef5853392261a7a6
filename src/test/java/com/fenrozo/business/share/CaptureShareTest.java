package com.fenrozo.business.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;

import app.config2.LegendSettingsKt;
import app.config2.ShareSettings;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.screenshot.observer.ScreenshotObserver;
import com.fenrozo.business.account.about.AboutActivity;
import com.fenrozo.business.share.dialog.ShareScreenshotDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A14: with a screen of the app on top, a new screenshot brings up the share sheet with its preview and the share
 * channels; a new photo that is no screenshot brings up nothing. The media store is the outside part: the test plays
 * it (a provider answering the store's query with its newest image, and the change notice a new image raises).
 * The watcher takes an image for a screenshot by words in its path, so no name here holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureShareTest {

    @BeforeClass
    public static void startServer() {
        RpcServer.start();
    }

    @Test
    public void newCaptureOpensTheShareSheet() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        f.b.o.r.e.a(application, "//account/about").c();
        Robolectric.buildActivity(AboutActivity.class, shadowOf(application).getNextStartedActivity()).setup().visible();
        // The start-up tasks begin watching the media store a second after the launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);

        // A new camera photo is no screenshot: it opens nothing (a sheet open for it would keep the next one out).
        newImage(application, "DCIM/Camera/IMG_20240105_101500.png", 400, 300);
        newImage(application, "Pictures/Screenshots/Screenshot_20240105-101510.png", 300, 400);

        assertTrue(RpcServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareScreenshotDialog));
        ShareScreenshotDialog<?> sheet = (ShareScreenshotDialog<?>) ShadowDialog.getLatestDialog();
        // The panel slides in, then the preview loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Share screenshot", "Save image", "WhatsApp", "Telegram", "Facebook", "Cancel"),
                Screen.texts(sheet.getWindow().getDecorView()));
        // The preview shows the upright screenshot, not the wide photo.
        ViewGroup.LayoutParams preview = sheet.screenshotView.getLayoutParams();
        assertTrue(sheet.screenshotView.hasController());
        assertTrue(preview.width + "x" + preview.height, preview.width > 0 && preview.width < preview.height);
    }

    @Test
    public void watcherStopsAfterTheSettingIsSwitchedOff() {
        Application application = RuntimeEnvironment.getApplication();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        int watching = shadowOf(application.getContentResolver()).getContentObservers(images).size();
        ScreenshotObserver observer = new ScreenshotObserver(application, path -> { });
        observer.register();
        ShareSettings settings = LegendSettingsKt.getShareSettings();
        settings.shareScreenshotEnable = false;
        try {
            observer.unregister();
        } finally {
            settings.shareScreenshotEnable = true;
        }
        assertEquals(watching, shadowOf(application.getContentResolver()).getContentObservers(images).size());
    }

    @Test
    public void captureIsFoundInAStoreThatTakesNoLimitInItsOrder() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(RecentMediaStoreImages.class, MediaStore.AUTHORITY);
        List<String> found = new CopyOnWriteArrayList<>();
        ScreenshotObserver observer = new ScreenshotObserver(application, found::add);
        ShareSettings settings = LegendSettingsKt.getShareSettings();
        settings.shareScreenshotRequestPermissionEnable = false;
        observer.register();
        try {
            newImage(application, "Pictures/Screenshots/Screenshot_20240105-101520.png", 300, 400);
        } finally {
            observer.unregister();
            settings.shareScreenshotRequestPermissionEnable = true;
        }
        assertEquals(1, found.size());
    }

    /** A new image in the store, and the notice the store raises for it. */
    private static void newImage(Application application, String path, int width, int height) throws Exception {
        File file = new File(application.getFilesDir(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStoreImages.newest = new Object[]{file.getPath(), width, height};
        int queries = MediaStoreImages.queries.get();
        application.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        // The watcher reads the store half a second after the notice, on its own thread: the clock moves on meanwhile.
        assertTrue(RpcServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return MediaStoreImages.queries.get() > queries;
        }));
    }

    /** The media store's images, answering with the newest. */
    public static class MediaStoreImages extends ContentProvider {
        static final AtomicInteger queries = new AtomicInteger();
        /** Path, width and height of the newest image. */
        static Object[] newest;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.Media.DATA: row[i] = newest[0]; break;
                    case MediaStore.Images.Media.DATE_TAKEN: row[i] = System.currentTimeMillis(); break;
                    case MediaStore.Images.Media.WIDTH: row[i] = newest[1]; break;
                    default: row[i] = newest[2];
                }
            }
            cursor.addRow(row);
            queries.incrementAndGet();
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    /** The store as Android 11 and later keep it: a limit in the sort order is refused. */
    public static final class RecentMediaStoreImages extends MediaStoreImages {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (sortOrder != null && sortOrder.toLowerCase(Locale.ROOT).contains("limit")) {
                throw new IllegalArgumentException("Invalid token limit");
            }
            return super.query(uri, projection, selection, args, sortOrder);
        }
    }
}
