package accountsdk.impl;

import android.content.Context;

import accountsdk.api.AccountListener;
import accountsdk.api.AccountManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account SDK's session manager: keeps the listeners of account events and hands each event
 * to them. The account service stand-in (passport.impl.AccountService) never expires a session, so it
 * raises no events.
 */
public final class AccountManagerImpl implements AccountManager {
    private static volatile AccountManagerImpl instance;

    public final List<AccountListener> listeners = new CopyOnWriteArrayList<>();

    private AccountManagerImpl() {
    }

    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountManagerImpl.class) {
                if (instance == null) {
                    instance = new AccountManagerImpl();
                }
            }
        }
        return instance;
    }

    public void addListener(AccountListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

}
