/*
 * Checks the about page against the RpcServer stub started once for the class. The version test
 * creates the page twice, with a latest version below the installed 1.0.0 and then above it. Each
 * time it waits until the page's disposable is disposed, then reads the update row, the red dot
 * and the store link. The debug test taps the R.id.ob view nine times, then reads the toast and
 * the texts of the panel that opens.
 */
package com.fenrozo.business.account.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import com.fenrozo.business.main.debug.DebugPanelActivity;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B15: the about page checks the version; a newer one than the installed 1.0.0 shows the update row with its text
 * and red dot, whose tap opens the store page and clears the dot; an older one shows no row. M01: nine taps on the
 * app icon open the debug panel, which shows the device and user ids.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutVersionTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void backend() {
        rpc = RpcServer.start().answerRestEmpty();
    }

    @Test
    public void newerVersionShowsTheUpdateRowAndItsRedDot() {
        Application application = RuntimeEnvironment.getApplication();
        rpc.answer("checkVersion", latest("0.9.5"));
        AboutActivity older = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The disposable being disposed is the sign that the version call has finished; the row is
        // checked only after that.
        assertTrue(RpcServer.idleUntil(() -> older.disposable.isDisposed()));
        // 0.9.5 is older than the installed 1.0.0, so the j6 view stays hidden.
        assertFalse(older.findViewById(R.id.j6).isShown());

        rpc.answer("checkVersion", latest("1.2.0"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(RpcServer.idleUntil(() -> about.disposable.isDisposed()));
        TextView update = about.findViewById(R.id.a82);
        assertTrue(update.isShown());
        assertEquals("New version available", update.getText().toString());
        ImageView redDot = about.findViewById(R.id.os);
        assertTrue(redDot.isShown());
        assertNotNull(redDot.getDrawable());

        Screen.tap(about, "New version available");
        assertEquals("market://details?id=" + application.getPackageName(),
                shadowOf(application).getNextStartedActivity().getDataString());
        // The same red dot view is hidden once the update row is tapped.
        assertFalse(redDot.isShown());
    }

    /**
     * Builds the checkVersion answer with only the latest version set, leaving every other field
     * at its default.
     */
    private static PB_Ops$CheckVersionResp latest(String version) {
        PB_Ops$CheckVersionResp answer = new PB_Ops$CheckVersionResp();
        answer.lastestVersion = version;
        return answer;
    }

    @Test
    public void nineTapsOnTheIconOpenTheDebugPanel() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(Screen.texts(about).contains("About"));
        // The toast and the panel are checked only after the ninth tap.
        for (int i = 0; i < 9; i++) {
            Screen.tap(about.findViewById(R.id.ob));
        }
        assertTrue(Screen.toasts().contains("Debug mode opened"));
        DebugPanelActivity panel = Screen.next(DebugPanelActivity.class);
        List<String> texts = Screen.texts(panel);
        // The panel's first two texts must be the device id line and then the user id line, in
        // that order.
        assertTrue(texts.toString(), texts.get(0).startsWith("Device ID: ") && texts.get(1).startsWith("User ID: "));
    }
}
