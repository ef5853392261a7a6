package account.login.verify;

import app.base.BaseApplication;

public final class ContextHelperFactory extends l2.v.c.k implements l2.v.b.a {
    public static final ContextHelperFactory INSTANCE = new ContextHelperFactory();

    public ContextHelperFactory() {
        super(0);
    }

    /**
     * Builds the accountApi value from the application instance.
     */
    @Override
    public final Object invoke() {
        BaseApplication application = BaseApplication.Companion.getInfo();
        return new f.b.f0.a.g.b(application);
    }
}
