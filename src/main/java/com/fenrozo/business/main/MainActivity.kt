/*
 * Hosts the app's main tabbed screen. On launch it either builds the home, optional UGC, learning
 * and profile tabs, or, when the login step is unfinished and ChannelConfig.isPerformance is off,
 * opens the login route and finishes. Fragments live in fragmentEntries in the same order as the
 * tab items built by setupBottomTabs, and the tab-select listener uses that shared index to show
 * one fragment and hide the rest. Popup, update and ad messages arrive as JsMessage events on the
 * main thread, and checkAdDialog feeds its verdict back by posting another sticky JsMessage. A
 * language change rebuilds both lists through resetFragments, and onDestroy undoes the
 * registrations made in onCreate.
 */
package com.fenrozo.business.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.homework.solve.R
import app.language.LanguageContextHelper
import app.push.authorization.PushAuthDialogManager
import app.spi.ReportMarker
import app.spi.TabItem
import app.ui.dialog.AppUpdateHelper
import app.ui.dialog.StartUpdateListener
import app.events.js.JsMessage
import f.a.b.j.model.extra.Spacer
import app.events.language.LanguageChangedEvent
import app.base.page.BaseActivity
import app.base.page.ChannelConfig
import app.ui.trace.InitTraceUtil
import app.ui.trace.TraceState
import app.config2.LegendSettingsKt
import app.common.result.JsonUtils
import app.cache.KevaRepoManager
import app.base.BaseApplication
import app.core.tasks.SafeRunner
import com.toolkit.launch.task.type.TaskType
import f.a.c.b.touch.inflate.AsyncInflaterCache
import app.util3.CommonUtils
import app.router.RouteBuilder
import app.service.registry.ServiceRegistry as ServiceManager
import f.b.w.a.b.e as SettingsManager
import app.view.effect.ViewUtils
import tracking.page.TrackEvent
import tracking.page.TrackHandler
import tracking.report.EventReporter
import com.bytedance.common.utility.Logger
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.fenrozo.business.main.dialog.PopupHelper
import com.fenrozo.business.main.fix.DexFixedHelper
import com.fenrozo.business.main.tab.BottomTabLayout
import com.fenrozo.commonbusiness.context.scheme.SchemeActivity
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.ad.IAdService
import com.fenrozo.commonbusiness.service.growth.IGrowthService
import com.fenrozo.commonbusiness.service.home.IHomeService
import com.fenrozo.commonbusiness.service.learn.ILearnService
import com.fenrozo.commonbusiness.service.main.IMainService
import com.fenrozo.commonbusiness.service.profile.IProfileService
import com.fenrozo.commonbusiness.service.ugc.IUgcService
import com.fenrozo.commonbusiness.settings.ILegendCommonSettings
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.lang.reflect.Field
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Also serves as the install-state listener, so update progress can raise the download hint;
 * onDestroy unregisters it from the update manager.
 */
class MainActivity : BaseActivity(), InstallStateUpdatedListener {

    /**
     * Set once in onCreate from the UGC service, before fragments and tabs are built. When true, a
     * UGC tab sits at index 1 and moves learning and profile from 1 and 2 to 2 and 3;
     * initFragments, setupBottomTabs and handleTabDeepLink all rely on this layout.
     */
    var ugcEnabled = false
    /**
     * Holds the delayed language reset posted in onCreate so onDestroy can cancel it; the runnable
     * sets it back to null once it has run.
     */
    private var pendingLanguageRunnable: Runnable? = null
    /**
     * Extras of the launch intent, kept only on the logged-in path and read for the
     * language-update flag.
     */
    private var intentExtras: Bundle? = null
    /**
     * Makes the deferred deep link check in onPostResume run once per activity instance.
     */
    private var deepLinkChecked = false
    /**
     * Tab items and fragmentEntries share indices: entry i of fragmentEntries is the fragment for
     * tab i, paired with the tag it is added under.
     */
    private val tabItems = java.util.ArrayList<TabItem>()
    private val fragmentEntries = java.util.ArrayList<Pair<String, Fragment>>()

    override fun getLayoutResId(): Int {
        return R.layout.ff
    }

    /**
     * Rebuilds the screen for a new language. It applies the language, removes every current
     * fragment in its own transaction, then creates fresh instances with reset = true and rebuilds
     * the tab bar, which also installs a new select listener.
     */
    private fun resetFragments() {
        LanguageContextHelper.INSTANCE.applyLanguage(this)
        for (pair in fragmentEntries) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(pair.second)
            transaction.commit()
        }
        initFragments(true)
        setupBottomTabs()
    }

    /**
     * Delegates tracking to the fragment of the selected tab. If the tab layout is missing,
     * currentItem falls back to -1 and getOrNull turns that into null; a fragment that is not a
     * TrackHandler also gives null.
     */
    override fun getNextHandler(): TrackHandler? {
        val currentItem = findViewById<BottomTabLayout>(R.id.a3z)?.currentItem ?: -1
        val fragment = fragmentEntries.getOrNull(currentItem)?.second
        return fragment as? TrackHandler
    }

    /**
     * Fills fragmentEntries in tab order. Home, learning and profile reuse a fragment the manager
     * still holds under their tag, as after recreation, unless reset is true; a null reset counts
     * as false. The UGC fragment is never reused: any cached one is removed, and a new one is
     * created only when ugcEnabled.
     */
    private fun initFragments(reset: Boolean?) {
        fragmentEntries.clear()
        val cachedHome = supportFragmentManager.findFragmentByTag("home_fragment")
        val homeFragment = if (cachedHome == null || reset == true)
            ServiceManager.getService(IHomeService::class.java).getHomeFragment() else cachedHome
        fragmentEntries.add(Pair("home_fragment", homeFragment))
        if (ugcEnabled) {
            val cachedUgc = supportFragmentManager.findFragmentByTag("ugc_fragment")
            // A restored UGC fragment would otherwise stay in the manager beside the fresh
            // instance added on selection.
            if (cachedUgc != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(cachedUgc)
                transaction.commit()
            }
            val ugcSquareFragment = ServiceManager.getService(IUgcService::class.java).getUgcSquareFragment()
            fragmentEntries.add(Pair("ugc_fragment", ugcSquareFragment))
        } else {
            // With UGC off, a UGC fragment restored from an earlier state has no tab, so it is
            // removed.
            val cachedUgc = supportFragmentManager.findFragmentByTag("ugc_fragment")
            Logger.i("ugc_tag", "initFragment, isUgc: true, mUgcFragment: ${cachedUgc == null}")
            if (cachedUgc != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(cachedUgc)
                transaction.commit()
            }
        }
        val cachedLearning = supportFragmentManager.findFragmentByTag("learning_fragment")
        val learningFragment = if (cachedLearning == null || reset == true)
            ServiceManager.getService(ILearnService::class.java).getLearnTabFragment() else cachedLearning
        fragmentEntries.add(Pair("learning_fragment", learningFragment))
        val cachedProfile = supportFragmentManager.findFragmentByTag("profile_fragment")
        val profileFragment = if (cachedProfile == null || reset == true)
            ServiceManager.getService(IProfileService::class.java).getProfileFragment() else cachedProfile
        fragmentEntries.add(Pair("profile_fragment", profileFragment))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowDialogEvent(event: JsMessage) {
        // Handles popup and update messages, both from the bus and from the sticky event replayed
        // in onCreate.
        Logger.d("InitLoadAppInfo", "onShowDialogEvent ${event.message}")
        Logger.d("dialog_priority", "type:  ${event.message}")
        // Nothing runs until the home submit guide has been marked shown. Until then the event is
        // not removed, so it stays sticky and can be handled on a later create.
        if (!KevaRepoManager.openRepo(BaseApplication.instance, "default_sp")
                .keva.getBoolean("home_page_submit_guide_shown", false)
        ) {
            return
        }

        // Removed before dispatch so getStickyEvent in a later onCreate does not replay the same
        // message.
        EventBus.getDefault().removeStickyEvent(event)
        when (event.message) {
            "pop_type_force_update" -> AppUpdateHelper.INSTANCE.showUpdateDialog(this@MainActivity)
            "pop_type_flex_update" -> {
                // Flexible update: the listener gets the update info only once the request
                // succeeds; a failed request adds no work here.
                AppUpdateHelper.INSTANCE.getAppUpdateManager().appUpdateInfo
                    .addOnSuccessListener(StartUpdateListener<Any>(this@MainActivity, this@MainActivity))
            }
            "pop_type_flex_update_ready" -> showDownloadHintSnackbar()
            "pop_type_check_tutor" -> {
                TraceState.checkTutor = true
                // The popups waiting for the check get their turn, also when it ends after resume.
                PopupHelper.refreshPopups()
            }
            //更改语言
            "pop_type_change_language" -> {
            }
            "pop_type_show_ad" -> {
                // The ad check reads storage, so it runs in a coroutine off the main thread. Its
                // verdict comes back as another sticky JsMessage handled here; every verdict but
                // pop_type_ad is pop_type_change_language, whose branch only clears the sticky
                // event.
                Logger.i("MainActivity", "POP_TYPE_CHECK_TUTOR")
                GlobalScope.launch {
                    Logger.d("test ShowDialogEvent.POP_TYPE_CHECK_TUTOR")
                    checkAdDialog()
                }
            }

            "pop_type_ad" -> {
                // Shows the stored operation popup, reports the show with its operation id against
                // the home fragment, then lets the ad service record the popup as shown.
                Logger.d(TAG, "showAdDialogIfNeed")
                val repository = KevaRepoManager.openRepo(this@MainActivity, "default_sp")
                val imageUrl = repository.keva.getString("sp_key_popup_img", "")
                val opId = repository.keva.getLong("sp_key_popup_id", 0)
                val endTime = repository.keva.getLong("sp_key_popup_endtime", 0)
                val scheme = repository.keva.getString("sp_key_popup_scheme", "")
                val repotData = repository.keva.getString("sp_key_popup_report", "")


                val now = System.currentTimeMillis() / 1000

                val hasLogin = ServiceManager.getService(ILoginService::class.java).isLogin(this@MainActivity)
                Logger.d(TAG, "showAdDialogIfNeed, img:${imageUrl.isNullOrEmpty()}")
                Logger.d(TAG, "showAdDialogIfNeed, time:${now - endTime}")
                val params = mutableMapOf<String, String>(
                    "pop_operation_id" to opId.toString()
                )

                ServiceManager.getService(IAdService::class.java).showPopupDialog(
                    this@MainActivity, opId, imageUrl, scheme
                )

                val showEvent = TrackEvent.create("operation_tab_show")
                // If params fail to convert to JSON, the event is still reported, only without the
                // operation id.
                try {
                    showEvent.putAllJson(JSONObject(JsonUtils.toJson(params)))
                } catch (e: Exception) {
                }
                // When home is not added, findFragmentByTag returns null and the safe cast passes
                // a null handler.
                EventReporter.report(
                    (supportFragmentManager.findFragmentByTag("home_fragment") as? TrackHandler),
                    showEvent
                )
                val report = repository.keva.getString("sp_key_popup_report", "")
                ServiceManager.getService(IAdService::class.java).reportPopupShowedAndUpdate(report)
            }
        }
    }

    // 检查当前是否需要显示POP弹窗
    private fun checkAdDialog() {
        // Picks the popup message from the stored popup record. Times are in seconds: endTime is
        // compared with now = currentTimeMillis / 1000. Example: with an image set and endTime
        // 1000, now 1001 counts as expired, while now 1000 still posts pop_type_ad. A missing
        // endTime reads as 0, so a stored image without one always counts as expired.
        val repository = KevaRepoManager.openRepo(BaseApplication.instance, "default_sp")
        val imageUrl = repository.keva.getString("sp_key_popup_img", "")
        val endTime = repository.keva.getLong("sp_key_popup_endtime", 0)
        val report = repository.keva.getString("sp_key_popup_report", "")

        val now = System.currentTimeMillis() / 1000

        // No image: the ad service is asked to check its resources, and no popup is shown this
        // time.
        if (imageUrl.isNullOrEmpty()) {
            Logger.i("MainActivity", "checkAdDialog no img")
            ServiceManager.getService(IAdService::class.java).checkAdResources()
            EventBus.getDefault().postSticky(
                JsMessage(
                    "pop_type_change_language"
                )
            )

        } else if (now > endTime) {
            // Expired: the expiry is reported with the stored id, the ad service records and
            // updates the popup, and the no-popup message is posted.
            val op_id = repository.keva.getLong("sp_key_popup_id", 0)
            val event1 = TrackEvent.create("operation_tab_expired")
            event1.putLong("pop_operation_id", op_id)
            EventReporter.report(
                supportFragmentManager.findFragmentByTag(
                    "home_fragment"
                ) as? TrackHandler, event1
            )

            Logger.i("MainActivity", "checkAdDialog img expired")
            ServiceManager.getService(IAdService::class.java).reportPopupShowedAndUpdate(report)

            EventBus.getDefault().postSticky(
                JsMessage(
                    "pop_type_change_language"
                )
            )
        } else {
            Logger.i("MainActivity", "checkAdDialog show img ")
            EventBus.getDefault().postSticky(
                JsMessage(
                    "pop_type_ad"
                )
            )
        }
    }

    /**
     * Reacts only to install status 11, showing the same hint snackbar as
     * pop_type_flex_update_ready. A null state gives a null code and is ignored, as is any other
     * status.
     */
    override fun onStateUpdate(state: InstallState?) {
        val statusCode = state?.installStatus()
        if (statusCode == 11) {
            showDownloadHintSnackbar()
        }
    }

    /**
     * onCreate has three outcomes, each closed by the ending trace call. A duplicate launch
     * finishes at once. A finished login step or ChannelConfig.isPerformance leads to full tab
     * setup. Otherwise the user is sent to login and the activity finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
                "com.fenrozo.business.main.MainActivity",
                "onCreate",
                true
        )
        setTheme(R.style.fw)
        Logger.i(TAG, "main onCreate")
        setActivityTransType(4)
        // The main screen's start-up phases, dispatched as the application dispatches its own.
        SafeRunner.runSafelyQuietly(TaskType.MAIN_ONCREATE2SUPER)
        SafeRunner.runSafely(TaskType.MAIN_ONCREATE2SUPER)
        // The task phases sit on either side of super.onCreate, so each phase's work runs before
        // or after the framework's own setup.
        super.onCreate(savedInstanceState)
        SafeRunner.runSafelyQuietly(TaskType.MAIN_SUPER2ONCREATEEND)
        SafeRunner.runSafely(TaskType.MAIN_SUPER2ONCREATEEND)
        PushAuthDialogManager.INSTANCE.initSessionStart()
        // Started only to bring an existing task to the front: this instance is redundant and
        // closes before any setup.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Logger.i(TAG, "bring to front and finish")
            finish()
            com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
                    "com.fenrozo.business.main.MainActivity",
                    "onCreate",
                    false
            )
            return
        }
        // A launcher start that lands on top of other activities in the task is closed as well,
        // leaving that task as it was, after DexFixedHelper has handled the case.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action != null && intent.action == Intent.ACTION_MAIN
        ) {
            Logger.i(TAG, "!isTaskRoot and finish")
            DexFixedHelper.handleNotTaskRoot()
            finish()
            com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
                    "com.fenrozo.business.main.MainActivity",
                    "onCreate",
                    false
            )
            return
        }
        val isLogged =
            ServiceManager.getService(ILoginService::class.java).isLoginStepFinished()
        val showPerformance = ChannelConfig.isPerformance
        if (showPerformance || isLogged) {
            intentExtras = intent?.extras
            ugcEnabled = ServiceManager.getService(IUgcService::class.java).showUgcFeature()
            // Order matters here. ugcEnabled must be set before initFragments and setupBottomTabs,
            // which size their lists from it. The tabs must exist before a sticky dialog or deep
            // link selects one or anchors a snackbar to the tab bar.
            initFragments(false)
            // PopupHelper follows this activity's lifecycle until onDestroy removes it.
            lifecycle.addObserver(PopupHelper)
            val time = System.currentTimeMillis()
            ServiceManager.getService(ILoginService::class.java).setStateForMain()
            setupBottomTabs()
            EventBus.getDefault().register(this)
            // The subscriber methods are not declared sticky, so registering does not deliver a
            // pending sticky JsMessage; it is fetched and handled by hand here.
            val stikyProfileRefresh = EventBus.getDefault().getStickyEvent(JsMessage::class.java)
            if (stikyProfileRefresh != null) {
                Logger.i("InitLoadAppInfo", "showDialogEvent on create  ${stikyProfileRefresh.message}")
                onShowDialogEvent(stikyProfileRefresh)
            }
            // Holds onCreate until about 1100 ms have passed since application start. The latch is
            // never counted down, so await simply times out. Example: 400 ms elapsed stores 700 in
            // TraceState.lastTraceTime and waits 700 ms; at 1100 ms or more there is no wait.
            val duration = SystemClock.elapsedRealtime() - BaseApplication.instance.getStartTime()
            val latch = CountDownLatch(1)
            if (duration < 1100L) {
                TraceState.lastTraceTime = 1100L - duration
                latch.await(
                    TraceState.lastTraceTime.coerceAtMost(1100L),
                    TimeUnit.MILLISECONDS
                )
            }
            // Selects the tab named by the launch URI's tab query parameter.
            handleTabDeepLink(intent?.data)

            // When the desktop widget setting is on, each launch on this path posts a three-button
            // notification under id 1, which replaces the one posted before.
            if (SettingsManager.a(ILegendCommonSettings::class.java).desktopWidgetSettings().getDesktopWidgetShow()) {
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                // Notification channels exist only from Android O; on older versions
                // NotificationCompat ignores the channel id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "cameraAndSearch",
                        "CameraAndSearch",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationManager.createNotificationChannel(channel)
                }

                val notificationLayout = RemoteViews(packageName, R.layout.fk)

                // Set up click events for the buttons
                val cameraIntent = Intent(this, SchemeActivity::class.java)
                // Each button opens SchemeActivity with key_from_submit_notification set to 0, 1
                // or 2. The request codes differ because PendingIntents whose intents differ only
                // in extras would otherwise be one and the same, with FLAG_UPDATE_CURRENT
                // overwriting the earlier extras.
                cameraIntent.putExtra("key_from_submit_notification", 0)
                val cameraPendingIntent = PendingIntent.getActivity(
                    this, 0, cameraIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                notificationLayout.setOnClickPendingIntent(R.id.cm, cameraPendingIntent)

                val searchIntent = Intent(this, SchemeActivity::class.java)
                searchIntent.putExtra("key_from_submit_notification", 1)
                val searchPendingIntent = PendingIntent.getActivity(
                    this, 1, searchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                notificationLayout.setOnClickPendingIntent(R.id.vq, searchPendingIntent)

                val textbookSearchIntent = Intent(this, SchemeActivity::class.java)
                textbookSearchIntent.putExtra("key_from_submit_notification", 2)
                val textbookSearchPendingIntent = PendingIntent.getActivity(
                    this, 2, textbookSearchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                notificationLayout.setOnClickPendingIntent(R.id.a0l, textbookSearchPendingIntent)
                // Create a custom notification
                try {
                    val notificationBuilder = NotificationCompat.Builder(this, "cameraAndSearch")
                    notificationBuilder.setSmallIcon(R.drawable.ox)
                    notificationBuilder
                        .setCustomContentView(notificationLayout)
                        .setAutoCancel(true)
                    notificationManager.notify(1, notificationBuilder.build())
                } catch (e: Exception) {
                    // A failure to build or post the notification is reported, and startup
                    // continues.
                    CommonUtils.ensureNotReachHere(Exception("StatusBarIcon", e), "StatusBarIcon")
                }
            }
            // A launch that asks for a language update resets the fragments 300 ms later; the flag
            // is cleared in the stored extras first.
            if (intentExtras != null && intentExtras!!.getBoolean("is_need_update_language")) {
                intentExtras?.putBoolean("is_need_update_language", false)
                // The runnable clears its own reference so onDestroy does not try to cancel one
                // that already ran.
                pendingLanguageRunnable = object : Runnable {
                    override fun run() {
                        resetFragments()
                        pendingLanguageRunnable = null
                    }
                }
                BaseApplication.getMainHandler()
                    .postDelayed(pendingLanguageRunnable!!, 300L)
            }
            com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
                    "com.fenrozo.business.main.MainActivity",
                    "onCreate",
                    false
            )
            return
        }

        // Not logged in: the first-open time is stored only once (-1 means never stored). Then the
        // login route opens and the deferred deep link check is queued before this activity
        // finishes.
        if (KevaRepoManager.openRepo(
                this,
                "default_sp"
            ).keva.getLong("key_first_open_timestamp", -1) == -1L
        ) {
            KevaRepoManager.openRepo(this, "default_sp")
                .keva.storeLong(
                    "key_first_open_timestamp",
                    System.currentTimeMillis()
                )
        }
        RouteBuilder.createHolder(
            BaseApplication.instance,
            "//login/mobile"
        ).open()
        BaseApplication.getMainHandler()
            .post(DeferredDeepLinkTask)
        finish()
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
                "com.fenrozo.business.main.MainActivity",
                "onCreate",
                false
        )
    }

    private val TAG = "MainActivity"

    /**
     * A new intent for the running instance reuses the deep link tab selection; ugcEnabled is
     * already set, so its indices match the built tabs.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleTabDeepLink(intent?.data)
    }

    /**
     * Tab indices depend on the UGC tab. With ugcEnabled, learning maps to 2, profile to 3 and ugc
     * to 1. Without it, learning maps to 1, profile to 2, and ugc does nothing. A missing or
     * unknown tab value selects home (0), and a null URI changes nothing.
     */
    private fun handleTabDeepLink(data: Uri?) {
        if (data != null) {
            val tabIndex = if (ugcEnabled) 1 else 0
            when (data.getQueryParameter("tab")) {
                "learning" -> selectTabLater(tabIndex + 1)
                "profile" -> selectTabLater(tabIndex + 2)
                "ugc" -> {
                    if (ugcEnabled) {
                        selectTabLater(1)
                    }
                }
                else -> selectTabLater(0)
            }
        }
    }

    /**
     * 延迟切换 Tab
     */
    private fun selectTabLater(index: Int) {
        // Posting defers the switch until the current main-thread work, such as building the tabs
        // in onCreate, is done. By then the layout may be gone, and an index that is already
        // selected is left alone.
        BaseApplication.getMainHandler().post(object : Runnable {
            override fun run() {
                val bottomTabLayout = findViewById<BottomTabLayout>(R.id.a3z)
                if (bottomTabLayout != null && bottomTabLayout.currentItem != index) {
                    bottomTabLayout.setSelect(index)
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangedEvent) {
        // Rebuilds fragments and tabs when the language changes; delivered on the main thread
        // since it touches fragments and views.
        resetFragments()
    }

    private fun showDownloadHintSnackbar() {
        // Shows the restart-to-update hint at most limit + 1 times: the stored count is checked
        // with > and then raised before showing. With a limit of 2, counts 0, 1 and 2 show the
        // hint and 3 stops it.
        val downloadHintShowTimes =
            KevaRepoManager.openRepo(this@MainActivity, "default_sp")
                .keva.getInt("sp_key_last_downloaded_hint", 0)
        if (downloadHintShowTimes > LegendSettingsKt.getCommonSettings().getDownloadedHintCount()) {
            return
        }
        KevaRepoManager.openRepo(this@MainActivity, "default_sp")
            .keva.storeInt("sp_key_last_downloaded_hint", downloadHintShowTimes + 1)


        val update = getString(R.string.oa)
        // Anchored to the parent of the tab bar. The snackbar stays until dismissed or until its
        // action calls FlexUpdateClickListener.
        val anchor = findViewById<BottomTabLayout>(R.id.a3z).parent as View
        val content = "$update ${getString(R.string.om)}"
        val snackbar = Snackbar.make(anchor, content, Snackbar.LENGTH_INDEFINITE)
        //修改padding
        val padding = ViewUtils.dip2Px(this@MainActivity, 4f).toInt()
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setPadding(padding, 0, 0, 0)
        snackbar.view.findViewById<Button>(com.google.android.material.R.id.snackbar_action).setPadding(
            0, 0, padding, 0
        )
        val restart = getString(R.string.on)
        snackbar.setAction(restart, FlexUpdateClickListener)
        val color = resources.getColor(R.color.b0)
        snackbar.setActionTextColor(color)
        snackbar.show()
    }


    override fun onPostResume() {
        super.onPostResume()
        // Runs the deferred deep link check after the first resume of each instance only.
        Logger.i("DeferredDeepLinkTask", deepLinkChecked.toString())
        if (!deepLinkChecked) {
            ServiceManager.getService(IGrowthService::class.java).checkAndShowDeferredDeepLink()
            deepLinkChecked = true
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
                "com.fenrozo.business.main.MainActivity",
                "onWindowFocusChanged",
                true
        )
        // When focus arrives and tracing is enabled and initialised, reports load_main with the
        // time since application start. Each focus gain that meets these conditions reports again,
        // and super is called inside the traced section.
        InitTraceUtil.INSTANCE.traceSection("onWindowFocusChanged") {
            if (hasFocus && TraceState.enabled && TraceState.isInitialized) {
                val traceTime = SystemClock.elapsedRealtime() - BaseApplication.instance.getStartTime()
                val event = TrackEvent.create("load_main")
                event.putInt("type", 1)
                event.putLong("duration", traceTime)
                event.putString("page", pageInfo?.name)
                EventReporter.report(event)
            }
            super.onWindowFocusChanged(hasFocus)
        }
    }

    override fun onResume() {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
                "com.fenrozo.business.main.MainActivity",
                "onResume",
                true
        )
        // Same split of task phases as in onCreate, here around super.onResume, wrapped in trace
        // markers.
        SafeRunner.runSafelyQuietly(TaskType.MAIN_ONRESUME2SUPER)
        SafeRunner.runSafely(TaskType.MAIN_ONRESUME2SUPER)
        super.onResume()
        SafeRunner.runSafelyQuietly(TaskType.MAIN_SUPER2ONRESUMEEND)
        SafeRunner.runSafely(TaskType.MAIN_SUPER2ONRESUMEEND)
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
                "com.fenrozo.business.main.MainActivity",
                "onResume",
                false
        )
    }

    private fun setupBottomTabs() {
        // Builds tab items in the order of fragmentEntries, and each TabItem's first argument
        // equals its position. Example with UGC: home 0, square 1, learning 2, profile 3.
        val isUgc = ugcEnabled
        val ugcTabOffset = if (isUgc) 1 else 0
        tabItems.clear()
        val iconNormalColor = ContextCompat.getColor(
            BaseApplication.instance,
            R.color.j0
        )
        val iconSelectedColor = ContextCompat.getColor(
            BaseApplication.instance,
            R.color.ja
        )
        val tabHome = TabItem(0, iconNormalColor, iconSelectedColor)
        tabHome.title = getString(R.string.oc)
        tabHome.iconRes = R.drawable.`is`
        tabHome.selectedIconRes = R.drawable.it
        tabItems.add(tabHome)
        if (ugcEnabled) {
            var livedata: MutableLiveData<Boolean>? = null
            // The square tab gets the new-tag LiveData, set to true, only while the first-time
            // guide flag reads true (its default); otherwise textVisible stays null.
            if (KevaRepoManager.openRepo(
                    BaseApplication.instance,
                    "default_sp"
                ).keva.getBoolean("ugc_page_guide_dialog_first_time", true)
            ) {
                livedata =
                    ServiceManager.getService(IUgcService::class.java).ugcNewTagLiveData()
                livedata.value = true
            }
            val tabSquare = TabItem(ugcTabOffset, iconNormalColor, iconSelectedColor)
            tabSquare.title = getString(R.string.of)
            tabSquare.iconRes = R.drawable.iy
            tabSquare.selectedIconRes = R.drawable.iz
            tabSquare.textVisible = livedata
            tabItems.add(tabSquare)
        }
        val tabLearning = TabItem(ugcTabOffset + 1, iconNormalColor, iconSelectedColor)
        tabLearning.title = getString(R.string.od)
        tabLearning.iconRes = R.drawable.iu
        tabLearning.selectedIconRes = R.drawable.iv
        tabItems.add(tabLearning)
        // Profile's badge count comes from the UGC new-answer LiveData, whether or not the UGC tab
        // is shown.
        val livedata: MutableLiveData<Long> =
            ServiceManager.getService(IUgcService::class.java).ugcNewAnswerLiveData()
        val tabProfile = TabItem(ugcTabOffset + 2, iconNormalColor, iconSelectedColor)
        tabProfile.title = EventReporter.getString(R.string.oe)
        tabProfile.iconRes = R.drawable.iw
        tabProfile.selectedIconRes = R.drawable.ix
        tabProfile.badgeCount = livedata
        tabItems.add(tabProfile)
        findViewById<BottomTabLayout>(R.id.a3z).setTabs(tabItems, 0)
        findViewById<BottomTabLayout>(R.id.a3z).tabSelectListener = object : ReportMarker {
            // Records the click time and title, and posts Spacer when home is chosen. It then
            // shows the chosen fragment and hides all others, each in its own transaction. A
            // fragment is added only on its first selection, under its tag, so initFragments can
            // find it again after recreation.
            override fun onTabSelected(index: Int, previousIndex: Int) {
                Logger.i(
                    "ugc_tag",
                    "onSelected: $index, isUgc: $ugcEnabled, fragmentSize: ${fragmentEntries.size}"
                )
                ServiceManager.getService(IMainService::class.java)
                    .setLastClickBottomTabTime(
                        SystemClock.elapsedRealtime(),
                        tabItems.getOrNull(index)?.title ?: ""
                    )

                if (index == 0) {
                    EventBus.getDefault().post(Spacer())
                }
                for ((i, pair) in fragmentEntries.withIndex()) {
                    if (i != index) {
                        val fragment = pair.second
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.hide(fragment)
                        transaction.commit()
                    } else {
                        val fragment = pair.second
                        val transaction = supportFragmentManager.beginTransaction()
                        if (!fragment.isAdded) {
                            transaction.add(R.id.kh, fragment, pair.first)
                        }
                        transaction.show(fragment)
                        transaction.commit()
                        // Runs the add and show now, so the fragment is in place before
                        // PopupHelper refreshes; skipped once the manager is destroyed.
                        if (!supportFragmentManager.isDestroyed) {
                            supportFragmentManager.executePendingTransactions()
                        }
                    }
                }
                // PopUp组件刷新
                PopupHelper.refreshPopups()
            }
        }
    }

    override fun setContentView(layoutResId: Int) {
        // Ignores the passed id and always uses getLayoutResId. It takes a view pre-inflated in
        // the async cache when one is there, and otherwise inflates one without a parent.
        val cachedView = AsyncInflaterCache.INSTANCE.defaultPool.acquireView(this, getLayoutResId())
        val viewToSet = cachedView ?: LayoutInflater.from(this)
            .inflate(getLayoutResId(), null, false)
        delegate.setContentView(viewToSet)
    }

    override fun onBackPressed() {
        // Back sends the user to the home screen in a new task instead of finishing, so this
        // activity and its tabs stay alive. If that start throws, BackPressFallback takes over.
        Logger.i(TAG, "onBackPressed")
        try {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return
        } catch (e: Exception) {
            BackPressFallback.handle()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes onCreate's registrations: the lifecycle observer, the update listener and
        // disposable, EventBus and the pending language reset.
        lifecycle.removeObserver(PopupHelper)
        AppUpdateHelper.INSTANCE.getAppUpdateManager().unregisterListener(this)

        AppUpdateHelper.updateDisposable?.takeIf { !it.isDisposed }?.let {
            it.dispose()
            AppUpdateHelper.updateDisposable = null
        }
        EventBus.getDefault().unregister(this)
        if (pendingLanguageRunnable != null) {
            BaseApplication.getMainHandler().removeCallbacks(pendingLanguageRunnable!!)
        }
        // Uses reflection to clear the input method manager's reference to its last served view so
        // it no longer holds a view of this screen. The Field is cached in InputMethodLeakGuard
        // for later instances, and any lookup or access failure only prints a stack trace.
        if (InputMethodLeakGuard.leakGuardEnabled) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            for (viewName in arrayOf("mLastSrvView")) {
                try {
                    if (InputMethodLeakGuard.lastServedViewField == null) {
                        InputMethodLeakGuard.lastServedViewField =
                            inputMethodManager.javaClass.getDeclaredField(viewName)
                    }
                    if (InputMethodLeakGuard.lastServedViewField == null) {
                        InputMethodLeakGuard.leakGuardEnabled = false
                    }
                    val field = InputMethodLeakGuard.lastServedViewField
                    if (field != null) {
                        field.isAccessible = true
                        field[inputMethodManager] = null
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
        Logger.i(TAG, "onDestroy")
    }

    /**
     * Process-wide state for the reflection in onDestroy, shared by every instance of this
     * activity.
     */
    object InputMethodLeakGuard {
        var lastServedViewField: Field? = null
        var leakGuardEnabled = true
    }

    /**
     * Posted on the not-logged-in path of onCreate. Finishing there skips onResume, so
     * onPostResume's check never runs for that instance, and this task still performs it.
     */
    private object DeferredDeepLinkTask : Runnable {
        override fun run() {
            ServiceManager.getService(IGrowthService::class.java).checkAndShowDeferredDeepLink()
        }
    }

    /**
     * Action of the download hint snackbar: asks the update manager to complete the downloaded
     * update.
     */
    object FlexUpdateClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            AppUpdateHelper.INSTANCE.getAppUpdateManager().completeUpdate()
        }
    }
}
