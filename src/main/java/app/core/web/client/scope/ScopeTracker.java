package app.core.web.client.scope;

import android.os.SystemClock;

import java.util.ArrayDeque;

/**
 * Per-thread nesting of web client hook dispatches: enter() pushes the start time of a dispatch,
 * the caller pops it when the dispatch returns, so the depth shows how deep hooks call hooks.
 */
public final class ScopeTracker {
    private static final ThreadLocal<ScopeTracker> TRACKERS = new ThreadLocal<ScopeTracker>() {
        @Override
        protected ScopeTracker initialValue() {
            return new ScopeTracker();
        }
    };

    /** Start times (uptime ms) of the dispatches running on this thread, innermost first. */
    public final ArrayDeque<Long> stack = new ArrayDeque<>();

    private ScopeTracker() {
    }

    public static ScopeTracker get() {
        return TRACKERS.get();
    }

    public void enter() {
        stack.push(SystemClock.uptimeMillis());
    }
}
