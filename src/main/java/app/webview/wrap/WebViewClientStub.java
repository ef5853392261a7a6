/*
 * Empty type that serves as the parameter and return type of WebViewContainer's getWebViewClient
 * and setWebViewClient.
 */
package app.webview.wrap;

public class WebViewClientStub {
}
