/*
 * Drives a logged-in user's profile screens under Robolectric against a scripted RPC server,
 * checking both what the screens show and which requests reach the server. The @BeforeClass method
 * registers canned answers for loading the user, saving the user and the level info, so every test
 * sees the same stored user: board 1, grade 10, language en. Each test starts with loggedIn, which
 * launches the main screen, logs in only if the shared login service reports no user, and then
 * empties the call log. Because of that, the assertions on rpc.calls count only the requests made
 * by the test's own steps.
 */
package com.fenrozo.business.account.userinfo.page;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.RpcServer.ok;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.launch;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static com.fenrozo.business.account.login.page.LoginScreens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.HorizontalScrollView;

import androidx.fragment.app.Fragment;

import account.session.AccountStore;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import com.fenrozo.business.account.login.page.LoginScreens;
import com.fenrozo.business.main.MainActivity;
import com.fenrozo.business.profile.settings.ProfileSettingsActivity;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetSSUserLevelInfoResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryPointResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$SSUserUGCData;
import com.welsato.h.user.proto.PB_User$LoadUserResp;
import com.welsato.h.user.proto.PB_User$SaveUserReq;
import com.welsato.h.user.proto.PB_User$SaveUserResp;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A logged-in user's profile: B09 a new board picked on the personal page is saved (the same board is not sent
 * again), B11 a new app language is saved and the main screen is rebuilt in it, B13 the Me tab shows the level,
 * points and answers the server keeps, and its invitation code row opens the code page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileChoicesTest {

    /**
     * Shared by every test of the class; its calls list holds the method name of each request
     * received, in order, which the tests count with Collections.frequency and contains.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void backend() {
        // The server comes from LoginScreens.start, the same helper class whose logIn the tests
        // call when no user is logged in, and the answers below are added to it.
        rpc = LoginScreens.start();
        PB_User$LoadUserResp user = new PB_User$LoadUserResp();
        user.userInfo = new Model_User$UserInfo();
        user.userInfo.nickName = "Asha Rao";
        // Board 1 is what the personal page must show as CBSE; boardChangeIsSaved then expects the
        // switch to ICSE to send board 2.
        user.userInfo.board = 1;
        user.userInfo.stuGrade = 10;
        // Starting in English is what lets languageChangeRebuildsTheMainScreen observe a change to
        // hi.
        user.userInfo.appLanguage = "en";
        user.baseResp = ok();
        rpc.answer("loadUser", user);
        PB_User$SaveUserResp saved = new PB_User$SaveUserResp();
        saved.baseResp = ok();
        rpc.answer("saveUser", saved);
        // These values are what the Me tab must show: 1250 points, 42 answers and 7 best answers
        // in 30 days.
        PB_SSUGC$GetSSUserLevelInfoResp level = new PB_SSUGC$GetSSUserLevelInfoResp();
        level.level = 3;
        level.ugcData = new PB_SSUGC$SSUserUGCData();
        level.ugcData.points = 1250;
        level.ugcData.myAnswers = 42;
        level.ugcData.bestAnswersSince30Days = 7;
        level.baseResp = ok();
        rpc.answer("getSSUserLevelInfo", level);
    }

    /** The main screen of a logged-in user. */
    private static MainActivity loggedIn() {
        AccountStore.INSTANCE.setLoginSteps(100);
        Activity main = launch();
        // The tests of this class share one process: the first one logs in.
        if (!ServiceRegistry.getService(ILoginService.class).isLogin(RuntimeEnvironment.getApplication())) {
            logIn("9876543210");
        }
        // Cleared after any login so neither the login's requests nor an earlier test's calls
        // count in this test's assertions.
        rpc.calls.clear();
        return (MainActivity) main;
    }

    @Test
    public void boardChangeIsSaved() {
        loggedIn();
        RouteBuilder.createHolder(RuntimeEnvironment.getApplication(), "//account/personal").open();
        PersonalActivity personal = next(PersonalActivity.class);
        // Waits for the loaded board 1 to appear as CBSE before the picker is opened, so the taps
        // act on a page that already holds the user's board.
        assertTrue("the user's board", idleUntil(() -> find(personal, "CBSE") != null));
        tap(personal, "Board");
        // Cleared here so the frequency check at the end counts only saveUser calls caused by the
        // picks that follow.
        rpc.calls.clear();
        // Picking CBSE, the board already held, must send nothing; the picker is then opened again
        // and ICSE chosen.
        tap(personal, "CBSE");
        tap(personal, "Board");
        tap(personal, "ICSE");
        assertTrue("the new board on the personal page", idleUntil(() -> find(personal, "ICSE") != null));
        assertTrue(rpc.awaitCall("saveUser")); // the page may show the board before the request lands
        assertEquals(2, rpc.request("saveUser", PB_User$SaveUserReq.class).userInfo.board);
        // Exactly one saveUser call: the repeated CBSE pick was not sent, so only the ICSE change
        // reached the server.
        assertEquals(1, Collections.frequency(rpc.calls, "saveUser"));
    }

    @Test
    public void languageChangeRebuildsTheMainScreen() {
        MainActivity main = loggedIn();
        // Kept to compare with the fragment found under the same tag after the language change: a
        // different instance shows the main screen was rebuilt.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home_fragment");
        RouteBuilder.createHolder(main, "//profile/settings").open();
        ProfileSettingsActivity settings = next(ProfileSettingsActivity.class);
        tap(settings, "Language");
        SelectLanguageActivity language = next(SelectLanguageActivity.class);
        // The picker lists Hindi under its own name; choosing it must send the language code hi in
        // the saved user.
        tap(language, "हिन्दी");
        assertTrue("the language to be saved", idleUntil(() -> rpc.calls.contains("saveUser")));
        assertEquals("hi", rpc.request("saveUser", PB_User$SaveUserReq.class).userInfo.appLanguage);
        // The picker closes itself after saving, which leaves the settings page as the next
        // screen.
        assertTrue(language.isFinishing());
        next(ProfileSettingsActivity.class);
        // The main activity's configuration now has hi as its first locale, although the test only
        // touched the picker on another screen.
        assertEquals("hi", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Fragment rebuilt = main.getSupportFragmentManager().findFragmentByTag("home_fragment");
        assertNotSame(home, rebuilt);
        assertTrue(rebuilt.isVisible());
    }

    @Test
    public void meTabShowsLevelAndPoints() {
        MainActivity main = loggedIn();
        tap(main, "Me");
        // The Me tab loads the level info when it opens; waiting for the points first means the
        // later texts(main) call reads a filled card.
        assertTrue("the points", idleUntil(() -> find(main, "1250") != null));
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.contains("42"));
        // The 3000 and 10 targets are not part of the canned answer; only 1250 and 7 come from the
        // server.
        assertTrue(texts.toString(), texts.contains("Points: 1250/3000"));
        assertTrue(texts.toString(), texts.contains("Best answers: 7/10"));
        assertTrue(texts.toString(), texts.contains("Current level"));
        // The strip of level tabs is wider than the card: it scrolls to the user's level.
        HorizontalScrollView strip = main.findViewById(R.id.lz);
        assertTrue(strip.getChildAt(0).getWidth() > strip.getWidth());
        // The invitation code row opens the page where a teacher's code is typed.
        tap(main, "Invitation code");
        next(SubscribeInvitationCodeVerifyActivity.class);
    }

    @Test
    public void failedCoinQueryKeepsTheCoins() {
        loggedIn();
        ILoginService login = ServiceRegistry.getService(ILoginService.class);
        PB_SSUGC$QueryPointResp points = new PB_SSUGC$QueryPointResp();
        points.point = 30;
        points.baseResp = ok();
        // The first answer succeeds with 30 coins, giving a known value that the failed query must
        // leave unchanged.
        rpc.answer("queryPoint", points);
        // Called with a null callback; the result is read back only through getCoins.
        login.fetchCoins(null);
        assertTrue("the coins", idleUntil(() -> login.getCoins() == 30));
        PB_SSUGC$QueryPointResp failed = new PB_SSUGC$QueryPointResp();
        failed.baseResp = new PB_Base$BaseResp();
        failed.baseResp.error = new PB_Base$BaseError();
        // A nonzero error code marks this second answer as failed, so after its request lands
        // getCoins must still return the earlier 30.
        failed.baseResp.error.code = 1;
        rpc.answer("queryPoint", failed);
        // Cleared so that the awaitCall below concerns the second fetch and not the first.
        rpc.calls.clear();
        login.fetchCoins(null);
        assertTrue(rpc.awaitCall("queryPoint"));
        assertEquals(30, login.getCoins());
    }
}
