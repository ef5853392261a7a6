package app.homework.solve;

import app.net.http.adapter.ProtoAdapters;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import common.sdk.rpc.RpcClient;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The backend for tests: a MockWebServer on this machine that answers {@code /h/in/<method>} with the response
 * message a test gave for that method (404 for any other, or an empty message after {@link #answerRestEmpty}), and
 * that the app's RPC client is pointed at. Another path (a page, an upload, the settings fetch) is answered by its
 * own path. Start it before the application is created (in {@code @BeforeClass}).
 */
public final class RpcServer extends Dispatcher {

    public final MockWebServer server = new MockWebServer();
    private final Map<String, Object> answers = new ConcurrentHashMap<>();
    private volatile boolean restEmpty;
    /** The methods (or other paths) called, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** The requests, in the order of calls. */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public static RpcServer start() {
        RpcServer rpc = new RpcServer();
        rpc.server.setDispatcher(rpc);
        try {
            rpc.server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(RpcClient.BASE_URL_PROPERTY, rpc.server.url("/").toString());
        return rpc;
    }

    /**
     * Answers every later call of method (or path) with message: a Wire message, a String body, a MockResponse, or
     * a Supplier of one of these asked at each call.
     */
    public RpcServer answer(String method, Object message) {
        answers.put(method, message);
        return this;
    }

    /** Answers the methods given no answer with an empty message, as a server with nothing to say. */
    public RpcServer answerRestEmpty() {
        restEmpty = true;
        return this;
    }

    /** The base response of a request that succeeded (error code 0). */
    public static PB_Base$BaseResp ok() {
        PB_Base$BaseResp base = new PB_Base$BaseResp();
        base.error = new PB_Base$BaseError();
        return base;
    }

    private static String method(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        return path.startsWith("/h/in/") ? path.substring("/h/in/".length()) : path;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String method = method(request);
        requests.add(request);
        calls.add(method);
        Object message = answers.get(method);
        if (message instanceof Supplier) {
            message = ((Supplier<?>) message).get();
        }
        if (message instanceof MockResponse) {
            return (MockResponse) message;
        }
        if (message instanceof String) {
            return new MockResponse().setBody((String) message);
        }
        if (message == null) {
            return restEmpty ? new MockResponse() : new MockResponse().setResponseCode(404);
        }
        @SuppressWarnings("unchecked")
        com.squareup.wire.ProtoAdapter<Object> adapter =
                (com.squareup.wire.ProtoAdapter<Object>) ProtoAdapters.getAdapter(null, message.getClass());
        return new MockResponse().setBody(new Buffer().write(adapter.encode(message)));
    }

    /** The requests sent to method, in order, decoded as type. */
    public <T> List<T> requests(String method, Class<T> type) {
        List<T> sent = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (method.equals(method(request))) {
                try {
                    sent.add(type.cast(ProtoAdapters.getAdapter(null, type).decode(request.getBody().clone().readByteArray())));
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return sent;
    }

    /** The last request sent to method, decoded as type; null when none was sent. */
    public <T> T request(String method, Class<T> type) {
        List<T> sent = requests(method, type);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /**
     * Runs the main looper, its clock going on as time passes, until condition holds (true) or fifteen seconds pass
     * (false): answers arrive on other threads, and some screens wait a moment before they show what came.
     */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        looper.idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            looper.idleFor(Duration.ofMillis(20));
        }
        return true;
    }

    /** Waits for a call of method, then lets its answer come back to the main thread. */
    public boolean awaitCall(String method) {
        boolean called = idleUntil(() -> calls.contains(method));
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
        return called;
    }
}
