/*
 * Empty type that serves as the parameter and return type of WebViewContainer's getWebChromeClient
 * and setWebChromeClient.
 */
package app.webview.wrap;

public class WebChromeClientStub {
}
