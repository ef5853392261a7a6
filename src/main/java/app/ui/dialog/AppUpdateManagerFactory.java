/*
 * Zero-argument function used as the lazy initializer in AppUpdateHelper; each invoke creates a
 * Play Core AppUpdateManager for the application context. The library factory is named in full
 * because this class has the same simple name.
 */
package app.ui.dialog;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.base.BaseApplication;

public final class AppUpdateManagerFactory extends Lambda implements Function0 {
    public static final AppUpdateManagerFactory INSTANCE = new AppUpdateManagerFactory();

    public AppUpdateManagerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(BaseApplication.Companion.getInstance());
    }
}
