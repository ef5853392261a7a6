/*
 * Exercises the image upload services against a stub server that stands in both for the RPC
 * backend and for the upload domain. Each uploadAuth call returns a new numbered authorization,
 * and each upload request takes the next queued MockResponse from uploadAnswers, so a test queues
 * exactly the answers its uploads will use. setUp points the upload settings at the stub's host
 * and port over plain HTTP and clears the recorded requests. uploadsWith then reports only the
 * current test's uploads and the authorization header each one carried.
 */
package com.fenrozo.business.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import app.homework.solve.RpcServer;
import app.image.upload.Compressor;
import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadError;
import app.image.upload.UploadStatus;
import app.imageupload.FileMediaDataReader;
import app.service.registry.ServiceRegistry;
import com.fenrozo.commonbusiness.service.upload.IOptimizeUploadService;
import com.fenrozo.commonbusiness.service.upload.IUploadService;
import com.welsato.h.auth.proto.PB_Auth$AuthResp;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An image upload (avatar, question photo) goes to the upload domain with the authorization from uploadAuth:
 * an authorization the domain calls expired (10408) is fetched again and the upload tried once more; any
 * other refusal ends the upload as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceImplTest {
    /**
     * Counts uploadAuth calls across the whole class. Other tests also fetch authorizations, so a
     * test reads the counter relative to its value after the upload.
     */
    private static final AtomicInteger authorizations = new AtomicInteger();
    /** The upload domain's answers, one per upload, in order. */
    private static final List<MockResponse> uploadAnswers = new CopyOnWriteArrayList<>();
    private static RpcServer rpc;

    private Application application;

    @BeforeClass
    public static void startBackend() {
        // Each request to /upload removes the head of uploadAnswers. An upload with no queued
        // answer makes remove(0) throw IndexOutOfBoundsException inside the stub.
        rpc = RpcServer.start().answer("/upload", (Supplier<MockResponse>) () -> uploadAnswers.remove(0));
        // Successive authorization requests get auth-1, auth-2 and so on, so the header of an
        // upload shows which fetch it came from.
        rpc.answer("uploadAuth", (Supplier<PB_Auth$AuthResp>) () -> {
            PB_Auth$AuthResp auth = new PB_Auth$AuthResp();
            auth.auth = "auth-" + authorizations.incrementAndGet();
            return auth;
        });
    }

    /** The authorizations the uploads were sent with. */
    private static List<String> uploadsWith() {
        List<String> with = new ArrayList<>();
        // Keeps, in request order, the Authorization header of each recorded request to /upload.
        // setUp clears the requests, so only this test's uploads count.
        for (RecordedRequest request : rpc.requests) {
            if (request.getPath().equals("/upload")) {
                with.add(request.getHeader("Authorization"));
            }
        }
        return with;
    }

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // Writes the upload settings as JSON into shared preferences, with HTTPS off and the
        // upload domain set to the stub's host:port. commit writes synchronously, so the setting
        // is in place before any upload starts.
        application.getSharedPreferences("h_in_common_settings", 0).edit().putString("h_in_upload_settings",
                "{\"upload_enable_https\":false,\"upload_image_domain\":\"" + rpc.server.getHostName() + ":" + rpc.server.getPort() + "\"}")
                .commit();
        rpc.requests.clear();
    }

    @Test
    public void expiredAuthorizationIsFetchedAgainOnce() throws Exception {
        // The first answer reports the expired code 10408 and the second succeeds with a key, so
        // the service must fetch a second authorization and send the upload once more.
        uploadAnswers.add(new MockResponse().setBody("{\"code\":10408,\"message\":\"authorization expired\"}"));
        uploadAnswers.add(new MockResponse().setBody("{\"key\":\"avatar-key-7\"}"));

        ImageUploadResult result = upload();

        assertEquals(UploadStatus.Success, result.status);
        assertEquals("avatar-key-7", result.imageInfo.tosKey);
        // The two uploads used the last two authorizations fetched. With the counter at 5 after
        // the upload, first is 4, and the expected headers are auth-4 then auth-5.
        int first = authorizations.get() - 1;
        assertEquals(List.of("auth-" + first, "auth-" + (first + 1)), uploadsWith());
    }

    @Test
    public void refusedUploadFails() throws Exception {
        // A 403 carrying another code is not treated as expiry: exactly one upload is sent, and it
        // fails with a network error.
        uploadAnswers.add(new MockResponse().setResponseCode(403).setBody("{\"code\":4031}"));

        ImageUploadResult result = upload();

        assertEquals(UploadStatus.Fail, result.status);
        assertEquals(UploadError.Network, result.error);
        assertEquals(1, uploadsWith().size());
    }

    @Test
    public void closedFileReaderLetsGoOfTheFile() throws Exception {
        File photo = new File(application.getFilesDir(), "question.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        FileMediaDataReader reader = new FileMediaDataReader(photo.getPath());
        assertEquals(1, reader.open(0));
        // The reader's RandomAccessFile is captured before close so that its descriptor can be
        // checked afterwards.
        RandomAccessFile file = reader.randomAccessFile;

        reader.close(0);

        // An invalid descriptor shows that close released the file.
        assertFalse(file.getFD().valid());
    }

    @Test
    public void uploadedBitmapKeepsItsHeight() {
        uploadAnswers.add(new MockResponse().setBody("{\"key\":\"photo-key-3\"}"));
        // The request carries a 300 by 200 bitmap and no file, and the image info that comes back
        // must report width 300 and height 200.
        ImageUploadRequest request = new ImageUploadRequest("submit_photo_optimize", null, false, null, null, 90, "",
                Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), 30);
        List<ImageUploadResult> results = new ArrayList<>();
        // Progress results are filtered out, so the first result collected is the final one.
        ServiceRegistry.getService(IOptimizeUploadService.class).startImageUploadTask(0L, request).observe()
                .filter(r -> r.status != UploadStatus.Progress).subscribe(results::add);
        assertTrue(RpcServer.idleUntil(() -> !results.isEmpty()));

        assertEquals(UploadStatus.Success, results.get(0).status);
        assertEquals(300, results.get(0).imageInfo.width);
        assertEquals(200, results.get(0).imageInfo.height);
    }

    /**
     * Writes a 300 by 300 JPEG to the files directory and uploads it as an avatar through
     * IUploadService. It asserts that a non-progress result arrived and returns the first one.
     */
    private ImageUploadResult upload() throws Exception {
        File photo = new File(application.getFilesDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageUploadRequest request = new ImageUploadRequest("avatar", photo, false, (Compressor) null,
                (FileDescriptor) null, 0, null, null, 252);
        List<ImageUploadResult> results = new ArrayList<>();
        ServiceRegistry.getService(IUploadService.class).startImageUploadTask(request).observe()
                .filter(r -> r.status != UploadStatus.Progress).subscribe(results::add);
        assertTrue(RpcServer.idleUntil(() -> !results.isEmpty()));
        return results.get(0);
    }
}
