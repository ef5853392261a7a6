/*
 * A zero-argument Kotlin function that returns a new empty HashMap on each call; it serves as the
 * lazy initialiser for AsyncInflaterCache's pool map.
 */
package f.a.c.b.touch.inflate;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceMapFactory extends Lambda implements Function0 {
    public static final InstanceMapFactory INSTANCE = new InstanceMapFactory();

    @Override
    public Object invoke() {
        return new HashMap<>();
    }

    public InstanceMapFactory() {
        super(0);
    }
}
