/*
 * Tests tapping a push by calling onPushClick on the click listener held by PushNotifier, then
 * following the resulting SchemeActivity intent to the page it starts. Each case checks that
 * page's class and extras. The helper clears the started-activity queue after every tap, so the
 * cases run one after another in a single test.
 */
package push.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.sdk.pushkit.PushMessage;
import app.sdk.pushkit.callback.ClickEventListener;
import com.fenrozo.commonbusiness.context.scheme.SchemeActivity;

import lib.sdk.push.notify.PushNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A05: tapping a push notification opens the page of its openUrl through the scheme entry (message detail, help
 * centre, web page, home); a push without a link opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTapTest {

    /** Taps a push with openUrl (the listener is the one the app handed the push SDK at start) and returns the page opened. */
    private static Intent tap(String openUrl) {
        Application application = RuntimeEnvironment.getApplication();
        PushMessage message = new PushMessage();
        message.openUrl = openUrl;
        message.ruleId = 42L;
        ((ClickEventListener) PushNotifier.getInstance().clickListener).onPushClick(application, 0, message);
        // When the tap starts nothing, the helper returns null before building SchemeActivity.
        Intent entry = shadowOf(application).getNextStartedActivity();
        if (entry == null) {
            return null;
        }
        assertEquals(SchemeActivity.class.getName(), entry.getComponent().getClassName());
        // The page is read after setup(), so it must be started while SchemeActivity is created,
        // started or resumed.
        Robolectric.buildActivity(SchemeActivity.class, entry).setup();
        Intent page = shadowOf(application).getNextStartedActivity();
        // Clears the queue so a leftover intent is not mistaken for the next tap's entry.
        shadowOf(application).clearNextStartedActivities();
        return page;
    }

    @Test
    public void pushOpensItsPage() {
        Intent detail = tap("fullmarks2714://msg_center/msg_detail?msg_type=5&msg_id=77");
        assertEquals("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", detail.getComponent().getClassName());
        assertEquals(77L, detail.getLongExtra("msg_id", 0));
        // key_from_push defaults to false, so true shows the page was told it came from a push.
        assertEquals(true, detail.getBooleanExtra("key_from_push", false));

        Intent help = tap("fullmarks2714://help_center/msg_detail?msg_type=8&msg_id=9");
        assertEquals("com.fenrozo.business.web.page.HelpCenterActivity", help.getComponent().getClassName());
        assertEquals(true, help.getStringExtra("url").endsWith("/helper/detail?msg_id=9&msg_type=8"));

        Intent web = tap("fullmarks2714://web/popup?url=https%3A%2F%2Fpage.example%2Fnews");
        assertEquals("com.fenrozo.business.web.page.WebViewPageActivity", web.getComponent().getClassName());
        assertEquals("https://page.example/news", web.getStringExtra("url"));

        Intent home = tap("fullmarks2714://home/home_main?msg_type=1&msg_id=3");
        assertEquals("com.fenrozo.business.main.MainActivity", home.getComponent().getClassName());
        assertEquals(3L, home.getLongExtra("msg_id", 0));

        // An empty openUrl must start no activity at all, not even SchemeActivity.
        assertNull(tap(""));
    }
}
