package com.fenrozo.business.account.login.page;

import static com.fenrozo.business.account.login.page.LoginScreens.bodies;
import static com.fenrozo.business.account.login.page.LoginScreens.launch;
import static com.fenrozo.business.account.login.page.LoginScreens.next;
import static com.fenrozo.business.account.login.page.LoginScreens.request;
import static com.fenrozo.business.account.login.page.LoginScreens.tap;
import static com.fenrozo.business.account.login.page.LoginScreens.waitFor;
import static org.junit.Assert.assertEquals;

import com.fenrozo.business.main.MainActivity;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$SaveUserReq;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * B04: each choice of the first-launch onboarding (board, class, language) is sent to the server as it is made,
 * and the last one leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @BeforeClass
    public static void backend() throws Exception {
        LoginScreens.start();
    }

    /** Taps choice on the onboarding screen and returns the user info the server got for it. */
    private static Model_User$UserInfo choose(LoginActivity onboarding, String choice) throws Exception {
        bodies.remove("saveUser");
        tap(onboarding, choice);
        waitFor("the choice to be saved", () -> bodies.containsKey("saveUser"));
        return request("saveUser", PB_User$SaveUserReq.class).userInfo;
    }

    @Test
    public void eachChoiceIsSaved() throws Exception {
        launch();
        LoginActivity onboarding = next(LoginActivity.class);
        assertEquals(2, choose(onboarding, "ICSE").board);
        assertEquals(9, choose(onboarding, "Class 9").stuGrade);
        assertEquals("hi", choose(onboarding, "हिन्दी").appLanguage);
        next(MainActivity.class);
    }
}
