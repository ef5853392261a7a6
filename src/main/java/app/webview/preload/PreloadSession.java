package app.webview.preload;

/**
 * Single instance via Holder; the constructor is private and release does nothing.
 */
public class PreloadSession implements PreloadTarget {
    public static class Holder {
        public static final PreloadSession instance = new PreloadSession();
    }

    public boolean started;

    private PreloadSession() {
    }

    /** Marks the session started; the start-up task calls it before preloading. */
    public void start() {
        this.started = true;
    }

    public void release() {
    }
} // end of class
