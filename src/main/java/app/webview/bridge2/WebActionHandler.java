/*
 * Receives notices when a page starts, when a URL is loaded and when a page finishes.
 */
package app.webview.bridge2;

public interface WebActionHandler {
    public void onPageStart();
    public void onUrlLoad(String urlString);
    public void onPageFinish();
}
