/*
 * Abstract Application base that keeps a process-wide static instance, set through setInstance,
 * plus the AppContext info and the construction time from elapsedRealtime. The main-thread Handler
 * is created lazily and once, under synchronization, on first access through Companion or
 * getMainHandler.
 */
package app.base;

import android.app.Application;
import android.os.Handler;
import android.os.SystemClock;

import app.log.AppContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseApplication extends Application {
    public static final Companion Companion = new Companion();
    /**
     * Volatile so a reference set on one thread is seen by reads on others; it stays null until
     * setInstance is called.
     */
    public static volatile BaseApplication instance;

    public static final Lazy mainHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainHandlerFactory.INSTANCE);

    public AppContext info;

    public long startTime = SystemClock.elapsedRealtime();

    public final AppContext getInfo() {
        return this.info;
    }

    public final void setInstance(BaseApplication instance) {
        BaseApplication.instance = instance;
    }

    public final void setInfo(AppContext appContext) {
        this.info = appContext;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    /**
     * The main-thread handler for Kotlin callers, which see Companion only as the nested class.
     */
    public static Handler getMainHandler() {
        return Companion.getMainHandler();
    }

    public static final class Companion {
        public final BaseApplication getInstance() {
            return BaseApplication.instance;
        }

        public final Handler getMainHandler() {
            return (Handler) BaseApplication.mainHandler.getValue();
        }
    }
}
