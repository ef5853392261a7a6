/*
 * Shows the volume, brightness and seek panels while a gesture runs, and animates a center bar,
 * all driven by events. Event 100021 stores the gesture type in gestureType, and each 100018 then
 * shows the panel for that type with the reported percent. Event 100022 hides the panels, after
 * 1500 ms for volume and brightness or at once for anything else. Event 100023 plays the bar's
 * show animation and queues its fade-out for 1500 ms later, while events 300 and 111 switch the
 * panels between full-screen and inline placement. The views are bound in createViews, so
 * handleEvent must not run before it.
 */
package app.video.control

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import app.base.BaseApplication
import app.homework.solve.R
import app.video.control.ControlStates.GestureInfoEvent
import com.bytedance.common.utility.collection.WeakHandler
import app.media.player.video.api.impl.PlayerTask
import app.media.player.video.event.FullScreenEvent
import app.media.player.video.event.LayerEvent
import app.media.player.video.event.VideoEvent as IdEvent
import app.media.player.video.layer.base.BaseVideoLayer as BaseLayer

class PlayerGestureLayer : BaseLayer() {
    /**
     * Kept after the first inflation, so later createViews calls rebind the same view tree instead
     * of inflating a new one.
     */
    private var rootView: FrameLayout? = null
    /**
     * These lateinit views are assigned in createViews; touching one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var brightnessLayout: FrameLayout
    private lateinit var volumeLayout: FrameLayout
    private lateinit var brightnessSeekBar: SeekBar
    private lateinit var volumeSeekBar: SeekBar
    private lateinit var volumeIcon: ImageView
    private lateinit var progressLayout: FrameLayout
    private lateinit var progressSeekBar: SeekBar
    private lateinit var progressText: TextView
    lateinit var centerBar: LinearLayout
    /**
     * Both icons are loaded on first use and then reused for every volume update.
     */
    private val mVolumeNormal: Drawable by lazy { BaseApplication.instance.resources.getDrawable(R.drawable.w9) }
    private val mVolumeMute: Drawable by lazy { BaseApplication.instance.resources.getDrawable(R.drawable.w_) }

    private val handler = WeakHandler(this)
    /**
     * Null means no gesture is active. Event 100021 sets it and hideControlsTask clears it, and it
     * decides which panel event 100018 fills.
     */
    private var gestureType: GestureType? = null

    /**
     * Clears gestureType as well as the panels, so a later progress event that comes without a new
     * gesture-start event shows nothing.
     */
    private val hideControlsTask: Runnable = Runnable {
        gestureType = null
        volumeLayout.visibility = View.GONE
        progressLayout.visibility = View.GONE
        brightnessLayout.visibility = View.GONE
    }

    /**
     * With no context nothing runs and the bar stays as it is; otherwise the fade-out animation
     * plays and the bar goes GONE only when the animation ends.
     */
    private val hideBarTask: Runnable = Runnable {
        context()?.let { context ->
            val animation = AnimationUtils.loadAnimation(context, R.anim.ay)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    centerBar.visibility = View.GONE
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            // Clearing first stops any animation still running on the bar before the fade-out
            // starts.
            centerBar.clearAnimation()
            centerBar.startAnimation(animation)
        }
    }

    /**
     * An instant hide cancels any pending delayed hide and runs it now; otherwise the hide is
     * queued for 1500 ms, and a progress event that arrives in between cancels it.
     */
    fun hideControls(instant: Boolean) {
        if (instant) {
            handler.removeCallbacks(hideControlsTask)
            hideControlsTask.run()
        } else {
            handler.postDelayed(hideControlsTask, 1500)
        }
    }

    override fun handleEvent(event: LayerEvent?): Boolean {
        // A null event is the only one reported as unhandled. Every other event returns true,
        // whether its id is known or not, and each must be an IdEvent or the cast throws.
        if (event == null) {
            return false
        }
        when ((event as IdEvent).id) {
            111 -> {
                setFullScreenLayout((getPlayer() as PlayerTask?)?.isFullScreen() ?: false)
            }
            300 -> setFullScreenLayout((event as FullScreenEvent).isFullScreen)
            406 -> {
                baseHandler.removeCallbacks(hideBarTask)
                baseHandler.removeCallbacks(hideControlsTask)
            }
            // gesture progress update: show the panel of the current gesture
            100018 -> (event as? GestureInfoEvent)?.let { info ->
                handler.removeCallbacks(hideControlsTask)
                // Each update has just cancelled any pending hide, so the panel stays up while the
                // gesture continues.
                when (gestureType) {
                    GestureType.VOLUME-> {
                        volumeLayout.visibility = View.VISIBLE
                        brightnessLayout.visibility = View.GONE
                        progressLayout.visibility = View.GONE
                        // The percent is a fraction scaled to 0..100 and truncated: 0.456 gives
                        // 45, and 0.009 gives 0, which switches the icon to the mute drawable
                        // below.
                        volumeSeekBar.progress = (info.percent * 100).toInt()
                        // set volume icon
                        volumeIcon.background = if (volumeSeekBar.progress <= 0) mVolumeMute else mVolumeNormal
                    }
                    GestureType.BRIGHTNESS -> {
                        volumeLayout.visibility = View.GONE
                        progressLayout.visibility = View.GONE
                        brightnessLayout.visibility = View.VISIBLE
                        brightnessSeekBar.progress = (info.percent * 100).toInt()
                    }
                    GestureType.PROGRESS -> {
                        volumeLayout.visibility = View.GONE
                        progressLayout.visibility = View.VISIBLE
                        brightnessLayout.visibility = View.GONE
                        progressSeekBar.progress = (info.percent * 100).toInt()
                        progressText.text = info.text
                    }
                    // With no active gesture, for example after a hide has run, all three panels
                    // are hidden.
                    null -> {
                        volumeLayout.visibility = View.GONE
                        progressLayout.visibility = View.GONE
                        brightnessLayout.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
            // gesture started: remember its type
            100021 -> (event as? IdEvent)?.content?.takeIf {
                // Content that is not a GestureType is ignored, and the previous type stays.
                it is GestureType
            }?.let {
                gestureType = it as GestureType
            }
            // gesture ended: volume and brightness panels stay a little longer
            100022 -> if (gestureType == GestureType.VOLUME || gestureType == GestureType.BRIGHTNESS) {
                // Volume and brightness panels are hidden after 1500 ms; any other type, or none,
                // is hidden at once.
                hideControls(false)
            } else {
                hideControls(true)
            }
            100023 -> {
                // Removing the queued fade-out and reposting it below restarts the 1500 ms window,
                // so repeated 100023 events keep the bar shown.
                handler.removeCallbacks(hideBarTask)
                val animation = AnimationUtils.loadAnimation(context(), R.anim.ax)
                animation.setAnimationListener(ShowAnimationListener(this))
                centerBar.clearAnimation()
                centerBar.startAnimation(animation)
                handler.postDelayed(hideBarTask, 1500L)
            }
        }
        return true
    }

    override fun createViews(context: Context?, inflater: LayoutInflater): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        // With a null context nothing is inflated and an empty list is returned, so the layer adds
        // no views.
        context?.let {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            (rootView ?: (LayoutInflater.from(it).inflate(R.layout.m8, null) as FrameLayout).apply { this@PlayerGestureLayer.rootView = this }).apply {
                brightnessLayout = this.findViewById(R.id.im)
                volumeLayout = this.findViewById(R.id.k0)
                brightnessSeekBar = this.findViewById(R.id.vi)
                volumeSeekBar = this.findViewById(R.id.vl)
                volumeIcon = this.findViewById(R.id.pf)
                progressLayout = this.findViewById(R.id.jg)
                progressSeekBar = this.findViewById(R.id.vk)
                progressText = this.findViewById(R.id.a9o)
                centerBar = this.findViewById(R.id.sf)
            }
            return mutableListOf(Pair<View, RelativeLayout.LayoutParams>(rootView, layoutParams))
        }
        return mutableListOf()
    }

    private fun setFullScreenLayout(isFullScreen: Boolean) {
        // Full screen keeps the bar at full scale and centers the volume and brightness panels
        // with no margins. Otherwise the bar shrinks to 80% and both panels sit at the top center
        // below a 16 dp margin.
        if (isFullScreen) {
            centerBar.scaleX = 1f
            centerBar.scaleY = 1f
            (volumeLayout.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER
                setMargins(0, 0, 0, 0)
            }
            (brightnessLayout.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER
                setMargins(0, 0, 0, 0)
            }
        } else {
            centerBar.scaleX = 0.8f
            centerBar.scaleY = 0.8f
            (volumeLayout.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                // Converts 16 dp to pixels, rounding by adding 0.5 before truncating: at density
                // 3.0 this is 48 + 0.5, which gives 48.
                setMargins(0, (16 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt(), 0, 0)
            }
            (brightnessLayout.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                setMargins(0, (16 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt(), 0, 0)
            }
        }
    }

    override fun getSubscribedEvents(): ArrayList<Int> {
        // Starts from an empty list rather than the parent's, so only these five ids are
        // requested.
        val subscribedEvents = ArrayList<Int>()
        subscribedEvents.add(100021)
        subscribedEvents.add(100022)
        subscribedEvents.add(100018)
        subscribedEvents.add(300)
        subscribedEvents.add(100023)
        return subscribedEvents
    }
    override fun getLayerId(): Int = 1006
}
