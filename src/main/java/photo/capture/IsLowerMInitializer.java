/*
 * Lazy initializer for PhotoHelper that returns a boxed Boolean, true when the device runs API
 * level 23 (M) or lower.
 */
package photo.capture;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsLowerMInitializer extends Lambda implements Function0 {
    public static final IsLowerMInitializer INSTANCE = new IsLowerMInitializer();

    public IsLowerMInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M;
    }
}
