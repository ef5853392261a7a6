/*
 * Marker interface implemented by WebViewPool; it declares no methods.
 */
package app.webview.pool;

public interface WebViewPoolHost {
}
