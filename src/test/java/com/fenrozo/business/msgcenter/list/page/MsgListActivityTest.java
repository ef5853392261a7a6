/*
 * Checks the message center list against a stubbed RPC backend. The test queues a scanMessage
 * reply holding three notifications, builds and shows the list activity, and waits until rows
 * appear. It then expects the row of the type-3 message to be absent. It also expects a tap on a
 * row to start the detail activity, carrying that message's id.
 */
package com.fenrozo.business.msgcenter.list.page;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.homework.solve.RpcServer;
import com.welsato.h_in.message.proto.PB_H_In_Message$HInInboxMessage;
import com.welsato.h_in.message.proto.PB_H_In_Message$HInMessageBody;
import com.welsato.h_in.message.proto.PB_H_In_Message$ScanMessageResp;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Notification;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message list shows the notifications the server sends (a message of an unknown type is left out), and a tap on
 * a row opens that message.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {

    /**
     * One backend for the whole class, started once before any test. Each test queues its replies
     * on it by method name before building the screen that calls it.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    /**
     * The id doubles as the message's index, and status is fixed at 1 for every message. The
     * notification title is the text the test looks for on screen.
     */
    private static PB_H_In_Message$HInInboxMessage message(long id, int type, String title) {
        PB_H_In_Message$HInInboxMessage message = new PB_H_In_Message$HInInboxMessage();
        message.messageId = id;
        message.type = type;
        message.status = 1;
        message.index = id;
        message.body = new PB_H_In_Message$HInMessageBody();
        message.body.notification = new PB_InboxMessage$Notification();
        message.body.notification.msgTitle = title;
        return message;
    }

    @Test
    public void tappedRowOpensItsMessage() {
        Application application = RuntimeEnvironment.getApplication();
        PB_H_In_Message$ScanMessageResp scan = new PB_H_In_Message$ScanMessageResp();
        scan.baseResp = RpcServer.ok();
        scan.messages = new ArrayList<>();
        scan.messages.add(message(11L, 8, "Exam week tips"));
        scan.messages.add(message(12L, 8, "New chapters added"));
        scan.messages.add(message(13L, 3, "Unknown kind"));
        // Queued before the activity is built, so the list's first load gets these three messages.
        rpc.answer("scanMessage", scan);
        MsgListActivity activity = Robolectric.buildActivity(MsgListActivity.class).setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        // idleUntil is asserted true, so the test fails if the row never appears. Waiting for the
        // second row first matters: checking for the absent row on an empty screen would pass
        // without proving anything.
        assertTrue(idleUntil(() -> find(screen, "New chapters added") != null));

        assertNull(find(screen, "Unknown kind"));
        tap(screen, "Exam week tips");
        Intent detail = shadowOf(application).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", detail.getComponent().getClassName());
        // The tapped row was built from id 11, so the detail intent must carry 11 under msg_id.
        // The default 0 would show the extra is missing.
        assertEquals(11L, detail.getLongExtra("msg_id", 0L));
    }
}
