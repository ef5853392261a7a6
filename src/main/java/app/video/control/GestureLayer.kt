/*
 * Turns touches on a full-size overlay into player gestures: taps become host events and player
 * commands, and drags adjust brightness, volume or playback position. onTouch resets the
 * per-gesture state on each finger down and allows gestures only when the prepared, completed and
 * error flags permit. It then passes the tracked pointer's events to a GestureDetectorCompat built
 * in createViews. That detector calls onScroll, which picks the gesture kind on its first call and
 * afterwards turns drag distance into a value reported to the host with event code 100018. When
 * the tracked finger lifts after a seek drag, the stored target position goes to the player as a
 * command, so createViews must run before any touch arrives because both touch paths dereference
 * the container and detector with !!.
 */
package app.video.control

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.util.Pair
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.GestureDetectorCompat
import app.base.BaseApplication
import app.brightness.BrightnessManager
import app.homework.solve.R
import app.time.TimeFormatter
import com.bytedance.common.utility.Logger
import app.media.player.video.api.impl.PlayerTask
import app.media.player.video.command.PlayerCommand as LayerCommand
import app.media.player.video.event.LayerEvent
import app.media.player.video.event.VideoEvent as CommonLayerEvent
import app.media.player.video.layer.host.BaseLayerHost as LayerHostImpl
import java.util.ArrayList

/**
 * seekRange scales the seek drag: dragging across the whole usable width moves the position by
 * seekRange * 1000 from where the drag began.
 */
class GestureLayer(val seekRange: Int) : VideoStateLayer(), GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, View.OnTouchListener {

    /**
     * Inflated once in createViews and reused on later calls; it receives every touch through
     * onTouch.
     */
    var container: ViewGroup? = null

    /**
     * Rebuilt on each createViews call with this layer as both gesture and double-tap listener;
     * onTouch calls it with !!, so it must exist before the first touch.
     */
    var gestureDetector: GestureDetectorCompat? = null

    override fun getLayerPriority(): Int {
        return 999
    }

    /**
     * Extends the parent's subscription list rather than replacing it, so events the base class
     * relies on still arrive.
     */
    override fun getSubscribedEvents(): ArrayList<Int> {
        val list = super.getSubscribedEvents()
        list.add(304)
        list.add(102)
        list.add(307)
        list.add(208)
        list.add(109)
        return list
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        Logger.i("GestureLayer108", "onSingleTapConfirmed")
        (host as LayerHostImpl).notifyEvent(CommonLayerEvent(304))
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return false
    }

    /**
     * Does nothing until playback is prepared and not completed; otherwise the paused flag selects
     * which command and events are sent, e.g. paused sends command 207 and event 10007, playing
     * sends command 208 plus events 100023 and 10001.
     */
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        Logger.i("GestureLayer108", "")
        if (completed || !prepared) {
            return false
        }
        if (paused) {
            (host as LayerHostImpl).listener?.handleCommand(LayerCommand(207))
            (host as LayerHostImpl).notifyEvent(CommonLayerEvent(10007))
        } else {
            (host as LayerHostImpl).listener?.handleCommand(LayerCommand(208))
            (host as LayerHostImpl).notifyEvent(CommonLayerEvent(100023))
            (host as LayerHostImpl).notifyEvent(CommonLayerEvent(10001))
        }
        return true
    }

    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }


    override fun onShowPress(e: MotionEvent?) {
    }


    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return true
    }

    /**
     * super runs first so the base class sees every event. The event logged as
     * FULLSCREEN_BACK_PRESSED is turned into command 104 and consumed; of the rest, only the four
     * logged types return true and anything else returns false.
     */
    override fun handleEvent(event: LayerEvent?): Boolean {
        super.handleEvent(event)
        val action = (event as CommonLayerEvent?)?.type
        if (action == 307) {
            Logger.i("GestureLayer", "handleVideoEvent event type = FULLSCREEN_BACK_PRESSED params = ${(event as CommonLayerEvent).params}")
            (host as LayerHostImpl).listener?.handleCommand(LayerCommand(104))
            return true
        }
        val eventType: String? =
            when (action) {
                208 -> {
                    "handleVideoEvent event type = SEEK_COMPLETE params = ${(event as CommonLayerEvent).params}"
                }
                207 -> {
                    "handleVideoEvent event type = SEEK_START params = ${(event as CommonLayerEvent).params}"
                }
                102 -> {
                    "handleVideoEvent event type = PLAY_COMPLETE params = ${(event as CommonLayerEvent).params}"
                }
                106 -> {
                    "handleVideoEvent event type = PLAY_PAUSE params = ${(event as CommonLayerEvent).params}"
                }
                else -> null
            }?.also {
                Logger.i("GestureLayer", it)
            }
        return eventType != null
    }

    override fun createViews(context: Context?, layoutInflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        // Without a context no view can be inflated, so the host receives an empty list.
        context ?: return arrayListOf()
        // Companion layers are added only when the host has nothing stored under their keys, so
        // repeated createViews calls do not register them twice.
        if ((host as LayerHostImpl).layers?.get(1006) == null) {
            (host as LayerHostImpl).addLayer(PlayerGestureLayer())
        }
        if ((host as LayerHostImpl).layers?.get(2000) == null) {
            (host as LayerHostImpl).addLayer(GestureGuideLayer())
        }
        val layoutParmas = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        if (container == null) {
            container = LayoutInflater.from(context).inflate(R.layout.m9, null) as FrameLayout
        }
        // Listener and detector are attached on every call even when the container is reused, so a
        // fresh detector always replaces the old one.
        container!!.setOnTouchListener(this)
        val detector = GestureDetectorCompat(context, this)
        detector.setOnDoubleTapListener(this)
        gestureDetector = detector
        return arrayOf(Pair<View, RelativeLayout.LayoutParams>(container, layoutParmas)).asList()
    }

    //---------------gesture handler---------------------
    var gestureEnabled: Boolean = false
    var scrolling: Boolean = false
    /**
     * Decided once per drag by the first onScroll call and cleared on each finger down.
     */
    var gestureMode: GestureType? = null
    var startVolume: Int = 0
    var startBrightness: Float = 0f
    var startProgress: Int = 0
    /**
     * Last clamped seek target computed in onScroll; read when the finger lifts to issue the seek
     * command.
     */
    var progressPosition: Long = 0L
    /**
     * -1 means no finger is tracked; ACTION_DOWN stores the id of the first pointer.
     */
    var pointerId: Int = -1

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                gestureEnabled = false
                scrolling = false
                gestureMode = null
                startVolume = 0
                startBrightness = 0f
                startProgress = 0
                progressPosition = 0
                pointerId = -1
                // Gesture handling for this whole touch sequence depends on state at the moment of
                // the down event, e.g. a touch that starts after an error stays ignored even if
                // playback recovers mid-drag.
                gestureEnabled = prepared && !completed && !error
                pointerId = event!!.getPointerId(0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                // Only the tracked finger ends a drag; lifting a second finger leaves the gesture
                // running.
                if (scrolling && event!!.getPointerId(event.actionIndex) == pointerId) {
                    Logger.i("GestureLayer108", "onGestureUp")
                    (host as LayerHostImpl).notifyEvent(CommonLayerEvent(100022))
                    // A seek is sent with the stored position unless playback has completed and
                    // the target equals the duration, so dropping the thumb at the very end of a
                    // finished video sends no seek.
                    if (gestureMode == GestureType.PROGRESS && (!(playerContext() as PlayerTask).isPlayCompleted() || progressPosition != (playerContext() as PlayerTask).getDuration().toLong())) {
                        if ((playerContext() as PlayerTask).isPlayCompleted() && progressPosition == (playerContext() as PlayerTask).getDuration().toLong()) {
                            (host as LayerHostImpl).listener?.handleCommand(LayerCommand(214))
                        }
                        (host as LayerHostImpl).listener?.handleCommand(LayerCommand(209, progressPosition))
                    }
                }
            }
        }
        if (gestureEnabled) {
            // Stops parent views from stealing the touch stream while a gesture may be in
            // progress.
            container!!.requestDisallowInterceptTouchEvent(true)
            // Events whose acting pointer is not the tracked one are held back from the detector,
            // which keeps extra fingers from disturbing the scroll distances.
            if (event != null && event.getPointerId(event.actionIndex) == pointerId) {
                gestureDetector!!.onTouchEvent(event)
            }
        }
        // Always consuming keeps later events of the sequence coming to this view, even when
        // gestures are disabled.
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        Logger.i("GestureLayer108", "onScroll $e1   $e2  $distanceX $distanceY")
        if (e2 == null || e1 == null) return true
        // Drags that start inside the padding margin of the host view are ignored. For example,
        // with density 3 the horizontal margin is 60 px, so a drag starting at x = 40 does
        // nothing.
        if (
            e1.x < getHorizontalPadding()
            || e1.y < getVerticalPadding()
            || e1.x > (host as LayerHostImpl).getHostView().width - getHorizontalPadding()
            || e1.y > (host as LayerHostImpl).getHostView().height - getVerticalPadding()
        ) {
            return false
        }
        // Raw coordinates measure the total travel since the down event, not the step since the
        // previous scroll callback.
        var deltaX = e2.rawX - e1.rawX
        var deltaY = e2.rawY - e1.rawY
        if (!scrolling) {
            // 只检查哪个方向偏移大
            deltaX = Math.abs(distanceX)
            // On the first call, the per-step distances decide the axis. A strictly larger
            // horizontal move selects seeking; otherwise the start point chooses brightness for
            // the left half, ties included, and volume for the right half.
            deltaY = Math.abs(distanceY)
            scrolling = true
            if (deltaX > deltaY) {
                gestureMode = GestureType.PROGRESS
                startProgress = (playerContext() as PlayerTask?)?.getCurrentPosition() ?: 0
            } else if (e1.x <= container!!.measuredWidth / 2) {
                // Check brightness
                gestureMode = GestureType.BRIGHTNESS
                // first try get brightness
                val activity: Activity? = appContext()?.takeIf { it is Activity }?.let { it as Activity }
                if (activity != null) {
                    val brightness = BrightnessManager.INSTANCE.getBrightness(activity)
                    // A negative value from BrightnessManager means no window brightness is
                    // available, so the system setting is read and scaled from 0–255, e.g. 128
                    // becomes about 0.502. If that read fails, the start value is 0.
                    startBrightness = if (brightness >= 0) {
                        brightness.toFloat()
                    } else {
                        var intBrightness = 0
                        val contentResolver = appContext()!!.contentResolver
                        try {
                            intBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        intBrightness.toFloat() / 255.0f
                    }
                }
            } else {
                // Check volume
                gestureMode = GestureType.VOLUME
                // Any failure while reading the volume leaves the starting volume at 0 instead of
                // aborting the gesture.
                startVolume = try {
                    (appContext()!!.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
                } catch (e: Exception) {
                    0
                }
            }
            (host as LayerHostImpl).notifyEvent(CommonLayerEvent(100021, gestureMode))
        } else {
            when (gestureMode) {
                GestureType.BRIGHTNESS -> {
                    // Upward movement gives a negative deltaY and so raises brightness. For
                    // example, with a 1920 px texture and 210 px of padding the usable height is
                    // 1500; a 750 px upward drag adds 0.5, so a start of 0.3 becomes 0.8 before
                    // clamping to 0–1.
                    var brightness = -deltaY / (((host as LayerHostImpl).listener?.getTextureViewHeight() ?: 0) - (getVerticalPadding() * 2)) + startBrightness
                    // clip
                    brightness = brightness.coerceAtLeast(0f).coerceAtMost(1f)
                    Logger.i("GestureLayer108", "gesture brightness start = $startBrightness cur = $brightness")
                    val activity: Activity? = appContext()?.takeIf { it is Activity }?.let { it as Activity }
                    if (activity != null) {
                        BrightnessManager.INSTANCE.dispatchBrightness(brightness)
                        // The value is already clamped to 0–1, so it is written to the window
                        // unchanged.
                        val brightnessInt = if (!(brightness < 0) && !(brightness > 1)) brightness else -1.0f
                        try {
                            val lp = activity.window.attributes
                            lp.screenBrightness = brightnessInt
                            Logger.d("BrightnessUtils", "set  lp.screenBrightness == ${lp.screenBrightness}")
                            activity.window.attributes = lp
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    (host as LayerHostImpl).notifyEvent(ControlStates.GestureInfoEvent(100018, GestureType.BRIGHTNESS, brightness))
                }
                GestureType.VOLUME -> {
                    // Same vertical fraction as brightness, applied to the stream's volume steps.
                    // With a maximum of 15, a start of 5 and px 0.2, cur is 8; the reported
                    // fraction is 8/15 ≈ 0.533, and the stream receives cur truncated to an Int.
                    val px = -deltaY / (((host as LayerHostImpl).listener?.getTextureViewHeight() ?: 0) - (getVerticalPadding() * 2))
                    val maxVolume = try {
                        (appContext()!!.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
                    } catch (e: Exception) {
                        0
                    }
                    // Get current volume
                    val cur = px * maxVolume + startVolume
                    // Get percentage
                    val volume = (cur * 1.0f / maxVolume).coerceAtLeast(0f).coerceAtMost(1f)
                    try {
                        (appContext()!!.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            cur.toInt(),
                            AudioManager.FLAG_PLAY_SOUND
                        )
                    } catch (e: Throwable) {

                    }
                    Logger.i("GestureLayer108", "gesture volume start = $startVolume cur = $cur")

                    (host as LayerHostImpl).notifyEvent(ControlStates.GestureInfoEvent(100018, GestureType.VOLUME, volume))
                }
                GestureType.PROGRESS -> {
                    // The horizontal fraction of the usable width, times seekRange * 1000, is
                    // added to the start position. For example, 1080 width minus 2 × 60 padding
                    // leaves 960; a 480 px drag with seekRange 90 adds 45000, so 10000 becomes
                    // 55000. The result is then clamped to 0 and to the duration.
                    var pos = (startProgress.toLong() + (deltaX / (((host as LayerHostImpl).listener?.getTextureViewWidth() ?: 0) - (getHorizontalPadding() * 2)) * seekRange * 1000).toLong()).coerceAtLeast(0L)
                    pos = pos.coerceAtMost((playerContext() as PlayerTask?)?.getDuration()?.toLong() ?: 0L)
                    // A missing player falls back to 1 as the divisor, so prog is computed without
                    // dividing by zero.
                    var prog = pos * 1.0f / ((playerContext() as PlayerTask?)?.getDuration()?.toLong() ?: 1L)
                    var text = "${TimeFormatter.formatDuration(pos)} / ${TimeFormatter.formatDuration((playerContext() as PlayerTask?)?.getDuration()?.toLong() ?: 0L)}"
                    (host as LayerHostImpl).notifyEvent(ControlStates.GestureInfoEvent(100018, GestureType.PROGRESS, prog, text))
                    // Saved so that the finger-up branch in onTouch can issue the seek.
                    progressPosition = pos
                }
                else -> {
                }
            }
        }
        return true
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    fun getHorizontalPadding(): Int {
        // 20 dp rounded to pixels, e.g. density 3 gives 60.5, truncated to 60.
        return (BaseApplication.instance.resources.displayMetrics.density * 20 + .5f).toInt()
    }

    fun getVerticalPadding(): Int {
        // 70 dp in fullscreen and 50 dp otherwise; for example, density 3 in fullscreen gives 210.
        return (BaseApplication.instance.resources.displayMetrics.density * ((playerContext() as PlayerTask?)?.isFullScreen() ?: false).let { if (it) 70 else 50 } + .5f).toInt()
    }
}
