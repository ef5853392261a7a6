/*
 * Lazy initializer for AccountStore's repo: it opens the repo named account_kv against the
 * application instance, and the lazy wrapper makes it run once.
 */
package account.session;

import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KvInitializer extends Lambda implements Function0 {
    public static final KvInitializer INSTANCE = new KvInitializer();

    @Override
    public Object invoke() {
        return KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "account_kv");
    }

    public KvInitializer() {
        super(0);
    }
}
