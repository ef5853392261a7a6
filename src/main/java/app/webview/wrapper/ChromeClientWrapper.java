/*
 * Empty class; the container's chrome-client getter returns it and its setter accepts it.
 */
package app.webview.wrapper;

public class ChromeClientWrapper {
}
