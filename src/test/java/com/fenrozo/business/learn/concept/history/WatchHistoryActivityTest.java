/*
 * Opens the watch-history page for subject 2, named "Maths", against a local RpcServer that
 * answers getObdaLiaWatchHistory with three entries. It then checks the on-screen order of date
 * headings, titles and watched lengths. The helper builds each entry from a title, which also
 * serves as its video id, and a last-watch time in epoch milliseconds.
 */
package com.fenrozo.business.learn.concept.history;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetObdaLiaWatchHistoryResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLiaWatchHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * F05: the watch history of a subject lists the videos the server returns under one date heading per day.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryActivityTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    /**
     * Only the video id, the title and the last-watch time are set here, and every row is still
     * expected to read "0:00".
     */
    private static PB_Learning_In$ObdaLiaWatchHistory watched(String title, long time) {
        PB_Learning_In$ObdaLia video = new PB_Learning_In$ObdaLia();
        video.videoId = title;
        video.title = title;
        PB_Learning_In$ObdaLiaWatchHistory history = new PB_Learning_In$ObdaLiaWatchHistory();
        history.obdaLia = video;
        history.lastWatchTime = time;
        return history;
    }

    @Test
    public void historyGroupsVideosByDay() {
        Application application = RuntimeEnvironment.getApplication();
        // 86,400,000 ms is one day, so this is the start of epoch day 20,000 (1,728,000,000,000
        // ms). The entries 5 s and 1 s after it share that day, and the one 3,600,000 ms (one
        // hour) before it falls on the previous day in UTC.
        long day = 86_400_000L * 20_000;
        PB_Learning_In$GetObdaLiaWatchHistoryResp resp = new PB_Learning_In$GetObdaLiaWatchHistoryResp();
        resp.watchHistories = Arrays.asList(watched("Fractions", day + 5_000), watched("Decimals", day + 1_000),
                watched("Angles", day - 3_600_000));
        rpc.answer("getObdaLiaWatchHistory", resp);
        // Subject ids and names go in as parallel lists, here one subject: id 2 with the name
        // "Maths".
        WatchHistoryActivity.Launcher.start(application, new ArrayList<>(Arrays.asList(2)),
                new ArrayList<>(Arrays.asList("Maths")));
        WatchHistoryActivity page = Screen.next(WatchHistoryActivity.class);
        View root = page.getWindow().getDecorView();

        RpcServer.idleUntil(() -> Screen.texts(root).contains("Angles"));
        List<String> texts = Screen.texts(root);
        // Each row shows its title and its watched length; a new day starts with its date (the year where it
        // differs from this year's and the heading's before).
        assertEquals(texts.toString(), Arrays.asList("Oct 4", "2024", "Fractions", "0:00", "Decimals", "0:00", "Oct 3",
                "Angles", "0:00"), texts.subList(texts.indexOf("Oct 4"), texts.indexOf("Angles") + 2));
    }
}
