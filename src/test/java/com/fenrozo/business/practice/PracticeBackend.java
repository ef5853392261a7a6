package com.fenrozo.business.practice;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.net.http.adapter.ProtoAdapters;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$MockExamItem;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfo;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeItem;

import common.sdk.rpc.RpcClient;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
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
 * The backend of the practice tests: a MockWebServer on this machine answering the RPC methods a test gives
 * ("/h/in/<method>", Wire-encoded messages) and keeping what the app sent; plus the few steps the tests share
 * (waiting for answers, finding the view that shows a text).
 */
public final class PracticeBackend extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Object> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    /** Starts the server and points the app's RPC client at it (before the application is created). */
    public static PracticeBackend start() throws IOException {
        PracticeBackend backend = new PracticeBackend();
        backend.server.setDispatcher(backend);
        backend.server.start();
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.server.url("/").toString());
        return backend;
    }

    public void answer(String method, Object response) {
        answers.put(method, response);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        Object response = answers.get(request.getPath().substring("/h/in/".length()));
        if (response == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setBody(new Buffer().write(ProtoAdapters.getAdapter(null, response.getClass()).encode(response)));
    }

    /** How many times the app called method. */
    public int count(String method) {
        int count = 0;
        for (RecordedRequest request : requests) {
            if (request.getPath().equals("/h/in/" + method)) {
                count++;
            }
        }
        return count;
    }

    /** The last request of method, decoded as type. */
    @SuppressWarnings("unchecked")
    public <T> T request(String method, Class<T> type) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).getPath().equals("/h/in/" + method)) {
                try {
                    return (T) ProtoAdapters.getAdapter(null, type).decode(requests.get(i).getBody().clone().readByteArray());
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
        }
        fail("no request " + method);
        return null;
    }

    /**
     * Runs the main looper, its clock going on by 50 ms a step, until condition holds: the RPC calls answer on their
     * own threads, and some screens wait a moment before they show what came.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** The shown views under root whose text is text. */
    public static List<TextView> viewsWithText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    /**
     * Waits for a shown view under root that reads text and taps it: the touch goes to the first clickable view
     * from the text up.
     */
    public static void tap(View root, String text) {
        waitFor(() -> !viewsWithText(root, text).isEmpty());
        View view = viewsWithText(root, text).get(0);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window of the dialog shown last by a fragment of manager or of its fragments' own managers, or null. */
    public static View shownDialog(FragmentManager manager) {
        View shown = null;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                shown = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            } else if (fragment.isAdded()) {
                View inner = shownDialog(fragment.getChildFragmentManager());
                shown = inner != null ? inner : shown;
            }
        }
        return shown;
    }

    /** Three questions of practice id, items 1 to 3, whose right options are B, A and C. */
    public static Model_Practice$Practice threeQuestions(long id) {
        Model_Practice$Practice practice = new Model_Practice$Practice();
        practice.id = id;
        practice.grade = 10;
        practice.items = Arrays.asList(question(1, "2 + 2 = ?", "B", "3", "4", "5"),
                question(2, "Capital of Italy?", "A", "Rome", "Milan"), question(3, "We breathe in?", "C", "Neon", "Argon", "Oxygen"));
        return practice;
    }

    /** The same three questions as mock-exam items. */
    public static List<PB_Mock_Exam$MockExamItem> mockItems() {
        List<PB_Mock_Exam$MockExamItem> items = new ArrayList<>();
        for (Model_Practice$PracticeItem question : threeQuestions(0L).items) {
            PB_Mock_Exam$MockExamItem item = new PB_Mock_Exam$MockExamItem();
            item.id = question.id;
            item.structQuestionModel = question.structQuestionModel;
            items.add(item);
        }
        return items;
    }

    /** Answers the three questions as a person does, B, B and C, the second one wrong. */
    public static void answerThree(View screen) {
        tap(screen, "4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(screen, "Milan");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(screen, "Oxygen");
    }

    /** The server's marks for those answers, item id to its correction: the second wrong. */
    public static Map<Long, Model_Practice$CorrectInfoPack> marks() {
        Map<Long, Model_Practice$CorrectInfoPack> marks = new LinkedHashMap<>();
        marks.put(1L, mark(10, true));
        marks.put(2L, mark(20, false));
        marks.put(3L, mark(30, true));
        return marks;
    }

    public static PB_Base$BaseResp ok() {
        PB_Base$BaseResp base = new PB_Base$BaseResp();
        base.error = new PB_Base$BaseError();
        return base;
    }

    /** A choice question of item id whose one answer (id 10 times the item id) is the option keyed answer. */
    private static Model_Practice$PracticeItem question(long id, String text, String answer, String... options) {
        StringBuilder json = new StringBuilder("{\"content\":\"" + text + "\",\"hint\":\"Think it through\",\"options\":[{\"option_id\":1,\"option_values\":[");
        for (int i = 0; i < options.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"key\":\"").append((char) ('A' + i)).append("\",\"value\":\"").append(options[i]).append("\"}");
        }
        json.append("]}],\"answers\":[{\"answer_id\":").append(id * 10).append(",\"answer_res\":[\"").append(answer)
                .append("\"],\"answer_type\":1,\"option_id\":1,\"uid\":0}]}");
        Model_Practice$PracticeItem item = new Model_Practice$PracticeItem();
        item.id = id;
        item.itemType = 1;
        item.structQuestionModel = json.toString();
        return item;
    }

    private static Model_Practice$CorrectInfoPack mark(long answerId, boolean right) {
        Model_Practice$CorrectInfo info = new Model_Practice$CorrectInfo();
        info.answerId = answerId;
        info.correct = right;
        Model_Practice$CorrectInfoPack pack = new Model_Practice$CorrectInfoPack();
        pack.correctInfoList = Collections.singletonList(info);
        return pack;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
