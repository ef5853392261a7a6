/*
 * Stand-in for the maker's APM SDK activity-lifecycle hub (com.bytedance.apm.core.ActivityLifeObserver).
 * APM is not available here: listeners are kept but never called.
 */
package com.bytedance.apm.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Process-wide holder of APM foreground/background listeners. */
public final class ActivityLifeObserver {
    private static final ActivityLifeObserver INSTANCE = new ActivityLifeObserver();

    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    private ActivityLifeObserver() {
    }

    public static ActivityLifeObserver getInstance() {
        return INSTANCE;
    }

    public void register(Object listener) {
        listeners.add(listener);
    }
}
