package app.webview.preload;

/**
 * Single instance via Holder; the constructor is private and release does nothing.
 */
public class PreloadSession implements PreloadTarget {
    public static class Holder {
        public static final PreloadSession instance = new PreloadSession();
    }

    private PreloadSession() {
    }

    public void release() {
    }
} // end of class
