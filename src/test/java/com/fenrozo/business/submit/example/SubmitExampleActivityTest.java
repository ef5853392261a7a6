package com.fenrozo.business.submit.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.homework.cropload.SearchFragment;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import com.fenrozo.business.solution.result.SearchResultActivity;
import com.welsato.h.item.proto.PB_Item$GetItemDetailReq;
import com.welsato.h.item.proto.PB_Item$GetItemDetailResp;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_item.proto.Model_Item$ItemBundler;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * C09: the example search, as the camera page's "try an example" opens it, fetches the example question from the
 * server and shows its solution on the result page; when the fetch fails the page says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitExampleActivityTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    /** Opens the example page as the camera page's hint does and lets its scan run. */
    private static SubmitExampleActivity runExample() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitExampleActivity.class);
        SubmitExampleActivity example = Robolectric.buildActivity(SubmitExampleActivity.class, intent).setup().visible().get();
        assertTrue(RpcServer.idleUntil(example::isFinishing));
        assertTrue(rpc.calls.contains("getItem"));
        return example;
    }

    @Test
    public void exampleShowsItsSolution() {
        Application application = RuntimeEnvironment.getApplication();
        // Not answered yet: the page says the network failed and closes, opening nothing.
        assertTrue(runExample().isFinishing());
        assertEquals("[Network unavailable. Please check your connection.]", Screen.toasts().toString());
        assertNull(shadowOf(application).getNextStartedActivity());

        PB_Item$GetItemDetailResp resp = new PB_Item$GetItemDetailResp();
        resp.item = new Model_Item$Item();
        resp.item.itemId = 178923725L;
        resp.item.subject = "Maths";
        resp.item.bundler = new Model_Item$ItemBundler();
        resp.item.bundler.content = "Find x when x + 2 = 5";
        rpc.answer("getItem", resp);
        rpc.calls.clear();
        assertTrue(runExample().isFinishing());
        assertEquals(178923725L, rpc.request("getItem", PB_Item$GetItemDetailReq.class).itemId);
        List<String> texts = Screen.texts(Screen.next(SearchResultActivity.class));
        assertTrue(texts.toString(), texts.contains("1 solution"));
        assertTrue(texts.toString(), texts.contains("Text solution"));
    }

    @Test
    public void exampleGoesOnWhenThePageComesBack() {
        rpc.calls.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitExampleActivity.class);
        ActivityController<SubmitExampleActivity> controller =
                Robolectric.buildActivity(SubmitExampleActivity.class, intent).setup().visible();
        SubmitExampleActivity example = controller.get();
        // The scan's loading shows 200 ms after its animation ends, then the person leaves the app for a while and
        // comes back.
        SearchFragment scan = (SearchFragment) example.getSupportFragmentManager().findFragmentById(R.id.a2l);
        assertTrue(RpcServer.idleUntil(() -> !scan.pendingCallbacks.isEmpty()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(scan, example.getSupportFragmentManager().findFragmentById(R.id.a2l));
        controller.restart().resume();
        assertTrue(RpcServer.idleUntil(example::isFinishing));
        assertTrue(rpc.calls.contains("getItem"));
    }
}
