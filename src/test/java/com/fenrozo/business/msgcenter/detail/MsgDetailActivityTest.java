/*
 * Tests MsgDetailActivity opened by message id 77 and a message type extra; notification tests
 * pass 8 and feedback tests pass 5. message builds a one-message getMessage answer whose status is
 * 1 for a shown message or 3 for one marked deleted. line builds one body line. openAndRead clears
 * the server's recorded traffic, opens the activity, waits for the fetch and returns every text in
 * the window. Each test installs its own getMessage answer before opening, since the server is
 * shared across the class and keeps the last answer.
 */
package com.fenrozo.business.msgcenter.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$EditContent;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$LineData;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Node;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Notification;
import com.welsato.h_in.message.proto.PB_H_In_Message$GetMessageResp;
import com.welsato.h_in.message.proto.PB_H_In_Message$HInInboxMessage;
import com.welsato.h_in.message.proto.PB_H_In_Message$HInMessageBody;
import com.welsato.h_in.message.proto.PB_H_In_Message$HInVideoFeedBack;
import com.welsato.h_in.message.proto.PB_H_In_Message$ReportReadMessageReq;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * K02: a notification message opened by its id (as a push or the list opens it) is fetched from the server and shows
 * its title and body lines; a message the server marks deleted shows the error tip instead.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgDetailActivityTest {

    /**
     * One server for the whole class, so recorded calls and requests would mix across tests unless
     * openAndRead cleared them.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        // No default answers are set; every test must answer getMessage before calling
        // openAndRead.
        rpc = RpcServer.start();
    }

    /**
     * Builds a response holding a single inbox message with id 77, the same id openAndRead puts in
     * the intent. The message has a title and two body lines, and only its status varies between
     * tests.
     */
    private static PB_H_In_Message$GetMessageResp message(int status) {
        PB_InboxMessage$Notification notification = new PB_InboxMessage$Notification();
        notification.msgTitle = "Exam timetable";
        notification.msgSendTime = 1_700_000_000L;
        notification.editContent = new PB_InboxMessage$EditContent();
        // Two lines with one node each; the shown-message test expects them joined as one text
        // with a newline between them.
        notification.editContent.lines = Arrays.asList(line("Maths on Monday."), line("Science on Friday."));
        PB_H_In_Message$HInInboxMessage inbox = new PB_H_In_Message$HInInboxMessage();
        inbox.messageId = 77L;
        inbox.status = status;
        inbox.body = new PB_H_In_Message$HInMessageBody();
        inbox.body.notification = notification;
        PB_H_In_Message$GetMessageResp resp = new PB_H_In_Message$GetMessageResp();
        resp.messages = Collections.singletonList(inbox);
        return resp;
    }

    /**
     * Wraps the text in a single node, giving one line with one piece of content.
     */
    private static PB_InboxMessage$LineData line(String text) {
        PB_InboxMessage$Node node = new PB_InboxMessage$Node();
        node.text = text;
        PB_InboxMessage$LineData line = new PB_InboxMessage$LineData();
        line.contents = Collections.singletonList(node);
        return line;
    }

    private static List<String> openAndRead() {
        // Defaults to type 8, the type the notification tests open with.
        return openAndRead(8);
    }

    private static List<String> openAndRead(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class);
        intent.putExtra("msg_type", type);
        intent.putExtra("msg_id", 77L);
        // Clearing both lists first makes awaitCall and request see only the traffic of this open.
        rpc.calls.clear();
        rpc.requests.clear();
        // visible() attaches the window, so the decor view holds the laid-out page whose texts are
        // read below.
        MsgDetailActivity activity = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().visible().get();
        // Asserts that the fetch happened before the texts are read; the answer's effect on the
        // page is then checked by the caller.
        assertTrue(rpc.awaitCall("getMessage"));
        return Screen.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void messageShowsItsTitleAndLines() {
        rpc.answer("getMessage", message(1));

        List<String> texts = openAndRead();

        assertTrue(texts.toString(), texts.contains("Exam timetable"));
        assertTrue(texts.toString(), texts.contains("Maths on Monday.\nScience on Friday."));
    }

    @Test
    public void deletedMessageShowsTheErrorTip() {
        // Status 3 is the deleted case: the page must drop the title and show the error tip.
        rpc.answer("getMessage", message(3));

        List<String> texts = openAndRead();

        assertFalse(texts.toString(), texts.contains("Exam timetable"));
        assertTrue(texts.toString(), texts.contains("Loading failed. Tap to retry."));
    }

    @Test
    public void notificationOpenedByIdIsReportedRead() {
        rpc.answer("getMessage", message(1));

        openAndRead();

        // The read report is sent separately after the fetch, so it has its own wait.
        assertTrue(rpc.awaitCall("reportReadMessage"));
        // The reported ids must be exactly the opened id, 77, as a one-element list.
        assertEquals(Collections.singletonList(77L), rpc.request("reportReadMessage", PB_H_In_Message$ReportReadMessageReq.class).messageIds);
    }

    @Test
    public void feedbackOpenedByIdIsReportedRead() {
        rpc.answer("getMessage", message(1));

        openAndRead(5);

        assertTrue(rpc.awaitCall("reportReadMessage"));
        assertEquals(Collections.singletonList(77L), rpc.request("reportReadMessage", PB_H_In_Message$ReportReadMessageReq.class).messageIds);
    }

    @Test
    public void feedbackThatFailsToLoadOffersARetry() {
        // A server error instead of a message body must leave a retry option on the feedback page.
        rpc.answer("getMessage", new MockResponse().setResponseCode(500));

        List<String> texts = openAndRead(5);

        assertTrue(texts.toString(), texts.contains("Retry"));
    }

    @Test
    public void deletedFeedbackShowsTheErrorTip() {
        PB_H_In_Message$GetMessageResp deleted = message(3);
        // Gives the deleted message a feedback body, matching the feedback type 5 that this test
        // opens.
        deleted.messages.get(0).body.videoFeedBack = new PB_H_In_Message$HInVideoFeedBack();
        rpc.answer("getMessage", deleted);

        List<String> texts = openAndRead(5);

        assertTrue(texts.toString(), texts.contains("Loading failed. Tap to retry."));
    }
}
