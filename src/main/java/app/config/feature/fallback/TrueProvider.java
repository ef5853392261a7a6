/*
 * Implements a for Boolean, always returning true.
 */
package app.config.feature.fallback;

import f.b.w.a.b.g.i.a;

public final class TrueProvider implements a<Boolean> {

    public Boolean a() {
        return true;
    }
}
