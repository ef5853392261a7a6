package com.fenrozo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import app.events.js.JsMessage;
import app.homework.solve.Screen;
import app.init.tasks.UpdateCheckBlock;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A08: the version check the app starts answers "update required"; the main screen shows the update dialog, even
 * when the answer came before the main screen opened, and its button leads to the store page.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @BeforeClass
    public static void backend() throws Exception {
        PB_Ops$CheckVersionResp version = new PB_Ops$CheckVersionResp();
        version.code = UpdateCheckBlock.FORCE_UPDATE;
        version.lastestVersion = "2.0.0";
        StartupBackend.answers.put("checkVersion", version);
        StartupBackend.start();
    }

    @Test
    public void forcedUpdateShowsTheUpdateDialogOnTheMainScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        StartupBackend.returningUser(application);
        // The main thread is free before the main screen opens: the late start-up tasks check the version.
        StartupBackend.idleUntil(() -> EventBus.getDefault().getStickyEvent(JsMessage.class) != null);

        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        StartupBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screen.texts(dialog.getWindow().getDecorView()).contains(
                "A new version is available. Update the app to keep using it."));
        Screen.tap(dialog.getWindow().getDecorView(), "Update");
        Intent store = shadowOf(application).getNextStartedActivity();
        assertEquals("market://details?id=" + application.getPackageName(), store.getDataString());
    }
}
