/*
 * Stand-in for the maker's APM memory widget (com.bytedance.memory.MemoryWidget).
 * Memory monitoring and upload are not available here: the widget keeps its configuration and does nothing.
 */
package com.bytedance.memory;

/** Memory-monitoring widget of the APM SDK. */
public final class MemoryWidget implements f.b.g0.a.a.f_2 {
    private final f.b.t.f.a config;

    public MemoryWidget(f.b.t.f.a config, Object listener) {
        this.config = config;
    }

    @Override
    public boolean isOnlyMainProcess() {
        return true;
    }
}
