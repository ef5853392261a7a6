/*
 * Stand-in for the account service that the account SDK's requests reach (no such service runs here). The SDK
 * stand-ins (passport.*, f.b.f0.a.*, and the app's account.sdk.* and app.auth.* stand-ins) answer from it as the
 * service does: a phone number (or a third-party account) keeps its user id, each user keeps its bound number, and a
 * sign-in opens a new session with a new session key. It keeps this in SharedPreferences ("account_service").
 * It refuses a malformed number or a code that is not four digits, a number linked to another user, a bind or
 * change without a session, and a change of number without the ticket of a verified current number (1039, the
 * error the app's code answers by asking to verify again). A third-party account is linked to (or unlinked from)
 * the signed-in user; one that is another user's is refused. No code is sent anywhere and no captcha is asked.
 */
package passport.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

import account.model.UserInfo;

/** The account service: users by phone number or third-party account, and the current session. */
public final class AccountService {
    /** A malformed phone number. */
    public static final int ERROR_MOBILE = 1002;
    /** A code that is not four digits. */
    public static final int ERROR_CODE = 1202;
    /** The number belongs to another user. */
    public static final int ERROR_TAKEN = 1057;
    /** No signed-in session. */
    public static final int ERROR_SESSION = 1003;
    /** The current number was not verified (no or another ticket). */
    public static final int ERROR_TICKET = 1039;

    private final SharedPreferences store;

    private AccountService(Context context) {
        this.store = context.getApplicationContext().getSharedPreferences("account_service", Context.MODE_PRIVATE);
    }

    public static AccountService get(Context context) {
        return new AccountService(context);
    }

    /** The message of an error code. */
    public static String message(int error) {
        switch (error) {
            case ERROR_MOBILE:
                return "Please enter a valid phone number";
            case ERROR_CODE:
                return "The code is not valid";
            case ERROR_TAKEN:
                return "This phone number is linked to another account";
            case ERROR_SESSION:
                return "Please log in again";
            default:
                return "Please verify your current phone number again";
        }
    }

    /** Runs answer on the main thread, as the SDK hands back its answers. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** 0 when a code can be sent to mobile, else the error. */
    public int checkMobile(String mobile) {
        return mobile != null && mobile.matches("\\+?\\d{6,15}") ? 0 : ERROR_MOBILE;
    }

    /** 0 when mobile and code are well-formed, else the error. */
    public int checkCode(String mobile, String code) {
        int error = checkMobile(mobile);
        return error != 0 ? error : code != null && code.matches("\\d{4}") ? 0 : ERROR_CODE;
    }

    /** Signs in the user of account (a phone number, or "platform:token"), made on first use, into info. */
    public <T extends UserInfo> T signIn(String account, T info) {
        long userId = store.getLong("user:" + account, 0L);
        if (userId == 0L) {
            userId = store.getLong("last_user", 100000L) + 1;
            SharedPreferences.Editor editor = store.edit().putLong("last_user", userId).putLong("user:" + account, userId);
            if (!account.contains(":")) {
                editor.putString("mobile:" + userId, account);
            }
            editor.apply();
        }
        store.edit().putLong("session_user", userId).putString("session_key", UUID.randomUUID().toString().replace("-", ""))
                .remove("ticket").apply();
        return current(info);
    }

    /** Fills info with the signed-in user and session key; null without a session. */
    public <T extends UserInfo> T current(T info) {
        long userId = store.getLong("session_user", 0L);
        if (userId == 0L) {
            return null;
        }
        info.userId = userId;
        info.mobile = store.getString("mobile:" + userId, "");
        info.sessionKey = store.getString("session_key", "");
        return info;
    }

    /** The mobile bound to the signed-in user ("" without one), or null without a session. */
    public String currentMobile() {
        long userId = store.getLong("session_user", 0L);
        return userId == 0L ? null : store.getString("mobile:" + userId, "");
    }

    /** 0 when code checks the signed-in user's current number, else the error. */
    public int checkCurrentMobile(String code) {
        String mobile = currentMobile();
        return mobile == null || mobile.isEmpty() ? ERROR_SESSION : checkCode(mobile, code);
    }

    /** A new ticket that allows changing the verified current number. */
    public String newTicket() {
        String ticket = UUID.randomUUID().toString();
        store.edit().putString("ticket", ticket).apply();
        return ticket;
    }

    /** 0 when the ticket is the one of the verified current number, else the error. */
    public int checkTicket(String ticket) {
        return ticket != null && ticket.equals(store.getString("ticket", null)) ? 0 : ERROR_TICKET;
    }

    /** Binds mobile to the signed-in user after checking code (and ticket when changing it); 0 or the error. */
    public int bindMobile(String mobile, String code, String ticket, boolean change) {
        String current = currentMobile();
        int error = current == null ? ERROR_SESSION : change ? checkTicket(ticket) : 0;
        if (error == 0) {
            error = checkCode(mobile, code);
        }
        long userId = store.getLong("session_user", 0L);
        long owner = store.getLong("user:" + mobile, 0L);
        if (error == 0 && owner != 0L && owner != userId) {
            error = ERROR_TAKEN;
        }
        if (error == 0) {
            store.edit().remove("user:" + current).remove("ticket").putLong("user:" + mobile, userId)
                    .putString("mobile:" + userId, mobile).apply();
        }
        return error;
    }

    /** Links a third-party account ("platform:token") to the signed-in user; 0 or the error. */
    public int bindAccount(String account) {
        long userId = store.getLong("session_user", 0L);
        long owner = store.getLong("user:" + account, 0L);
        int error = userId == 0L ? ERROR_SESSION : owner != 0L && owner != userId ? ERROR_TAKEN : 0;
        if (error == 0) {
            store.edit().putLong("user:" + account, userId).apply();
        }
        return error;
    }

    /** Unlinks the signed-in user's accounts of a third-party platform; 0 or the error. */
    public int unbindAccount(String platform) {
        long userId = store.getLong("session_user", 0L);
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            if (entry.getKey().startsWith("user:" + platform + ":") && Long.valueOf(userId).equals(entry.getValue())) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
        return userId == 0L ? ERROR_SESSION : 0;
    }

    /** This device's signed-in account of a third-party platform ("google", "facebook"): its token. */
    public String deviceAccount(String platform) {
        String token = store.getString("device:" + platform, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("device:" + platform, token).apply();
        }
        return token;
    }

    /** Ends the session. */
    public void signOut() {
        store.edit().remove("session_user").remove("session_key").remove("ticket").apply();
    }
}
