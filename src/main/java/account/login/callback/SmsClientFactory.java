package account.login.callback;

import app.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmsClientFactory extends Lambda<f.j.a.c.f.b.i> implements Function0<f.j.a.c.f.b.i> {
    public SmsClientFactory() {
        super(0);
    }

    /**
     * Uses the application context, so the client never keeps an Activity alive.
     */
    @Override
    public f.j.a.c.f.b.i invoke() {
        BaseApplication application = BaseApplication.Companion.get();
        return new f.j.a.c.f.b.i(application);
    }

    public static final SmsClientFactory INSTANCE = new SmsClientFactory();
}
