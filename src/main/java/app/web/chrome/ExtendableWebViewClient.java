/*
 * Each overridden callback finds the head of its hook chain with first(name). When no
 * ClientCallback is registered, it goes straight to the matching superXxx method. Otherwise it
 * opens a ScopeTracker scope, calls the head hook's dispatchXxx, and pops the scope once the chain
 * returns. Hooks pass the call along through ClientCallback.next, and the last hook calls superXxx
 * on its ExtendableWebViewClient. A superXxx method forwards to client when one is set. Without a
 * client, some fall back to WebViewClient's own method, and the rest do nothing or return false or
 * null.
 */
package app.web.chrome;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.web.client.scope.ScopeTracker;
import app.web.kit.base.HostConfig;
import app.web.kit.base.WebHost;
import f.b.l0.cache.HookDispatcher;
import f.b.l0.cache.LazyProviderHolder;

/**
 * The WebViewClient of an extendable web view: each callback runs through the chain of hooks that
 * plugins registered under its name in the host config. The chain ends in the superXxx method,
 * which hands the callback to the app's own client ({@link #client}) or the default behaviour.
 */
public class ExtendableWebViewClient extends WebViewClient implements WebHost {
    /**
     * The host config whose hook registry first() searches on every callback; getExtendableContext
     * hands the same object to whatever reads this client as a WebHost.
     */
    public HostConfig extendableContext;
    /** The app's WebViewClient, or null for the default behaviour. */
    public WebViewClient client;

    @Override
    public HostConfig getExtendableContext() {
        return extendableContext;
    }

    /**
     * Finds the first hook registered under the callback name. A hook that is not a ClientCallback
     * is treated as no hook, so the callback goes straight to its superXxx method.
     */
    private ClientCallback first(String name) {
        LazyProviderHolder hook = HookDispatcher.find(extendableContext, name);
        return hook instanceof ClientCallback ? (ClientCallback) hook : null;
    }

    /**
     * Trace with hooks A then B under "onPageStarted": first() finds A, A.dispatchPageStarted
     * calls A.onPageStarted, next() finds B, B runs the same way, B's next() finds nothing, and B
     * calls superOnPageStarted, which reaches client. With no hooks, the call goes straight to
     * superOnPageStarted.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        ClientCallback hook = first("onPageStarted");
        if (hook == null) {
            superOnPageStarted(view, url, favicon);
            return;
        }
        // The scope is entered before the head hook runs and popped only after the whole chain has
        // returned. Each enter here is matched by the pop below, so the two calls must stay paired
        // around the dispatch.
        ScopeTracker.get().enter();
        hook.dispatchPageStarted(view, url, favicon);
        ScopeTracker.get().stack.pop();
    }

    /**
     * End of the onPageStarted chain, public so the last hook can reach it. Without a client,
     * nothing runs.
     */
    public void superOnPageStarted(WebView view, String url, Bitmap favicon) {
        if (client != null) {
            client.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Same pattern as onPageStarted, with hooks registered under "onPageFinished".
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        ClientCallback hook = first("onPageFinished");
        if (hook == null) {
            superOnPageFinished(view, url);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchPageFinished(view, url);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, nothing runs.
     */
    public void superOnPageFinished(WebView view, String url) {
        if (client != null) {
            client.onPageFinished(view, url);
        }
    }

    /**
     * ClientCallback has no onLoadResource method, so a hook intercepts this callback by
     * overriding dispatchLoadResource itself.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        ClientCallback hook = first("onLoadResource");
        if (hook == null) {
            superOnLoadResource(view, url);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchLoadResource(view, url);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, nothing runs.
     */
    public void superOnLoadResource(WebView view, String url) {
        if (client != null) {
            client.onLoadResource(view, url);
        }
    }

    /**
     * As with onLoadResource, a hook intercepts this callback only by overriding
     * dispatchPageCommitVisible. Without a client, nothing runs at the end.
     */
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        ClientCallback hook = first("onPageCommitVisible");
        if (hook == null) {
            superOnPageCommitVisible(view, url);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchPageCommitVisible(view, url);
        ScopeTracker.get().stack.pop();
    }

    public void superOnPageCommitVisible(WebView view, String url) {
        if (client != null) {
            client.onPageCommitVisible(view, url);
        }
    }

    /**
     * Both shouldInterceptRequest overloads look up the name "shouldInterceptRequest", so a hook
     * registered under it gets the url form and the request form alike.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        ClientCallback hook = first("shouldInterceptRequest");
        if (hook == null) {
            return superShouldInterceptUrl(view, url);
        }
        ScopeTracker.get().enter();
        // The response the chain returns is passed out unchanged, whether it came from a hook or
        // from superShouldInterceptUrl at the end.
        WebResourceResponse response = hook.dispatchShouldInterceptUrl(view, url);
        ScopeTracker.get().stack.pop();
        return response;
    }

    /**
     * Without a client, the url form falls back to WebViewClient's own method.
     */
    public WebResourceResponse superShouldInterceptUrl(WebView view, String url) {
        return client != null ? client.shouldInterceptRequest(view, url) : super.shouldInterceptRequest(view, url);
    }

    /**
     * The request form of the chain, under the same name as the url form above.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        ClientCallback hook = first("shouldInterceptRequest");
        if (hook == null) {
            return superShouldInterceptRequest(view, request);
        }
        ScopeTracker.get().enter();
        // Null from the chain lets the web view load the request itself.
        WebResourceResponse response = hook.dispatchShouldInterceptRequest(view, request);
        ScopeTracker.get().stack.pop();
        return response;
    }

    public WebResourceResponse superShouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The default client would call the url form, which runs the hook chain again: without an
        // app client nothing is intercepted.
        return client != null ? client.shouldInterceptRequest(view, request) : null;
    }

    /**
     * Both shouldOverrideUrlLoading overloads look up the name "shouldOverrideUrlLoading", so one
     * hook registration covers the url form and the request form.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ClientCallback hook = first("shouldOverrideUrlLoading");
        if (hook == null) {
            return superShouldOverrideUrlLoading(view, url);
        }
        ScopeTracker.get().enter();
        boolean result = hook.dispatchShouldOverrideUrlLoading(view, url);
        ScopeTracker.get().stack.pop();
        return result;
    }

    /**
     * Without a client, the url form asks WebViewClient's own method.
     */
    public boolean superShouldOverrideUrlLoading(WebView view, String url) {
        return client != null ? client.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * The request form of the chain; its result goes back to the web view as the answer to whether
     * loading is overridden.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        ClientCallback hook = first("shouldOverrideUrlLoading");
        if (hook == null) {
            return superShouldOverrideRequest(view, request);
        }
        ScopeTracker.get().enter();
        boolean result = hook.dispatchShouldOverrideRequest(view, request);
        ScopeTracker.get().stack.pop();
        return result;
    }

    /**
     * Without a client, the answer is false, so the web view loads the request itself. As with
     * superShouldInterceptRequest, the default client is not asked.
     */
    public boolean superShouldOverrideRequest(WebView view, WebResourceRequest request) {
        return client != null && client.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Same pattern; the cancel and continue messages travel down the chain untouched for whichever
     * link answers them.
     */
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        ClientCallback hook = first("onTooManyRedirects");
        if (hook == null) {
            superOnTooManyRedirects(view, cancelMsg, continueMsg);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchTooManyRedirects(view, cancelMsg, continueMsg);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, the messages go to WebViewClient's own method.
     */
    public void superOnTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        if (client != null) {
            client.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    /**
     * Both onReceivedError overloads look up the name "onReceivedError", so a hook registered
     * under it sees the error-code form and the WebResourceError form.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        ClientCallback hook = first("onReceivedError");
        if (hook == null) {
            superOnReceivedError(view, errorCode, description, failingUrl);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchReceivedError(view, errorCode, description, failingUrl);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, nothing runs for the error-code form.
     */
    public void superOnReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (client != null) {
            client.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * The WebResourceError form of the chain, under the same "onReceivedError" name as the form
     * above.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        ClientCallback hook = first("onReceivedError");
        if (hook == null) {
            superOnReceivedResourceError(view, request, error);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchReceivedResourceError(view, request, error);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Unlike the error-code form, this one falls back to WebViewClient's own method when no client
     * is set.
     */
    public void superOnReceivedResourceError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (client != null) {
            client.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * Same pattern, with hooks under "onReceivedHttpError".
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        ClientCallback hook = first("onReceivedHttpError");
        if (hook == null) {
            superOnReceivedHttpError(view, request, errorResponse);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchReceivedHttpError(view, request, errorResponse);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, nothing runs.
     */
    public void superOnReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (client != null) {
            client.onReceivedHttpError(view, request, errorResponse);
        }
    }

    /**
     * The dontResend and resend messages pass down the chain for whichever link replies to them.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        ClientCallback hook = first("onFormResubmission");
        if (hook == null) {
            superOnFormResubmission(view, dontResend, resend);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchFormResubmission(view, dontResend, resend);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, WebViewClient's own method gets the messages.
     */
    public void superOnFormResubmission(WebView view, Message dontResend, Message resend) {
        if (client != null) {
            client.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    /**
     * Same pattern, with hooks under "doUpdateVisitedHistory".
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        ClientCallback hook = first("doUpdateVisitedHistory");
        if (hook == null) {
            superDoUpdateVisitedHistory(view, url, isReload);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchUpdateVisitedHistory(view, url, isReload);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, nothing runs.
     */
    public void superDoUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (client != null) {
            client.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    /**
     * The SslErrorHandler passes down the chain, so a hook or the client can answer it.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        ClientCallback hook = first("onReceivedSslError");
        if (hook == null) {
            superOnReceivedSslError(view, handler, error);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchReceivedSslError(view, handler, error);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, the handler goes to WebViewClient's own method.
     */
    public void superOnReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (client != null) {
            client.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Same pattern, with hooks under "onReceivedClientCertRequest".
     */
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        ClientCallback hook = first("onReceivedClientCertRequest");
        if (hook == null) {
            superOnReceivedClientCertRequest(view, request);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchReceivedClientCertRequest(view, request);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, WebViewClient's own method takes the request.
     */
    public void superOnReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        if (client != null) {
            client.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    /**
     * The HttpAuthHandler passes down the chain with the host and realm.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        ClientCallback hook = first("onReceivedHttpAuthRequest");
        if (hook == null) {
            superOnReceivedHttpAuthRequest(view, handler, host, realm);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchReceivedHttpAuthRequest(view, handler, host, realm);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, WebViewClient's own method gets the handler.
     */
    public void superOnReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        if (client != null) {
            client.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    /**
     * The boolean the chain returns tells the web view whether the key event was taken.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        ClientCallback hook = first("shouldOverrideKeyEvent");
        if (hook == null) {
            return superShouldOverrideKeyEvent(view, event);
        }
        ScopeTracker.get().enter();
        boolean result = hook.dispatchShouldOverrideKeyEvent(view, event);
        ScopeTracker.get().stack.pop();
        return result;
    }

    /**
     * Without a client, WebViewClient's own method decides.
     */
    public boolean superShouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return client != null ? client.shouldOverrideKeyEvent(view, event) : super.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Same pattern, with hooks under "onUnhandledKeyEvent".
     */
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        ClientCallback hook = first("onUnhandledKeyEvent");
        if (hook == null) {
            superOnUnhandledKeyEvent(view, event);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchUnhandledKeyEvent(view, event);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, WebViewClient's own method gets the event.
     */
    public void superOnUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (client != null) {
            client.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    /**
     * Same pattern, with hooks under "onScaleChanged".
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        ClientCallback hook = first("onScaleChanged");
        if (hook == null) {
            superOnScaleChanged(view, oldScale, newScale);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchScaleChanged(view, oldScale, newScale);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, nothing runs.
     */
    public void superOnScaleChanged(WebView view, float oldScale, float newScale) {
        if (client != null) {
            client.onScaleChanged(view, oldScale, newScale);
        }
    }

    /**
     * Same pattern, with hooks under "onReceivedLoginRequest".
     */
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        ClientCallback hook = first("onReceivedLoginRequest");
        if (hook == null) {
            superOnReceivedLoginRequest(view, realm, account, args);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchReceivedLoginRequest(view, realm, account, args);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, nothing runs.
     */
    public void superOnReceivedLoginRequest(WebView view, String realm, String account, String args) {
        if (client != null) {
            client.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    /**
     * The boolean from the chain goes back to the web view as the answer to whether the lost
     * render process was handled.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        ClientCallback hook = first("onRenderProcessGone");
        if (hook == null) {
            return superOnRenderProcessGone(view, detail);
        }
        ScopeTracker.get().enter();
        boolean result = hook.dispatchRenderProcessGone(view, detail);
        ScopeTracker.get().stack.pop();
        return result;
    }

    /**
     * Without a client, WebViewClient's own method gives the answer.
     */
    public boolean superOnRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return client != null ? client.onRenderProcessGone(view, detail) : super.onRenderProcessGone(view, detail);
    }

    /**
     * The SafeBrowsingResponse passes down the chain, so a hook or the client can answer it.
     */
    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        ClientCallback hook = first("onSafeBrowsingHit");
        if (hook == null) {
            superOnSafeBrowsingHit(view, request, threatType, callback);
            return;
        }
        ScopeTracker.get().enter();
        hook.dispatchSafeBrowsingHit(view, request, threatType, callback);
        ScopeTracker.get().stack.pop();
    }

    /**
     * Without a client, WebViewClient's own method gets the response object.
     */
    public void superOnSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        if (client != null) {
            client.onSafeBrowsingHit(view, request, threatType, callback);
        } else {
            super.onSafeBrowsingHit(view, request, threatType, callback);
        }
    }

    /**
     * A hook of the client's callbacks. Each dispatchXxx method passes the callback to the next
     * hook registered under the same name, or to the client's superXxx method when none follows;
     * a hook overrides it to act before or after the rest of the chain. The callbacks hooks take
     * under their WebViewClient names (onPageStarted, shouldInterceptRequest, ...) are the same
     * chain: overriding either name intercepts it, and calling either super method continues it.
     */
    public abstract static class ClientCallback extends LazyProviderHolder<ExtendableWebViewClient> {

        /**
         * Finds the hook registered under name after this one for the same host. A
         * non-ClientCallback result counts as none, which makes this hook the last link.
         */
        private ClientCallback next(String name) {
            LazyProviderHolder hook = HookDispatcher.find(getHost(), this, name);
            return hook instanceof ClientCallback ? (ClientCallback) hook : null;
        }

        /**
         * Routes to onPageStarted, so a hook can override either method. Overriding this one also
         * bypasses an onPageStarted override in the same hook.
         */
        public void dispatchPageStarted(WebView view, String url, Bitmap favicon) {
            onPageStarted(view, url, favicon);
        }

        /**
         * Continues the chain: the next hook's dispatchPageStarted, or superOnPageStarted on the
         * client this hook belongs to when this hook is last. An override that does not call super
         * here stops the chain, and client never sees the callback.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            ClientCallback hook = next("onPageStarted");
            if (hook != null) {
                hook.dispatchPageStarted(view, url, favicon);
            } else {
                getValue().superOnPageStarted(view, url, favicon);
            }
        }

        public void dispatchPageFinished(WebView view, String url) {
            onPageFinished(view, url);
        }

        public void onPageFinished(WebView view, String url) {
            ClientCallback hook = next("onPageFinished");
            if (hook != null) {
                hook.dispatchPageFinished(view, url);
            } else {
                getValue().superOnPageFinished(view, url);
            }
        }

        /**
         * No onLoadResource step sits in between, so this method itself passes the call on to the
         * next hook or to superOnLoadResource.
         */
        public void dispatchLoadResource(WebView view, String url) {
            ClientCallback hook = next("onLoadResource");
            if (hook != null) {
                hook.dispatchLoadResource(view, url);
            } else {
                getValue().superOnLoadResource(view, url);
            }
        }

        /**
         * Same as dispatchLoadResource, for "onPageCommitVisible".
         */
        public void dispatchPageCommitVisible(WebView view, String url) {
            ClientCallback hook = next("onPageCommitVisible");
            if (hook != null) {
                hook.dispatchPageCommitVisible(view, url);
            } else {
                getValue().superOnPageCommitVisible(view, url);
            }
        }

        public WebResourceResponse dispatchShouldInterceptUrl(WebView view, String url) {
            return shouldInterceptRequest(view, url);
        }

        /**
         * The url form of the chain step. A hook that returns its own response here, instead of
         * calling super, ends the chain with that response.
         */
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            ClientCallback hook = next("shouldInterceptRequest");
            return hook != null ? hook.dispatchShouldInterceptUrl(view, url) : getValue().superShouldInterceptUrl(view, url);
        }

        public WebResourceResponse dispatchShouldInterceptRequest(WebView view, WebResourceRequest request) {
            return shouldInterceptRequest(view, request);
        }

        /**
         * The request form of the chain step. The response from the next link is returned as is
         * unless an override replaces it.
         */
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            ClientCallback hook = next("shouldInterceptRequest");
            return hook != null ? hook.dispatchShouldInterceptRequest(view, request) : getValue().superShouldInterceptRequest(view, request);
        }

        /**
         * Both shouldOverrideUrlLoading forms are passed on directly from the dispatch methods, so
         * hooks override these to intercept.
         */
        public boolean dispatchShouldOverrideUrlLoading(WebView view, String url) {
            ClientCallback hook = next("shouldOverrideUrlLoading");
            return hook != null ? hook.dispatchShouldOverrideUrlLoading(view, url) : getValue().superShouldOverrideUrlLoading(view, url);
        }

        /**
         * The request form ends in superShouldOverrideRequest, which gives false when no client is
         * set.
         */
        public boolean dispatchShouldOverrideRequest(WebView view, WebResourceRequest request) {
            ClientCallback hook = next("shouldOverrideUrlLoading");
            return hook != null ? hook.dispatchShouldOverrideRequest(view, request) : getValue().superShouldOverrideRequest(view, request);
        }

        /**
         * Passed on directly: the next hook, or superOnTooManyRedirects.
         */
        public void dispatchTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
            ClientCallback hook = next("onTooManyRedirects");
            if (hook != null) {
                hook.dispatchTooManyRedirects(view, cancelMsg, continueMsg);
            } else {
                getValue().superOnTooManyRedirects(view, cancelMsg, continueMsg);
            }
        }

        public void dispatchReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * The error-code form of the chain step under "onReceivedError". The next hook is reached
         * through its dispatchReceivedError, so that hook's override of either method applies.
         */
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            ClientCallback hook = next("onReceivedError");
            if (hook != null) {
                hook.dispatchReceivedError(view, errorCode, description, failingUrl);
            } else {
                getValue().superOnReceivedError(view, errorCode, description, failingUrl);
            }
        }

        public void dispatchReceivedResourceError(WebView view, WebResourceRequest request, WebResourceError error) {
            onReceivedError(view, request, error);
        }

        /**
         * The WebResourceError form of the same chain; it ends in superOnReceivedResourceError
         * rather than superOnReceivedError.
         */
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            ClientCallback hook = next("onReceivedError");
            if (hook != null) {
                hook.dispatchReceivedResourceError(view, request, error);
            } else {
                getValue().superOnReceivedResourceError(view, request, error);
            }
        }

        public void dispatchReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            onReceivedHttpError(view, request, errorResponse);
        }

        /**
         * The chain step for "onReceivedHttpError", ending in superOnReceivedHttpError.
         */
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            ClientCallback hook = next("onReceivedHttpError");
            if (hook != null) {
                hook.dispatchReceivedHttpError(view, request, errorResponse);
            } else {
                getValue().superOnReceivedHttpError(view, request, errorResponse);
            }
        }

        /**
         * Passed on directly, like the other dispatch methods that have no on-named step.
         */
        public void dispatchFormResubmission(WebView view, Message dontResend, Message resend) {
            ClientCallback hook = next("onFormResubmission");
            if (hook != null) {
                hook.dispatchFormResubmission(view, dontResend, resend);
            } else {
                getValue().superOnFormResubmission(view, dontResend, resend);
            }
        }

        public void dispatchUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            ClientCallback hook = next("doUpdateVisitedHistory");
            if (hook != null) {
                hook.dispatchUpdateVisitedHistory(view, url, isReload);
            } else {
                getValue().superDoUpdateVisitedHistory(view, url, isReload);
            }
        }

        public void dispatchReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            onReceivedSslError(view, handler, error);
        }

        /**
         * Continues the SSL error chain; the handler reaches the client only if every hook before
         * it calls super.
         */
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            ClientCallback hook = next("onReceivedSslError");
            if (hook != null) {
                hook.dispatchReceivedSslError(view, handler, error);
            } else {
                getValue().superOnReceivedSslError(view, handler, error);
            }
        }

        public void dispatchReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            ClientCallback hook = next("onReceivedClientCertRequest");
            if (hook != null) {
                hook.dispatchReceivedClientCertRequest(view, request);
            } else {
                getValue().superOnReceivedClientCertRequest(view, request);
            }
        }

        public void dispatchReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            ClientCallback hook = next("onReceivedHttpAuthRequest");
            if (hook != null) {
                hook.dispatchReceivedHttpAuthRequest(view, handler, host, realm);
            } else {
                getValue().superOnReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

        /**
         * Passed on directly; the boolean from the last link comes back through every hook.
         */
        public boolean dispatchShouldOverrideKeyEvent(WebView view, KeyEvent event) {
            ClientCallback hook = next("shouldOverrideKeyEvent");
            return hook != null ? hook.dispatchShouldOverrideKeyEvent(view, event) : getValue().superShouldOverrideKeyEvent(view, event);
        }

        public void dispatchUnhandledKeyEvent(WebView view, KeyEvent event) {
            ClientCallback hook = next("onUnhandledKeyEvent");
            if (hook != null) {
                hook.dispatchUnhandledKeyEvent(view, event);
            } else {
                getValue().superOnUnhandledKeyEvent(view, event);
            }
        }

        public void dispatchScaleChanged(WebView view, float oldScale, float newScale) {
            ClientCallback hook = next("onScaleChanged");
            if (hook != null) {
                hook.dispatchScaleChanged(view, oldScale, newScale);
            } else {
                getValue().superOnScaleChanged(view, oldScale, newScale);
            }
        }

        public void dispatchReceivedLoginRequest(WebView view, String realm, String account, String args) {
            ClientCallback hook = next("onReceivedLoginRequest");
            if (hook != null) {
                hook.dispatchReceivedLoginRequest(view, realm, account, args);
            } else {
                getValue().superOnReceivedLoginRequest(view, realm, account, args);
            }
        }

        /**
         * Routes to onRenderProcessGone, so hooks may override either method.
         */
        public boolean dispatchRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            return onRenderProcessGone(view, detail);
        }

        /**
         * The next hook's answer, or the client's through superOnRenderProcessGone, is returned
         * unless an override gives its own.
         */
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            ClientCallback hook = next("onRenderProcessGone");
            return hook != null ? hook.dispatchRenderProcessGone(view, detail) : getValue().superOnRenderProcessGone(view, detail);
        }

        /**
         * Passed on directly; without later hooks, the SafeBrowsingResponse reaches
         * superOnSafeBrowsingHit.
         */
        public void dispatchSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
            ClientCallback hook = next("onSafeBrowsingHit");
            if (hook != null) {
                hook.dispatchSafeBrowsingHit(view, request, threatType, callback);
            } else {
                getValue().superOnSafeBrowsingHit(view, request, threatType, callback);
            }
        }
    }
}
