package com.fenrozo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import account.session.AccountStore;
import app.cache.KevaRepoManager;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.init.tasks.UpdateCheckBlock;
import com.welsato.h.model_feed.proto.Model_Feed$ImageUrl;
import com.welsato.h.model_popup.proto.Model_Popup$ClientPopupInfo;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionResp;
import com.welsato.h.ops.proto.PB_Ops$InStartupResp;
import com.welsato.h.popup.proto.PB_Popup$ReportPopupShowReq;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;

/**
 * A10/A09: with no update to install, the home page's popup turn goes on to the operation popup: the first visit
 * fetches it (clientStartup), the next visit of the main screen shows its image, reports the show, and a tap on the
 * image opens the popup's page. A version check that fails while the user is still on the login screens lets the
 * popups go on all the same.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationPopupTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void backend() {
        rpc = RpcServer.start().answerRestEmpty();
        PB_Ops$CheckVersionResp version = new PB_Ops$CheckVersionResp();
        version.code = UpdateCheckBlock.NO_UPDATE;
        rpc.answer("checkVersion", version);
        Model_Popup$ClientPopupInfo popup = new Model_Popup$ClientPopupInfo();
        popup.popupId = 7;
        popup.image = new Model_Feed$ImageUrl();
        popup.image.url = rpc.server.url("/popup.png").toString();
        popup.scheme = "//account/about";
        popup.reportInfo = "popup-7";
        popup.endTime = System.currentTimeMillis() / 1000 + 86400;
        PB_Ops$InStartupResp startup = new PB_Ops$InStartupResp();
        startup.popupInfo = popup;
        rpc.answer("clientStartup", startup);
    }

    @Test
    public void operationPopupShowsOnTheNextVisitOfTheMainScreen() {
        Application application = RuntimeEnvironment.getApplication();
        // A user who went through the login screens and saw the home page's submit guide on an earlier visit.
        AccountStore.INSTANCE.setLoginSteps(100);
        KevaRepoManager.openRepo(application, "default_sp").keva.storeBoolean("home_page_submit_guide_shown", true);
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertTrue(RpcServer.idleUntil(() -> !KevaRepoManager.openRepo(application, "default_sp").keva
                .getString("sp_key_popup_img", "").isEmpty()));
        assertTrue(rpc.calls.contains("clientStartup"));
        first.pause().stop().destroy();

        Screen.launch();
        assertTrue(RpcServer.idleUntil(() -> rpc.calls.contains("reportPopupShow")));

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("popup-7", rpc.request("reportPopupShow", PB_Popup$ReportPopupShowReq.class).reportInfo);
        Screen.tap(popup.findViewById(R.id.a0c));
        Intent page = shadowOf(application).getNextStartedActivity();
        assertEquals("com.fenrozo.business.account.about.AboutActivity", page.getComponent().getClassName());
    }

    @Test
    public void failedVersionCheckBeforeLoginStillLetsThePopupBeFetched() {
        Application application = RuntimeEnvironment.getApplication();
        rpc.answer("checkVersion", new MockResponse().setResponseCode(500));
        int before = rpc.calls.size();
        try {
            Screen.launch();
            // The check is tried twice, then fails.
            assertTrue(RpcServer.idleUntil(() -> rpc.calls.subList(before, rpc.calls.size()).stream()
                    .filter("checkVersion"::equals).count() == 2));
            rpc.awaitCall("checkVersion");
            // The new user goes through the login screens and saw the submit guide; then the main screen opens.
            AccountStore.INSTANCE.setLoginSteps(100);
            KevaRepoManager.openRepo(application, "default_sp").keva.storeBoolean("home_page_submit_guide_shown", true);
            Screen.launch();
            assertTrue(RpcServer.idleUntil(() -> rpc.calls.subList(before, rpc.calls.size()).contains("clientStartup")));
        } finally {
            PB_Ops$CheckVersionResp version = new PB_Ops$CheckVersionResp();
            version.code = UpdateCheckBlock.NO_UPDATE;
            rpc.answer("checkVersion", version);
        }
    }
}
