/*
 * Drives the photo-search flow end to end under Robolectric against one shared RpcServer. That
 * server answers the upload-auth call, the image upload and the search for the whole class. Each
 * test opens the submit screen with openCameraScreen, feeds it a picture from the shutter callback
 * or from the Gallery provider, and confirms the crop. assertSearchedAndOpened then checks the
 * recorded upload and search requests and the started result activity. The helpers rely on idle()
 * after every click so background uploads and their main-thread answers finish before the next
 * step.
 */
package com.fenrozo.business.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.CameraSize;
import app.camera.PictureParams;
import app.camera.view.CameraPreview;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.camera.permission.CameraPermissionFragment;
import app.dialog.CropConfirmFragment;
import app.search2.SearchSubmission;
import app.solution.route.SolutionRouter;
import app.solve.dialog2.ContentPopupDialog;
import app.solve.tip.SubmitSearchFragment;
import com.fenrozo.business.solution.result.SearchResultActivity;
import com.fenrozo.business.submit.rotate.RotateChooseActivity;
import com.fenrozo.business.submit.view.CustomCameraView;
import com.fenrozo.common.cropper.GestureCropImageView;
import com.fenrozo.commonbusiness.imgselector.ui.ImageSelectorActivity;
import com.welsato.h.auth.proto.PB_Auth$AuthResp;
import com.welsato.h.item.proto.PB_Item$SubmitItemSearchReq;
import com.welsato.h.item.proto.PB_Item$SubmitItemSearchResp;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.RecordedRequest;

import qrcode.scan.ScanController;

import tracking.page.TrackableMarker;
import tracking.report.EventReporter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Photo search from the camera screen: a photo, taken or picked from the album, goes through the crop page, is
 * uploaded to the upload domain (the image uploader stand-in) and searched, and the result page opens with the
 * server's solutions. A picture that cannot be decoded is refused with a message.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSearchTest {
    /**
     * Static so the server and its canned answers, registered once in startBackend, serve every
     * test; setUp clears its recorded calls between tests.
     */
    private static RpcServer rpc;

    private Application application;

    @BeforeClass
    public static void startBackend() {
        PB_Auth$AuthResp auth = new PB_Auth$AuthResp();
        auth.auth = "auth-token-1";
        // The "/upload" reply's key matches searchAnswer's image, so the search request is
        // expected to carry that same key, as assertSearchedAndOpened checks.
        rpc = RpcServer.start().answer("uploadAuth", auth).answer("submitItemSearch", searchAnswer())
                .answer("/upload", "{\"key\":\"tos-question-1\"}");
    }

    /** A finished search with two solutions. */
    private static PB_Item$SubmitItemSearchResp searchAnswer() {
        PB_Item$SubmitItemSearchResp resp = new PB_Item$SubmitItemSearchResp();
        resp.baseResp = RpcServer.ok();
        resp.result = new Model_ItemSearch$ItemSearch();
        // Status 200 with two items makes this a completed search; the item ids 11 and 12 are what
        // assertSearchedAndOpened expects on the result page, in that order.
        resp.result.searchId = 501;
        resp.result.status = 200;
        resp.result.image = "tos-question-1";
        Model_Item$Item first = new Model_Item$Item();
        first.itemId = 11;
        Model_Item$Item second = new Model_Item$Item();
        second.itemId = 12;
        resp.result.items = Arrays.asList(first, second);
        return resp;
    }

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // calls and requests are read as parallel lists indexed together, so both must be emptied
        // together or indexOf would find an earlier test's upload.
        rpc.calls.clear();
        rpc.requests.clear();
        // The upload settings as the remote settings leave them: images go to this machine, over http.
        application.getSharedPreferences("h_in_common_settings", 0).edit().putString("h_in_upload_settings",
                "{\"upload_enable_https\":false,\"upload_image_domain\":\"" + rpc.server.getHostName() + ":" + rpc.server.getPort() + "\"}")
                .commit();
        // Both camera and storage are granted by default; cameraShowsOnceAllowed revokes the
        // camera grant itself to reach the permission screen.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void cameraShowsOnceAllowed() throws Exception {
        // With the camera denied, the screen is expected to host the permission fragment and ask
        // for exactly the CAMERA permission.
        shadowOf(application).denyPermissions(Manifest.permission.CAMERA);
        f.b.o.r.e.a(application, "//submit/main").c();
        SubmitMainActivity camera = Robolectric.buildActivity(SubmitMainActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().visible().get();
        idle();
        assertTrue(camera.getSupportFragmentManager().findFragmentById(R.id.a2l) instanceof CameraPermissionFragment);
        ShadowActivity.PermissionsRequest prompt = shadowOf(camera).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(prompt.requestedPermissions));

        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so the activity should swap the
        // permission fragment for the search fragment.
        camera.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{0});
        idle();

        assertTrue(camera.getSupportFragmentManager().findFragmentById(R.id.a2l) instanceof SubmitSearchFragment);
    }

    @Test
    public void cameraTabReportsItsShowing() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        TrackableMarker sender = EventReporter.eventSender;
        // The reporter's sender is static; the test keeps only events whose JSON page is
        // "camera_tab" and restores the old sender in the finally block so other tests report
        // normally.
        EventReporter.eventSender = (name, json) -> {
            if ("camera_tab".equals(json.optString("page"))) {
                events.add(name);
            }
        };
        try {
            openCameraScreen();
        } finally {
            EventReporter.eventSender = sender;
        }

        assertTrue(events.contains("page_show"));
        // The screen is never left, so no stay-time event is expected, only the show event.
        assertFalse(events.contains("page_stay_time"));
    }

    @Test
    public void takenPhotoIsSearched() throws Exception {
        SubmitMainActivity camera = openCameraScreen();
        takePicture(camera, jpeg(question()));
        confirmCrop(camera);

        assertSearchedAndOpened();
    }

    @Test
    public void albumPhotoIsSearched() throws Exception {
        SubmitMainActivity camera = openCameraScreen();
        pickFromAlbum(camera);
        confirmCrop(camera);

        assertSearchedAndOpened();
    }

    @Test
    public void portraitCropIsTurnedUprightAndSearched() throws Exception {
        SubmitMainActivity camera = openCameraScreen();
        pickFromAlbum(camera);
        closeGuides(camera);
        // The crop window dragged to a tall strip of the page.
        GestureCropImageView crop = camera.findViewById(R.id.fs);
        // A 600x1400 crop window is taller than it is wide, which is the case expected to route to
        // the rotation chooser instead of searching directly.
        crop.setCropRect(new Rect(100, 100, 700, 1500));
        confirmCrop(camera);
        Intent turn = shadowOf(application).getNextStartedActivity();
        assertEquals(RotateChooseActivity.class.getName(), turn.getComponent().getClassName());
        RotateChooseActivity choose = Robolectric.buildActivity(RotateChooseActivity.class, turn).setup().visible().get();
        idle();
        // The second preview tapped: the card that holds it takes the tap.
        View preview = choose.findViewById(R.id.of);
        // The found preview view may not be clickable itself, so this walks up the parents to the
        // first clickable ancestor; it assumes one exists, or the cast of a null parent fails.
        while (!preview.isClickable()) {
            preview = (View) preview.getParent();
        }
        preview.performClick();
        idle();

        assertSearchedAndOpened();
    }

    @Test
    public void emptyPictureCannotBeLoaded() throws Exception {
        SubmitMainActivity camera = openCameraScreen();
        // Zero bytes cannot decode into a bitmap, so the screen is expected to show the
        // R.string.a39 toast and never add a CropConfirmFragment.
        takePicture(camera, new byte[0]);

        assertTrue(Screen.toasts().contains(application.getString(R.string.a39)));
        assertTrue(camera.getSupportFragmentManager().getFragments().stream()
                .noneMatch(fragment -> fragment instanceof CropConfirmFragment));
    }

    @Test
    public void scanPreviewTapFocusesWhereTheSensorSeesIt() throws Exception {
        // The scan camera's preview, laid out wider than the screen to keep the preview's shape.
        CameraPreview preview = new CameraPreview(application);
        // A 1316x2340 view puts the tap (329, 585) exactly a quarter of the width and height in:
        // 1316/4 = 329 and 2340/4 = 585.
        preview.layout(0, 0, 1316, 2340);
        preview.camera = Camera.open();
        Camera.Parameters parameters = preview.camera.getParameters();
        // One focus area and auto focus are advertised so focusOnPoint has a supported mode and
        // room to set an area.
        shadowOf(parameters).setMaxNumFocusAreas(1);
        shadowOf(parameters).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO);
        preview.camera.setParameters(parameters);
        ScanController.activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            // A quarter in from the view's left and top: the sensor, turned 90 degrees to the view,
            // sees it a quarter in from its left and bottom.
            preview.focusOnPoint(329, 585, null);
        } finally {
            // ScanController.activity is static, so it is reset even if focusing throws.
            ScanController.activity = null;
        }
        // Camera focus areas use -1000..1000 on both axes; a quarter in from the left gives x =
        // -500 and a quarter up from the bottom gives y = 500, so the expected area is a 300x300
        // square centred on (-500, 500).
        assertEquals(new Rect(-650, 350, -350, 650), preview.camera.getParameters().getFocusAreas().get(0).rect);
    }

    private void assertSearchedAndOpened() throws Exception {
        // Looks up the upload request at the same index as the "/upload" entry in calls; if no
        // upload happened, indexOf returns -1 and get throws.
        RecordedRequest upload = rpc.requests.get(rpc.calls.indexOf("/upload"));
        assertEquals("auth-token-1", upload.getHeader("Authorization"));
        assertTrue(upload.getBodySize() > 0);
        assertEquals("tos-question-1", rpc.requests("submitItemSearch", PB_Item$SubmitItemSearchReq.class).get(0).image);

        Intent result = shadowOf(application).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        SearchSubmission submission = SolutionRouter.takeBundle(result.getStringExtra("bundle_key"), false)
                .getParcelable("solution_search_result");
        List<Long> ids = new ArrayList<>();
        submission.items.forEach(item -> ids.add(item.itemId));
        // The ids must come back in the server's order, 11 then 12, through the parcelled
        // SearchSubmission the result intent points to.
        assertEquals(Arrays.asList(11L, 12L), ids);
    }

    private void pickFromAlbum(SubmitMainActivity camera) throws Exception {
        // photos is static, so it is cleared first; otherwise ids from an earlier test would shift
        // the content URIs Gallery.add assigns.
        Gallery.photos.clear();
        Gallery.add(application, "IMG_1.jpg", jpeg(question()));
        Gallery.add(application, "IMG_2.jpg", jpeg(question()));
        // Registers Gallery under the media store authority so the album screen's queries and
        // stream opens reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        camera.findViewById(R.id.ns).performClick();
        idle();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        ImageSelectorActivity album = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().visible().get();
        idle();
        RecyclerView grid = album.findViewById(R.id.zj);
        // The grid is measured and laid out by hand at 1080x1920 so both photo cells become child
        // views that can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        idle();
        // Picking a photo is expected to close the album screen and return the choice to the
        // camera screen.
        assertTrue(album.isFinishing());
    }

    private SubmitMainActivity openCameraScreen() throws Exception {
        f.b.o.r.e.a(application, "//submit/main").c();
        Intent intent = shadowOf(application).getNextStartedActivity();
        SubmitMainActivity activity = Robolectric.buildActivity(SubmitMainActivity.class, intent).setup().visible().get();
        // Two seconds of main-looper time let the screen's delayed start-up work run before any
        // guide dialogs are closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        closeGuides(activity);
        return activity;
    }

    /**
     * The shutter's picture as the camera hands it over (the host has no camera preview surface, so the
     * camera's own capture cannot run).
     */
    private static void takePicture(SubmitMainActivity activity, byte[] data) throws Exception {
        PictureParams picture = new PictureParams();
        picture.data = data;
        // The declared 1200x1600 size matches the bitmap question() draws.
        picture.size = new CameraSize(1200, 1600);
        ((CustomCameraView) activity.findViewById(R.id.dk)).callbacks.dispatchOnPictureTaken(picture);
        idle();
    }

    private static void confirmCrop(SubmitMainActivity activity) throws Exception {
        closeGuides(activity);
        // Guides are closed first so the confirm button's click reaches the crop page.
        activity.findViewById(R.id.d_).performClick();
        idle();
    }

    private static void closeGuides(SubmitMainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContentPopupDialog && fragment.getView() != null) {
                // Clicks the R.id.nj view in each ContentPopupDialog that has a view; dialogs
                // without a view are skipped.
                fragment.getView().findViewById(R.id.nj).performClick();
            }
        }
        // Runs the posted dismissals before the caller looks up views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the uploads and requests on their threads finish and their answers reach the screen. */
    private static void idle() {
        // The predicate turns true only once three wall-clock seconds have passed, so each call
        // lets RpcServer.idleUntil work for up to that long.
        long end = System.currentTimeMillis() + 3000;
        RpcServer.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** A 1200x1600 page of written questions. */
    private static Bitmap question() {
        Bitmap photo = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(80);
        // Draws one line every 120 px from y = 100 to 1540, 13 lines in all, each line naming its
        // own y so no two are alike.
        for (int y = 100; y < 1600; y += 120) {
            canvas.drawText("3x + " + y + " = 2x - 7", 60, y, paint);
        }
        return photo;
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90 gives non-empty bytes the app can decode, unlike the empty array in
        // emptyPictureCannotBeLoaded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * The device's media store: the photos' rows, and their bytes as plain streams (closing a
     * ParcelFileDescriptor stream needs java.io opened to Robolectric, which this JVM does not do).
     */
    public static final class Gallery extends ContentProvider {
        /**
         * The list position gives each photo's id: the file at index i has id i + 1, both in the
         * URI add registers and in query's "_id".
         */
        private static final List<File> photos = new CopyOnWriteArrayList<>();

        static void add(Application application, String name, byte[] data) throws Exception {
            File file = new File(application.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            photos.add(file);
            // photos.size() after the add is this file's id, so the first photo gets ".../1",
            // which query matches because the ids start at 1.
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(photos.size()));
            // Each URI gets its own supplier that opens a fresh FileInputStream on every read, so
            // the file can be opened more than once.
            shadowOf(application.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // With no projection, only id, name and size are returned.
            String[] columns = projection != null ? projection : new String[]{"_id", "_display_name", "_size"};
            MatrixCursor cursor = new MatrixCursor(columns);
            String last = uri.getLastPathSegment();
            for (int i = 0; i < photos.size(); i++) {
                File photo = photos.get(i);
                // A numeric last segment selects the single row with that id; otherwise a
                // display-name selection keeps only rows whose name equals the first argument, and
                // any other query returns every photo. For example, ".../2" returns only
                // IMG_2.jpg.
                boolean other = last.matches("\\d+") ? Integer.parseInt(last) != i + 1
                        : selection != null && selection.contains("_display_name") && !args[0].equals(photo.getName());
                if (other) {
                    continue;
                }
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    switch (columns[c]) {
                        case "_id": row[c] = i + 1; break;
                        case "_data": row[c] = photo.getPath(); break;
                        case "_display_name": row[c] = photo.getName(); break;
                        case "_size": row[c] = photo.length(); break;
                        case "width": row[c] = 1200; break;
                        case "height": row[c] = 1600; break;
                        case "media_type": row[c] = 1; break;
                        case "mime_type": row[c] = "image/jpeg"; break;
                        // Later-added photos get smaller values, so IMG_1.jpg (1000) is newer than
                        // IMG_2.jpg (999).
                        case "date_modified": row[c] = 1000 - i; break;
                        case "bucket_display_name": row[c] = "Camera"; break;
                        // Any column not listed here reads as 0.
                        default: row[c] = 0;
                    }
                }
                cursor.addRow(row);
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
