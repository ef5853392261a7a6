/*
 * Holds three mutable switches for sync, async and enabled, all of which start false.
 */
package app.bridge;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Flags {
    public boolean async;
    public boolean enabled;
    public boolean sync;

    public Flags(DefaultConstructorMarker marker) {
    }

    public Flags() {
    }

    public final void reset() {
    }

}
