/*
 * Kotlin zero-argument function that wraps the current BaseApplication in a new f.b.f0.a.g.b on
 * each invoke. The presenter's lazy accountApi calls it once and keeps that object.
 */
package account.login.verify;

import app.base.BaseApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextHelperFactory extends Lambda implements Function0 {
    public static final ContextHelperFactory INSTANCE = new ContextHelperFactory();

    public ContextHelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BaseApplication application = BaseApplication.Companion.getInstance();
        return new f.b.f0.a.g.b(application);
    }
}
