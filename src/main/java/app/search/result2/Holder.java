package app.search.result2;

/**
 * Keeps the image-size step of a result screen for the tasks that run after it.
 */
public final class Holder {
    public final ApplyImageSizeRunnable this$0;

    public Holder(ApplyImageSizeRunnable owner) {
        this.this$0 = owner;
    }
}
