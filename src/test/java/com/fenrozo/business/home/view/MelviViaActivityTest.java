/*
 * Checks deleting watch history items from MelviViaActivity against answers registered on a local
 * RpcServer. The list is answered with three records, the screen is opened by route, two rows are
 * ticked in edit mode, and the list RPC is answered again with the one kept record before the
 * deletion is confirmed. The test then reads the deleteUserHistory request the server received and
 * the list's texts after the reload.
 */
package com.fenrozo.business.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.router.RouteBuilder;
import com.welsato.h.library.proto.PB_Library$DeleteHistoryItem;
import com.welsato.h.library.proto.PB_Library$DeleteUserHistoryReq;
import com.welsato.h.library.proto.PB_Library$DeleteUserHistoryResp;
import com.welsato.h.library.proto.PB_Library$ScanWatchHistoryResp;
import com.welsato.h.library.proto.PB_Library$WatchHistoryData;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_item.proto.Model_Item$ItemBundler;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * F08: the history screen's edit icon puts the list in select mode; the items a person ticks are counted in the
 * confirmation and deleted on the server once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class MelviViaActivityTest {

    /**
     * Started once for the class; answers are registered on it by RPC name.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    private static PB_Library$WatchHistoryData watched(long itemId, String question) {
        PB_Library$WatchHistoryData record = new PB_Library$WatchHistoryData();
        record.type = 2;
        record.itemId = itemId;
        // The timestamp falls as itemId rises, so record 31 is the newest of the three and 33 the
        // oldest.
        record.timestamp = 1_790_000_000_000_000L - itemId;
        record.item = new Model_Item$Item();
        record.item.itemId = itemId;
        record.item.bundler = new Model_Item$ItemBundler();
        record.item.bundler.content = question;
        return record;
    }

    private static void history(PB_Library$WatchHistoryData... records) {
        PB_Library$ScanWatchHistoryResp resp = new PB_Library$ScanWatchHistoryResp();
        resp.baseResp = RpcServer.ok();
        resp.records = Arrays.asList(records);
        // Each call registers a new list for scanWatchHistoryWithShiftedSteps; the test calls it
        // twice, the second time for the list shown after deletion.
        rpc.answer("scanWatchHistoryWithShiftedSteps", resp);
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void tickedItemsAreDeleted() {
        Application application = RuntimeEnvironment.getApplication();
        history(watched(31, "Solve 2x + 3 = 7"), watched(32, "Name the largest planet"), watched(33, "What is osmosis?"));
        PB_Library$DeleteUserHistoryResp deleted = new PB_Library$DeleteUserHistoryResp();
        deleted.baseResp = RpcServer.ok();
        rpc.answer("deleteUserHistory", deleted);
        // The Me tab's history row.
        RouteBuilder.createHolder(application, "//home/recent_watched1").open();
        MelviViaActivity activity = Screen.next(MelviViaActivity.class);
        View root = activity.getWindow().getDecorView();
        // Waiting for the third record's text means the whole list has loaded before edit mode
        // starts.
        assertTrue(RpcServer.idleUntil(() -> Screen.texts(root).contains("What is osmosis?")));

        // Clear and Delete show only in edit mode.
        assertNull(Screen.find(root, "Delete"));
        Screen.tap(activity.findViewById(R.id.a5k).findViewById(R.id.yp));
        Screen.tap(root, "Solve 2x + 3 = 7");
        Screen.tap(root, "What is osmosis?");
        // Answered again before confirming, so the reload that follows the deletion returns only
        // record 32.
        history(watched(32, "Name the largest planet"));
        Screen.tap(root, "Delete");
        // The dialog counts the two ticked rows, 31 and 33.
        assertTrue(Screen.texts(activity).contains("Delete 2 selected items?"));
        // This second "Delete" is looked for from the activity rather than the list's root, and it
        // confirms the deletion.
        Screen.tap(activity, "Delete");

        assertTrue(rpc.awaitCall("deleteUserHistory"));
        PB_Library$DeleteUserHistoryReq sent = rpc.request("deleteUserHistory", PB_Library$DeleteUserHistoryReq.class);
        Set<Long> ids = new HashSet<>();
        // Ids go into a set so the order of the deleteItem entries does not matter.
        for (PB_Library$DeleteHistoryItem item : sent.deleteItem) {
            ids.add(item.itemId);
        }
        assertEquals(new HashSet<>(Arrays.asList(31L, 33L)), ids);
        assertEquals(1, sent.deleteType);
        View questions = activity.fragments.get(0).getView();
        // Polled until the reload drops a deleted item; the kept item 32 must still be listed
        // afterwards.
        assertTrue(RpcServer.idleUntil(() -> !Screen.texts(questions).contains("What is osmosis?")));
        assertTrue(Screen.texts(questions).contains("Name the largest planet"));
    }
}
