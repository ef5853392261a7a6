/*
 * Stand-in for the maker's network stack setup (com.bytedance.ttnet.TTNetInit).
 * Keeps the app's network "depend" (its host hooks); there is no native network stack to start.
 * A depend of type f.b.m.a.a.c.e.b is handed to f.q.b.h.c.u, which adds common params through it.
 */
package com.bytedance.ttnet;

import android.app.Application;
import android.content.Context;

/** Holds the network depend object the app supplies. */
public final class TTNetInit {
    private static volatile Object ttNetDepend;

    private TTNetInit() {
    }

    public static void setTTNetDepend(Object depend) {
        ttNetDepend = depend;
    }

    /** The depend set by setTTNetDepend (callers cast it to their own type). */
    public static Object getTTNetDepend() {
        return ttNetDepend;
    }

    public static void tryInitTTNet(Context context, Application application, Object depend, Object emptyDepend,
                                    Object extra, boolean mainProcess) {
        tryInitTTNet(context, application, depend, emptyDepend, extra, mainProcess, false);
    }

    /** Starts the network stack: here only the depend is kept when none was set before. */
    public static void tryInitTTNet(Context context, Application application, Object depend, Object emptyDepend,
                                    Object extra, boolean mainProcess, boolean otherProcess) {
        if (ttNetDepend == null) {
            ttNetDepend = depend;
        }
        if (depend instanceof f.b.m.a.a.c.e.b) {
            f.q.b.h.c.u.setNetworkDepend((f.b.m.a.a.c.e.b<?>) depend);
        }
    }
}
