package app.push.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import account.session.AccountStore;
import app.homework.solve.Screen;
import app.net.http.adapter.ProtoAdapters;
import app.push.persistent.PersistentConnManager;
import app.push.persistent.WsChannel;
import com.fenrozo.business.main.MainActivity;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.ws.channel.event.ConnectEvent;
import sdk.ws.channel.event.ConnectionState;
import sdk.ws.channel.model.WsMessage;

/**
 * A13: a "mission achieved" inbox message from the live channel shows a top tip on the screen in front, with its
 * title, text and (none given) the default button; a tap opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionTipTest {

    @Test
    public void missionMessageShowsATip() throws Exception {
        AccountStore.INSTANCE.setLoginSteps(100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> params = new HashMap<>();
        params.put("title", "Mission achieved");
        params.put("desc", "You solved 5 questions today");
        params.put("jumpUrl", "fullmarks2714://account/about");
        PB_InboxPayload$InboxPayload payload = new PB_InboxPayload$InboxPayload();
        payload.type = 69;
        payload.subType = 1;
        payload.paramKVs = params;
        byte[] bytes = ProtoAdapters.getAdapter(null, PB_InboxPayload$InboxPayload.class).encode(payload);
        // The live channel is not on this host: the test plays it where it hands a message (inbox service 3) to the
        // listener of the channel the app registered at start.
        PersistentConnManager.connection.listener.onReceiveMsg(new WsMessage(2714, 3, 1, 1L, 0, null, null, null, bytes));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));

        View screen = main.getWindow().getDecorView();
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.contains("Mission achieved"));
        assertTrue(texts.toString(), texts.contains("You solved 5 questions today"));
        assertTrue(texts.toString(), texts.contains("View"));
        Screen.tap(screen, "Mission achieved");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.fenrozo.business.account.about.AboutActivity", opened.getComponent().getClassName());
    }

    @Test
    public void aDroppedChannelIsRefreshedWhenCheckedAgain() throws Exception {
        AccountStore.INSTANCE.setLoginSteps(100);
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        WsChannel channel = PersistentConnManager.connection;
        Map<String, Object> registered = channel.params;
        // The channel reports its connection lost; five seconds on, the app checks it and hands the channel its
        // parameters again, which has it connect anew.
        channel.listener.onReceiveConnectEvent(new ConnectEvent(ConnectionState.CONNECTION_UNKNOWN), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertNotSame(registered, channel.params);
    }
}
