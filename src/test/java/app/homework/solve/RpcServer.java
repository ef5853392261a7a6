package app.homework.solve;

import app.net.http.adapter.ProtoAdapters;
import common.sdk.rpc.RpcClient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The backend for tests: a MockWebServer on this machine that answers {@code /h/in/<method>} with the response
 * message a test gave for that method (404 for any other), and that the app's RPC client is pointed at.
 * Start it before the application is created (in {@code @BeforeClass}).
 */
public final class RpcServer extends Dispatcher {

    public final MockWebServer server = new MockWebServer();
    private final Map<String, Object> answers = new ConcurrentHashMap<>();
    /** The methods called, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** The request bodies, in the order of calls. */
    public final List<byte[]> bodies = new CopyOnWriteArrayList<>();

    public static RpcServer start() {
        RpcServer rpc = new RpcServer();
        rpc.server.setDispatcher(rpc);
        try {
            rpc.server.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(RpcClient.BASE_URL_PROPERTY, rpc.server.url("/").toString());
        return rpc;
    }

    /** Answers every later call of method with message. */
    public RpcServer answer(String method, Object message) {
        answers.put(method, message);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        String method = path.startsWith("/h/in/") ? path.substring("/h/in/".length()) : path;
        bodies.add(request.getBody().readByteArray());
        calls.add(method);
        Object message = answers.get(method);
        if (message == null) {
            return new MockResponse().setResponseCode(404);
        }
        @SuppressWarnings("unchecked")
        com.squareup.wire.ProtoAdapter<Object> adapter =
                (com.squareup.wire.ProtoAdapter<Object>) ProtoAdapters.getAdapter(null, message.getClass());
        return new MockResponse().setBody(new Buffer().write(adapter.encode(message)));
    }

    /** Runs the main looper until condition holds (true) or fifteen seconds pass (false). */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Waits for a call of method, then lets its answer come back to the main thread. */
    public boolean awaitCall(String method) {
        boolean called = idleUntil(() -> calls.contains(method));
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
        return called;
    }
}
