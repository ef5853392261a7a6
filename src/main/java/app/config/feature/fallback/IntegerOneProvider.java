/*
 * Implements a for Integer, always returning the value 1.
 */
package app.config.feature.fallback;

import f.b.w.a.b.g.i.a;

public final class IntegerOneProvider implements a<Integer> {

    public Integer a() {
        return 1;
    }
}
