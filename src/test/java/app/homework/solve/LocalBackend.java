package app.homework.solve;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.http.adapter.ProtoAdapters;
import com.squareup.wire.ProtoAdapter;
import common.sdk.rpc.RpcClient;

import java.io.IOException;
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
 * A test's backend: a MockWebServer on this machine answering {@code /h/in/<method>} with the message the test set
 * for it (404 otherwise); the app's RPC client is pointed at it. Start it in {@code @BeforeClass}, before the
 * application is created. Also reads the screen.
 */
public final class LocalBackend extends Dispatcher {

    public final MockWebServer server = new MockWebServer();
    private final Map<String, Object> answers = new ConcurrentHashMap<>();
    /** Method names called, in order, and their request bodies. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<byte[]> bodies = new CopyOnWriteArrayList<>();

    public static LocalBackend start() throws IOException {
        LocalBackend backend = new LocalBackend();
        backend.server.setDispatcher(backend);
        backend.server.start();
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.server.url("/").toString());
        return backend;
    }

    public LocalBackend answer(String method, Object message) {
        answers.put(method, message);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String method = request.getPath().replaceFirst("^/h/in/", "");
        bodies.add(request.getBody().readByteArray());
        calls.add(method);
        Object message = answers.get(method);
        if (message == null) {
            return new MockResponse().setResponseCode(404);
        }
        @SuppressWarnings("unchecked")
        ProtoAdapter<Object> adapter = (ProtoAdapter<Object>) ProtoAdapters.getAdapter(null, message.getClass());
        return new MockResponse().setBody(new Buffer().write(adapter.encode(message)));
    }

    /** The last request body sent to method, decoded as type; null when none was sent. */
    public <T> T request(String method, Class<T> type) throws IOException {
        int index = calls.lastIndexOf(method);
        @SuppressWarnings("unchecked")
        ProtoAdapter<T> adapter = (ProtoAdapter<T>) ProtoAdapters.getAdapter(null, type);
        return index < 0 ? null : adapter.decode(bodies.get(index));
    }

    /** Runs the main looper until condition holds (answers arrive from other threads), at most five seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The shown text view under root whose text is text, or null. */
    public static TextView shownText(View root, String text) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view as a person does: the touch goes to the view, or the first ancestor, that is clickable. */
    public static void tap(View view) {
        View target = view;
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("nothing takes a tap on " + view);
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
