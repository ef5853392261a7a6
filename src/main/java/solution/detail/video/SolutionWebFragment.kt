/*
 * Hosts a web view that loads a solution URL from the fragment arguments in a pane three quarters
 * of the screen tall. It shows loading, retry and error states and reports page timing and show
 * events. onViewCreated sizes the pane and attaches a container-created web view.
 * onActivityCreated reads the mode, restores saved web state, then loads the URL. The web client
 * tracks two flags: a main-frame error marks the load as failed, and the first error-free page
 * finish hides the status view. The chrome client swaps full-screen video into the window's decor
 * view and later restores the saved UI flags and orientation.
 */
package solution.detail.video

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.ConsoleMessage
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.base.page.BaseActivity
import app.base.ui.binding.BaseBindingFragment
import app.solution.SearchMode
import app.webview.bridge.BridgeWebView
import app.ui.keyboard.SoftKeyboardHelper
import app.base.BaseApplication
import app.util.AppUtils
import app.toast.ToastUtils
import app.homework.solve.R
import app.solution.detail.SolutionTabCallback
import app.search.result2.getScreenHeight
import com.bytedance.common.utility.Logger
import com.fenrozo.common.uistandard.scrollview.CustomNestedScrollView
import java.util.Collections
import tracking.report.EventReporter
import app.util3.CommonUtils
import app.log.event.Event
import app.view.effect.ViewUtils
import lib.webx.WebX
import app.webx.container.WebContainerExtension
import app.lib.web.kit.webview.log.MonitorLog
import lib.webx.service.ContainerService
import org.json.JSONObject
import com.outline.text.builder.LogBuilder
import tracking.page.PageInfo
import tracking.page.TrackEvent

class SolutionWebFragment : BaseBindingFragment(), SolutionTabCallback {
    /**
     * Set by attachWebView, cleared when its render process dies, recycled in onDestroy; every
     * later use goes through ?. so a null view turns calls into no-ops.
     */
    private var webView: WebView? = null
    /**
     * Kept so reloadContent can retry the same page.
     */
    private var solutionUrl: String? = null
    private var contentLoaded = false
    /**
     * Zero means no started page is waiting for a finish report; reportPageFinished clears it so
     * each start is reported at most once.
     */
    private var pageStartTime: Long = 0

    // video full screen
    private var customView: View? = null

    /**
     * Notified in onHideCustomView so the web view knows full screen has ended.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * The decor view's UI flags captured before entering full screen and put back when it ends.
     */
    private var savedUiVisibility = 0
    /**
     * A SearchMode ordinal, overwritten from the arguments in onActivityCreated; getPageInfo uses
     * it only on its first, caching call.
     */
    var fromType: Int = SearchMode.DEFAULT.ordinal

    /**
     * Reset in loadUrl; load_time is measured from here, so it includes the time before the web
     * view reports a page start.
     */
    private var loadStartTime = SystemClock.elapsedRealtime()
    /**
     * -1 until full screen is first entered; restored as the requested orientation on exit.
     */
    private var savedOrientation = -1

    override fun fragmentLayoutId(): Int {
        return R.layout.j8
    }

    override fun getRootView(): View? {
        return view?.findViewById<View?>(R.id.sn)
    }

    /**
     * Built once and cached with setCurPageInfo; later calls return the cached object even if
     * arguments or fromType change. In HISTORY or HISTORY_SOLUTION mode, it gets from_module =
     * search_history.
     */
    override fun getPageInfo(): PageInfo? {
        if (getCurPageInfo() == null) {
            val pageInfo = PageInfo.create("external_solution_page")
            val through = arguments?.getString("page_source", "") ?: ""
            val sid = arguments?.getLong("search_id", 0L) ?: 0L
            pageInfo.putParam("source", through)
            pageInfo.params.values.put("search_id", sid)
            if (fromType == SearchMode.HISTORY.ordinal || fromType == SearchMode.HISTORY_SOLUTION.ordinal) {
                pageInfo.putParam("from_module", "search_history")
            }
            setCurPageInfo(pageInfo)
        }
        return getCurPageInfo()
    }

    /**
     * The pane's height is set before super runs: a 2400px screen gives 1800px. The web view is
     * attached only when the host is a BaseActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.activity?.let {
            val bookTmp = view.findViewById<View>(R.id.sn)
            val bookLayoutParam = bookTmp.layoutParams
            bookLayoutParam.height =
                (getScreenHeight(it) * 0.75).toInt()
        }
        super.onViewCreated(view, savedInstanceState)
        (this.activity as? BaseActivity)?.let {
            attachWebView(it)
        }
    }

    private val webClient: WebViewClient = object : WebViewClient() {
        // Becomes true once onPageFinished has shown the content, so later finishes skip
        // requestContent.
        private var errorReported = false

        // Set when a main-frame request fails and cleared at the next page start, so
        // onPageFinished for a failed load leaves the error state showing.
        private var pageLoading = false

        // True means the web view must not load the URL. That applies to a null or empty URL, a
        // missing view, or any scheme other than http or https, such as mailto:.
        private fun shouldInterceptUrl(webView: WebView?, url: String?): Boolean {
            if (url.isNullOrEmpty()) {
                return true
            }
            if (webView == null) {
                return true
            }

            // only http(s) pages are loaded in place
            if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                return true
            }

            return false
        }

        // Returns false only for a non-empty URL with another scheme; the error handlers then
        // return early, so only http(s) or empty URLs reach the error state.
        private fun isValidUrl(url: String?): Boolean {
            if (url.isNullOrEmpty()) {
                Logger.e("SolutionWebDetailFragment", "error: empty url")
                return true
            }
            if (!url!!.startsWith("http://") &&
                !url.startsWith("https://")
            ) {
                Logger.e("SolutionWebDetailFragment", "invalid: url does not start with http https or file")
                return false
            }
            return true
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            // Whitespace is trimmed first, so a URL with a leading space still counts as http(s).
            return shouldInterceptUrl(webView, url?.trim())
        }

        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            Logger.i("SolutionWebDetailFragment", "webClient, shouldOverrideUrlLoading: " + request?.url?.toString())
            if (request != null) {
                if (request.url != null) {
                    return shouldInterceptUrl(webView, request.url.toString().trim())
                }
            }
            // Without a request or URL the decision falls back to the default WebViewClient
            // behaviour.
            return super.shouldOverrideUrlLoading(webView, request)
        }

        override fun onReceivedHttpError(
            webView: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(webView, request, errorResponse)
            Logger.e(
                "SolutionWebDetailFragment",
                "onReceivedHttpError: errorCode=" + errorResponse?.statusCode + ", url=" + request?.url
            )
            if (request == null) {
                return
            }
            if (!isValidUrl(request.url?.toString())) {
                return
            }
            // Failures of subresources such as images or scripts are ignored; only the main
            // document switches the page to the error state.
            if (!request.isForMainFrame) {
                return
            }
            Logger.i("SolutionWebDetailFragment", "onReceivedHttpError forMainFrame")
            pageLoading = true
            if (!errorReported) {
                showErrorState()
                errorReported = false
            }
        }

        override fun onReceivedError(
            webView: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            Logger.e("SolutionWebDetailFragment", "onReceivedError: errorCode=" + error?.errorCode + ", url=" + request?.url)
            if (request == null) {
                return
            }
            if (!isValidUrl(request.url?.toString())) {
                return
            }
            if (!request.isForMainFrame) {
                return
            }
            if (webView != null) {
                val failingUrl = if (request.url == null || request.url.toString() == null) webView.url else request.url.toString()
                pageLoading = true
                if (!errorReported) {
                    showErrorState()
                    errorReported = false
                }
            }
        }

        override fun onReceivedError(
            webView: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            Logger.e("SolutionWebDetailFragment", "onReceivedError: errorCode=$errorCode, url=$failingUrl")
            super.onReceivedError(webView, errorCode, description, failingUrl)
            if (!isValidUrl(failingUrl)) {
                return
            }
            if (webView != null) {
                val url = failingUrl ?: webView.url
                pageLoading = true
                if (!errorReported) {
                    showErrorState()
                    errorReported = false
                }
            }
        }

        // Clears the failure flag for the new load; an error arriving after this sets it again
        // before onPageFinished.
        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            Logger.d("SolutionWebDetailFragment", "onPageStarted: url=$url")
            super.onPageStarted(webView, url, favicon)
            if (webView != null) {
                reportPageStarted(url)
                pageLoading = false
            }
        }

        override fun onPageFinished(webView: WebView?, url: String?) {
            Logger.e("SolutionWebDetailFragment", "onPageFinished: url=$url")
            super.onPageFinished(webView, url)
            if (webView == null) {
                return
            }
            // Timing is reported even for a failed load; only the content reveal depends on the
            // flags below.
            reportPageFinished(url)
            if (pageLoading) {
                return
            }
            if (errorReported) {
                return
            }
            requestContent()
            errorReported = true
        }

        // Returning true tells the system the app handled the dead renderer, so the process keeps
        // running. The view is detached and destroyed, and the field is cleared so no later call
        // reaches a destroyed view.
        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            val message: String
            if (detail.didCrash()) {
                Logger.e("SolutionWebDetailFragment", "renderProcessGone with crash")
                message = "RenderProcessGone with crash"
            } else {
                Logger.e("SolutionWebDetailFragment", "renderProcessGone kill")
                message = "RenderProcessGone kill"
            }
            CommonUtils.reportUnexpectedMessage(message)
            try {
                val parent: ViewParent? = view.parent
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
                view.destroy()
                if (webView === view) {
                    webView = null
                }
            } catch (ex: Throwable) {
                Logger.e(
                    "SolutionWebDetailFragment",
                    "onRenderProcessGone remove and destroy webview error",
                    ex
                )
            }
            return true
        }
    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        // Undoes onShowCustomView: removes the video view, restores the saved flags and
        // orientation, tells the web view full screen ended, and clears both fields.
        override fun onHideCustomView() {
            super.onHideCustomView()
            val decor = this@SolutionWebFragment.activity?.window?.decorView
            if (decor != null) {
                if (customView != null) {
                    (decor as? FrameLayout)?.removeView(customView)
                }
                decor.systemUiVisibility = savedUiVisibility
            }
            this@SolutionWebFragment.activity?.requestedOrientation = savedOrientation
            if (customViewCallback != null) {
                customViewCallback!!.onCustomViewHidden()
            }
            customView = null
            customViewCallback = null
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            super.onShowCustomView(view, callback)
            // A second show request while a view is already up exits full screen instead of
            // stacking views.
            if (customView != null) {
                onHideCustomView()
            } else {
                customView = view
                customViewCallback = callback
                savedUiVisibility =
                    this@SolutionWebFragment.activity?.window?.decorView?.systemUiVisibility ?: 0
                savedOrientation = this@SolutionWebFragment.activity?.requestedOrientation ?: -1
                this@SolutionWebFragment.activity?.window?.let { window ->
                    val decor: View? = window.decorView
                    decor?.let {
                        customView?.apply {
                            (decor as? FrameLayout)?.addView(customView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                            decor.systemUiVisibility = 3846
                        }
                    }
                }
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress 100 also reports a finish; the pageStartTime guard in reportPageFinished
            // makes whichever of this and onPageFinished comes first the only report.
            if (newProgress == 100 && view != null) {
                reportPageFinished(view.url)
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Logger.i("SolutionWebDetailFragment", "chromeClient, onConsoleMessage: ${consoleMessage?.message()}")
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * Any exception while creating the container is swallowed, leaving no web view and so no page.
     * Any previous view is recycled before the field is replaced. The vertical scrollbar set here
     * is turned off again below. Adding to the frame relies on the fragment's view already
     * existing, as it does when called from onViewCreated.
     */
    private fun attachWebView(activity: BaseActivity) {
        var solvedWebView: BridgeWebView? = null
        try {
            solvedWebView = WebX.getService(ContainerService::class.java)
                .createContainer(
                    activity,
                    BridgeWebView::class.java,
                    WebContainerExtension.ContainerConfig().apply { this.enabled = true }
                ) as BridgeWebView
        } catch (ignored: Exception) {
        }
        solvedWebView?.apply {
            isVerticalScrollBarEnabled = true
            webViewClient = webClient
            webChromeClient = chromeClient
            this.settings?.apply {
                javaScriptCanOpenWindowsAutomatically = false
                domStorageEnabled = false
                allowFileAccess = false
                allowContentAccess = true
                loadsImagesAutomatically = true
                useWideViewPort = true
            }
        }
        Logger.i("SolutionWebDetailFragment", "getWebViewForPage webView=$solvedWebView")
        webView?.let {
            MonitorLog.recycle(it, BaseApplication.instance)
        }
        webView = solvedWebView
        webView?.apply {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            this@SolutionWebFragment.view!!.findViewById<FrameLayout>(R.id.acr)
                .addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        SoftKeyboardHelper(activity)
    }

    override fun enterEventName(): String {
        return "page_show"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Read here, after onViewCreated, so the mode is known only from this point on.
        fromType = arguments?.getInt("key_solution_from_type") ?: SearchMode.DEFAULT.ordinal
        // Saved history is restored before the URL is loaded.
        savedInstanceState?.let {
            webView?.restoreState(it)
        }
        try {
            val url = arguments?.getString("url")
            Logger.d("SolutionWebDetailFragment", "showPageContent url=$url")
            url?.let {
                solutionUrl = it
                loadUrl(it, false)
            }
        } catch (ex: Exception) {
            val url = arguments?.getString("url") ?: "null url"
            Logger.w("SolutionWebDetailFragment", "showPageContent error url=$url")
        }
    }

    /**
     * Sends the show event on every change to visible, with the same source and search id each
     * time.
     */
    override fun pageVisibleState(isVisible: Boolean) {
        super.pageVisibleState(isVisible)
        if (isVisible) {
            val through = arguments?.getString("page_source", "") ?: ""
            val sid = arguments?.getLong("search_id", 0L) ?: 0L
            TrackEvent.create("external_result_show").apply {
                putString("source", through)
                putLong("search_id", sid)
                EventReporter.reportTrackEvent(this@SolutionWebFragment, this)
            }
        }
    }

    /**
     * With no network this shows the error state, and the toast only when showError is set, as on
     * a reload. Otherwise it shows the retry loading state, makes the status view visible,
     * restarts the load timer and loads the URL.
     */
    private fun loadUrl(url: String, showError: Boolean) {
        this.activity?.let { activity ->
            if (!AppUtils.isNetworkAvailable(activity.applicationContext)) {
                showErrorState()
                if (showError) {
                    ToastUtils.show(activity, EventReporter.getString(R.string.a_m))
                }
                return
            }
            AppUtils.showRetryLoading(this)
            ViewUtils.setVisibility(view?.findViewById<CustomNestedScrollView>(R.id.sm), View.VISIBLE)
            loadStartTime = SystemClock.elapsedRealtime()
            webView?.loadUrl(url)
        }
    }

    private fun showErrorState() {
        AppUtils.showRetryError(this)
        ViewUtils.setVisibility(view?.findViewById<CustomNestedScrollView>(R.id.sm), View.VISIBLE)
    }

    override fun onTabSelected(searchType: Int) {
    }

    override fun onTabUnselected(searchType: Int) {
    }

    /**
     * Does nothing if no URL was ever loaded; otherwise a network failure also shows a toast.
     */
    fun reloadContent() {
        solutionUrl?.let {
            loadUrl(it, true)
        }
    }

    override fun onDataRefreshed() {
    }

    override fun onDataLoaded() {
    }

    private fun reportPageStarted(url: String?) {
        pageStartTime = SystemClock.elapsedRealtime()
        Logger.d("SolutionWebDetailFragment", "onPageStarted time=" + pageStartTime + ", url=" + url)
    }

    /**
     * With loadStartTime 1000, a page start at 1300 and an end at 2500, load_time is 1500 and
     * webview_load_time is 1200.
     */
    private fun reportPageFinished(url: String?) {
        val endTime = SystemClock.elapsedRealtime()
        Logger.d("SolutionWebDetailFragment", "onPageFinished time=$endTime, url=$url")
        if (pageStartTime > 0L) {
            val startTime = pageStartTime
            pageStartTime = 0L
            val totalCost = endTime - loadStartTime
            val evt = Event.create().apply {
                name = "web_page_load"
                params = Collections.singletonMap<String?, String?>("url", url)
                extras = JSONObject().apply {
                    put("load_time", totalCost)
                    put("webview_load_time", endTime - startTime)
                }
            }
            LogBuilder.send(evt)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The web view is recycled only here, not in onDestroyView, so it lives as long as the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.apply {
            MonitorLog.recycle(this, BaseApplication.instance)
            Logger.i("SolutionWebDetailFragment", "recycleWebView")
        }
    }

    /**
     * Posted to the main thread; it refreshes the fragment and hides the status view that loadUrl
     * and showErrorState made visible.
     */
    private fun requestContent() {
        EventReporter.runOnMain {
            contentLoaded = true
            refresh()
            ViewUtils.setVisibility(view?.findViewById<CustomNestedScrollView>(R.id.sm), View.GONE)
        }
    }

    /**
     * Web history is used first; the fragment's own back handling runs only when the web view
     * cannot go back or is missing.
     */
    override fun onBackPressed(): Boolean {
        val consumed = webView?.takeIf { it.canGoBack() }?.let {
            it.goBack()
            true
        } ?: false
        return consumed || super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onActivityCreated before the URL loads again.
        webView?.saveState(outState)
    }
}
