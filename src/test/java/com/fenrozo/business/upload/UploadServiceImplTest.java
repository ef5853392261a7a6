package com.fenrozo.business.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import app.image.upload.Compressor;
import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadError;
import app.image.upload.UploadStatus;
import app.net.http.adapter.ProtoAdapters;
import app.service.registry.ServiceRegistry;
import com.fenrozo.commonbusiness.service.upload.IUploadService;
import com.squareup.wire.ProtoAdapter;
import com.welsato.h.auth.proto.PB_Auth$AuthResp;
import common.sdk.rpc.RpcClient;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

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
    private static final MockWebServer server = new MockWebServer();
    private static final AtomicInteger authorizations = new AtomicInteger();
    private static final List<String> uploadsWith = new CopyOnWriteArrayList<>();
    /** The upload domain's answers, one per upload, in order. */
    private static final List<MockResponse> uploadAnswers = new CopyOnWriteArrayList<>();

    private Application application;

    @BeforeClass
    public static void startBackend() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/upload")) {
                    uploadsWith.add(request.getHeader("Authorization"));
                    return uploadAnswers.remove(0);
                }
                if (!request.getPath().equals("/h/in/uploadAuth")) {
                    return new MockResponse().setResponseCode(404);
                }
                PB_Auth$AuthResp auth = new PB_Auth$AuthResp();
                auth.auth = "auth-" + authorizations.incrementAndGet();
                @SuppressWarnings("unchecked")
                ProtoAdapter<Object> adapter = (ProtoAdapter<Object>) ProtoAdapters.getAdapter(null, PB_Auth$AuthResp.class);
                return new MockResponse().setBody(new Buffer().write(adapter.encode(auth)));
            }
        });
        server.start();
        System.setProperty(RpcClient.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        application.getSharedPreferences("h_in_common_settings", 0).edit().putString("h_in_upload_settings",
                "{\"upload_enable_https\":false,\"upload_image_domain\":\"" + server.getHostName() + ":" + server.getPort() + "\"}")
                .commit();
        uploadsWith.clear();
    }

    @Test
    public void expiredAuthorizationIsFetchedAgainOnce() throws Exception {
        uploadAnswers.add(new MockResponse().setBody("{\"code\":10408,\"message\":\"authorization expired\"}"));
        uploadAnswers.add(new MockResponse().setBody("{\"key\":\"avatar-key-7\"}"));

        ImageUploadResult result = upload();

        assertEquals(UploadStatus.Success, result.status);
        assertEquals("avatar-key-7", result.imageInfo.tosKey);
        int first = authorizations.get() - 1;
        assertEquals(List.of("auth-" + first, "auth-" + (first + 1)), uploadsWith);
    }

    @Test
    public void refusedUploadFails() throws Exception {
        uploadAnswers.add(new MockResponse().setResponseCode(403).setBody("{\"code\":4031}"));

        ImageUploadResult result = upload();

        assertEquals(UploadStatus.Fail, result.status);
        assertEquals(UploadError.Network, result.error);
        assertEquals(1, uploadsWith.size());
    }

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
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return results.get(0);
    }
}
