/*
 * Drives the phone login to its code screen, then sends the SMS Retriever broadcast by hand. A
 * timeout status must leave the code field empty and the screen open. A success status whose
 * message carries a code must finish the login, show the Logged in toast, reach userCheckIn on the
 * stub backend and leave the login service logged in. LoginScreens.start sets up that backend once
 * for the class.
 */
package app.login.otp;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.toasts;
import static app.homework.solve.Screen.type;
import static com.fenrozo.business.account.login.page.LoginScreens.CODE;
import static com.fenrozo.business.account.login.page.LoginScreens.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.homework.solve.RpcServer;
import app.service.registry.ServiceRegistry;
import com.fenrozo.business.account.login.page.LoginActivity;
import com.fenrozo.business.account.login.page.LoginScreens;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B02: on the code screen, the SMS that the retriever hands over fills the code field by itself and
 * the login goes through; a retriever timeout fills nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyOtpFragmentTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void backend() {
        rpc = LoginScreens.start();
    }

    @Test
    public void smsCodeFillsItselfAndLogsIn() {
        Application application = RuntimeEnvironment.getApplication();
        // Asking the login service to log in opens LoginActivity, and next fetches that screen.
        ServiceRegistry.getService(ILoginService.class).login(application);
        LoginActivity login = next(LoginActivity.class);
        type(login, PHONE, "9123456780");
        tap(login, "Get code");
        // The code screen appears only after the request is answered, so the test idles until a
        // Verify text exists instead of looking at once.
        assertTrue("the code screen", idleUntil(() -> find(login, "Verify") != null));
        TextView code = login.findViewById(CODE);

        // The timeout goes first so its effect is seen on an empty field with the screen still
        // open; sent after the success, it could show nothing.
        sms(new Status(CommonStatusCodes.TIMEOUT), null);
        assertEquals("", code.getText().toString());
        assertFalse(login.isFinishing());
        // The code 4821 sits inside ordinary message text; the screen must pick it out and submit
        // it with no tap.
        sms(new Status(CommonStatusCodes.SUCCESS), "4821 is your verification code");
        assertTrue("the login to finish", idleUntil(login::isFinishing));
        assertTrue(toasts().contains("Logged in"));
        assertTrue(rpc.calls.contains("userCheckIn"));
        assertTrue(ServiceRegistry.getService(ILoginService.class).isLogin(application));
    }

    /** The SMS retriever's broadcast, as Play services sends it. */
    private static void sms(Status status, String message) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.putExtra(SmsRetriever.EXTRA_STATUS, status);
        intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The broadcast reaches its receiver through the main looper, so idling here lets the
        // receiver run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
