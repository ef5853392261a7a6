package app.ui.dialog;

import f.j.a.e.a.a.e;
import f.j.a.e.a.a.l;

import l2.v.b.Function0;
import l2.v.c.Lambda;

import app.base.BaseApplication;

/**
 * Builds the update manager from the application context, so no activity is kept alive by it.
 */
public final class AppUpdateManagerFactory extends Lambda implements Function0 {
    public static final AppUpdateManagerFactory INSTANCE = new AppUpdateManagerFactory();

    public AppUpdateManagerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        BaseApplication info = BaseApplication.Companion.getInfo();
        return new e(new l(info), info);
    }
}
