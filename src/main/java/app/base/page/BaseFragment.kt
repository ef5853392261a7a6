/*
 * Gives fragments the base activity's page-tracking contract, but driven by visibility. onResume,
 * onPause and onHiddenChanged feed pageVisibleState, which reports page start or stay through
 * AppUtils. The view comes from overrideContentView() or fragmentLayoutId(), and onViewCreated
 * copies the host activity's key_from_source extra into the PageSession name. Disposables
 * registered with addDisposable are disposed in onStop, and setFpsMonitor ties a monitor to
 * RecyclerView scrolling.
 */
package app.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tracking.report.EventReporter
import app.fps.FpsMonitor
import app.pageinfo.PageInfoProvider
import app.util.AppUtils
import com.bytedance.common.utility.Logger
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import io.reactivex.disposables.Disposable
import tracking.page.PageInfo
import tracking.page.PageSession
import tracking.page.TrackEvent
import tracking.page.TrackHandler

abstract class BaseFragment : Fragment(), TrackHandler, PageInfoProvider, Marker {
    /**
     * Last hidden state seen by onHiddenChanged. While it is true, onResume and onPause skip
     * reporting.
     */
    private var mIsHidden = false
    private var curPageInfoValue: PageInfo? = null
    override fun getCurPageInfo(): PageInfo? = curPageInfoValue
    override fun setCurPageInfo(pageInfo: PageInfo?) {
        curPageInfoValue = pageInfo
    }
    private var fromPageInfoValue: PageInfo? = null
    override fun getFromPageInfoCache(): PageInfo? = fromPageInfoValue
    override fun setFromPageInfoCache(pageInfo: PageInfo?) {
        fromPageInfoValue = pageInfo
    }
    private val pageTrackManager: PageSession = PageSession(this)
    override fun getPageTrackManagerCache(): PageSession = pageTrackManager
    val extraFromSource: String?
        get() = pageTrackManagerCache.name

    override fun getFromPageInfo(): PageInfo? {
        return fromPageInfoCache
    }

    override fun setFromPageInfo(fromPageInfo: PageInfo?) {
        fromPageInfoCache = fromPageInfo
    }

    override fun getPageInfo(): PageInfo? {
        return curPageInfo
    }

    private var mMonitorFps: FpsMonitor? = null

    /**
     * Nothing changes when there is no host activity, no intent or no extra.
     */
    private fun setExtraFromSource() {
        activity?.intent?.getStringExtra("key_from_source")?.let {
            pageTrackManagerCache.name = it
        }
    }

    /**
     * Same contract as the activity's attachFpsMonitor: one lazily created monitor, resumed when
     * idle and paused while scrolling.
     */
    fun setFpsMonitor(pageName: String, recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        if (mMonitorFps == null) {
            mMonitorFps = FpsMonitor(pageName)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val fpsMonitor = mMonitorFps
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> if (null != fpsMonitor) {
                        fpsMonitor.resume()
                    }
                    else -> if (null != fpsMonitor) {
                        fpsMonitor.pause()
                    }
                }
            }
        })
    }

    /** The view of the given id in this fragment's view; null before onCreateView or when absent. */
    fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)

    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // overrideContentView takes precedence. The inflated layout is not attached, because the
        // fragment manager attaches the returned view.
        return overrideContentView() ?: inflater.inflate(fragmentLayoutId(), container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    val disposableList: MutableList<Disposable> = ArrayList()
    val disposableMap: MutableMap<String, Disposable> = LinkedHashMap()
    /**
     * An empty tag appends to a list that is never replaced. A tagged entry calls dispose() on the
     * previous one under the same tag before replacing it.
     */
    fun addDisposable(tag: String = "", disposable: Disposable) {
        if (tag.isEmpty()) {
            disposableList.add(disposable)
            return
        }
        val oldDisposable: Disposable? = disposableMap[tag]
        oldDisposable?.dispose()
        disposableMap[tag] = disposable
    }

    /**
     * Collections are not cleared, so disposed entries stay and are skipped by the isDisposed
     * check on later stops.
     */
    override fun onStop() {
        super.onStop()
        for (disposable in disposableList) {
            disposable?.takeIf { !it.isDisposed() }?.dispose()
        }
        for (disposable in disposableMap.values) {
            disposable?.takeIf { !it.isDisposed() }?.dispose()
        }
    }

    abstract fun fragmentLayoutId(): Int

    /**
     * View-lookup cache hooks of the synthetic view accessors: subclasses that cache views by id
     * override both; the base has no cache and looks the id up under the fragment's view.
     */
    open fun `_$_clearFindViewByIdCache`() {
    }

    open fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
    open fun overrideContentView(): View? = null

    /**
     * The source name is set before super.onViewCreated, so it is in place before the base class
     * handles the new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //获取页面来源信息
        setExtraFromSource()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun isEnterEventAutoSend(): Boolean {
        return true
    }

    /**
     * Null until setStayEventAutoSend is called.
     */
    private var isStayEventAutoSend: Boolean? = null
    override fun getStayEventAutoSendFlag(): Boolean? {
        return isStayEventAutoSend
    }

    open fun setStayEventAutoSend(isStayEventAutoSend: Boolean?) {
        this.isStayEventAutoSend = isStayEventAutoSend
    }

    override fun isStayEventAutoSend(): Boolean {
        return AppUtils.isRetryRequest(this)
    }

    fun logEvent(event: String) {
        logEvent(event, null)
    }

    fun logEvent(event: String, key: String, value: String) {
        val kvs = HashMap<String, String>()
        kvs[key] = value
        logEvent(event, kvs)
    }

    /**
     * A null map sends the event with no parameters. reportFor attaches it to this fragment as the
     * tracking context.
     */
    fun logEvent(event: String, kvs: Map<String, String>?) {
        val trackEvent = TrackEvent.create(event)
        if (kvs != null) {
            for ((key, value) in kvs) {
                trackEvent.putString(key, value)
            }
        }
        EventReporter.reportFor(this, trackEvent)
    }

    override fun handleTrackEvent(trackEvent: TrackEvent) {
        trackEvent.applyTrackable(this)
    }

    open fun setNextHandler(nextHandler: TrackHandler) {

    }

    override fun getNextHandler(): TrackHandler? {
        return null
    }

    override fun enterEventName(): String {
        return "page_show"
    }

    override fun stayEventName(): String {
        return "page_stay_time"
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Logger.i("context-BaseFragment", "onHiddenChanged, isHidden: $hidden")
        super.onHiddenChanged(hidden)
        // Repeated notifications with the same value return early, so start and end are reported
        // only on a real change.
        if (mIsHidden == hidden) {
            return
        }
        mIsHidden = hidden
        pageVisibleState(!hidden)
    }

    open fun pageVisibleState(active: Boolean) {
        Logger.i("context-BaseFragment", "pageState: pageVisibleState, $active, $this")
        if (active) {
            onPageStart()
        } else {
            onPageEnd()
        }
    }

    open fun onPageStart() {
        AppUtils.reportPageStart(this)
    }

    open fun onPageEnd() {
        AppUtils.reportPageStay(this)
    }

    /**
     * Skipped while hidden, because onHiddenChanged has already reported the end. This keeps start
     * and end reports paired across hide, show, pause and resume.
     */
    override fun onPause() {
        super.onPause()
        if (!mIsHidden) {
            pageVisibleState(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!mIsHidden) {
            pageVisibleState(true)
        }
    }

    companion object
}
