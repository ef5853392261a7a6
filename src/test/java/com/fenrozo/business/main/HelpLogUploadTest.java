package com.fenrozo.business.main;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenrozo.business.web.page.HelpCenterActivity;
import com.logging.agile.core.ALog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * A18: opening Help hands the log files of the last three days, from the folder the log start task set, to the
 * log uploader (which accepts and drops them); older files stay out.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpLogUploadTest {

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
}
