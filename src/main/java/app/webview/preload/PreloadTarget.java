/*
 * Marker interface implemented by PreloadSession; it declares no methods.
 */
package app.webview.preload;

public interface PreloadTarget {

}
