package app.homework.solve;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.http.adapter.ProtoAdapters;

import common.sdk.rpc.RpcClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support for screen tests: a local backend that answers /h/in/&lt;method&gt; with the Wire message a test
 * sets (404 for the rest) and keeps the requests, plus lookups of what a person sees on a screen.
 */
public final class ScreenSupport {

    public final MockWebServer server = new MockWebServer();
    public final Map<String, Object> answers = new HashMap<>();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    /** Starts the backend and points the RPC client at it; call before the application is created. */
    public ScreenSupport start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                Object answer = answers.get(request.getPath().substring("/h/in/".length()));
                if (answer == null) {
                    return new MockResponse().setResponseCode(404);
                }
                byte[] body = ProtoAdapters.getAdapter(null, answer.getClass()).encode(answer);
                return new MockResponse().setBody(new Buffer().write(body));
            }
        });
        server.start();
        System.setProperty(RpcClient.BASE_URL_PROPERTY, server.url("/").toString());
        return this;
    }

    /** The bodies of the requests sent to method, oldest first, decoded as type. */
    public <T> List<T> sent(String method, Class<T> type) throws Exception {
        List<T> bodies = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getPath().equals("/h/in/" + method)) {
                bodies.add(type.cast(ProtoAdapters.getAdapter(null, type).decode(request.getBody().clone().readByteArray())));
            }
        }
        return bodies;
    }

    /** Runs the main looper, waiting for background work, until condition holds or 10 s pass. */
    public static void idleUntil(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.get()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The shown text view under root whose text is text, or null. */
    public static TextView shownText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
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

    /** Starts the screen intent names and shows it. */
    @SuppressWarnings("unchecked")
    public static Activity show(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the application started last. */
    public static Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the shown text: the text view itself or the nearest view holding it that takes taps. */
    public static void tap(View root, String text) {
        View view = shownText(root, text);
        if (view == null) {
            throw new AssertionError("no shown text \"" + text + "\"");
        }
        while (!view.hasOnClickListeners()) {
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError("nothing takes a tap on \"" + text + "\"");
            }
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
