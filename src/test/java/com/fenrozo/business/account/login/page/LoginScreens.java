package com.fenrozo.business.account.login.page;

import static org.junit.Assert.assertTrue;

import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.service.registry.ServiceRegistry;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$LoadUserResp;
import com.welsato.h.user.proto.PB_User$UserCheckInResp;

import org.robolectric.RuntimeEnvironment;

/** The sign-in walk-through the account tests share, and the account server a signed-in user meets. */
public final class LoginScreens {
    /** The phone number field of the login and bind screens. */
    public static final int PHONE = R.id.hh;
    /** The code field of the code screens. */
    public static final int CODE = R.id.hg;

    private LoginScreens() {
    }

    /**
     * Starts the backend (any method not given an answer gets an empty message): the check-in succeeds and a
     * signed-in user is "Asha Rao".
     */
    public static RpcServer start() {
        RpcServer rpc = RpcServer.start().answerRestEmpty();
        PB_User$UserCheckInResp checkIn = new PB_User$UserCheckInResp();
        checkIn.result = true;
        rpc.answer("userCheckIn", checkIn);
        PB_User$LoadUserResp user = new PB_User$LoadUserResp();
        user.userInfo = new Model_User$UserInfo();
        user.userInfo.nickName = "Asha Rao";
        user.baseResp = RpcServer.ok();
        return rpc.answer("loadUser", user);
    }

    /**
     * Logs in with phone (ten digits) and code 4821 on the login screen the login service opens, as a
     * login-gated action opens it; waits until the screen closes.
     */
    public static void logIn(String phone) {
        ServiceRegistry.getService(ILoginService.class).login(RuntimeEnvironment.getApplication());
        LoginActivity login = Screen.next(LoginActivity.class);
        Screen.type(login, PHONE, phone);
        Screen.tap(login, "Get code");
        assertTrue("the code screen", RpcServer.idleUntil(() -> Screen.find(login, "Verify") != null));
        Screen.type(login, CODE, "4821");
        assertTrue("the login to finish", RpcServer.idleUntil(login::isFinishing));
    }
}
