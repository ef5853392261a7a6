/*
 * Opens short links on the app's host through SchemeActivity, with a stub server answering
 * exchangeUrl. One test gets error code 0 and the other error code 1. Each test registers its
 * response before opening the link and waits for the exchange call to reach the server. It then
 * checks which screen was started and that the entry screen is finishing.
 */
package com.fenrozo.commonbusiness.context.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.homework.solve.RpcServer;
import com.welsato.h.share.proto.PB_Share$ExchangeUrlResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A04: a short share link on the app's host is exchanged with the server for the page it stands for, which opens;
 * a code the server refuses opens no page (only the home screen, as for any link with no screen of the app open).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortLinkTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    /**
     * Builds an exchange response with the given error code in its base response and the given
     * target. The refused case still carries a valid target, so only the code decides the outcome.
     */
    private static PB_Share$ExchangeUrlResp answer(int code, String url) {
        PB_Share$ExchangeUrlResp resp = new PB_Share$ExchangeUrlResp();
        resp.baseResp = RpcServer.ok();
        resp.baseResp.error.code = code;
        resp.url = url;
        return resp;
    }

    /**
     * Builds and sets up the entry activity with a VIEW intent for the link.
     */
    private static SchemeActivity open(String link) {
        return Robolectric.buildActivity(SchemeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    @Test
    public void shortCodeOpensItsPage() {
        Application application = RuntimeEnvironment.getApplication();
        rpc.answer("exchangeUrl", answer(0, "fullmarks2714://help_center/main"));

        // The path segment after the host is the short code sent for exchange.
        SchemeActivity entry = open("https://z.main-host.example/Ab12Cd34");

        assertTrue(rpc.awaitCall("exchangeUrl"));
        Intent page = shadowOf(application).getNextStartedActivity();
        assertEquals("com.fenrozo.business.web.page.HelpCenterActivity", page.getComponent().getClassName());
        // The help center opened from the exchanged link is marked as coming from a deep link.
        assertTrue(page.getBooleanExtra("key_from_deep_link", false));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void refusedCodeOpensNoPage() {
        Application application = RuntimeEnvironment.getApplication();
        rpc.answer("exchangeUrl", answer(1, "fullmarks2714://help_center/main"));

        SchemeActivity entry = open("https://z.main-host.example/Zz98Yy76");

        assertTrue(rpc.awaitCall("exchangeUrl"));
        // Only the home screen starts, so the next started activity after it is null.
        assertEquals("com.fenrozo.business.main.MainActivity",
                shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(application).getNextStartedActivity());
        assertTrue(entry.isFinishing());
    }
}
