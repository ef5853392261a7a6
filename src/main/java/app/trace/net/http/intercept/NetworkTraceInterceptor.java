package app.trace.net.http.intercept;

import android.os.SystemClock;

import com.bytedance.common.utility.Logger;

/**
 * Traces each HTTP request: passes it on unchanged and writes its URL and duration to the debug
 * log. The trace upload service is not part of this build.
 */
public final class NetworkTraceInterceptor implements f.b.c0.e0.a {
    @Override
    public f.b.c0.y<?> a(f.b.c0.e0.a.a_2 chain) {
        f.b.c0.e0.b next = (f.b.c0.e0.b) chain;
        long start = SystemClock.elapsedRealtime();
        try {
            return next.a(next.c);
        } finally {
            Logger.d("NetworkTrace", next.c.b + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
