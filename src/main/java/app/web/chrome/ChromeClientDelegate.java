/*
 * Routes each WebView browser-chrome callback (dialogs, permissions, progress, titles, custom
 * views, file chooser, console output, quotas) through an optional chain of hook objects before
 * the default client behaviour runs. Each override asks HookDispatcher for an object keyed by the
 * extendable context and the callback's method name. If that object is a ChromeClientHook, a scope
 * is entered on ScopeTracker, the hook's matching dispatch method runs, and the scope stack is
 * popped before any result is returned. Each hook either hands the call to a further hook or, at
 * the end of the chain, calls one of the delegate's superX bridge methods, which reach the base
 * client without repeating the lookup.
 */
package app.web.chrome;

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

import app.core.web.client.scope.ScopeTracker;
import app.core.web.client.view.chrome.base.ChromeClientBase;
import f.b.l0.cache.HookDispatcher;
import f.b.l0.cache.LazyProviderHolder;

/**
 * Each override follows the same steps: look up a hook by the WebChromeClient method name, run the
 * hook chain inside one ScopeTracker scope if the lookup yields a ChromeClientHook, and otherwise
 * use the base class behaviour. The public superX twin of each override is the way back into the
 * base behaviour for the last hook in a chain.
 */
public class ChromeClientDelegate extends ChromeClientBase {
    /**
     * Example of the shared routing: when the lookup from the context yields hook A, and the
     * lookup relative to A yields hook B, then A hands off to B. If the lookup relative to B
     * yields nothing that is a ChromeClientHook, B calls superGetDefaultVideoPoster, and that
     * Bitmap comes back through B and A to this method.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        // The string key must match the name the hook was looked up under exactly, because this
        // call does no other matching. It is the WebChromeClient method name, not the dispatch
        // method name.
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "getDefaultVideoPoster");
        // instanceof is false for null, so a missing hook, and any object that is not a
        // ChromeClientHook, takes the default branch below.
        if (hook instanceof ChromeClientHook) {
            // The scope is entered once per callback here and not once per hook, so a chain of any
            // length runs inside a single scope.
            ScopeTracker.get().enter();
            Bitmap result = ((ChromeClientHook) hook).dispatchDefaultVideoPoster();
            // This pop matches the enter above it, so the stack is back at its earlier depth
            // before control returns to WebView. The result is stored in a local first so the pop
            // can run before the return.
            ScopeTracker.get().stack.pop();
            return result;
        } else {
            // No hook: the base client decides the poster Bitmap. It may be null, and WebView then
            // uses its own default.
            return super.getDefaultVideoPoster();
        }
    }

    /**
     * Bridge for the end of the hook chain. Calling the overridden getDefaultVideoPoster instead
     * would start the lookup again from the context, not finish the chain.
     */
    public Bitmap superGetDefaultVideoPoster() {
        return super.getDefaultVideoPoster();
    }

    /**
     * The returned View is whatever the end of the chain produces. The delegate passes it on
     * unchanged and does not check it.
     */
    @Override
    public View getVideoLoadingProgressView() {
        // The hook chain is looked up again on every call; the hook object is not cached on this
        // delegate.
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "getVideoLoadingProgressView");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            View result = ((ChromeClientHook) hook).dispatchVideoLoadingProgressView();
            ScopeTracker.get().stack.pop();
            return result;
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    /**
     * Gives hooks the base-class progress view, skipping the hook lookup in the override above.
     */
    public View superGetVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    /**
     * A void callback: the chain runs only for its side effects. The scope is popped right after
     * it, with no result to keep.
     */
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        // Keyed separately from onGeolocationPermissionsShowPrompt, so a hook can be found for
        // showing the prompt but not for hiding it, or the other way round.
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onGeolocationPermissionsHidePrompt");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchGeolocationPermissionsHidePrompt();
            ScopeTracker.get().stack.pop();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    /**
     * Base behaviour for hiding the geolocation prompt, reached from
     * dispatchGeolocationPermissionsHidePrompt when no further hook is found.
     */
    public void superOnGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    /**
     * Counterpart of both onShowCustomView overloads. Those share the key "onShowCustomView",
     * while hiding uses its own key.
     */
    @Override
    public void onHideCustomView() {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onHideCustomView");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchHideCustomView();
            ScopeTracker.get().stack.pop();
        } else {
            super.onHideCustomView();
        }
    }

    /**
     * Skips the lookup in onHideCustomView, so a hook that ends the chain here cannot re-enter
     * itself.
     */
    public void superOnHideCustomView() {
        super.onHideCustomView();
    }

    /**
     * The boolean from the chain goes to WebView unchanged. If no hook is found, the base class
     * answers.
     */
    @Override
    public boolean onJsTimeout() {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onJsTimeout");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            boolean result = ((ChromeClientHook) hook).dispatchJsTimeout();
            ScopeTracker.get().stack.pop();
            return result;
        } else {
            return super.onJsTimeout();
        }
    }

    /**
     * Base answer for a script timeout, used by the final hook in an onJsTimeout chain.
     */
    public boolean superOnJsTimeout() {
        return super.onJsTimeout();
    }

    /**
     * Nothing is returned here. History is delivered through the callback, so whichever link
     * handles the call, a hook or the base class, is the one that decides whether the callback is
     * invoked.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "getVisitedHistory");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchVisitedHistory(callback);
            ScopeTracker.get().stack.pop();
        } else {
            super.getVisitedHistory(callback);
        }
    }

    /**
     * Passes the same callback object to the base class, so a hook that ends here leaves callback
     * delivery to the base implementation.
     */
    public void superGetVisitedHistory(ValueCallback<String[]> callback) {
        super.getVisitedHistory(callback);
    }

    /**
     * The WebView passed in is handed to the chain as it is. This class keeps no reference to it.
     */
    @Override
    public void onCloseWindow(WebView window) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onCloseWindow");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchCloseWindow(window);
            ScopeTracker.get().stack.pop();
        } else {
            super.onCloseWindow(window);
        }
    }

    /**
     * Base handling for closing a window, reached by the last hook in the chain.
     */
    public void superOnCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    /**
     * The PermissionRequest is passed through unchanged. Granting or denying it is left to
     * whichever hook, or the base class, ends the chain.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onPermissionRequest");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchPermissionRequest(request);
            ScopeTracker.get().stack.pop();
        } else {
            super.onPermissionRequest(request);
        }
    }

    /**
     * Bridge used by dispatchPermissionRequest when no later hook is found.
     */
    public void superOnPermissionRequest(PermissionRequest request) {
        super.onPermissionRequest(request);
    }

    /**
     * Keyed apart from onPermissionRequest, so a hook can be found for the cancel even if none was
     * found for the request itself.
     */
    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onPermissionRequestCanceled");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchPermissionRequestCanceled(request);
            ScopeTracker.get().stack.pop();
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }

    /**
     * Base handling for a cancelled permission request, without the hook lookup.
     */
    public void superOnPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
    }

    /**
     * The view that asks for focus is passed along as it is. The chain's side effects are the only
     * outcome.
     */
    @Override
    public void onRequestFocus(WebView view) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onRequestFocus");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchRequestFocus(view);
            ScopeTracker.get().stack.pop();
        } else {
            super.onRequestFocus(view);
        }
    }

    /**
     * Lets the end of the hook chain reach the base onRequestFocus.
     */
    public void superOnRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }

    /**
     * Uses the same key, "onConsoleMessage", as the three-argument overload further down, so one
     * lookup result serves both forms. This form dispatches to dispatchConsoleMessageDetailed and
     * returns its boolean to WebView.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onConsoleMessage");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            boolean result = ((ChromeClientHook) hook).dispatchConsoleMessageDetailed(consoleMessage);
            ScopeTracker.get().stack.pop();
            return result;
        } else {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * Named apart from superOnConsoleMessage, which bridges the three-argument form, so each
     * dispatch method has its own route back to the base class.
     */
    public boolean superOnConsoleMessageDetailed(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * Origin and callback go through the chain unchanged. The answer about the origin is given
     * through the callback, not through a return value.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onGeolocationPermissionsShowPrompt");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchGeolocationPermissionsShowPrompt(origin, callback);
            ScopeTracker.get().stack.pop();
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    /**
     * Base geolocation prompt handling, reached from dispatchGeolocationPermissionsShowPrompt.
     */
    public void superOnGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /**
     * newProgress is passed as WebView gave it, with no clamping or filtering. Hooks see every
     * progress update, for example 10, then 70, then 100.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onProgressChanged");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchProgressChanged(view, newProgress);
            ScopeTracker.get().stack.pop();
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Base progress handling, used at the end of an onProgressChanged chain.
     */
    public void superOnProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    /**
     * The icon Bitmap is handed on as it is. This class neither copies nor stores it.
     */
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onReceivedIcon");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchReceivedIcon(view, icon);
            ScopeTracker.get().stack.pop();
        } else {
            super.onReceivedIcon(view, icon);
        }
    }

    public void superOnReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    /**
     * The title string reaches the hooks exactly as received, including an empty title.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onReceivedTitle");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchReceivedTitle(view, title);
            ScopeTracker.get().stack.pop();
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Base title handling for the last hook in an onReceivedTitle chain.
     */
    public void superOnReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    /**
     * Two-argument form. It shares the key "onShowCustomView" with the three-argument overload,
     * and dispatches to dispatchShowCustomView.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onShowCustomView");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchShowCustomView(view, callback);
            ScopeTracker.get().stack.pop();
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    /**
     * Base handling of the two-argument onShowCustomView, without a lookup.
     */
    public void superOnShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    /**
     * Three-argument console form, keyed the same as the ConsoleMessage form. It has no result, so
     * only the scope pop follows the chain.
     */
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onConsoleMessage");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchConsoleMessage(message, lineNumber, sourceID);
            ScopeTracker.get().stack.pop();
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    /**
     * Base handling of the three-argument console message.
     */
    public void superOnConsoleMessage(String message, int lineNumber, String sourceID) {
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    /**
     * The three values are passed in order: spaceNeeded, totalUsedQuota, quotaUpdater. The hook
     * method gives them other parameter names, but they arrive in this order.
     */
    @Override
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onReachedMaxAppCacheSize");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
            ScopeTracker.get().stack.pop();
        } else {
            super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
        }
    }

    /**
     * Bridge for the end of an onReachedMaxAppCacheSize chain. It keeps the same argument order.
     */
    public void superOnReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
    }

    /**
     * precomposed is passed along with the url, so hooks see both touch-icon variants through this
     * one key.
     */
    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onReceivedTouchIconUrl");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchReceivedTouchIconUrl(view, url, precomposed);
            ScopeTracker.get().stack.pop();
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    /**
     * Base handling of the touch-icon URL, reached from dispatchReceivedTouchIconUrl.
     */
    public void superOnReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    /**
     * Three-argument form, keyed "onShowCustomView" like the two-argument one, but dispatched to
     * dispatchShowCustomViewWithIndex with the requested orientation.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onShowCustomView");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchShowCustomViewWithIndex(view, requestedOrientation, callback);
            ScopeTracker.get().stack.pop();
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    /**
     * Base handling of the three-argument onShowCustomView.
     */
    public void superOnShowCustomViewWithIndex(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, requestedOrientation, callback);
    }

    /**
     * The boolean from the chain is returned to WebView unchanged. The chosen files, if any, are
     * delivered through filePathCallback by whichever link handles the chooser.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onShowFileChooser");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            boolean result = ((ChromeClientHook) hook).dispatchShowFileChooser(webView, filePathCallback, fileChooserParams);
            ScopeTracker.get().stack.pop();
            return result;
        } else {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    /**
     * Base file-chooser handling. Its boolean becomes the chain's answer when no further hook is
     * found.
     */
    public boolean superOnShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * The JsResult parameter takes the name result, so the chain's boolean is kept in result2
     * before the scope is popped.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onJsAlert");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            boolean result2 = ((ChromeClientHook) hook).dispatchJsAlert(view, url, message, result);
            ScopeTracker.get().stack.pop();
            return result2;
        } else {
            return super.onJsAlert(view, url, message, result);
        }
    }

    /**
     * Base alert handling, used by the final hook in an onJsAlert chain.
     */
    public boolean superOnJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    /**
     * defaultValue and the JsPromptResult are both passed through. The prompt's answer goes
     * through the JsPromptResult, and the boolean goes back to WebView.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onJsPrompt");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            boolean result2 = ((ChromeClientHook) hook).dispatchJsPrompt(view, url, message, defaultValue, result);
            ScopeTracker.get().stack.pop();
            return result2;
        } else {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    /**
     * Base prompt handling, without the hook lookup.
     */
    public boolean superOnJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * resultMsg is handed on untouched. Whichever link creates the window is the one that uses it,
     * and the boolean goes to WebView.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onCreateWindow");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            boolean result = ((ChromeClientHook) hook).dispatchCreateWindow(view, isDialog, isUserGesture, resultMsg);
            ScopeTracker.get().stack.pop();
            return result;
        } else {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
    }

    /**
     * Base new-window handling for the end of an onCreateWindow chain.
     */
    public boolean superOnCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    /**
     * Same shape as onJsAlert: the boolean is held in result2 because result names the JsResult.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onJsBeforeUnload");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            boolean result2 = ((ChromeClientHook) hook).dispatchJsBeforeUnload(view, url, message, result);
            ScopeTracker.get().stack.pop();
            return result2;
        } else {
            return super.onJsBeforeUnload(view, url, message, result);
        }
    }

    /**
     * Base before-unload handling, reached from dispatchJsBeforeUnload.
     */
    public boolean superOnJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    /**
     * Confirm dialogs follow the alert pattern. The user's choice goes through the JsResult, and
     * the boolean is returned here.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onJsConfirm");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            boolean result2 = ((ChromeClientHook) hook).dispatchJsConfirm(view, url, message, result);
            ScopeTracker.get().stack.pop();
            return result2;
        } else {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    /**
     * Base confirm handling for the last hook in the chain.
     */
    public boolean superOnJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    /**
     * All six values go to the chain in the order WebView supplied them. The quota decision is
     * made through quotaUpdater.
     */
    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        LazyProviderHolder hook = HookDispatcher.find(getExtendableContext(), "onExceededDatabaseQuota");
        if (hook instanceof ChromeClientHook) {
            ScopeTracker.get().enter();
            ((ChromeClientHook) hook).dispatchExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
            ScopeTracker.get().stack.pop();
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
    }

    /**
     * Base handling of an exceeded database quota, skipping the lookup.
     */
    public void superOnExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
    }

    // Each call is passed on to the next registered hook, or falls back to the client's default behaviour.
    public static abstract class ChromeClientHook extends LazyProviderHolder<ChromeClientDelegate> implements ChromeClientListener {
        /**
         * These dispatch methods are public and not final. A subclass that overrides one and calls
         * super continues the chain, while an override that does not call super stops it at that
         * hook.
         */
        public boolean dispatchJsTimeout() {
            // This lookup passes the current hook as well as the host, unlike the delegate's
            // two-argument lookup, so the next hook is looked up relative to this one.
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onJsTimeout");
            if (hook instanceof ChromeClientHook) {
                // The chain advances by recursion. Each further hook adds one Java stack frame,
                // and the result returns back through every earlier hook.
                return ((ChromeClientHook) hook).dispatchJsTimeout();
            } else {
                // getValue() gives the ChromeClientDelegate this holder is typed on. Calling its
                // super bridge ends the chain without a new lookup from the context.
                return getValue().superOnJsTimeout();
            }
        }

        /**
         * Same handoff for a void callback: either the next hook or the base hide-prompt handling
         * runs, never both.
         */
        public void dispatchGeolocationPermissionsHidePrompt() {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onGeolocationPermissionsHidePrompt");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchGeolocationPermissionsHidePrompt();
            } else {
                getValue().superOnGeolocationPermissionsHidePrompt();
            }
        }

        /**
         * Ends at superOnHideCustomView when the lookup relative to this hook yields no
         * ChromeClientHook.
         */
        public void dispatchHideCustomView() {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onHideCustomView");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchHideCustomView();
            } else {
                getValue().superOnHideCustomView();
            }
        }

        /**
         * The Bitmap from the end of the chain is returned unchanged by every hook that does not
         * override this method.
         */
        public Bitmap dispatchDefaultVideoPoster() {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "getDefaultVideoPoster");
            if (hook instanceof ChromeClientHook) {
                return ((ChromeClientHook) hook).dispatchDefaultVideoPoster();
            } else {
                return getValue().superGetDefaultVideoPoster();
            }
        }

        /**
         * Like dispatchDefaultVideoPoster, but for the loading-progress View.
         */
        public View dispatchVideoLoadingProgressView() {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "getVideoLoadingProgressView");
            if (hook instanceof ChromeClientHook) {
                return ((ChromeClientHook) hook).dispatchVideoLoadingProgressView();
            } else {
                return getValue().superGetVideoLoadingProgressView();
            }
        }

        /**
         * Every argument, including the JsResult, is passed on unchanged, so the hook that finally
         * answers uses the same JsResult that WebView created.
         */
        public boolean dispatchJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onJsBeforeUnload");
            if (hook instanceof ChromeClientHook) {
                return ((ChromeClientHook) hook).dispatchJsBeforeUnload(view, url, message, result);
            } else {
                return getValue().superOnJsBeforeUnload(view, url, message, result);
            }
        }

        /**
         * Confirm handoff. The boolean from the next hook, or from the base class, is returned as
         * it is.
         */
        public boolean dispatchJsConfirm(WebView view, String url, String message, JsResult result) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onJsConfirm");
            if (hook instanceof ChromeClientHook) {
                return ((ChromeClientHook) hook).dispatchJsConfirm(view, url, message, result);
            } else {
                return getValue().superOnJsConfirm(view, url, message, result);
            }
        }

        /**
         * Focus requests are handed on or, at the end of the chain, given to the base class.
         */
        public void dispatchRequestFocus(WebView view) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onRequestFocus");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchRequestFocus(view);
            } else {
                getValue().superOnRequestFocus(view);
            }
        }

        /**
         * The cancelled request is handed on by the same key that the delegate's
         * onPermissionRequestCanceled used.
         */
        public void dispatchPermissionRequestCanceled(PermissionRequest request) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onPermissionRequestCanceled");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchPermissionRequestCanceled(request);
            } else {
                getValue().superOnPermissionRequestCanceled(request);
            }
        }

        /**
         * resultMsg travels down the chain untouched, so only the link that finally handles the
         * call uses it.
         */
        public boolean dispatchCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onCreateWindow");
            if (hook instanceof ChromeClientHook) {
                return ((ChromeClientHook) hook).dispatchCreateWindow(view, isDialog, isUserGesture, resultMsg);
            } else {
                return getValue().superOnCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }
        }

        /**
         * Five arguments are passed through in order. The answer to the prompt comes back through
         * the JsPromptResult, not through this boolean.
         */
        public boolean dispatchJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onJsPrompt");
            if (hook instanceof ChromeClientHook) {
                return ((ChromeClientHook) hook).dispatchJsPrompt(view, url, message, defaultValue, result);
            } else {
                return getValue().superOnJsPrompt(view, url, message, defaultValue, result);
            }
        }

        /**
         * Alert handoff. It ends at superOnJsAlert when no further ChromeClientHook is found.
         */
        public boolean dispatchJsAlert(WebView view, String url, String message, JsResult result) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onJsAlert");
            if (hook instanceof ChromeClientHook) {
                return ((ChromeClientHook) hook).dispatchJsAlert(view, url, message, result);
            } else {
                return getValue().superOnJsAlert(view, url, message, result);
            }
        }

        /**
         * The callback and params reach the final handler unchanged. The boolean returned here
         * goes back to WebView through the delegate.
         */
        public boolean dispatchShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onShowFileChooser");
            if (hook instanceof ChromeClientHook) {
                return ((ChromeClientHook) hook).dispatchShowFileChooser(webView, filePathCallback, fileChooserParams);
            } else {
                return getValue().superOnShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        }

        /**
         * Looks up "onShowCustomView", the same key as dispatchShowCustomView, but keeps the
         * orientation argument by calling the three-argument form on the next hook.
         */
        public void dispatchShowCustomViewWithIndex(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onShowCustomView");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchShowCustomViewWithIndex(view, requestedOrientation, callback);
            } else {
                getValue().superOnShowCustomViewWithIndex(view, requestedOrientation, callback);
            }
        }

        /**
         * Touch-icon handoff. url and precomposed are forwarded together.
         */
        public void dispatchReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onReceivedTouchIconUrl");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchReceivedTouchIconUrl(view, url, precomposed);
            } else {
                getValue().superOnReceivedTouchIconUrl(view, url, precomposed);
            }
        }

        /**
         * requiredStorageBytes and quota receive the delegate's spaceNeeded and totalUsedQuota in
         * that order, so quota here is the total used quota.
         */
        public void dispatchReachedMaxAppCacheSize(long requiredStorageBytes, long quota, WebStorage.QuotaUpdater updater) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onReachedMaxAppCacheSize");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchReachedMaxAppCacheSize(requiredStorageBytes, quota, updater);
            } else {
                getValue().superOnReachedMaxAppCacheSize(requiredStorageBytes, quota, updater);
            }
        }

        /**
         * Shares the key "onConsoleMessage" with dispatchConsoleMessageDetailed. The hook found
         * next continues this three-argument form.
         */
        public void dispatchConsoleMessage(String message, int lineNumber, String sourceID) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onConsoleMessage");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchConsoleMessage(message, lineNumber, sourceID);
            } else {
                getValue().superOnConsoleMessage(message, lineNumber, sourceID);
            }
        }

        /**
         * Two-argument custom-view handoff. It ends at superOnShowCustomView.
         */
        public void dispatchShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onShowCustomView");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchShowCustomView(view, callback);
            } else {
                getValue().superOnShowCustomView(view, callback);
            }
        }

        /**
         * Titles are forwarded as they are, so every hook in the chain sees the same string.
         */
        public void dispatchReceivedTitle(WebView view, String title) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onReceivedTitle");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchReceivedTitle(view, title);
            } else {
                getValue().superOnReceivedTitle(view, title);
            }
        }

        /**
         * Icon handoff. The same Bitmap reference reaches each hook that forwards it.
         */
        public void dispatchReceivedIcon(WebView view, Bitmap icon) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onReceivedIcon");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchReceivedIcon(view, icon);
            } else {
                getValue().superOnReceivedIcon(view, icon);
            }
        }

        /**
         * Progress values are forwarded unchanged, so a hook that filters updates has to do so in
         * its own override.
         */
        public void dispatchProgressChanged(WebView view, int newProgress) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onProgressChanged");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchProgressChanged(view, newProgress);
            } else {
                getValue().superOnProgressChanged(view, newProgress);
            }
        }

        /**
         * Geolocation prompt handoff. The callback reaches whichever link answers for the origin.
         */
        public void dispatchGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onGeolocationPermissionsShowPrompt");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                getValue().superOnGeolocationPermissionsShowPrompt(origin, callback);
            }
        }

        /**
         * Detailed console form. Its boolean is returned back through each earlier hook to the
         * delegate.
         */
        public boolean dispatchConsoleMessageDetailed(ConsoleMessage consoleMessage) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onConsoleMessage");
            if (hook instanceof ChromeClientHook) {
                return ((ChromeClientHook) hook).dispatchConsoleMessageDetailed(consoleMessage);
            } else {
                return getValue().superOnConsoleMessageDetailed(consoleMessage);
            }
        }

        /**
         * Permission request handoff. It ends at superOnPermissionRequest when the chain is
         * exhausted.
         */
        public void dispatchPermissionRequest(PermissionRequest request) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onPermissionRequest");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchPermissionRequest(request);
            } else {
                getValue().superOnPermissionRequest(request);
            }
        }

        /**
         * History handoff. The ValueCallback reaches the final handler, which then controls
         * delivery of the history.
         */
        public void dispatchVisitedHistory(ValueCallback<String[]> callback) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "getVisitedHistory");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchVisitedHistory(callback);
            } else {
                getValue().superGetVisitedHistory(callback);
            }
        }

        /**
         * Window-close handoff. It ends at superOnCloseWindow.
         */
        public void dispatchCloseWindow(WebView window) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onCloseWindow");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchCloseWindow(window);
            } else {
                getValue().superOnCloseWindow(window);
            }
        }

        /**
         * The six quota arguments keep the order set by the delegate's onExceededDatabaseQuota,
         * down to the base call at the end of the chain.
         */
        public void dispatchExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, "onExceededDatabaseQuota");
            if (hook instanceof ChromeClientHook) {
                ((ChromeClientHook) hook).dispatchExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
            } else {
                getValue().superOnExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
            }
        }
    }
}
