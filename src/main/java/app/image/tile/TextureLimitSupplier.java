package app.image.tile;

/**
 * Supplies queryGlesTextureLimit's result to the texture-limit delegate.
 */
public final class TextureLimitSupplier extends l2.v.c.k implements l2.v.b.a {
    public static final TextureLimitSupplier INSTANCE = new TextureLimitSupplier();

    public TextureLimitSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return GlTextureLimit.INSTANCE.queryGlesTextureLimit();
    }
}
