/*
 * Fades a control-panel container in and out in response to player events and reports its opacity,
 * shown and hidden states back to the dispatcher. showControl and hideControl share the alpha
 * field, so a fade that is cut short resumes from the current opacity with a proportionally
 * shorter animation. Both use handler and autoHideTask to hide the panel after AUTO_HIDE_DELAY.
 * handleEvent maps the subscribed event codes onto these two methods, using hideAfterPlay to hide
 * on the first playing event after it is set and interactCount to keep the panel up while
 * interactions are open. createViews must have initialised container before either method runs,
 * since both touch it.
 */
package app.video.control

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.homework.solve.R
import app.media.player.video.api.DefaultVideoController
import app.media.player.video.command.PlayerCommand as VideoCommand
import app.media.player.video.event.LayerEvent as VideoEvent
import app.media.player.video.event.VideoEvent as VCEvent
import app.media.player.video.layer.host.BaseLayerHost as ControlEventDispatcher
import com.bytedance.common.utility.Logger

/**
 * 此类负责视频播放界面的显示和隐藏逻辑
 */
class VisibilityControlLayer : VideoStateLayer() {

    // 控制视图的父容器
    lateinit var container: ViewGroup

    // 视图显隐的属性动画
    var visibilityAnimator: Animator? = null

    // 记录交互的次数, 当交互次数大于0时, 不隐藏视图
    var interactCount = 0

    // 当前控制视图是否已显示
    var controlShown = false

    // 开始播放时是否需要隐藏控制视图
    var hideAfterPlay = true

    // 控制视图当前的透明度
    var alpha = 1.0f

    // 自动隐藏控制视图的任务
    val autoHideTask = Runnable { hideControl() }

    /**
     * 展示控制视图, 如果能自动隐藏则在指定时间之后自动隐藏
     */
    fun showControl(states: ControlStates.PanelState) {
        Logger.d(TAG, "show Control")
        // Any pending auto-hide is dropped first so an older timer cannot hide the panel while it
        // is being shown; the block at the end reschedules it when the state allows.
        handler.removeCallbacks(autoHideTask)
        // 取消上次未执行完成的属性动画
        visibilityAnimator?.cancel()
        container.visibility = View.VISIBLE
        val startAlpha = this.alpha
        val duration = ((1 - startAlpha) * ANIM_DURATION).toLong()
        // Duration scales with the missing opacity: from alpha 0.5 it is (1 - 0.5) * 400 = 200 ms,
        // and from 0.98 it is 8 ms. At 10 ms or less the fade is skipped and the panel snaps to
        // fully opaque with the same events sent synchronously.
        if (duration <= 10) {
            this.alpha = 1.0f
            (dispatcher as ControlEventDispatcher).sendControl(VCEvent(CONTROL_ALPHA_CHANGED, alpha))
            Logger.d(TAG, "$this onShowEnd")
            (dispatcher as ControlEventDispatcher).sendControl(VCEvent(CONTROL_SHOWN, states))
            controlShown = true
        } else {
            // On the animated path, CONTROL_SHOWN is sent and controlShown set when the fade
            // starts, not when it ends, so a click during the fade-in already counts as shown and
            // toggles to hide.
            val anim = ValueAnimator.ofFloat(startAlpha, 1f)
            anim.duration = duration
            anim.addUpdateListener { valueAnimator ->
                alpha = (valueAnimator.animatedValue as Float)
                (dispatcher as ControlEventDispatcher).sendControl(VCEvent(CONTROL_ALPHA_CHANGED, alpha))
            }
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    Logger.d(TAG, "${this@VisibilityControlLayer} onShowEnd")
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    Logger.d(TAG, "${this@VisibilityControlLayer} onShowStart")
                    (dispatcher as ControlEventDispatcher).sendControl(VCEvent(CONTROL_SHOWN, states))
                    controlShown = true
                }
            })
            visibilityAnimator = anim
            visibilityAnimator?.start()
        }
        // Auto-hide is armed only while playback is prepared, running, not finished and no
        // interaction is open. Otherwise the panel stays up until another event hides it.
        if (!this.paused && !completed && prepared && interactCount <= 0) {
            Logger.d(TAG, "auto hide Control")
            handler.removeCallbacks(autoHideTask)
            handler.postDelayed(autoHideTask, AUTO_HIDE_DELAY)
        }
    }

    /**
     * 隐蔽控制视图
     * @param anim true 支持隐藏动画, false 不支持隐藏动画直接隐藏
     */
    fun hideControl(anim: Boolean = true) {
        Logger.i(TAG, "qrs hideControl isLoading = $loading, count = $interactCount")
        // When hiding is not allowed yet, the method re-posts autoHideTask instead of returning
        // for good. Because autoHideTask calls this method, the check repeats every
        // AUTO_HIDE_DELAY until loading ends, interactions close, or the completed/prepared state
        // changes.
        if (loading || interactCount > 0 || completed || !prepared) {
            handler.removeCallbacks(autoHideTask)
            handler.postDelayed(autoHideTask, AUTO_HIDE_DELAY)
            return
        }
        Logger.d(TAG, "hide control now")
        val endAlpha = this.alpha
        // Duration is proportional to the current opacity: from alpha 1.0 it is 400 ms, from 0.3
        // it is 120 ms, and from 0.02 it is 8 ms. The last case falls through to the instant
        // branch, as does any call with anim false.
        val duration = ((endAlpha - 0) * ANIM_DURATION).toLong()
        if (duration > 10 && anim) {
            val anim = ValueAnimator.ofFloat(endAlpha, 0f)
            anim.duration = duration
            anim.addUpdateListener { valueAnimator ->
                alpha = (valueAnimator.animatedValue as Float)
                (dispatcher as ControlEventDispatcher).sendControl(VCEvent(CONTROL_ALPHA_CHANGED, alpha))
            }
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    Logger.d(TAG, "${this@VisibilityControlLayer} onHideStart")
                }

                // Only a completed fade-out sets the container to GONE and clears controlShown. A
                // fade cancelled by showControl skips this callback, so the panel stays visible.
                override fun onAnimationEnd(animation: Animator) {
                    Logger.d(TAG, "${this@VisibilityControlLayer} onHideEnd")
                    (dispatcher as ControlEventDispatcher).sendControl(VCEvent(CONTROL_HIDDEN))
                    container.visibility = View.GONE
                    controlShown = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            visibilityAnimator = anim
            visibilityAnimator?.start()
        } else {
            // Instant hide: listeners get alpha 0 and CONTROL_HIDDEN back to back, and
            // controlShown is cleared at once.
            alpha = 0f
            (dispatcher as ControlEventDispatcher).sendControl(VCEvent(CONTROL_ALPHA_CHANGED, alpha))
            (dispatcher as ControlEventDispatcher).sendControl(VCEvent(CONTROL_HIDDEN))
            controlShown = false
        }
    }

    /**
     * Runs super.handleEvent first, then returns true for every code handled below and false for
     * any other code.
     */
    override fun handleEvent(event: VideoEvent?): Boolean {
        super.handleEvent(event)
        return when ((event as VCEvent?)?.eventType) {
            VIDEO_MEDIAVIEW_CLICK -> {
                Logger.i(TAG, "handleVideoEvent event type = MEDIAVIEW_CLICK params = ${(event as VCEvent).params}")
                // A click is consumed but does nothing unless the video is prepared, not completed
                // and not in error. Otherwise it toggles the panel based on controlShown.
                if (!(prepared && !completed && !error)) {
                    return true
                }
                if (controlShown) {
                    hideControl(true)
                } else {
                    showControl(ControlStates.PanelState.DEFAULT)
                }
                true
            }

            VIDEO_PLAY_COMPLETE -> {
                Logger.i(TAG, "handleVideoEvent event type = PLAY_COMPLETE params = ${(event as VCEvent).params}")
                // Setting hideAfterPlay here means the next playing event after a replay hides the
                // panel. The COMPLETE panel gets no auto-hide timer while completed is true.
                hideAfterPlay = true
                showControl(ControlStates.PanelState.COMPLETE)
                true
            }

            VIDEO_SEEK_START -> {
                Logger.i(TAG, "handleVideoEvent event type = SEEK_START params = ${(event as VCEvent).params}")
                true
            }

            VIDEO_PLAY_PLAYING -> {
                Logger.i(TAG, "handleVideoEvent event type = PLAY_PLAYING params = ${(event as VCEvent).params}")
                // The flag is cleared before hiding, so only the first playing event after it was
                // set hides the panel. Later playing events, such as a resume after a pause, leave
                // it as it is.
                if (hideAfterPlay) {
                    hideAfterPlay = false
                    hideControl(true)
                }
                true
            }

            VIDEO_PLAY_PAUSE -> {
                Logger.i(TAG, "handleVideoEvent event type = PLAY_PAUSE params = ${(event as VCEvent).params}")
                // Clearing the flag on pause keeps the panel up when playback resumes, because
                // that playing event then skips the hide.
                hideAfterPlay = false
                true
            }

            VIDEO_PLAY_START -> {
                Logger.i(TAG, "handleVideoEvent event type = PLAY_START params = ${(event as VCEvent).params}")
                val videoController = controller
                // The INIT_LOAD panel is shown when there is no controller, or when the controller
                // reports it is not in detail mode.
                if (videoController == null || !(videoController as DefaultVideoController).isDetailMode()) {
                    showControl(ControlStates.PanelState.INIT_LOAD)
                }
                true
            }

            REQUEST_SHOW_CONTROL -> {
                Logger.i(TAG, "handleVideoEvent event type = REQUEST_SHOW_CONTROL params = ${(event as VCEvent).params}")
                showControl(ControlStates.PanelState.DEFAULT); true
            }
            REQUEST_HIDE_CONTROL -> {
                Logger.i(TAG, "handleVideoEvent event type = REQUEST_HIDE_CONTROL params = ${(event as VCEvent).params}")
                hideControl()
                true
            }
            INTERACTING_START -> {
                Logger.i(TAG, "handleVideoEvent event type = INTERACTING_START")
                // Each start raises interactCount and each end lowers it. Both also call
                // showControl, which resets the auto-hide timer.
                onInteractingChange(true)
                true
            }
            INTERACTING_END -> {
                Logger.i(TAG, "handleVideoEvent event type = INTERACTING_END")
                onInteractingChange(false)
                true
            }
            FULLSCREEN_BACK_PRESSED -> {
                Logger.i(TAG, "handleVideoEvent event type = FULLSCREEN_BACK_PRESSED params = ${(event as VCEvent).params}")
                val command = VideoCommand(104)
                (dispatcher as ControlEventDispatcher).commandHandler?.handleCommand(command)
                true
            }

            REQUEST_VIDEO_PLAY -> {
                // Only arms hideAfterPlay, so the panel hides once playback actually reaches the
                // playing state.
                hideAfterPlay = true
                true
            }

            VIDEO_LOAD_ERROR, VIDEO_PLAY_ERROR -> {
                Logger.i(TAG, "handleVideoEvent event type = VIDEO_LOAD_ERROR params = ${(event as VCEvent).params}")
                // Both load and playback errors show the ERROR panel. The event is consumed even
                // though the log line names only the load error.
                showControl(ControlStates.PanelState.ERROR)
                true
            }

            CALL_SHOW_CONTROL -> {
                showControl(ControlStates.PanelState.DEFAULT)
                true
            }

            CALL_HIDE_CONTROL -> {
                // Only cancels the pending auto-hide; the panel keeps its current visibility and
                // opacity.
                handler.removeCallbacks(autoHideTask)
                true
            }
            else -> {
                false
            }
        }
    }

    override fun createViews(
        context: Context?,
        inflater: LayoutInflater
    ): List<Pair<View, RelativeLayout.LayoutParams>> {
        // With a null context nothing is inflated and an empty list is returned, leaving container
        // uninitialised.
        if (context != null) {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // The container is inflated once and reused on later calls, so the same view instance
            // is returned each time, sized to match its parent.
            if (!this::container.isInitialized) {
                container =
                    LayoutInflater.from(context).inflate(R.layout.m_, null) as FrameLayout
            }
            return listOf(Pair<View, RelativeLayout.LayoutParams>(container, params))
        }
        return ArrayList()
    }

    override fun getLayerId(): Int {
        return LAYER_ID_CONTROL
    }

    override fun getSubscribedEvents(): ArrayList<Int> {
        // Adds every code that handleEvent reacts to onto the parent's list. A code handled in the
        // when block but missing here would not be listed as subscribed.
        val eventTypes = super.getSubscribedEvents()
        eventTypes.add(VIDEO_MEDIAVIEW_CLICK)
        eventTypes.add(VIDEO_PLAY_COMPLETE)
        eventTypes.add(VIDEO_PLAY_PLAYING)
        eventTypes.add(VIDEO_PLAY_PAUSE)
        eventTypes.add(VIDEO_LOAD_ERROR)
        eventTypes.add(VIDEO_PLAY_ERROR)
        eventTypes.add(FULLSCREEN_BACK_PRESSED)
        eventTypes.add(VIDEO_SEEK_START)
        eventTypes.add(VIDEO_PLAY_START)

        eventTypes.add(REQUEST_VIDEO_PLAY)
        eventTypes.add(REQUEST_SHOW_CONTROL)
        eventTypes.add(REQUEST_HIDE_CONTROL)

        eventTypes.add(INTERACTING_START)
        eventTypes.add(INTERACTING_END)

        eventTypes.add(CALL_HIDE_CONTROL)
        eventTypes.add(CALL_SHOW_CONTROL)
        return eventTypes
    }

    override fun getLayerPriority(): Int {
        return 1001
    }

    /**
     * 交互开始或结束时调用此方法
     * @param start true_交互开始. false_交互结束
     */
    fun onInteractingChange(start: Boolean) {
        // interactCount counts nested interactions, so two starts need two ends before the panel
        // may hide. After the final end brings it to 0, showControl can arm the auto-hide timer
        // again.
        if (start) {
            interactCount += 1
        } else {
            interactCount -= 1
        }
        Logger.i(TAG, "qrs doOnInteractingChange start = $start, count = $interactCount")
        showControl(ControlStates.PanelState.DEFAULT)
    }

    companion object {
        private const val TAG = "VisibilityControlLayer"

        // 从完全隐藏到完全显示的动画时长(ms)
        private const val ANIM_DURATION = 400L
        /**
         * Delay in milliseconds between the last showControl call, or a deferred hide attempt, and
         * the next run of autoHideTask.
         */
        private const val AUTO_HIDE_DELAY = 2500L
        private const val LAYER_ID_CONTROL = 20200203

        private const val VIDEO_PLAY_START_REQUEST_UNUSED_GUARD = 0

        /**
         * Event codes compared with eventType in handleEvent; each must equal the code the
         * dispatcher sends for that event.
         */
        private const val REQUEST_VIDEO_PLAY = 101
        private const val VIDEO_PLAY_COMPLETE = 102
        private const val VIDEO_PLAY_START = 104
        private const val VIDEO_PLAY_PLAYING = 105
        private const val VIDEO_PLAY_PAUSE = 106
        private const val CALL_SHOW_CONTROL = 202
        private const val VIDEO_SEEK_START = 207
        private const val VIDEO_MEDIAVIEW_CLICK = 304
        private const val FULLSCREEN_BACK_PRESSED = 307
        private const val CALL_HIDE_CONTROL = 406
        private const val REQUEST_SHOW_CONTROL = 10001
        private const val REQUEST_HIDE_CONTROL = 10007
        private const val VIDEO_LOAD_ERROR = 10009
        private const val VIDEO_PLAY_ERROR = 100010
        private const val INTERACTING_START = 100013
        private const val INTERACTING_END = 100014

        // 发给分发器的控制视图状态事件
        private const val CONTROL_SHOWN = 100015
        private const val CONTROL_HIDDEN = 100016
        private const val CONTROL_ALPHA_CHANGED = 100017
    }
}
