/*
 * Runs a home-page card that shows a countdown, two titles, a looping image strip and an entrance
 * button, and may pop up a one-time guide strip. The host calls onCreateView to inflate and bind
 * the views and build the entrance URL. setData then hands a ConfigReader to setHomePageData,
 * which sets the remaining time, status and texts and starts the NewcomerCountDown once. Each tick
 * writes millisLeft and calls updateUI, and when the timer finishes the card animates out and its
 * loop view is released. onResume restarts the loop and, unless either preference flag is set,
 * asks the server whether the user joined; setIsJoinData then decides on the guide strip.
 */
package com.fenrozo.business.home.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.homework.solve.R
import com.welsato.h.activity_in.proto.`PB_Activity_In$JudgeUserJoinActivityReq`
import com.welsato.h.service.proto.Pb_In_Service
import com.fenrozo.business.home.view.widget.LoopAnimationView
import com.fenrozo.commonbusiness.service.account.IUserService
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService
import com.fenrozo.commonbusiness.service.debug.IDebugService
import app.config.store.ConfigReader
import framework.app.business.settings.config.ImageListType
import app.base.BaseApplication
import app.common.result.JsonUtils
import app.cache.KevaRepoManager
import app.telvavia.container.Card
import app.telvavia.container.CardAlias
import app.telvavia.container.CardContext
import app.home.recent2.HomeworkPrefs
import app.router.RouteBuilder
import app.service.registry.ServiceRegistry
import tracking.page.TrackEvent
import tracking.page.TrackHandler
import tracking.report.EventReporter
import java.lang.reflect.Type
import java.net.URI

/**
 * guideStripView is supplied by whoever creates the card and may be null; every use of it is
 * null-safe, so the countdown still works without it.
 */
@CardAlias("newcomer")
class NewcomerCard(
    val guideStripView: TextView?
) : Card() {

    /**
     * Set to true only when the guide strip's fade-out ends; the accessors just read and write the
     * backing field.
     */
    private var hasVanished = false
        get() = field
        set(value) {
            field = value
        }
    /**
     * Remaining time in milliseconds; setHomePageData replaces it with the configured seconds
     * times 1000, and each timer tick overwrites it, so updateUI always draws from this field.
     */
    private var millisLeft = 604800000L // 倒计时时间
    /**
     * Tick step in milliseconds passed to the CountDownTimer, so onTick fires about once per
     * second.
     */
    private val interval: Long = 1000 // interval to reduce（递减值）
    /**
     * Zero-pads each number to at least two digits, e.g. 5 becomes "05" while 123 stays "123".
     */
    private val str = "%02d"

    private var entranceButton: TextView? = null
    private var dayText: TextView? = null
    private var hourText: TextView? = null
    private var minuteText: TextView? = null
    private var secondText: TextView? = null
    private var dayUnit: TextView? = null

    private var mainTitleTextView: TextView? = null
    private var subTitleTextView: TextView? = null

    private var loopView: LoopAnimationView? = null
    /**
     * Becomes true once setHomePageData first starts the loop view.
     */
    private var loopStarted = false

    /**
     * Status code from the config's index_status; it picks the button text and the tracked status
     * label.
     */
    private var status: Int? = null
    /**
     * Set by dismissTheCard when the timer finishes; after that onResume no longer restarts the
     * loop.
     */
    private var countDownEnd = false

    private var newcomerView: View? = null
    /**
     * Prevents overlapping join requests: cleared when a request starts and set again on success
     * or error.
     */
    private var allowRequest = true
    private var trackHandler: TrackHandler? = null

    /**
     * Kept so onDestroyed can cancel the running timer.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onResume() {
        super.onResume()
        // The loop is resumed only if config data started it and the countdown has not run out,
        // because the card is dismissed and the loop released when it ends.
        if (loopStarted && !countDownEnd) {
            loopView?.start()
        }

        // submit_tips_has_show is written by showGuideStrip, so once the guide has been shown,
        // later resumes hide the strip and make no join request.
        if (KevaRepoManager.openRepo(BaseApplication.instance, "default_sp").keva.getBoolean("submit_tips_has_show", false)
            || KevaRepoManager.openRepo(BaseApplication.instance, "default_sp").keva.getBoolean("quiz_exit_has_shown", false)) {
            guideStripView?.visibility = View.GONE
            return
        }
        // Otherwise the server is asked whether the user has joined, and the answer may show the
        // guide strip.
        loadIsJoinData()
    }

    /* 展示引导语, 2s后渐隐消失 */
    private fun showGuideStrip() {
        // Both sets are created outside post so the listener below is attached to popup before the
        // posted block starts it.
        val popup = AnimatorSet()
        val shrink = AnimatorSet()
        // Posting waits until the view is laid out, so its width is measured when the pivots are
        // computed.
        guideStripView?.post {
            val alpha = ObjectAnimator.ofFloat(guideStripView, "alpha", 0f, 1f)
            val scaleX = ObjectAnimator.ofFloat(guideStripView, "scaleX", 0f, 1.1f)
            val scaleY = ObjectAnimator.ofFloat(guideStripView, "scaleY", 0f, 1.1f)
            val scaleXRestore = ObjectAnimator.ofFloat(guideStripView, "scaleX", 1.1f, 1.0f)
            val scaleYRestore = ObjectAnimator.ofFloat(guideStripView, "scaleY", 1.1f, 1.0f)

            // 弹出动画
            val pivotXa = ObjectAnimator.ofFloat(guideStripView, "pivotX", (guideStripView.width / 2).toFloat())
            // The pivot sits at the horizontal centre and the top edge, so the strip grows from
            // its top centre; e.g. a 200px-wide view gets pivotX 100.
            val pivotYa = ObjectAnimator.ofFloat(guideStripView, "pivotY", 0.0f)
            // For the shrink phase the X pivot is the centre of the 1.1-scaled width, e.g. 110 for
            // a 200px view.
            val pivotXd = ObjectAnimator.ofFloat(guideStripView, "pivotX", (guideStripView.width * 1.1 / 2).toFloat())
            val pivotYd = ObjectAnimator.ofFloat(guideStripView, "pivotY", 0.0f)
            // Fade-in and scale from 0 to 1.1 run together over 400 ms.
            popup.play(alpha).with(scaleX).with(scaleY).with(pivotXa).with(pivotYa)
            popup.duration = 400
            popup.start()

            // 收缩回原始大小
            shrink.play(scaleXRestore).with(scaleYRestore).with(pivotXd).with(pivotYd).after(popup)
            // after(popup) makes the 200 ms shrink from 1.1 back to 1.0 wait for the popup, so the
            // whole pop lasts about 600 ms.
            shrink.duration = 200
            shrink.start()
        }
        popup.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // The strip becomes visible only when the popup starts, so it stays hidden until
                // the animation begins.
                guideStripView?.visibility = View.VISIBLE
            }
        })

        // 过2s时, 渐隐消失
        BaseApplication.getMainHandler().postDelayed(
            {
                // This runs 2000 ms after showGuideStrip is called, counted from the call rather
                // than from the end of the popup, and fades alpha from 1 to 0 over 200 ms.
                val disAppear = ObjectAnimator.ofFloat(guideStripView, "alpha", 1f, 0f)
                disAppear.duration = 200
                disAppear.start()

                disAppear.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Only after the fade completes is the strip taken out of layout with
                        // GONE.
                        hasVanished = true
                        guideStripView?.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
            }, 2000
        )

        // 展示引导语后置为true
        KevaRepoManager.openRepo(BaseApplication.instance, "default_sp").keva.storeBoolean("submit_tips_has_show", true)
    }

    // newcomer倒计时更新入口
    fun updateUI() {
        // millisLeft is split into fields; e.g. 90061000 ms is 90061 s, giving 1 day, 1 hour, 1
        // minute and 1 second. Days are not wrapped, so they can exceed two digits.
        var millisLeftCo = millisLeft
        var seconds = millisLeftCo / 1000 % 60
        var minutes = millisLeftCo / 1000 / 60 % 60
        var hours = millisLeftCo / 1000 / 3600 % 24
        var days = millisLeftCo / 1000 / 3600 / 24
        dayText?.text = String.format(str, days)
        // Two or more days use R.string.r7, otherwise R.string.r6; without a context the unit text
        // is set to null.
        dayUnit?.text = if (days >= 2) {
            context?.context?.resources?.getString(R.string.r7)
        } else {
            context?.context?.resources?.getString(R.string.r6)
        }
        hourText?.text = String.format(str, hours)
        minuteText?.text = String.format(str, minutes)
        secondText?.text = String.format(str, seconds)
    }

    private fun setHomePageData(configReader: ConfigReader) {
        // countdown is read as seconds, since it is multiplied by 1000 below.
        val timeCountStr = configReader.getString("countdown")
        val mainTitleStr = configReader.getString("main_title")
        val subTitleStr = configReader.getString("sub_title")
        val imageListType: Type = ImageListType().type
        var imageJson: Any? = null
        try {
            // Any failure while parsing image_list is swallowed, leaving imageJson null.
            val imageListElement = configReader.config?.get("image_list")
            if (imageListElement != null) {
                imageJson = JsonUtils.fromJson(imageListElement, imageListType)
            }
        } catch (e: Throwable) {
        }
        // A null or missing result falls back to an empty list, so the loop view gets no images.
        val imageList = imageJson as List<*>? ?: ArrayList<Any>()
        val statusStr = configReader.getString("index_status")
        // A missing or non-numeric countdown becomes 0; e.g. "3600" gives 3600000 ms while "abc"
        // gives 0.
        millisLeft = (timeCountStr?.toLongOrNull() ?: 0) * 1000
        // A missing or non-numeric status becomes 0, which falls to the else branches below.
        status = statusStr?.toIntOrNull() ?: 0
        // A non-positive countdown hides the card and skips the button, tracking, timer, titles
        // and images.
        if (millisLeft <= 0) {
            newcomerView?.visibility = View.GONE
            return
        } else {
            newcomerView?.visibility = View.VISIBLE
        }

        // GIFT, DEFAULT and unknown statuses share R.string.r8; TASK and DONE share R.string.r9.
        entranceButton?.text = when (status) {
            NewComerStatus.GIFT -> EventReporter.getString(R.string.r8)
            NewComerStatus.DEFAULT -> EventReporter.getString(R.string.r8)
            NewComerStatus.TASK -> EventReporter.getString(R.string.r9)
            NewComerStatus.DONE -> EventReporter.getString(R.string.r9)
            else -> EventReporter.getString(R.string.r8)
        }

        // A show event is reported on every call that reaches this point, with an empty status
        // label for unknown codes.
        if (newcomerView != null && trackHandler != null) {
            val event = TrackEvent.create("gift_module_show")
            val statusText = when (status) {
                NewComerStatus.GIFT -> "gift"
                NewComerStatus.DEFAULT -> "default"
                NewComerStatus.TASK -> "task"
                NewComerStatus.DONE -> "done"
                else -> ""
            }
            event.putString("status", statusText)
            EventReporter.report(trackHandler!!, event)
        }

        // The timer is created only on the first config with time left. Later calls update
        // millisLeft, but the running timer keeps its own end time and overwrites millisLeft on
        // its next tick.
        if (isFirstCountDown) {
            countDownTimer =
                NewcomerCountDown(millisLeft, interval).start() // millisInFuture总时长,countDownInterval时间间隔(递减值)
            isFirstCountDown = false
        }

        mainTitleTextView?.text = mainTitleStr

        // A non-empty subtitle gets a trailing " >"; an empty one leaves the previous text in
        // place.
        if (subTitleStr.isNullOrEmpty().not()) {
            subTitleTextView?.text = "$subTitleStr >"
        }
        loopView?.apply {
            // Only map entries of image_list are used, and each one's url value is passed on as a
            // String.
            setImages(imageList.filterIsInstance<Map<*, *>>().map { it["url"] as String })
            start()
            loopStarted = true
        }

    }

    /**
     * An inner class, so ticks and finish can write the card's millisLeft and views directly.
     */
    inner class NewcomerCountDown (millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // When time runs out the card animates away rather than hiding at once.
            dismissTheCard()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Each tick stores the remaining milliseconds, e.g. 59000, and redraws the digits.
            millisLeft = millisUntilFinished
            updateUI()
        }

        private val animationListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Once the exit animation ends, the view is hidden and the loop view released.
                newcomerView?.clearAnimation()
                newcomerView?.visibility = View.GONE
                loopView?.release()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }

        private fun dismissTheCard() {
            // millisLeft is reset to 0, so any later updateUI shows all zeros.
            millisLeft = 0L
            // The exit animation runs only for a visible card; a hidden card is left as it is, and
            // its loop view is not released here.
            if (newcomerView != null && newcomerView?.visibility == View.VISIBLE) {
                val animation = AnimationUtils.loadAnimation(newcomerView?.context, R.anim.aa)
                animation.setAnimationListener(animationListener)
                newcomerView?.startAnimation(animation)
            }
            // This is set whether or not the card was visible, so onResume will not restart the
            // loop.
            countDownEnd = true
        }
    }

    /**
     * Read and cleared in setHomePageData, so only one NewcomerCountDown is started per card.
     */
    private var isFirstCountDown = true

    override fun onDestroyed() {
        super.onDestroyed()
        // Cancelling stops further onTick and onFinish calls once the card is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        loopView?.release()
    }

    override fun onPause() {
        super.onPause()
        // The loop is only paused here; onResume restarts it when allowed.
        loopView?.pause()
    }

    override fun onCreateView(cardContext: CardContext): View? {
        // Inflated without a parent, so the root's layout attributes from the XML are not applied
        // at this point.
        newcomerView = LayoutInflater.from(cardContext.context).inflate(R.layout.d1, null, false)
        dayText = newcomerView?.findViewById(R.id.g0)
        dayUnit = newcomerView?.findViewById(R.id.g1)
        hourText = newcomerView?.findViewById(R.id.ly)
        minuteText = newcomerView?.findViewById(R.id.th)
        secondText = newcomerView?.findViewById(R.id.a0z)


        loopView = newcomerView?.findViewById(R.id.sx)
        mainTitleTextView = newcomerView?.findViewById(R.id.t5)
        subTitleTextView = newcomerView?.findViewById(R.id.a2h)


        entranceButton = newcomerView?.findViewById(R.id.hm)
        // This may be null, and then click events are not reported.
        trackHandler = cardContext.getAbility(TrackHandler::class)
        // openUrl
        var openUrl = "https://x.cyrerio.com/fe_page/cyrerio_task_center"
        // When the debug service reports Boe enabled, the URL is swapped for its mapped value, or
        // for an empty string if there is no mapping.
        if (ServiceRegistry.getService(IDebugService::class.java).isBoeEnabled) {
            openUrl = ServiceRegistry.getService(IBoeConfigService::class.java).getUrlMap()[openUrl] ?: ""
        }
        // The user's class is added as grade, read once when the view is created.
        val openParam = "grade=${ServiceRegistry.getService(IUserService::class.java).getUserClass()}"
        openUrl = appendURL(openUrl, openParam)

        newcomerView?.findViewById<View>(R.id.z1)
        entranceButton?.setOnClickListener(EventReporter.clickListener {
            // The route opens with the toolbar hidden.
            val holder = RouteBuilder.createHolder(cardContext.context, openUrl)
            holder.intent.putExtra("intent_key_show_toolbar", false)
            holder.open()
            trackHandler?.let { handler ->
                val event = TrackEvent.create("gift_module_click")
                val statusText = when (status) {
                    NewComerStatus.GIFT -> "gift"
                    NewComerStatus.DEFAULT -> "default"
                    NewComerStatus.TASK -> "task"
                    NewComerStatus.DONE -> "done"
                    else -> ""
                }
                event.putString("status", statusText)
                EventReporter.report(handler, event)
            }
        })
        return newcomerView

    }

    /**
     * param is added to any existing query; e.g. a URL with ?a=1 and param grade=3 gives
     * ?a=1&grade=3, and a URL without a query gives ?grade=3.
     */
    private fun appendURL(url: String, param: String): String {
        val uri = URI(url)
        val query = uri.query
        val newQuery = if (query != null) "$query&$param" else param
        return URI(uri.scheme, uri.authority, uri.path, newQuery, uri.fragment).toString()
    }

    private fun loadIsJoinData() {
        // Skips while a request is still in flight.
        if (!allowRequest) {
            return
        }
        allowRequest = false
        EventReporter.applySchedulers(Pb_In_Service.judgeJoinIncentiveRxJava(`PB_Activity_In$JudgeUserJoinActivityReq`()))
            .subscribe(
                { t ->
                    allowRequest = true
                    // Only error code 0 uses the response's isJoin; any other code is treated as
                    // not joined.
                    if (t.baseResp?.error?.code == 0) {
                        setIsJoinData(t.isJoin, t.picUrl)
                    } else {
                        setIsJoinData(false, null)
                    }
                },
                {
                    // On error the flag is reset but no data is set, so HomeworkPrefs keeps its
                    // previous value.
                    allowRequest = true
                }
            )
    }

    override fun <T : Any?> setData(dataList: List<T>?) {
        // Only the first list item is used, and only if it is a ConfigReader; anything else hides
        // the card.
        val newcomerConfigReader = (dataList?.getOrNull(0)) as? ConfigReader
        if (newcomerConfigReader == null) {
            newcomerView?.visibility = View.GONE
            return
        }
        setHomePageData(newcomerConfigReader)
    }

    fun setIsJoinData(join: Boolean, picUrl: String?) {
        // The join result is stored in HomeworkPrefs before the guide check.
        HomeworkPrefs.enabled = join
        // The guide strip shows only for joined users whose search_has_result_num in default_sp is
        // 0 or absent.
        if (join &&
            KevaRepoManager.openRepo(BaseApplication.instance, "default_sp").keva.getInt("search_has_result_num", 0) == 0) {
            showGuideStrip()
        }
    }

    override fun fillLayoutParams(lp: ViewGroup.MarginLayoutParams) {
        super.fillLayoutParams(lp)
        // Converts dp to px, rounding with +0.5; e.g. density 2.75 gives 8*2.75+0.5=22.5, so 22 px
        // top, and 24*2.75+0.5=66.5, so 66 px bottom.
        lp.topMargin = BaseApplication.instance.resources.displayMetrics.density.times(8).plus(0.5f).toInt()
        lp.bottomMargin = BaseApplication.instance.resources.displayMetrics.density.times(24).plus(0.5f).toInt()
    }

    /**
     * Codes compared against status; any other value, including the default 0, goes to the else
     * branches.
     */
    object NewComerStatus {
        const val GIFT = 1
        const val DEFAULT = 2
        const val TASK = 3
        const val DONE = 4
    }


}
