/*
 * Implements a for Boolean by always returning true.
 */
package app.config.feature.fallback;

import f.b.w.a.b.g.i.a;

public final class EnabledProvider implements a<Boolean> {

    public Boolean a() {
        return true;
    }
}
