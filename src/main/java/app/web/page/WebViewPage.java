/*
 * Hosts a web page inside a fragment. onViewCreated builds a bridge-enabled WebView and its JS
 * bridge handlers, then onActivityCreated restores state and calls loadArguments, which reads the
 * URL, title, page name and toolbar flag from saved state or arguments and loads the page through
 * loadPageUrl's host whitelist. WebView events (page start and finish, file choosers, full-screen
 * views, bridge events) come back through the chrome and bridge callback interfaces, while
 * perfData collects timestamps that are reported when the view is destroyed. The loading and
 * interceptBack flags are set by loadUrl and updated by onLoadFinished and onLoadFailed, and they
 * gate reload and back handling.
 */
package app.web.page;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.base.page.BaseActivity;
import app.base.page.ChannelConfig;
import app.base.ui.binding.BaseBindingFragment;
import app.selector.ui.MediaType;
import app.selector.ui.SelectConfig;
import app.selector.ui.ThemeStyle;
import app.selector.ui.SelectorLauncher;
import app.webview.bridge.BridgeWebView;
import app.webview.bridge.PagePerformance;
import app.webview.bridge2.JsBridgeCallback;
import app.webview.bridge2.WebActionHandler;
import app.webview.bridge2.WebChromeCallback;
import app.ui.keyboard.HeadersProviderHolder;
import app.ui.keyboard.SoftKeyboardHelper;
import app.base.BaseApplication;
import app.keyboard.KeyboardUtils;
import app.util.AppUtils;
import app.util.MetaDataReader;
import app.toast.ToastUtils;
import app.homework.solve.R;
import app.thirdlogin.web.ActivityCallbacks;
import app.thirdlogin.web.AreaBridge;
import app.thirdlogin.web.CommonPageBridge;
import app.thirdlogin.web.ImagePickerBridge;
import app.thirdlogin.web.PageControlBridge;
import app.thirdlogin.web.PictureSelectCallback;
import app.thirdlogin.web.ReceiveNullAction;
import app.thirdlogin.web.SafeValueCallback;
import app.thirdlogin.web.ThirdLoginJsBridge;
import app.webview.client.CustomWebChromeClient;
import app.webview.client.DestroyWebViewTask;
import app.webview.client.PageEventObserver;
import app.webview.client.PageStatusObserver;
import app.webview.client.WebViewGlobals;
import app.webview.monitor.ChannelDebugChecker;
import app.webview.monitor.PageTimingReporter;
import com.outline.text.builder.LogBuilder;
import app.log.event.Event;
import bridge.auth.manager.BridgeAuthManager;
import bridge.auth.rule.AuthRule;
import sdk.bridge.core.event.JsBridgeDispatcher;
import sdk.bridge.core.registry.BridgeRegistry;
import app.util3.CommonUtils;
import app.service.registry.ServiceRegistry;
import app.view.effect.ViewUtils;
import lib.webx.WebX;
import app.webx.container.WebContainerExtension.ContainerConfig;
import app.lib.web.detect.BlankDetector;
import lib.webx.service.ContainerService;
import tracking.page.EventParams;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * web加载
 */
public class WebViewPage extends BaseBindingFragment implements WebChromeCallback,
        JsBridgeCallback {
    /**
     * Page name used for tracking; set from the page_name argument or from a pageName bridge
     * event, and ignored by updatePageInfo when null or empty.
     */
    public String pageName;
    /**
     * Lazily created map from view id to the view found under getView(), filled by
     * _$_findCachedViewById and emptied in onDestroyView so views from a destroyed hierarchy are
     * not handed out again.
     */
    public HashMap viewCache;
    public WebActionHandler toolbar;
    public WebView webView;
    public String url;
    /**
     * True from loadUrl until onLoadFinished or onLoadFailed; while true, reload refuses to start
     * another load.
     */
    public boolean loading;
    /**
     * Cleared by loadUrl and onLoadFailed and set by onLoadFinished, so the back key is only
     * forwarded to the page as a JS event once a load has finished.
     */
    public boolean interceptBack;
    public SoftKeyboardHelper softKeyboardHelper;
    /**
     * Pending file-chooser result for the system picker started with request code 1001;
     * onActivityResult answers it once and then sets it back to null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    // 处理 onShowCustomView 和 onHideCustomView，确保视图在全屏和退出全屏之间正确切换
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * System UI flags of the decor view saved by onShowCustomView and written back by
     * onHideCustomView.
     */
    public int systemUiVisibility;
    public String title;
    /**
     * Set only when a page_name argument was supplied; enterEventName returns null while it is
     * false.
     */
    public boolean hasPageName;
    /**
     * Starts true and is settled by loadArguments from saved state, arguments and the URL itself;
     * also saved in onSaveInstanceState.
     */
    public boolean showToolbar = true;
    /**
     * Bridge handlers for the current view; they receive activity results that are not
     * file-chooser results and are told about destruction. They are replaced whenever the view is
     * recreated.
     */
    public final ArrayList<ActivityCallbacks> handlers = new ArrayList<>();
    /**
     * Matches http or https URLs containing /fe_page/ followed by more non-whitespace text, such
     * as an https URL whose path is /fe_page/index.html; a URL without that path segment or
     * containing a space does not match.
     */
    public final Regex feUrlPattern = new Regex("^(http|https)://([^\\s]+/fe_page/)([^\\s]+(.html)*)$");
    // 定义WebView允许的域名列表
    public final ArrayList<String> allowedHosts = new ArrayList<>();
    /**
     * Orientation the activity had before a full-screen custom view was shown; -1 when it could
     * not be read.
     */
    public int requestedOrientation = -1;
    /**
     * Timing and source data for this page, stamped at construction, creation, load start and
     * finish, and reported from onDestroyView.
     */
    public final PageTimingReporter perfData;
    /**
     * The page-control bridge from createPageHandlers, kept separately so pageVisibleState can
     * forward visibility changes to it.
     */
    public PageControlBridge pageBridge;

    /**
     * Returns the fixed hosts for which isInterceptUrl may return true; onActivityCreated copies
     * them into allowedHosts before any URL is loaded.
     */
    public List<String> getAllowedHosts() {
        String[] hosts = {"www.primary-site.example", "x.primary-site.example", "x-boe.staging-net.example", "h-in-boei18n.corp-intranet.example"};
        return hosts.length > 0 ? Arrays.asList(hosts) : CollectionsKt.<String>emptyList();
    }

    /**
     * Records launchTime with elapsedRealtime at construction, so it is the earliest timestamp in
     * perfData and later durations can be measured from it.
     */
    public WebViewPage() {
        PageTimingReporter reporter = new PageTimingReporter();
        reporter.launchTime = SystemClock.elapsedRealtime();
        perfData = reporter;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Puts the keyboard helper's content view back to its recorded full height and resets its
        // previous-height marker before the keyboard is hidden, so a layout shrunk for the
        // keyboard does not stay shrunk after the page comes back.
        SoftKeyboardHelper helper = this.softKeyboardHelper;
        if (helper != null) {
            Logger.d("SoftHideKeyBoardUtil", LogBuilder.builder("resetContent, contentHeight:").append(helper.contentHeight).toString());
            helper.contentLayoutParams.height = helper.contentHeight;
            helper.mChildOfContent.requestLayout();
            helper.usableHeightPrevious = helper.contentHeight;
        }
        KeyboardUtils.hideKeyboardFromActivity(getActivity());
    }

    /**
     * Tears down the WebView when the view hierarchy goes away. It reports a blank-screen check,
     * schedules the actual destroy, detaches observers and the chrome client, and finally reports
     * timing with an empty string standing in for a null URL.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WebView webView = this.webView;
        if (webView != null) {
            // 这里检测为白屏状态
            try {
                // Blank detection and its report sit inside a catch of Throwable so a failure
                // there is only logged and never stops the teardown that follows.
                BlankDetector.BlankResult result = BlankDetector.detect(webView, 1.0F, 1, false);
                StringBuilder builder = new StringBuilder().append("onDestroyView result.blankState = ").append(result.blankState)
                        .append(", result.costTime = ").append(result.costTime).append(", pageName = ");
                PageInfo fromPageInfo = getFromPageInfo();
                Logger.i("web-WebViewPage", builder.append(fromPageInfo != null ? fromPageInfo.name : null).toString());
                String source = this.perfData.pageSource;
                TrackEvent event = TrackEvent.create("webpage_blank_state");
                event.put("blank_state", result.blankState);
                event.put("source", source);
                event.put("blank_detectpixel", result.detectPixel);
                event.put("blank_error_msg", result.errorMsg);
                EventReporter.report(this, event);
            } catch (Throwable e) {
                Logger.e("web-WebViewPage", "BlankDetect", e);
            }
            // Destruction runs 500 ms later on the main handler rather than immediately, while the
            // steps below still detach this page from the WebView right away.
            BaseApplication.Companion.getMainHandler().postDelayed(new DestroyWebViewTask(webView), 500L);
            BridgeWebView bridgeWebView = webView instanceof BridgeWebView ? (BridgeWebView) webView : null;
            if (bridgeWebView != null) {
                // Observers were added with the view lifecycle owner in onViewCreated, so they are
                // removed with the same owner.
                bridgeWebView.getWebViewLoadStatusLiveData().removeObservers(getLifecycleOwner());
                bridgeWebView.getWebViewLoadPerformanceData().removeObservers(getLifecycleOwner());
            }
            // Clearing the chrome client stops file-chooser and custom-view callbacks from
            // reaching this fragment after its view is gone.
            webView.setWebChromeClient(null);
            Logger.i("web-WebViewManager", "recycleWebView");
        }
        PageTimingReporter timingReporter = this.perfData;
        String url = this.url;
        timingReporter.reportPerformance(url == null ? "" : url, this);
        _$_clearFindViewByIdCache();
    }

    /**
     * Starts a page load: marks loading, disables back interception until the load finishes, shows
     * the loading state and stamps loadUrlTime (elapsedRealtime) and launchEndTime (wall clock).
     * Callers should check the whitelist first, as loadPageUrl does.
     */
    public final void loadUrl(String url) {
        loading = true;
        interceptBack = false;
        AppUtils.showRetryLoading(this, null, 1, null);
        perfData.loadUrlTime = SystemClock.elapsedRealtime();
        perfData.launchEndTime = System.currentTimeMillis();
        WebView webView = this.webView;
        BridgeWebView bridgeWebView = webView instanceof BridgeWebView ? (BridgeWebView) webView : null;
        if (bridgeWebView != null) {
            // Resets the bridge WebView's load state so status and performance events belong to
            // the new load.
            bridgeWebView.resetLoadState();
        }
        Map<String, String> headers = HeadersProviderHolder.INSTANCE.getProvider().getHeaders();
        // Extra headers are sent only when the provider returns a non-empty map and the URL passes
        // isInterceptUrl; for example, a whitelisted fe_page URL gets the headers, while any other
        // URL is loaded plainly.
        if (headers != null && !headers.isEmpty() && isInterceptUrl(url)) {
            WebView current = this.webView;
            if (current != null) {
                current.loadUrl(url, headers);
            }
        } else {
            WebView current = this.webView;
            if (current != null) {
                current.loadUrl(url);
            }
        }
    }

    /**
     * Replaces the current tracking PageInfo with one built from pageName, then copies fields from
     * the eventInfo JSON into its params without overwriting keys that are already set. Nothing
     * happens when pageName is empty or already equals the current page name, so eventInfo is
     * dropped in that case.
     */
    public final void updatePageInfo(String eventInfo) {
        LogBuilder.log(LogBuilder.builder("updatePageInfo: "), pageName, "web-WebViewPage");
        CharSequence name = pageName;
        if (name == null || name.length() == 0) {
            return;
        }
        PageInfo curPageInfo = getCurPageInfo();
        boolean needUpdate;
        // needUpdate is true when there is no current page info, or when its name differs from
        // pageName; the comparison is case-sensitive.
        if (curPageInfo != null) {
            PageInfo current = getCurPageInfo();
            needUpdate = !StringsKt.equals(current != null ? current.name : null, pageName, false);
        } else {
            needUpdate = true;
        }
        WebViewPage page = needUpdate ? this : null;
        if (page != null) {
            page.setCurPageInfo(PageInfo.create(page.pageName));
            // A JSON parse failure is logged and stops the update, while the new PageInfo set
            // above is kept.
            if (eventInfo != null && eventInfo.length() > 0) {
                JSONObject jsonObject;
                PageInfo pageInfo;
                try {
                    jsonObject = new JSONObject(eventInfo);
                    pageInfo = page.getCurPageInfo();
                    if (pageInfo == null) {
                        return;
                    }
                } catch (Exception e) {
                    Logger.e("web-WebViewPage", "updatePageInfo setEventInfo error: ", e);
                    return;
                }
                try {
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Keys that already exist in the params keep their value; an exception
                        // part way through is swallowed and leaves the keys copied so far.
                        if (!pageInfo.params.hasKey(key)) {
                            EventParams params = pageInfo.params;
                            Object value = jsonObject.get(key);
                            params.values.put(key, value);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Reads launch parameters and starts the first load. Saved state wins over arguments for the
     * URL and toolbar flag, and the route_page_url saved from the live WebView wins over both. It
     * runs after onActivityCreated has restored the WebView, so an already restored page is not
     * loaded again.
     */
    public final void loadArguments(Bundle savedInstanceState) {
        // route_page_url holds the WebView's URL at save time, which can differ from the launch
        // URL after in-page navigation.
        String currentUrl = savedInstanceState != null ? savedInstanceState.getString("route_page_url") : null;

        String url;
        // Falls back to the url argument when there is no saved state or the saved state has no
        // url.
        if (savedInstanceState == null || (url = savedInstanceState.getString("url")) == null) {
            Bundle arguments = getArguments();
            url = arguments != null ? arguments.getString("url") : null;
        }
        Uri uri = url != null ? Uri.parse(url) : null;

        Bundle titleArguments = getArguments();
        String title = titleArguments != null ? titleArguments.getString("title") : null;
        // A non-empty title argument is shown at once and also stops onPageFinished from replacing
        // it with the document title.
        if (title != null && title.length() > 0) {
            this.title = title;
            WebActionHandler toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.onUrlLoad(title);
            }
        }

        Bundle eventArguments = getArguments();
        String eventInfo = eventArguments != null ? eventArguments.getString("event_info") : null;
        Bundle pageArguments = getArguments();
        String name = pageArguments != null ? pageArguments.getString("page_name") : null;
        // Only a non-empty page_name turns on hasPageName and updates the tracking page info, with
        // event_info supplying extra params.
        if (name != null && name.length() > 0) {
            hasPageName = true;
            pageName = name;
            updatePageInfo(eventInfo);
        }

        boolean show;
        // With saved state the stored flag is used, defaulting to false if missing; otherwise the
        // argument is used, defaulting to true.
        if (savedInstanceState != null) {
            show = savedInstanceState.getBoolean("intent_key_show_toolbar");
        } else {
            Bundle arguments = getArguments();
            show = arguments != null ? arguments.getBoolean("intent_key_show_toolbar", true) : true;
        }
        showToolbar = show;
        // The URL is consulted only when the toolbar is still on, so it can only turn it off. For
        // example, a query of intent_key_show_toolbar=false hides it, and with no such query
        // parameter a path starting with /fe_page/ hides it.
        if (showToolbar && uri != null) {
            String queryParameter = uri.getQueryParameter("intent_key_show_toolbar");
            if (queryParameter != null) {
                showToolbar = Boolean.parseBoolean(queryParameter);
            } else {
                String path = uri.getPath();
                if (path != null && StringsKt.startsWith(path, "/fe_page/", false)) {
                    showToolbar = false;
                }
            }
        }

        // The toolbar handler gets onPageFinish when the toolbar is shown and onPageStart when it
        // is hidden.
        if (showToolbar) {
            WebActionHandler toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.onPageFinish();
            }
        } else {
            WebActionHandler toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.onPageStart();
            }
        }

        // An empty or missing saved route URL falls back to the launch URL found above.
        if (currentUrl == null || currentUrl.length() == 0) {
            currentUrl = url;
        }
        if (currentUrl != null) {
            this.url = currentUrl;
            // 如果一样则不需要
            WebView webView = this.webView;
            // After restoreState in onActivityCreated the WebView already reports the saved URL,
            // so equality means the restored page is kept instead of being loaded again.
            if (currentUrl.equals(webView != null ? webView.getUrl() : null)) {
                Logger.i("web-WebViewPage", "restore WebView to previous state");
            } else {
                loadPageUrl(currentUrl, false);
            }
        }

        PageTimingReporter timingReporter = this.perfData;
        Bundle sourceArguments = getArguments();
        String source;
        // pageSource and entranceClickTime are filled after the load was started; a missing
        // clk_source_page becomes an empty string and a missing web_start_time becomes 0.
        if (sourceArguments == null || (source = sourceArguments.getString("clk_source_page")) == null) {
            source = "";
        }
        timingReporter.pageSource = source;
        Bundle timeArguments = getArguments();
        perfData.entranceClickTime = timeArguments != null ? timeArguments.getLong("web_start_time") : 0L;
    }

    /**
     * Stamps the page start in elapsedRealtime, which onPageFinished subtracts, and in wall-clock
     * time for the report.
     */
    @Override
    public void onPageStarted(WebView view, String url) {
        long time = SystemClock.elapsedRealtime();
        PageTimingReporter timingReporter = this.perfData;
        timingReporter.pageStartTime = time;
        timingReporter.onPageStartTime = System.currentTimeMillis();
        Logger.d("web-WebViewPage", "onPageStarted time=" + time + ", url=" + url);
    }

    /**
     * Creates the four bridge handlers, keeping the page-control one in pageBridge, calls onCreate
     * on each with the activity and saved state, and registers each with the view lifecycle. The
     * returned list is fixed-size and is copied into handlers by onViewCreated.
     */
    public List<ActivityCallbacks> createPageHandlers(BaseActivity activity, Bundle savedInstanceState) {
        pageBridge = new PageControlBridge(this);
        ActivityCallbacks[] bridges = {new CommonPageBridge(), new ImagePickerBridge(), new ThirdLoginJsBridge(), pageBridge};
        List<ActivityCallbacks> list;
        if (bridges.length > 0) {
            list = Arrays.asList(bridges);
        } else {
            list = CollectionsKt.emptyList();
        }
        for (ActivityCallbacks handler : list) {
            handler.onCreate(activity, savedInstanceState);
            BridgeRegistry.register(handler, getLifecycleOwner().getLifecycle());
        }
        return list;
    }

    /**
     * Stamps the finish time, reports the load duration, and shows the document title when no
     * title argument was given.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            long curTime = SystemClock.elapsedRealtime();
            PageTimingReporter timingReporter = this.perfData;
            timingReporter.pageFinishTime = curTime;
            timingReporter.onPageFinishedTime = System.currentTimeMillis();
            Logger.d("web-WebViewPage", "onPageFinished time=" + curTime + ", url=" + url);
            Logger.d("WebPerf", this.perfData.summarizeDurations());
            // Duration in milliseconds from the elapsedRealtime stamps; for example, a start at
            // 1000 and a finish at 1350 give 350 and a web_page_load event, while a result of 0 or
            // less is not reported.
            long loadTime = this.perfData.pageFinishTime - this.perfData.pageStartTime;
            if (loadTime > 0L) {
                Event.Builder builder = Event.newBuilder();
                builder.name = "web_page_load";
                builder.extra = LogBuilder.mapOf("url", url);
                JSONObject data = new JSONObject();
                data.put("load_time", loadTime);
                builder.data = data;
                LogBuilder.report(builder);
            }
            // The document title reaches the toolbar only while the title field is empty, so a
            // title from the arguments is never overwritten.
            String pageTitle = view.getTitle();
            if (pageTitle != null && pageTitle.length() > 0) {
                CharSequence currentTitle = this.title;
                if (currentTitle == null || currentTitle.length() == 0) {
                    WebActionHandler toolbar = this.toolbar;
                    if (toolbar != null) {
                        toolbar.onUrlLoad(pageTitle);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original exception unchanged, including checked ones such as the
            // JSONException from put, without wrapping it or declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Checks the network and the host whitelist before calling loadUrl. Without network it shows
     * the failure state, adding a toast only for user reloads. When the debug checker is enabled
     * every URL is allowed; otherwise a rejected URL shows an error view whose button loads it
     * anyway.
     */
    public final void loadPageUrl(String url, boolean reload) {
        Activity activity = getActivity();
        if (activity != null) {
            // Nothing is loaded when the fragment has no activity, so the call is silently
            // dropped.
            if (!AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
                onLoadFailed();
                if (reload) {
                    ToastUtils.INSTANCE.show(activity, EventReporter.getString(R.string.a_m));
                }
            } else {
                boolean allowed = true;
                // 校验域名白名单
                if (!ChannelDebugChecker.instance.isDebugEnable()) {
                    // The whitelist is rebuilt on every call from the keys of the bridge auth
                    // rules and stored in the static field shared by all pages.
                    Map<String, List<AuthRule>> ruleMap = BridgeAuthManager.Holder.INSTANCE.getAuthRules();
                    ArrayList<String> hosts = new ArrayList<>(ruleMap.size());
                    for (Map.Entry<String, List<AuthRule>> entry : ruleMap.entrySet()) {
                        hosts.add(entry.getKey());
                    }
                    ChannelDebugChecker.hostWhitelist = hosts;
                    // When no auth rules are present, a fixed default domain list is used instead.
                    if (ChannelDebugChecker.hostWhitelist.isEmpty()) {
                        // 默认白名单
                        ArrayList<String> defaultHosts = new ArrayList<>();
                        defaultHosts.add("primary-site.example");
                        defaultHosts.add("secondary-site.example");
                        defaultHosts.add("staging-com.example");
                        defaultHosts.add("corp-intranet.example");
                        defaultHosts.add("google.com");
                        LogBuilder.addAll(defaultHosts, "music-app.example", "amazon.in", "object-storage.example", "t.me");
                        LogBuilder.addAll(defaultHosts, "whatsapp.com", "txp.one", "surveymonkey.com", "youtube.com");
                        LogBuilder.addAll(defaultHosts, "bit.ly", "amazon.com", "sdk-api.example", "websudoku.com");
                        defaultHosts.add("akamaized.net");
                        ChannelDebugChecker.hostWhitelist = defaultHosts;
                    }
                    // From here a URL is rejected unless it passes every check below; a null URL
                    // stays rejected.
                    allowed = false;
                    if (url != null) {
                        URI uri = null;
                        try {
                            uri = URI.create(url);
                        } catch (Exception ignored) {
                        }
                        // URI.create throws on text such as spaces or illegal characters, which
                        // leaves uri null and the URL rejected; the scheme must be exactly http or
                        // https, compared case-sensitively.
                        if (uri != null && uri.getHost() != null && (Intrinsics.areEqual(uri.getScheme(), "http")
                                || Intrinsics.areEqual(uri.getScheme(), "https"))) {
                            String host = uri.getHost();
                            // The host is accepted if it equals a whitelist entry or is a
                            // subdomain of one, as decided by isHostInDomain.
                            for (String domain : ChannelDebugChecker.hostWhitelist) {
                                if (isHostInDomain(host, domain)) {
                                    allowed = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // For a rejected URL the toolbar is told the page finished, the error view shows
                // the URL, and its button hides the view and calls loadUrl directly, skipping this
                // check; the rejection is also reported through ensureNotReachHere.
                if (!allowed) {
                    WebActionHandler toolbar = this.toolbar;
                    if (toolbar != null) {
                        toolbar.onPageFinish();
                    }
                    ViewUtils.setVisibility(_$_findCachedViewById(R.id.fr), View.VISIBLE);
                    ((TextView) _$_findCachedViewById(R.id.aat)).setText(url);
                    ((TextView) _$_findCachedViewById(R.id.a76)).setOnClickListener(EventReporter.toClickListener(clicked -> {
                        ViewUtils.setVisibility(_$_findCachedViewById(R.id.fr), View.GONE);
                        loadUrl(url);
                        return Unit.INSTANCE;
                    }));
                    CommonUtils.ensureNotReachHere(new Exception(url), "invalid url");
                } else {
                    // The whitelist check passed, or was skipped because debugging is enabled.
                    loadUrl(url);
                }
            }
        }
    }

    /**
     * Builds the WebView and its bridges for a new view hierarchy; nothing is done unless the host
     * activity is a BaseActivity. Runs before onActivityCreated, which depends on the WebView
     * existing for restoreState and loadArguments.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            this.perfData.createWebViewStartTime = SystemClock.elapsedRealtime();
            baseActivity.getApplicationContext();
            // One-time global setup guarded by a static flag: the channel from the manifest
            // metadata decides debug mode, where local_test and automation count as debug, and
            // debug mode turns on WebView debugging.
            if (!WebViewGlobals.enabled) {
                WebViewGlobals.enabled = true;
                BaseApplication application = BaseApplication.Companion.getInstance();
                if (!ChannelConfig.initialized) {
                    Object channel = MetaDataReader.from(application).get("meta_umeng_channel");
                    ChannelConfig.debugEnable = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
                    ChannelConfig.initialized = true;
                }
                LogBuilder.log(LogBuilder.builder("isDebugEnable: "), ChannelConfig.debugEnable, "ChannelUtil");
                if (ChannelConfig.debugEnable) {
                    Logger.d("web-WebViewManager", "init, open debug mode");
                    BridgeWebView.companion.setDebugEnabled(true);
                }
            }
            // The WebView comes from the container service rather than a constructor; when null,
            // the page has no WebView and later calls that use it do nothing.
            BridgeWebView bridgeWebView = WebX.getService(ContainerService.class)
                    .createContainer(baseActivity, BridgeWebView.class, ContainerConfig.create(true));
            if (bridgeWebView != null) {
                bridgeWebView.setVerticalScrollBarEnabled(true);
                // Both observers use the view lifecycle owner, so they stop with the view and are
                // removed explicitly in onDestroyView.
                bridgeWebView.getWebViewLoadStatusLiveData().observe(getLifecycleOwner(), new PageStatusObserver(this, bridgeWebView));
                bridgeWebView.getWebViewLoadPerformanceData().observe(getLifecycleOwner(), new PageEventObserver(this, bridgeWebView));
                bridgeWebView.setWebChromeClient(new CustomWebChromeClient(this));
                bridgeWebView.addJavascriptInterface(new AreaBridge(), "common_area");
                bridgeWebView.resetLoadState();
            }
            Logger.i("web-WebViewManager", "getWebViewForPage webView=" + bridgeWebView + ", page=" + this);
            // Scrollbars are switched off below, overriding the vertical scrollbar enabled during
            // creation.
            this.webView = bridgeWebView;
            WebView webView = this.webView;
            if (webView != null) {
                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);
                BridgeRegistry.register(webView, getLifecycleOwner().getLifecycle());
                ((FrameLayout) _$_findCachedViewById(R.id.z5)).addView(webView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
            long time = SystemClock.elapsedRealtime();
            PageTimingReporter timingReporter = this.perfData;
            timingReporter.createWebViewEndTime = time;
            timingReporter.registerJSBStartTime = time;
            // The fragment can outlive its view, so handlers from an earlier view are destroyed
            // and dropped before new ones are created.
            for (ActivityCallbacks old : this.handlers) {
                old.onDestroy(baseActivity);
            }
            this.handlers.clear();
            // Bridge creation is timed between registerJSBStartTime and registerJSBEndTime in
            // perfData.
            List<ActivityCallbacks> list = this.createPageHandlers(baseActivity, savedInstanceState);
            this.handlers.addAll(list);
            this.perfData.registerJSBEndTime = SystemClock.elapsedRealtime();
            softKeyboardHelper = SoftKeyboardHelper.create(baseActivity);
            // Repeats the channel check in case the one-time setup above had already run before
            // the channel was read.
            if (!ChannelConfig.initialized) {
                Object channel = MetaDataReader.from(baseActivity).get("meta_umeng_channel");
                ChannelConfig.debugEnable = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
                ChannelConfig.initialized = true;
            }
            LogBuilder.log(LogBuilder.builder("isDebugEnable: "), ChannelConfig.debugEnable, "ChannelUtil");
            // 调试渠道下显示H5调试入口
            if (ChannelConfig.debugEnable && ServiceRegistry.getService(IDebugService.class).h5DebugEnable()) {
                ViewUtils.setVisibility((TextView) _$_findCachedViewById(R.id.a7d), View.VISIBLE);
            }
        }
    }

    /**
     * Answers a page's file input. Accept types can carry image/, video/, count/N (selection
     * limit) and imagecrop/1 (crop) markers. With no image or video type, the system picker is
     * started with request 1001 and answered in onActivityResult; otherwise the in-app media
     * selector answers through its callbacks.
     */
    @Override
    public void onShowFileChooser(WebChromeClient.FileChooserParams params, ValueCallback<Uri[]> filePathCallback) {
        FragmentActivity context = getActivity();
        if (context != null) {
            ValueCallback<Uri[]> safeCallback;
            // The WebView's callback is wrapped before it is stored and used; null stays null.
            if (filePathCallback != null) {
                safeCallback = new SafeValueCallback<>(filePathCallback);
            } else {
                safeCallback = null;
            }
            this.filePathCallback = safeCallback;

            String[] acceptedTypes;
            if (params == null || (acceptedTypes = params.getAcceptTypes()) == null) {
                acceptedTypes = new String[]{""};
            }

            int mode = params != null ? params.getMode() : 0;
            int imageFlag = 0;
            int videoFlag = 0;
            int cropFlag = 0;
            // Default selection limit of 9 when no count/ type narrows it.
            int limit = 9;

            for (String type : acceptedTypes) {
                if (StringsKt.startsWith(type, "image/", false)) {
                    imageFlag |= 1;
                }
                if (StringsKt.startsWith(type, "video/", false)) {
                    videoFlag |= 1;
                }
                if (StringsKt.startsWith(type, "count/", false)) {
                    // Only the last character is read, so count/5 gives 5, count/12 gives 2, and
                    // count/0 leaves the limit at 9 because only 1 to 9 is accepted.
                    char last = StringsKt.last(type);
                    if (Character.isDigit(last)) {
                        int number = Integer.parseInt(String.valueOf(last));
                        if (1 <= number && 9 >= number) {
                            limit = number;
                        }
                    }
                }
                if (StringsKt.startsWith(type, "imagecrop/1", false)) {
                    cropFlag = 1;
                }
            }

            if (imageFlag == 0 && videoFlag == 0) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                if (acceptedTypes.length == 1) {
                    String type = acceptedTypes[0];
                    intent.setType(Intrinsics.areEqual(type, "") ? "*/*" : type);
                } else {
                    intent.setType("*/*");
                }

                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    // The request code 1001 must match the check in onActivityResult, which
                    // delivers the result to filePathCallback.
                    context.startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    Logger.e("web-ImagePickerBridge", "selectFileExceptImageView", e);
                    // If no picker can be started, the WebView is answered with null at once so
                    // the file input is not left waiting.
                    if (safeCallback != null) {
                        safeCallback.onReceiveValue(null);
                    }
                }
            } else {
                // Mode 1 is the WebView's multiple-selection mode; any other value means single
                // choice.
                boolean multiple = mode == 1;
                SelectorLauncher.Builder builder = SelectorLauncher.factory.newBuilder(context);
                SelectConfig config = builder.config;
                config.theme = ThemeStyle.LIGHT;
                config.enablePreview = true;
                // Image types take priority over video, so an accept list with both opens an
                // image-only selector, with cropping only when imagecrop/1 was also given.
                if (imageFlag != 0) {
                    builder.imageOnly();
                    if (cropFlag != 0) {
                        builder.config.enableCrop = true;
                    }
                } else if (videoFlag != 0) {
                    config.selectMediaType = MediaType.TYPE_VIDEO;
                } else {
                    config.selectMediaType = MediaType.TYPE_ALL;
                }
                // Multiple mode uses the count/ limit (9 by default); single choice is limited to
                // 1.
                if (multiple) {
                    builder.config.setSingle(false);
                    builder.limitImageSelec(limit);
                } else {
                    builder.singleChoice();
                    builder.limitImageSelec(1);
                }
                // Results and the cancel hook both use the same wrapped callback that was stored
                // in filePathCallback.
                builder.start(new PictureSelectCallback(safeCallback));
                // 设置取消回调
                ReceiveNullAction cancelAction = new ReceiveNullAction(safeCallback);
                builder.config.onCancel = cancelAction;
            }
        }
    }

    /**
     * Keeps the bridge's performance data with perfData so it is part of the report sent from
     * onDestroyView.
     */
    @Override
    public void onPageStartedWithBridge(WebView view, String url, PagePerformance performanceData) {
        perfData.performanceData = performanceData;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks the id up under the current root view and caches the result; returns null without
     * caching when there is no root view, and a null lookup is looked up again next time.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Shows a full-screen custom view, such as web video, over the whole window. If one is already
     * shown, this call only hides it and the new view is not shown. Before adding the view it
     * saves the system UI flags (0 if unreadable) and orientation (-1 if unreadable) for
     * onHideCustomView to restore.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (this.customView != null) {
            onHideCustomView();
        } else {
            this.customView = view;
            this.customViewCallback = callback;
            Activity activity = getActivity();
            Window window;
            View decorView;
            int visibility;
            if (activity != null && (window = activity.getWindow()) != null
                    && (decorView = window.getDecorView()) != null) {
                visibility = decorView.getSystemUiVisibility();
            } else {
                visibility = 0;
            }
            systemUiVisibility = visibility;
            Activity orientationActivity = getActivity();
            requestedOrientation = orientationActivity != null ? orientationActivity.getRequestedOrientation() : -1;
            Activity fullscreenActivity = getActivity();
            if (fullscreenActivity != null) {
                Window fullscreenWindow = fullscreenActivity.getWindow();
                if (fullscreenWindow != null) {
                    View fullscreenDecor = fullscreenWindow.getDecorView();
                    if (fullscreenDecor != null) {
                        View custom = this.customView;
                        if (custom != null) {
                            FrameLayout layout = fullscreenDecor instanceof FrameLayout ? (FrameLayout) fullscreenDecor : null;
                            if (layout != null) {
                                // The view is added only when the decor view is a FrameLayout,
                                // sized to fill it.
                                layout.addView(custom, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            }
                            // A fixed set of system UI flags is applied while the custom view is
                            // shown; onHideCustomView writes the saved value back.
                            fullscreenDecor.setSystemUiVisibility(3846);
                        }
                    }
                }
            }
        }
    }

    public final void setToolbar(WebActionHandler toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void reportStatus(Integer errorCode, String description) {
    }

    /**
     * Handles only the pageName bridge event: the name comes from the data, and a missing key
     * yields an empty string, which makes updatePageInfo return early. onPageStart runs afterwards
     * either way.
     */
    @Override
    public void reportEvent(String name, JSONObject data) {
        // The hash comparison is a quick check before the exact string comparison.
        if (name != null && name.hashCode() == 859271610 && name.equals("pageName")) {
            pageName = data != null ? data.optString("pageName") : null;
            updatePageInfo(null);
            onPageStart();
        }
    }

    @Override
    public void handleMessage(String message) {
    }

    /**
     * Returns null unless loadArguments saw a non-empty page_name argument.
     */
    @Override
    public String enterEventName() {
        return hasPageName ? super.enterEventName() : null;
    }

    /**
     * True only for a non-empty URL whose host is exactly one of allowedHosts and that matches
     * feUrlPattern. Before onActivityCreated fills allowedHosts it returns false, so headers and
     * back interception are off until then.
     */
    public boolean isInterceptUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // 解析URL，获取host
        Uri uri = Uri.parse(url);
        // 检查host是否在允许的列表中
        return CollectionsKt.contains(allowedHosts, uri.getHost()) && feUrlPattern.matches(url);
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.mi;
    }

    /**
     * Loads the page again, falling back to the current url when the argument is null or empty;
     * ignored while a load is running. The toolbar is updated the same way as in loadArguments,
     * and because it passes reload as true, a failure from a missing network also shows a toast.
     */
    public void reload(String url) {
        // 正在加载，禁止reload
        if (loading) {
            Logger.i("web-WebViewPage", "onReload isLoading");
            return;
        }
        if (url == null || url.length() == 0) {
            url = this.url;
        }
        if (url != null) {
            this.url = url;
            if (showToolbar) {
                WebActionHandler toolbar = this.toolbar;
                if (toolbar != null) {
                    toolbar.onPageFinish();
                }
            } else {
                WebActionHandler toolbar = this.toolbar;
                if (toolbar != null) {
                    toolbar.onPageStart();
                }
            }
            loadPageUrl(url, true);
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return getViewLifecycleOwner();
    }

    @Override
    public TrackHandler getTrackHandler() {
        return this;
    }

    /**
     * Automatic stay events are turned off for fe_page URLs; other URLs use the base behaviour.
     */
    @Override
    public boolean isStayEventAutoSend() {
        String url = this.url;
        return url != null && feUrlPattern.matches(url) ? false : super.isStayEventAutoSend();
    }

    /**
     * The retry action reloads the current url.
     */
    @Override
    public void onRetry() {
        reload(null);
    }

    /**
     * Ends the loading state without enabling back interception, so reload works again and back
     * presses go to the base handler.
     */
    @Override
    public void onLoadFailed() {
        loading = false;
        interceptBack = false;
        AppUtils.showRetryError(this, null, 1, null);
        WebActionHandler toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.onPageFinish();
        }
    }

    /**
     * Fills allowedHosts, restores the WebView from saved state, then loads the arguments. The
     * restore must come first so loadArguments can see the restored URL and skip loading it again.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<String> hosts = this.allowedHosts;
        hosts.clear();
        hosts.addAll(getAllowedHosts());
        if (savedInstanceState != null) {
            WebView webView = this.webView;
            if (webView != null) {
                webView.restoreState(savedInstanceState);
            }
        }
        // Any exception from argument parsing or the first load is reported through
        // ensureNotReachHere together with the url argument, or the text null url when there is
        // none.
        try {
            loadArguments(savedInstanceState);
        } catch (Exception e) {
            Bundle arguments = getArguments();
            String url;
            if (arguments == null || (url = arguments.getString("url")) == null) {
                url = "null url";
            }
            CommonUtils.ensureNotReachHere(new Exception(url, e), "invalid url");
        }
    }

    /**
     * Delivers the system file-picker result to the pending WebView callback; all other results,
     * and request 1001 when no callback is pending, go to each bridge handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.filePathCallback != null && requestCode == 1001) {
            if (requestCode == 1001) {
                // -1 is RESULT_OK; any other result code, including a cancel, answers the WebView
                // with null.
                if (resultCode != -1) {
                    Logger.d("web-WebViewPage", "onShowFileChooser resultCode != RESULT_OK");
                    ValueCallback<Uri[]> callback = this.filePathCallback;
                    if (callback != null) {
                        callback.onReceiveValue(null);
                    }
                } else {
                    Uri uri;
                    Uri[] uris;
                    // Only the single data Uri is passed on; without one the WebView receives
                    // null.
                    if (data != null && (uri = data.getData()) != null) {
                        uris = new Uri[]{uri};
                    } else {
                        uris = null;
                    }
                    Logger.d("web-WebViewPage", LogBuilder.builder("onShowFileChooser callback with ").append(uris).toString());
                    ValueCallback<Uri[]> callback = this.filePathCallback;
                    if (callback != null) {
                        callback.onReceiveValue(uris);
                    }
                }
                // Cleared after answering so a later result for the same request code goes to the
                // handlers instead.
                this.filePathCallback = null;
            }
        } else {
            // Handlers get the result only while the fragment is attached to an activity.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Iterator<ActivityCallbacks> iterator = handlers.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onActivityResult(activity, requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * The back key goes to the page as a systemBack JS event when the is_debug argument is true,
     * or when a load has finished and the current url passes isInterceptUrl. For example, after
     * onLoadFinished on a whitelisted fe_page URL, back is sent to the page and the fragment
     * reports it handled.
     */
    @Override
    public boolean onBackPressed() {
        Bundle arguments = getArguments();
        boolean intercepted = false;
        boolean isDebug = arguments != null ? arguments.getBoolean("is_debug", false) : false;
        if (!isDebug && (!interceptBack || !isInterceptUrl(url))) {
            Logger.i("web-WebViewPage", "dispatchOnBackPressed");
        } else {
            Logger.i("web-WebViewPage", "interceptOnBackPressed");
            WebView webView = this.webView;
            if (webView != null) {
                JsBridgeDispatcher.instance.sendEvent("systemBack", new JSONObject(), webView);
                intercepted = true;
            }
        }
        Logger.i("web-WebViewPage", "onBackPressed intercepted=" + intercepted);
        // With no WebView nothing is sent, so the base handler runs even when interception was
        // wanted.
        return !intercepted ? super.onBackPressed() : true;
    }

    /**
     * Tells each bridge handler the fragment is destroyed, using the activity; nothing is sent
     * when the fragment is already detached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Iterator<ActivityCallbacks> iterator = handlers.iterator();
            while (iterator.hasNext()) {
                iterator.next().onDestroy(activity);
            }
        }
    }

    /**
     * Saves the WebView state, the toolbar flag, the launch url and the WebView's current URL,
     * which loadArguments reads back as route_page_url to return to the page the user was on.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        WebView webView = this.webView;
        if (webView != null) {
            webView.saveState(outState);
        }
        outState.putBoolean("intent_key_show_toolbar", this.showToolbar);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Both URLs are saved only when the fragment has arguments.
            outState.putString("url", arguments.getString("url"));
            WebView current = this.webView;
            outState.putString("route_page_url", current != null ? current.getUrl() : null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sends pageShow or pageHide to the page as a JS event, then tells the page-control bridge.
     */
    @Override
    public void pageVisibleState(boolean visible) {
        super.pageVisibleState(visible);
        if (visible) {
            WebView webView = this.webView;
            if (webView != null) {
                JsBridgeDispatcher.instance.sendEvent("pageShow", new JSONObject(), webView);
            }
        } else {
            WebView webView = this.webView;
            if (webView != null) {
                JsBridgeDispatcher.instance.sendEvent("pageHide", new JSONObject(), webView);
            }
        }
        if (pageBridge != null) {
            pageBridge.onPageVisibleState(visible);
        }
    }

    /**
     * Removes the full-screen view from the decor view, writes back the saved system UI flags and
     * orientation, tells the WebView the view is hidden, and clears both fields so the next
     * onShowCustomView shows a view again. The restore steps also run when no custom view is
     * shown, using the last saved values or the defaults 0 and -1.
     */
    @Override
    public void onHideCustomView() {
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    View custom = this.customView;
                    if (custom != null) {
                        FrameLayout layout = decorView instanceof FrameLayout ? (FrameLayout) decorView : null;
                        if (layout != null) {
                            layout.removeView(custom);
                        }
                    }
                    decorView.setSystemUiVisibility(systemUiVisibility);
                }
            }
        }
        Activity orientationActivity = getActivity();
        if (orientationActivity != null) {
            orientationActivity.setRequestedOrientation(requestedOrientation);
        }
        WebChromeClient.CustomViewCallback callback = this.customViewCallback;
        if (callback != null) {
            callback.onCustomViewHidden();
        }
        this.customView = null;
        this.customViewCallback = null;
    }

    /**
     * Ends the loading state, turns on back interception and refreshes the page state.
     */
    @Override
    public void onLoadFinished() {
        loading = false;
        interceptBack = true;
        refresh();
    }

    /**
     * The container the WebView was inserted into at index 0, so it sits beneath the other
     * children of that layout.
     */
    @Override
    public View getRootView() {
        return (FrameLayout) _$_findCachedViewById(R.id.z5);
    }

    /**
     * True when host equals domain or ends with a dot followed by domain, ignoring one leading dot
     * on the domain. For example, with domain shop.test, m.shop.test matches but bigshop.test does
     * not; a null host or an empty domain never matches.
     */
    private static boolean isHostInDomain(String host, String domain) {
        if (host == null || domain == null || domain.length() == 0) {
            return false;
        }
        if (host.equals(domain)) {
            return true;
        }
        String suffix = domain.startsWith(".") ? domain : "." + domain;
        return StringsKt.endsWith(host, suffix, false);
    }

    /**
     * The cast to the type parameter is erased, so the original throwable is thrown unchanged
     * while callers can still write throw for the compiler's sake.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
