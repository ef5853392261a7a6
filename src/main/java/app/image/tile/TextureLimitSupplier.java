/*
 * Kotlin Function0 singleton whose invoke runs GlTextureLimit's EGL query; GlTextureLimit's lazy
 * delegate calls it once and caches the boxed int.
 */
package app.image.tile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextureLimitSupplier extends Lambda implements Function0 {
    public static final TextureLimitSupplier INSTANCE = new TextureLimitSupplier();

    public TextureLimitSupplier() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public Object invoke() {
        return GlTextureLimit.INSTANCE.queryGlesTextureLimit();
    }
}
