/*
 * Empty interface, implemented by WebViewContainer, that declares no methods.
 */
package app.webview.wrapper;

public interface WebViewHost {
}
