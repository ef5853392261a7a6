/*
 * Wraps an ActivityRef as a WebCallContext so that keys for equal refs compare and hash alike; a
 * null ref hashes to 0 and equals only another null-ref key.
 */
package f.b.f0.b.page;

import app.sdk.bridge.core.page.ref.ActivityRef;
import app.web.bridge.WebCallContext;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentKey implements WebCallContext {
    public final ActivityRef key;
    public ComponentKey(ActivityRef key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ComponentKey && Intrinsics.areEqual(this.key, ((ComponentKey) obj).key));
    }

    @Override
    public int hashCode() {
        return this.key != null? this.key.hashCode() : 0;
    }
}
