package app.msgcenter.fetch;

import android.content.Context;

import account.session.AccountStore;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;

import com.bytedance.common.utility.Logger;

/**
 * Opens a key-value store kept per user: the store name is the current user id, "_" and the name.
 */
public final class UidSpHelper {
    private UidSpHelper() {
    }

    public static KevaRepo getSp(Context context, String name) {
        String nameWithUid = AccountStore.INSTANCE.getUserId() + "_" + name;
        Logger.d("UidSpHelper", "getSp, nameWithUid:" + nameWithUid);
        return KevaRepoManager.openRepo(context, nameWithUid);
    }
}
