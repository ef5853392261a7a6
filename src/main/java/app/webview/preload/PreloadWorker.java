/*
 * Abstract Runnable that adds no members; subclasses supply run.
 */
package app.webview.preload;

public abstract class PreloadWorker implements Runnable {
}
