/*
 * Logger.c subclass that reports every level as loggable. The b, c and f overrides, the
 * two-argument d, and the e that takes a throwable each call the superclass first. b, c, e and f
 * then check f.q.b.g.a.a with a level number and the tag, and pick one of three sinks. The first
 * is f.q.b.g.a.a itself, used in the main process when f.q.b.g.a.k is set. The second is the Alog
 * held in f.q.b.g.a.h, used in the main process when k is unset and h is present. The third,
 * f.b.b.a.a, is used otherwise.
 */
package tracking.page;

import com.bytedance.android.alog.Alog;
import com.bytedance.common.utility.Logger;

import app.util.AppUtils;

public final class AlogLogger extends Logger.c {
    public final boolean enabled;

    public AlogLogger(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public boolean a(int level) {
        // Returns true for every level; the b, c, e and f overrides still check f.q.b.g.a.a before
        // writing anything.
        return true;
    }

    @Override
    public void a(String tag, String message) {
        boolean enabled = this.enabled;
    }

    @Override
    public void a(String tag, String message, Throwable throwable) {
        boolean enabled = this.enabled;
    }

    @Override
    public void b(String tag, String message) {
        super.b(tag, message);
        f.q.b.g.a.a(tag, message);
    }

    @Override
    public void b(String tag, String message, Throwable throwable) {
        super.b(tag, message, throwable);
        if (f.q.b.g.a.a(6, tag)) {
            // Read once, so both branch tests below use the same answer.
            boolean isMainProcess = AppUtils.isMainProcess();
            // On the direct sink the original message and throwable pass through unchanged; only
            // the Alog and f.b.b.a.a paths get the stack trace appended as text after a newline.
            if (!isMainProcess || f.q.b.g.a.k == null) {
                StringBuilder sb = new StringBuilder();
                sb.append(message);
                sb.append("\n");
                sb.append(AppUtils.getStackTraceString(throwable));
                message = sb.toString();
                Alog alog = f.q.b.g.a.h;
                // Reached only outside the main process or when k is null, so h is used only in
                // the main process with k unset.
                if (alog == null || !isMainProcess) {
                    f.b.b.a.a.a(tag, message);
                    return;
                } else {
                    alog.a(tag, message);
                    return;
                }
            }
            f.q.b.g.a.a(6, tag, message, throwable, null, null);
        }
    }

    @Override
    public void d(String tag, String message) {
        super.d(tag, message);
        f.q.b.g.a.a(tag, message);
    }

    @Override
    public void d(String tag, String message, Throwable throwable) {
        boolean enabled = this.enabled;
    }

    @Override
    public void e(String tag, String message) {
        boolean enabled = this.enabled;
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        super.e(tag, message, throwable);
        // Same routing as the throwable variant of b, but with level 5, Alog's c method and
        // f.b.b.a.a.b as the sinks.
        if (f.q.b.g.a.a(5, tag)) {
            boolean isMainProcess = AppUtils.isMainProcess();
            if (!isMainProcess || f.q.b.g.a.k == null) {
                StringBuilder sb = new StringBuilder();
                sb.append(message);
                sb.append("\n");
                sb.append(AppUtils.getStackTraceString(throwable));
                message = sb.toString();
                Alog alog = f.q.b.g.a.h;
                if (alog == null || !isMainProcess) {
                    f.b.b.a.a.b(tag, message);
                    return;
                } else {
                    alog.c(tag, message);
                    return;
                }
            }
            f.q.b.g.a.a(5, tag, message, throwable, null, null);
        }
    }

    @Override
    public void c(String tag, String message) {
        super.c(tag, message);
        if (f.q.b.g.a.a(4, tag)) {
            boolean isMainProcess = AppUtils.isMainProcess();
            // There is no throwable here, so the message reaches whichever sink is chosen
            // unchanged.
            if (!isMainProcess || f.q.b.g.a.k == null) {
                Alog alog = f.q.b.g.a.h;
                if (alog == null || !isMainProcess) {
                    f.b.b.a.a.a(2, tag, message);
                } else {
                    alog.b(tag, message);
                }
            } else {
                f.q.b.g.a.a(4, tag, message);
            }
        }
    }

    @Override
    public void f(String tag, String message) {
        super.f(tag, message);
        // Same routing as c, but with level 5 and the same sinks as the throwable variant of e.
        if (f.q.b.g.a.a(5, tag)) {
            boolean isMainProcess = AppUtils.isMainProcess();
            if (!isMainProcess || f.q.b.g.a.k == null) {
                Alog alog = f.q.b.g.a.h;
                if (alog == null || !isMainProcess) {
                    f.b.b.a.a.b(tag, message);
                } else {
                    alog.c(tag, message);
                }
            } else {
                f.q.b.g.a.a(5, tag, message);
            }
        }
    }
}
