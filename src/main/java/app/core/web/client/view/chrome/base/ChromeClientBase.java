/*
 * A WebChromeClient whose overrides each pass the callback on to the app's client when one is set.
 * With no client, notification-only callbacks are dropped. Callbacks that return a value, or whose
 * arguments expect an answer, fall through to WebChromeClient's own defaults.
 * getExtendableContext() exposes the host config that makes this a WebHost.
 */
package app.core.web.client.view.chrome.base;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import app.web.kit.base.HostConfig;
import app.web.kit.base.WebHost;

/**
 * A WebChromeClient of an extendable web view: it belongs to the view's host config, in which
 * plugins register the hooks it dispatches to. The chrome client the app sets on the view is kept
 * as {@link #client}; every callback that no hook takes goes on to it.
 */
public abstract class ChromeClientBase extends WebChromeClient implements WebHost {
    /**
     * Assigned from outside. getExtendableContext() returns it as it is, so it is null until set.
     */
    public HostConfig extendableContext;
    /** The app's chrome client, or null for the default behaviour. */
    public WebChromeClient client;

    public HostConfig getExtendableContext() {
        return extendableContext;
    }

    /**
     * Progress, title and icon updates are simply dropped without a client, because
     * WebChromeClient's defaults for these do nothing.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (client != null) {
            client.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (client != null) {
            client.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (client != null) {
            client.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (client != null) {
            client.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (client != null) {
            client.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    /**
     * This older overload, which takes an orientation, is forwarded on its own, so a client that
     * overrides only this variant still receives it.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (client != null) {
            client.onShowCustomView(view, requestedOrientation, callback);
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        // This has no else branch, so without a client a shown custom view is never hidden by this
        // class.
        if (client != null) {
            client.onHideCustomView();
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // A true result promises that a new WebView will be sent back through resultMsg. The
        // default result is false, which refuses the new window.
        return client != null ? client.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                : super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        if (client != null) {
            client.onRequestFocus(view);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (client != null) {
            client.onCloseWindow(window);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning true means whoever handled the dialog must later confirm or cancel the
        // JsResult. The default result is false, which lets the WebView show its own dialog.
        return client != null ? client.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return client != null ? client.onJsConfirm(view, url, message, result) : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return client != null ? client.onJsPrompt(view, url, message, defaultValue, result)
                : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return client != null ? client.onJsBeforeUnload(view, url, message, result) : super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
                                        long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // The quota callbacks fall to super instead of being dropped, so the quota updater is
        // still handled when no client is set.
        if (client != null) {
            client.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        if (client != null) {
            client.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Without a client the default handles the prompt, but the matching hide callback below
        // has no else branch.
        if (client != null) {
            client.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (client != null) {
            client.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Without a client, the default behaviour denies the permission request.
        if (client != null) {
            client.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (client != null) {
            client.onPermissionRequestCanceled(request);
        }
    }

    @Override
    public boolean onJsTimeout() {
        return client != null ? client.onJsTimeout() : super.onJsTimeout();
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // Without a client this three-argument form is dropped.
        if (client != null) {
            client.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // With no client, the default implementation calls the three-argument override above and
        // returns false, so the message ends up dropped.
        return client != null ? client.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return client != null ? client.getDefaultVideoPoster() : super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return client != null ? client.getVideoLoadingProgressView() : super.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        // Without a client the callback is never invoked, so the WebView gets no visited-history
        // list from here.
        if (client != null) {
            client.getVisitedHistory(callback);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A true result means the client keeps filePathCallback and must call onReceiveValue once,
        // even with null when the user cancels. The default result is false, which shows no
        // chooser.
        return client != null ? client.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
