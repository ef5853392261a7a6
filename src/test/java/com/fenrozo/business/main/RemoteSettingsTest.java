package com.fenrozo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import account.session.AccountStore;
import app.cache.KevaRepoManager;
import app.executor.ServiceLocator;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.level.card.LevelConfig;
import com.fenrozo.business.main.tab.BottomTabLayout;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$GetSSConfigResp;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUgcPublicFilterConf;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUserLevelConf;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUserLevelItemConf;
import com.welsato.h.ssugc.proto.PB_SSUGC$IndexPublicQuestionReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A16: the settings the server gives at start take effect: the level table and the square's filters (getSSConfig),
 * and the settings SDK's own fetch, here turning the quick-action notification of the main screen off.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void backend() {
        PB_SS_Settings$GetSSConfigResp config = new PB_SS_Settings$GetSSConfigResp();
        config.baseResp = RpcServer.ok();
        config.userLevelConf = new PB_SS_Settings$SSUserLevelConf();
        config.userLevelConf.itemConfList = new ArrayList<>();
        for (int level = 1; level <= 9; level++) {
            PB_SS_Settings$SSUserLevelItemConf item = new PB_SS_Settings$SSUserLevelItemConf();
            item.level = level;
            item.levelName = "Rank " + level;
            item.pointsThreshold = level * 100;
            config.userLevelConf.itemConfList.add(item);
        }
        config.ugcFilterConf = new PB_SS_Settings$SSUgcPublicFilterConf();
        config.ugcFilterConf.grades = Arrays.asList(9, 10);
        config.ugcFilterConf.subjects = Arrays.asList(2, 3);
        rpc = RpcServer.start().answerRestEmpty().answer("getSSConfig", config);
        rpc.answer("/service/settings/v3/", "{\"message\":\"success\",\"data\":{\"settings\":"
                + "{\"h_in_desktop_widget\":{\"desktop_widget_show\":false}}}}");
    }

    @Test
    public void serverSettingsTakeEffect() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(RpcServer.idleUntil(() -> "Rank 2".equals(LevelConfig.INSTANCE.getLevel(2).name)));
        assertEquals(200, LevelConfig.INSTANCE.getLevel(2).pointsThreshold);
        // The settings SDK fetches on its own thread once the device id is known.
        CountDownLatch fetched = new CountDownLatch(1);
        ServiceLocator.instance.config.executor.execute(fetched::countDown);
        assertTrue(fetched.await(10, TimeUnit.SECONDS));

        // A user who went through the login screens and saw the home page's submit guide on an earlier visit.
        AccountStore.INSTANCE.setLoginSteps(100);
        KevaRepoManager.openRepo(application, "default_sp").keva.storeBoolean("home_page_submit_guide_shown", true);
        Activity main = Screen.launch();
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        // The community square asks for questions of the server's grades and subjects.
        ((BottomTabLayout) main.findViewById(R.id.a3z)).selectItem(1);
        assertTrue(RpcServer.idleUntil(() -> rpc.calls.contains("indexPublicQuestion")));
        PB_SSUGC$IndexPublicQuestionReq asked = rpc.request("indexPublicQuestion", PB_SSUGC$IndexPublicQuestionReq.class);
        assertEquals(Arrays.asList(9, 10), asked.grades);
        assertEquals(Arrays.asList(2, 3), asked.subjects);
    }
}
