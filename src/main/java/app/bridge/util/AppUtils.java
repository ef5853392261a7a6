/*
 * Holds process-wide helpers reached through INSTANCE: an executor object, a Handler bound to the
 * main Looper, a splitter for dotted names and a main-thread check.
 */
package app.bridge.util;

import android.os.Handler;
import android.os.Looper;

import app.jsbridge.handler.NullHostKey;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class AppUtils {
    public static final AppUtils INSTANCE;
    public static final NullHostKey executor;
    public static final Handler mainHandler;

    static {
        INSTANCE = new AppUtils();
        executor = new NullHostKey();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public final NullHostKey executor() {
        return executor;
    }

    public final String lastSegment(String value) {
        // Splits on literal dots with no limit and keeps the last piece. For example, "a.b.C"
        // gives "C", a string without dots comes back whole, and a trailing dot gives "".
        List<String> parts = new Regex("\\.").split(value, 0);
        return parts.get(parts.size() - 1);
    }

    public final Handler mainHandler() {
        return mainHandler;
    }

    public final boolean isMainThread() {
        // Requires both the current Looper and the main Looper's thread to match. A thread with no
        // Looper gets null from myLooper, so the answer there is false.
        return Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) && Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread());
    }
}
