/*
 * Base activity for the app's pages, which wires page tracking, brightness, window styling,
 * transition animations, in-window tips, permission results and activity results into the
 * lifecycle. onCreate sets the navigation bar color and decides whether this is a cold launch. On
 * Android O and later it also clears a fixed orientation for translucent windows. It then reads
 * the source and transition extras, inflates getLayoutResId() and registers with
 * BrightnessManager, which onDestroy undoes. onStart and onStop report page start and stay through
 * AppUtils. The activityTransType chosen in onCreate also selects the animation pair that finish
 * plays, unless delayOverride is set.
 */
package app.base.page

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.brightness.BrightnessListener
import app.brightness.BrightnessManager
import app.common.result.ExecutorHub
import app.core.tasks.SafeRunner
import app.core.tasks.monitor.ColdStartMonitor
import tracking.report.EventReporter
import app.fps.FpsMonitor
import com.outline.text.builder.LogBuilder
import app.homework.solve.R
import app.pageinfo.PageInfoProvider
import app.perf.PerfMonitor
import app.perf.launch.LaunchTracker
import app.permission2.PermissionManager
import app.permission2.PermissionRequestCallback
import app.permission2.PermissionUtils
import app.popup.tip.TipHost
import app.popup.tip.TipPayload
import app.router.IntentUtils
import app.ui.statusbar.StatusBarHelper
import app.ui.trace.InitTraceUtil
import app.ui.trace.TraceState
import app.util.AppUtils
import app.router.RouteBuilder
import com.bytedance.common.utility.Logger
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import tracking.page.PageInfo
import tracking.page.PageSession
import tracking.page.TrackEvent
import tracking.page.TrackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

abstract class BaseActivity : AppCompatActivity(), PageInfoProvider, TrackHandler, PermissionUtils.RequestPermissionsResultListener, PermissionRequestCallback, BrightnessListener, TipHost {
    /**
     * Selects the animation pair in onCreate and finish. 0 means unset, so onCreate replaces it
     * with the intent's activity_trans_type. -1 plays R.anim.aq both ways, and 4 makes finish skip
     * its override.
     */
    private var activityTransType = 0
    /**
     * Backing field for the PageInfoProvider from-page cache; getFromPageInfo and setFromPageInfo
     * below are second names for the same value.
     */
    private var fromPageInfoValue: PageInfo? = null
    override fun getFromPageInfoCache(): PageInfo? = fromPageInfoValue
    override fun setFromPageInfoCache(pageInfo: PageInfo?) {
        fromPageInfoValue = pageInfo
    }
    /**
     * Backing field for the current page info, which getPageInfo returns.
     */
    private var curPageInfoValue: PageInfo? = null
    override fun getCurPageInfo(): PageInfo? = curPageInfoValue
    override fun setCurPageInfo(pageInfo: PageInfo?) {
        curPageInfoValue = pageInfo
    }
    /**
     * Created lazily by attachFpsMonitor: one monitor per activity, shared by every RecyclerView
     * attached to it.
     */
    var fpsMonitor: FpsMonitor? = null
    private var stayEventAutoSend: Boolean? = null
    override fun getFromPageInfo(): PageInfo? {
        return fromPageInfoCache
    }

    override fun setFromPageInfo(fromPageInfo: PageInfo?) {
        fromPageInfoCache = fromPageInfo
    }

    override fun getPageInfo(): PageInfo? {
        return curPageInfo
    }

    /**
     * When true, neither onCreate nor finish calls overridePendingTransition. onCreate sets it
     * from delay_override_activity_trans, and setDelayOverrideTransition can change it before
     * finish.
     */
    private var delayOverride = false
    /**
     * One PageSession per activity. Its name holds the key_from_source extra copied in onCreate,
     * which extraFromSource exposes.
     */
    private val pageTrackManager = PageSession(this)
    override fun getPageTrackManagerCache(): PageSession = pageTrackManager
    val extraFromSource: String?
        get() = pageTrackManagerCache.name

    /**
     * Sets the navigation bar color, not the status bar color, from R.color.ad, resolved through
     * the application context.
     */
    fun applyStatusBarColorDefault() {
        StatusBarHelper.setNavigationBarColor(this, ContextCompat.getColor(BaseApplication.instance, R.color.ad), 0)
    }

    /**
     * Same as applyStatusBarColorDefault but with R.color.jy; onCreate calls this one before
     * super.onCreate.
     */
    fun applyStatusBarColorAlt() {
        StatusBarHelper.setNavigationBarColor(this, ContextCompat.getColor(BaseApplication.instance, R.color.jy), 0)
    }

    /**
     * Normalizes the intent on each read. If IntentUtils does not see a route intent, the
     * converted intent is stored with setIntent so that super.getIntent returns it afterwards.
     * Every intent read in this class goes through this.
     */
    override fun getIntent(): Intent {
        var intent = super.getIntent()
        if (!IntentUtils.isRouteIntent(intent)) {
            intent = IntentUtils.toRouteIntent(intent)
            setIntent(intent)
        }
        return intent
    }

    /**
     * Calls super.finish first, then chooses the exit pair. The mapping differs from onCreate: 1
     * gives ap/as, 2 gives au/ar, and 0, 3 and other values give ao/at. Type 4 returns without any
     * override.
     */
    override fun finish() {
        super.finish()
        if (!delayOverride) {
            var transInId = R.anim.aq
            var transOutId = R.anim.aq
            when (activityTransType) {
                -1 -> {
                    transInId = R.anim.aq
                    transOutId = R.anim.aq
                }
                0, 3 -> {
                    transInId = R.anim.ao
                    transOutId = R.anim.at
                }
                1 -> {
                    transInId = R.anim.ap
                    transOutId = R.anim.`as`
                }
                2 -> {
                    transInId = R.anim.au
                    transOutId = R.anim.ar
                }
                4 -> {
                    return
                }
                else -> {
                    transInId = R.anim.ao
                    transOutId = R.anim.at
                }
            }
            overridePendingTransition(transInId, transOutId)
        }
    }

    /**
     * Lets content draw under a transparent status bar. Open so subclasses can change or skip it;
     * with no window only the EventReporter registration happens.
     */
    open fun makeStatusBarTransparent() {
        EventReporter.prepare()
        val window = window
        if (window != null) {
            val sdkInt = Build.VERSION.SDK_INT
            // statusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared, hence both flag calls before the color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.TRANSPARENT
            val decoreView = window.decorView
            // ORs into the current flags so flags already set on the decor view are kept.
            var systemUiVisibility = decoreView.systemUiVisibility
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            EventReporter.prepare()
            decoreView.systemUiVisibility = systemUiVisibility
        }
        EventReporter.register(this)
    }

    /**
     * Reapplies BrightnessManager's current value to this window on every resume, not only when
     * onBrightnessChanged fires.
     */
    override fun onResume() {
        super.onResume()
        // 设置亮度
        var systemBrightness = BrightnessManager.INSTANCE.getBrightness(this)
        // Out-of-range values become -1, which WindowManager treats as no override so the window
        // follows the system setting; 1.2 becomes -1, while 0.5 is kept.
        if (systemBrightness < 0 || systemBrightness > 1) {
            systemBrightness = -1f
        }
        try {
            val lp = window.attributes
            lp.screenBrightness = systemBrightness
            Logger.d("BrightnessUtils", "set  lp.screenBrightness == " + lp.screenBrightness)
            // Assigning attributes back is what applies the change; editing lp alone does not.
            window.attributes = lp
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by BrightnessManager for the listener registered in onCreate. It uses the same 0..1
     * clamp as onResume, with the whole update guarded by try.
     */
    override fun onBrightnessChanged(brightness: Float) {
        try {
            var systemBrightness = brightness
            if (systemBrightness < 0 || systemBrightness > 1) {
                systemBrightness = -1f
            }
            val lp = window.attributes
            lp.screenBrightness = systemBrightness
            Logger.d("BrightnessUtils", "set  lp.screenBrightness == " + lp.screenBrightness)
            window.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a tip that slides down from above, with the view added to getContentGroup(). Tapping
     * it opens actionUri through RouteBuilder with the toolbar hidden, then calls onClick. onShow
     * runs right after the slide starts.
     */
    override fun showTip(payload: TipPayload) {
        val title = payload.title
        val desc = payload.desc
        val actionUri = payload.actionUri
        val action = payload.action
        val onShow = payload.onShow
        val onClick = payload.onClick
        // Inflated with attachToRoot false so the single addView below attaches it, while the
        // parent still supplies layout params.
        val tipView = LayoutInflater.from(getContentGroup().context).inflate(R.layout.m3, getContentGroup(), false)
        val titleView = tipView.findViewById<TextView>(R.id.title)
        if (titleView != null) {
            titleView.text = title
        }
        val descView = tipView.findViewById<TextView>(R.id.ga)
        if (descView != null) {
            descView.text = desc
        }
        val actionView = tipView.findViewById<TextView>(R.id.action)
        if (actionView != null) {
            actionView.text = action
        }
        tipView.setOnClickListener(EventReporter.wrapClick {
            val holder = RouteBuilder.createHolder(getContentGroup().context, actionUri)
            holder.intent.putExtra("intent_key_show_toolbar", false)
            holder.open()
            onClick?.invoke(this@BaseActivity)
        })
        val contentGroup = getContentGroup()
        contentGroup.addView(tipView)
        // Removal after 3000 ms is scheduled no matter whether the tip is tapped.
        contentGroup.postDelayed(ViewRemover(contentGroup, tipView), 3000)
        val gestureDetector = GestureDetector(contentGroup.context, TopTipGestureListener(this, tipView), ExecutorHub.INSTANCE.mainHandler)
        tipView.setOnTouchListener(TouchForwarder(gestureDetector))
        // Start offset in pixels: -110 dp scaled by density plus 0.5. At density 3 that is -330 +
        // 0.5 = -329.5 px.
        val startMargin = -110f * LogBuilder.getDisplayMetrics(BaseApplication.instance).density + 0.5f
        tipView.translationY = startMargin * 1f
        tipView.animate()
            .translationY(0f)
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
        onShow?.invoke(this)
    }

    /**
     * On the first focus gain of a cold launch this reports the launch duration once. It then
     * turns TraceState.enabled off so later focus changes skip that block.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (TraceState.enabled && TraceState.isInitialized) {
                TraceState.enabled = false
                if (LaunchTracker.launchActivity != null) {
                    // Example: now 5000, app start 3000 and lastTraceTime 400 give 1600 ms, and
                    // page_show_duration is 400 + 1600 = 2000.
                    val elapsedTime: Long = SystemClock.elapsedRealtime() - BaseApplication.instance.getStartTime() - TraceState.lastTraceTime
                    if (elapsedTime > 0) {
                        PerfMonitor.reportDuration(2, LaunchTracker.launchActivity, 3000L * 10, elapsedTime)
                        InitTraceUtil.INSTANCE.logInfo("cold launch elapsedTime: $elapsedTime")
                        val launchEvent = TrackEvent.create("dev_perf_cold_launch")
                        launchEvent.putString("launch_activity", LaunchTracker.launchActivity!!)
                        launchEvent.putLong("duration", elapsedTime)
                        launchEvent.putLong("page_show_duration", TraceState.lastTraceTime + elapsedTime)
                        EventReporter.report(launchEvent)
                    }
                }
                val elapsedTime: Long = SystemClock.elapsedRealtime() - BaseApplication.instance.getStartTime()
                InitTraceUtil.INSTANCE.logInfo("onPageShow " + elapsedTime + "ms")
            }
            // isTracing is set only after start returns or its error is ignored. If the exception
            // is rethrown, isTracing stays false and the next focus gain tries again.
            if (!TraceState.isTracing) {
                try {
                    ColdStartMonitor.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (!SafeRunner.pool.ignoreErrors) {
                        throw e
                    }
                }
                TraceState.isTracing = true
            }
        }
    }


    /**
     * Everything before super.onCreate has to happen first, including the orientation change to
     * mActivityInfo, so the platform sees the cleared orientation when it creates the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        applyStatusBarColorAlt()
        // First activity created within 500 ms of TraceState.startTime counts as a cold launch:
        // 320 ms gives true, 800 ms gives false. A false result leaves the check open for the next
        // activity's onCreate.
        if (!TraceState.isInitialized) {
            val elapsedTime = SystemClock.elapsedRealtime() - TraceState.startTime
            TraceState.isInitialized = elapsedTime < 500
            Logger.d("EventLogHelper", LogBuilder.startWith("isColdLaunch=").append(TraceState.isInitialized).append(", elapsed=").append(elapsedTime).toString())
        }
        // Clears a fixed orientation for translucent or floating activities
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var isTranslucentOrFloating = false
            try {
                // Reads the internal Window styleable, resolves it against this activity's theme
                // and asks ActivityInfo.isTranslucentOrFloating. Any reflective failure leaves the
                // flag false, so the orientation is left as declared.
                val ref: Field = Class.forName("com.android.internal.R\$styleable").getField("Window")
                val styleableObject = ref.get(null)
                val styleableArray = styleableObject as IntArray
                val typedArray = obtainStyledAttributes(styleableArray)
                try {
                    val m: Method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                    m.setAccessible(true)
                    isTranslucentOrFloating = m.invoke(null, typedArray) as Boolean
                    m.setAccessible(false)
                } finally {
                    // Recycled in finally so the TypedArray is released even when the lookup or
                    // invoke throws.
                    typedArray.recycle()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isTranslucentOrFloating) {
                try {
                    // Overwrites the private mActivityInfo orientation with UNSPECIFIED, so the
                    // declared fixed orientation no longer applies to this instance.
                    val f: Field = Activity::class.java.getDeclaredField("mActivityInfo")
                    f.setAccessible(true)
                    val o = f[this] as ActivityInfo
                    o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    f.setAccessible(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        super.onCreate(savedInstanceState)

        // 要在这个地方获取from数据。
        intent?.getStringExtra("key_from_source")?.let {
            // Overwrites the session name only when the extra is present.
            pageTrackManagerCache.name = it
        }

        // 设置状态栏跟Activity透明
        makeStatusBarTransparent()
        // 页面布局id
        setContentView(getLayoutResId())
        val instance = intent
        // Read after setContentView; setDelayOverrideTransition called earlier is overwritten
        // here.
        delayOverride = instance.getBooleanExtra("delay_override_activity_trans", false)
        // A nonzero type set through setActivityTransType before onCreate wins over the intent;
        // only 0 is replaced.
        if (activityTransType == 0) {
            activityTransType = instance.getIntExtra("activity_trans_type", 0)
        }
        if (!delayOverride) {
            var transInId = R.anim.aq
            var transOutId = R.anim.aq
            // Enter mapping: 0 and any other value give ap/as, 2 gives an/au, 3 gives ao/at, and
            // -1 gives aq/aq. Unlike finish, 4 has no special case here and plays ap/as.
            when (activityTransType) {
                -1 -> {
                    transInId = R.anim.aq
                    transOutId = R.anim.aq
                }
                0 -> {
                    transInId = R.anim.ap
                    transOutId = R.anim.`as`
                }
                2 -> {
                    transInId = R.anim.an
                    transOutId = R.anim.au
                }
                3 -> {
                    transInId = R.anim.ao
                    transOutId = R.anim.at
                }
                else -> {
                    transInId = R.anim.ap
                    transOutId = R.anim.`as`
                }
            }
            overridePendingTransition(transInId, transOutId)
        }
        // Paired with removeListener in onDestroy so BrightnessManager does not keep this activity
        // after it is destroyed.
        BrightnessManager.INSTANCE.addListener(this)
    }

    /**
     * Host for tips. It falls back to the decor view when android.R.id.content is not found.
     */
    open fun getContentGroup(): ViewGroup {
        var rootView: ViewGroup? = findViewById(android.R.id.content)
        if (rootView == null) {
            rootView = window.decorView as ViewGroup
        }
        return rootView
    }

    /**
     * Passed to setContentView in onCreate, after makeStatusBarTransparent.
     */
    abstract fun getLayoutResId(): Int

    override fun isEnterEventAutoSend(): Boolean {
        return true
    }

    override fun getStayEventAutoSendFlag(): Boolean? {
        return stayEventAutoSend
    }

    override fun isStayEventAutoSend(): Boolean {
        return AppUtils.isRetryRequest(this)
    }

    override fun handleTrackEvent(trackEvent: TrackEvent) {
        trackEvent.applyTrackable(this)
    }

    /**
     * Returning null makes this activity the end of the track handler chain.
     */
    override fun getNextHandler(): TrackHandler? {
        return null
    }

    open fun reportPageStop() {
        AppUtils.reportPageStay(this)
    }

    open fun reportPageStart() {
        AppUtils.reportPageStart(this)
    }

    /**
     * Not called by this class; subclasses opt in to a translucent status bar through
     * StatusBarHelper.
     */
    fun applyWindowFlags() {
        StatusBarHelper.setTranslucentStatus(window)
    }

    /**
     * A null RecyclerView is ignored. Each call adds another scroll listener to the shared
     * monitor, which resumes when scrolling is idle and pauses while dragging or settling.
     */
    fun attachFpsMonitor(pageName: String, recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        if (fpsMonitor == null) {
            fpsMonitor = FpsMonitor(pageName)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Local copy so the null check and the call see the same value of the mutable
                // property.
                val fpsMonitor = fpsMonitor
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

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Example: 0x0005 has zero upper bits and goes to PermissionManager, while 0x00010005 is
        // skipped.
        if (requestCode shr 16 and 0xFFFF == 0) { //按照约定，requestCode的高16位为0
            PermissionManager.getInstance().handleRequestPermissionsResult(this, permissions, grantResults)
        }
    }

    /**
     * Affects the next finish; onCreate overwrites it from the intent.
     */
    fun setDelayOverrideTransition(delay: Boolean) {
        delayOverride = delay
    }

    /**
     * Before onCreate, a nonzero type overrides the intent extra; after onCreate it changes only
     * the pair chosen by finish.
     */
    fun setActivityTransType(type: Int) {
        activityTransType = type
    }

    override fun enterEventName(): String {
        return "page_show"
    }

    override fun stayEventName(): String {
        return "page_stay_time"
    }

    override fun onStart() {
        super.onStart()
        // Paired with reportPageStop in onStop, so each visible start/stop cycle is reported once.
        reportPageStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        reportPageStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        BrightnessManager.INSTANCE.removeListener(this)
    }

    /**
     * Slides the tip up by its own height and fades it out over 300 ms, then RemoveViewTask
     * detaches it.
     */
    fun slipHideTip(tipView: View) {
        tipView.animate()
            .translationY(-1f * tipView.height).alpha(0f)
            .setDuration(300)
            .withEndAction(RemoveViewTask(tipView))
            .start()
    }

    /**
     * Pending continuations keyed by request code. A caller stores one before launching; a second
     * entry under the same code replaces the first.
     */
    val activityResultCallbacks: MutableMap<Int, Continuation<ActivityResult>> = LinkedHashMap()

    open override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback: Continuation<ActivityResult>? = activityResultCallbacks[requestCode]
        if (callback != null) {
            // Resumed once, then removed so a repeated result for the same code is ignored; codes
            // with no entry are passed over.
            callback.resume(ActivityResult(resultCode, data))
            activityResultCallbacks.remove(requestCode)
        }
    }
}
