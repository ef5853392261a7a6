/*
 * Builds the object behind SendCodeHelper's lazy accountApi: each invoke constructs an
 * f.b.f0.a.g.b from the application instance.
 */
package account.login.callback;

import app.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountApiFactory extends Lambda<f.b.f0.a.g.b> implements Function0<f.b.f0.a.g.b> {
    public AccountApiFactory() {
        super(0);
    }

    @Override
    public f.b.f0.a.g.b invoke() {
        BaseApplication application = BaseApplication.Companion.getInstance();
        return new f.b.f0.a.g.b(application);
    }

    /**
     * Shared instance handed to LazyKt.lazy, so the construction runs once per Lazy.
     */
    public static final AccountApiFactory INSTANCE = new AccountApiFactory();
}
