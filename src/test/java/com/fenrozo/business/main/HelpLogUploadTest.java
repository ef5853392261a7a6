package com.fenrozo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.router.RouteBuilder;
import com.fenrozo.business.profile.settings.ProfileSettingsActivity;
import com.fenrozo.business.web.page.HelpCenterActivity;
import com.logging.agile.core.ALog;
import com.welsato.h_in.message.proto.PB_H_In_Message$ReportReadMessageReq;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * A18: opening Help hands the log files of the last three days, from the folder the log start task set, to the
 * log uploader (which accepts and drops them); older files stay out. K03: the settings row opens the help centre on
 * its FAQ page, also before the server's settings name the help centre's address. Opened from a push, it reports
 * the push's message read.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpLogUploadTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    @Test
    public void helpUploadsTheLastThreeDaysOfLogs() throws Exception {
        File logDir = new File(ALog.sConfig.logDirPath);
        assertTrue(logDir.isDirectory() || logDir.mkdirs());
        assertTrue(new File(logDir, "today.alog").createNewFile());
        File old = new File(logDir, "last-week.alog");
        assertTrue(old.createNewFile());
        assertTrue(old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)));

        // The help row of the settings page opens //help_center/main with the feedback page and this flag.
        Intent help = new Intent(RuntimeEnvironment.getApplication(), HelpCenterActivity.class)
                .putExtra("url", "https://www.help-center.example/feedback").putExtra("from_help_center", true);
        Robolectric.buildActivity(HelpCenterActivity.class, help).setup();

        boolean uploaded = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventDispatcher")) {
            uploaded |= item.msg.startsWith("log upload from HelpCenter of " + logDir + ": [today.alog]");
        }
        assertTrue(uploaded);
    }

    @Test
    public void helpRowOpensTheFaqPage() {
        RouteBuilder.createHolder(RuntimeEnvironment.getApplication(), "//profile/settings").open();
        Activity settings = Screen.next(ProfileSettingsActivity.class);
        Screen.tap(settings, "Help & feedback");
        HelpCenterActivity help = Screen.next(HelpCenterActivity.class);
        // The page's address, shown as its host is not on the page list until Retry.
        assertEquals("https://www.help-center.example/helper/faq", ((TextView) help.findViewById(R.id.aat)).getText().toString());
    }

    @Test
    public void helpOpenedFromAPushReportsItsMessageRead() {
        Intent help = new Intent(RuntimeEnvironment.getApplication(), HelpCenterActivity.class)
                .putExtra("url", "https://www.help-center.example/helper/detail?msg_id=9&msg_type=8")
                .putExtra("from_push", true).putExtra("msg_id", 9L);
        Robolectric.buildActivity(HelpCenterActivity.class, help).setup();

        assertTrue(rpc.awaitCall("reportReadMessage"));
        assertEquals(Collections.singletonList(9L), rpc.request("reportReadMessage", PB_H_In_Message$ReportReadMessageReq.class).messageIds);
    }
}
