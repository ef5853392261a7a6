package com.fenrozo.business.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import account.session.AccountStore;
import app.cache.KevaRepoManager;
import app.net.http.adapter.ProtoAdapters;
import common.sdk.rpc.RpcClient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The backend on this machine for tests that start the program: /h/in/METHOD is answered with the
 * message put for METHOD (written as the RPC client reads it), the settings fetch with the JSON
 * put, anything else with an empty message. Started in @BeforeClass, before the application is.
 */
public final class StartupBackend {
    public static final MockWebServer server = new MockWebServer();
    public static final Map<String, Object> answers = new ConcurrentHashMap<>();
    public static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    public static volatile String settingsJson = "";

    private StartupBackend() {
    }

    public static void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/service/settings/")) {
                    return new MockResponse().setBody(settingsJson);
                }
                Object answer = answers.get(path.substring(path.lastIndexOf('/') + 1));
                byte[] body = answer == null ? new byte[0] : ProtoAdapters.getAdapter(null, answer.getClass()).encode(answer);
                return new MockResponse().setBody(new Buffer().write(body));
            }
        });
        server.start();
        System.setProperty(RpcClient.BASE_URL_PROPERTY, server.url("/").toString());
    }

    /** A user who went through the login screens and saw the home page's submit guide on an earlier visit. */
    public static void returningUser(Context context) {
        AccountStore.INSTANCE.setLoginSteps(100);
        KevaRepoManager.openRepo(context, "default_sp").keva.storeBoolean("home_page_submit_guide_shown", true);
    }

    /** The request last sent to /h/in/METHOD, or null. */
    public static RecordedRequest lastRequest(String method) {
        RecordedRequest last = null;
        for (RecordedRequest request : requests) {
            if (request.getPath().equals("/h/in/" + method)) {
                last = request;
            }
        }
        return last;
    }

    /** Runs the main thread's messages until the condition holds; answers arrive on other threads. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
