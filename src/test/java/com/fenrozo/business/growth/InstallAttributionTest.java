package com.fenrozo.business.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import account.session.AccountStore;
import app.appsflyer.AppsFlyerConversionHandler;
import app.deeplink.DeepLinkParser;
import app.deeplink.InstallReferrerHandler;
import app.homework.solve.RpcServer;
import app.service.registry.ServiceRegistry;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.fenrozo.business.main.MainActivity;
import com.fenrozo.commonbusiness.service.growth.IGrowthService;
import com.welsato.h.share.proto.PB_Share$ReportOnelinkResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A07: after an install from a campaign link, the first main screen opens the linked page once, the
 * conversion is reported to the server, and the invite code of the campaign is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallAttributionTest {

    private static final String ABOUT = "com.fenrozo.business.account.about.AboutActivity";
    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
        PB_Share$ReportOnelinkResp ok = new PB_Share$ReportOnelinkResp();
        ok.baseResp = RpcServer.ok();
        rpc.answer("reportOnelink", ok);
    }

    /** The screens the app started since the last call, by class name. */
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent each; (each = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            names.add(each.getComponent().getClassName());
        }
        return names;
    }

    private static Map<String, Object> conversion(String inviteCode) {
        Map<String, Object> data = new HashMap<>();
        data.put("is_first_launch", true);
        data.put("af_status", "Non-organic");
        data.put("media_source", "teacher_ads");
        data.put("af_sub1", inviteCode);
        return data;
    }

    @Test
    public void campaignLinkOpensOnceAndKeepsTheInviteCode() {
        // Play Store and AppsFlyer are not on this host (at start the app's listeners heard "unavailable"): the test
        // plays them where they hand their data to the app's own code, the two listeners GrowthServiceImpl builds.
        Bundle referrer = new Bundle();
        referrer.putString("install_referrer", "utm_source=google-play&pid=teacher_ads&af_dp=fullmarks2714%3A%2F%2Faccount%2Fabout");
        InstallReferrerClient playStore = new InstallReferrerClient() {
            @Override public boolean isReady() { return true; }
            @Override public void startConnection(InstallReferrerStateListener listener) { }
            @Override public void endConnection() { }
            @Override public ReferrerDetails getInstallReferrer() { return new ReferrerDetails(referrer); }
        };
        new InstallReferrerHandler(new DeepLinkParser(), playStore).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        AppsFlyerConversionHandler appsFlyer = new AppsFlyerConversionHandler();
        appsFlyer.onConversionDataSuccess(conversion("TCH042"));
        assertTrue(rpc.awaitCall("reportOnelink"));

        AccountStore.INSTANCE.setLoginSteps(100);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(started().contains(ABOUT));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(started().contains(ABOUT));

        // A later conversion without an invite code keeps the stored one.
        appsFlyer.onConversionDataSuccess(conversion(""));
        assertEquals("TCH042", ServiceRegistry.getService(IGrowthService.class).getInstallInviteCode());
        assertTrue(rpc.requests.get(rpc.calls.indexOf("reportOnelink")).getBody().readUtf8().contains("TCH042"));
    }
}
