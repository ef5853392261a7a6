package com.fenrozo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import account.session.AccountStore;
import app.cache.KevaRepoManager;
import app.events.js.JsMessage;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.init.tasks.UpdateCheckBlock;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A08: the version check the app starts answers "update required"; the main screen shows the update dialog, even
 * when the answer came before the main screen opened, and its button leads to the store page.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @BeforeClass
    public static void backend() {
        PB_Ops$CheckVersionResp version = new PB_Ops$CheckVersionResp();
        version.code = UpdateCheckBlock.FORCE_UPDATE;
        version.lastestVersion = "2.0.0";
        RpcServer.start().answerRestEmpty().answer("checkVersion", version);
    }

    @Test
    public void forcedUpdateShowsTheUpdateDialogOnTheMainScreen() {
        Application application = RuntimeEnvironment.getApplication();
        // A user who went through the login screens and saw the home page's submit guide on an earlier visit.
        AccountStore.INSTANCE.setLoginSteps(100);
        KevaRepoManager.openRepo(application, "default_sp").keva.storeBoolean("home_page_submit_guide_shown", true);
        // The main thread is free before the main screen opens: the late start-up tasks check the version.
        assertTrue(RpcServer.idleUntil(() -> EventBus.getDefault().getStickyEvent(JsMessage.class) != null));

        Activity main = Screen.launch();
        assertTrue(RpcServer.idleUntil(() -> Screen.texts(main).contains(
                "A new version is available. Update the app to keep using it.")));
        Screen.tap(main, "Update");
        Intent store = shadowOf(application).getNextStartedActivity();
        assertEquals("market://details?id=" + application.getPackageName(), store.getDataString());
    }
}
