package com.fenrozo.business.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.home.recent2.RecentTabFragment;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.net.http.adapter.ProtoAdapters;
import app.router.RouteBuilder;
import app.solution.data.WatchHistoryEntity;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The history screen's edit icon puts a list that has items in select mode, and the count of ticked items shows in
 * the bar; F08: the items a person ticks are deleted on the server once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class MelviViaActivityTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    private static PB_Library$WatchHistoryData watched(long itemId, String question) {
        PB_Library$WatchHistoryData record = new PB_Library$WatchHistoryData();
        record.type = 2;
        record.itemId = itemId;
        record.timestamp = 1_790_000_000_000_000L - itemId;
        record.item = new Model_Item$Item();
        record.item.itemId = itemId;
        record.item.bundler = new Model_Item$ItemBundler();
        record.item.bundler.content = question;
        return record;
    }

    private static void history(PB_Library$WatchHistoryData... records) {
        PB_Library$ScanWatchHistoryResp resp = new PB_Library$ScanWatchHistoryResp();
        resp.baseResp = new PB_Base$BaseResp();
        resp.baseResp.error = new PB_Base$BaseError();
        resp.records = Arrays.asList(records);
        rpc.answer("scanWatchHistoryWithShiftedSteps", resp);
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void tickedItemsAreDeleted() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        history(watched(31, "Solve 2x + 3 = 7"), watched(32, "Name the largest planet"), watched(33, "What is osmosis?"));
        PB_Library$DeleteUserHistoryResp deleted = new PB_Library$DeleteUserHistoryResp();
        deleted.baseResp = new PB_Base$BaseResp();
        deleted.baseResp.error = new PB_Base$BaseError();
        rpc.answer("deleteUserHistory", deleted);
        // The Me tab's history row.
        RouteBuilder.createHolder(application, "//home/recent_watched1").open();
        MelviViaActivity activity = Robolectric.buildActivity(MelviViaActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(RpcServer.idleUntil(() -> Screen.texts(root).contains("What is osmosis?")));

        activity.findViewById(R.id.a5k).findViewById(R.id.yp).performClick();
        Screen.tap(root, "Solve 2x + 3 = 7");
        Screen.tap(root, "What is osmosis?");
        history(watched(32, "Name the largest planet"));
        Screen.tap(root, "Delete");
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                dialog = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        assertTrue(Screen.texts(dialog).contains("Delete 2 selected items?"));
        Screen.tap(dialog, "Delete");

        assertTrue(rpc.awaitCall("deleteUserHistory"));
        PB_Library$DeleteUserHistoryReq sent = (PB_Library$DeleteUserHistoryReq) ProtoAdapters.getAdapter(null,
                PB_Library$DeleteUserHistoryReq.class).decode(rpc.bodies.get(rpc.calls.indexOf("deleteUserHistory")));
        Set<Long> ids = new HashSet<>();
        for (PB_Library$DeleteHistoryItem item : sent.deleteItem) {
            ids.add(item.itemId);
        }
        assertEquals(new HashSet<>(Arrays.asList(31L, 33L)), ids);
        assertEquals(1, sent.deleteType);
        View questions = activity.fragments.get(0).getView();
        assertTrue(RpcServer.idleUntil(() -> !Screen.texts(questions).contains("What is osmosis?")));
        assertTrue(Screen.texts(questions).contains("Name the largest planet"));
    }

    @Test
    public void editModeSelectsAndCounts() {
        MelviViaActivity activity = Robolectric.buildActivity(MelviViaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecentTabFragment tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecentTabFragment && fragment.getView() != null) {
                // As when the tab's list has loaded items.
                ((RecentTabFragment) fragment).getListViewModel().getEmptyState().setValue(false);
                if (tab == null) {
                    tab = (RecentTabFragment) fragment;
                }
            }
        }
        assertNotNull(tab);

        activity.findViewById(R.id.a5k).findViewById(R.id.yp).performClick();
        assertEquals(1, tab.getListViewModel().getMode());

        HashSet<WatchHistoryEntity> ticked = new HashSet<>();
        for (long itemId : new long[] {1L, 2L}) {
            WatchHistoryEntity entity = new WatchHistoryEntity();
            entity.itemId = itemId;
            ticked.add(entity);
        }
        tab.getListViewModel().getSelectedItems().setValue(ticked);
        assertEquals(Integer.valueOf(2), activity.getRecentViewModel().getCorrectCount().getValue());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.a7f).getVisibility());
    }
}
