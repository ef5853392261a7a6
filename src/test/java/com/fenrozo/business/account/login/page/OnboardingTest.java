package com.fenrozo.business.account.login.page;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.launch;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.homework.solve.RpcServer;
import com.fenrozo.business.main.MainActivity;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$SaveUserReq;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * B04: the launcher sends a new user to the login screen and closes; each choice of the first-launch onboarding
 * (board, class, language) is sent to the server as it is made, and the last one leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void backend() {
        rpc = LoginScreens.start();
    }

    /** Taps choice on the onboarding screen and returns the user info the server got for it. */
    private static Model_User$UserInfo choose(LoginActivity onboarding, String choice) {
        rpc.calls.clear();
        tap(onboarding, choice);
        assertTrue("the choice to be saved", idleUntil(() -> rpc.calls.contains("saveUser")));
        return rpc.request("saveUser", PB_User$SaveUserReq.class).userInfo;
    }

    @Test
    public void eachChoiceIsSaved() {
        Activity launcher = launch();
        LoginActivity onboarding = next(LoginActivity.class);
        assertTrue(launcher.isFinishing());
        // The board page's debug long-press areas are blank.
        assertTrue(idleUntil(() -> texts(onboarding).contains("ICSE")));
        assertFalse(texts(onboarding).contains("Debug"));
        assertEquals(2, choose(onboarding, "ICSE").board);
        assertEquals(9, choose(onboarding, "Class 9").stuGrade);
        assertEquals("hi", choose(onboarding, "हिन्दी").appLanguage);
        next(MainActivity.class);
    }
}
