/*
 * Supplies, as a no-argument Kotlin function, whether the device runs API level 23 or lower;
 * PhotoGotWrapper evaluates it once through a lazy holder.
 */
package app.homework.photo;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LowerMInitializer extends Lambda implements Function0 {
    public static final LowerMInitializer INSTANCE = new LowerMInitializer();

    @Override
    public Object invoke() {
        int version = Build.VERSION.SDK_INT;
        return version <= 23;
    }

    public LowerMInitializer() {
        // The 0 is the function arity, matching Function0.
        super(0);
    }
}
