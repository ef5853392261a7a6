package app.solution;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.http.adapter.ProtoAdapters;
import com.squareup.wire.ProtoAdapter;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_feedback.proto.Model_Feedback$ItemSubActionContent;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_item.proto.Model_Item$ItemBundler;
import common.sdk.rpc.RpcClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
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

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend of the solution tests: a MockWebServer on this machine answering {@code /h/in/<method>} with the
 * message a test set for it (404 otherwise), which the app's RPC client is pointed at. Start it in
 * {@code @BeforeClass}, before the application is created. Also makes the items and reads the screen.
 */
public final class SolutionBackend extends Dispatcher {

    public final MockWebServer server = new MockWebServer();
    private final Map<String, Object> answers = new ConcurrentHashMap<>();
    /** Method names called, in order, and their request bodies. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<byte[]> bodies = new CopyOnWriteArrayList<>();

    public static SolutionBackend start() throws IOException {
        SolutionBackend backend = new SolutionBackend();
        backend.server.setDispatcher(backend);
        backend.server.start();
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.server.url("/").toString());
        return backend;
    }

    public SolutionBackend answer(String method, Object message) {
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

    /** The last request body sent to method, decoded as type. */
    public <T> T request(String method, Class<T> type) throws IOException {
        List<T> sent = requests(method, type);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** The request bodies sent to method, in order, decoded as type. */
    public <T> List<T> requests(String method, Class<T> type) throws IOException {
        @SuppressWarnings("unchecked")
        ProtoAdapter<T> adapter = (ProtoAdapter<T>) ProtoAdapters.getAdapter(null, type);
        List<T> sent = new ArrayList<>();
        for (int i = 0; i < calls.size(); i++) {
            if (calls.get(i).equals(method)) {
                sent.add(adapter.decode(bodies.get(i)));
            }
        }
        return sent;
    }

    /** A success base response. */
    public static PB_Base$BaseResp ok() {
        PB_Base$BaseResp resp = new PB_Base$BaseResp();
        resp.error = new PB_Base$BaseError();
        resp.logId = "log1";
        return resp;
    }

    /** An item with a title and question; with a video id, a video solution whose model names it. */
    public static Model_Item$Item item(long id, String title, String question, String answer, String videoId) {
        Model_Item$Item item = new Model_Item$Item();
        item.itemId = id;
        item.itemTitle = title;
        item.subject = "Maths";
        item.subjectId = 102;
        item.bundler = new Model_Item$ItemBundler();
        item.bundler.content = question;
        item.bundler.answer = answer;
        // The user's own vote: none yet.
        item.itemActionContent = new Model_Feedback$ItemSubActionContent();
        item.videoInfos = videoId == null ? Collections.<String>emptyList() : Collections.singletonList(
                "{\"video_id\":\"" + videoId + "\",\"video_duration\":75,\"video_list\":[{\"definition\":\"480p\","
                        + "\"vwidth\":640,\"vheight\":360,\"main_url\":\"http://127.0.0.1/v.mp4\"}]}");
        return item;
    }

    /** Runs the main looper until condition holds; false after five seconds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The texts of the shown text views under root, in tree order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The shown view under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps view: the nearest clickable view from it up, as a touch on it would reach. */
    public static void tap(View view) {
        View target = view;
        while (target != null && !target.hasOnClickListeners() && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("nothing takes a tap on " + view);
        }
        target.performClick();
    }
}
