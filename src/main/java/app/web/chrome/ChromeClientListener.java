package app.web.chrome;

/**
 * Marks a hook in the chain of a web view's chrome client callbacks (see
 * {@link ChromeClientDelegate.ChromeClientHook}).
 */
public interface ChromeClientListener {
}
