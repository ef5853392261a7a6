/*
 * Shows a one-time gesture guide overlay when the player enters fullscreen, and hides it on
 * leaving fullscreen or when its close text is tapped. The guide needs the video info to enable it
 * and a persisted Keva flag that is still unset. That flag is written as soon as the guide shows,
 * so it is not shown again. When the player allows the guide, command 208 is sent on show and 207
 * on hide, with guideShown pairing the two. The content's side margins are computed once after
 * layout from the measured anchor width and the screen width.
 */
package app.video.control

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.homework.solve.R

import app.base.BaseApplication
import app.cache.KevaRepoManager
import app.display.ScreenUtils
import app.util.AppUtils
import app.media.player.video.api.impl.PlayerTask
import app.media.player.video.command.PlayerCommand
import app.media.player.video.event.FullScreenEvent as FullscreenEvent
import app.media.player.video.event.LayerEvent as PlayerEvent
import app.media.player.video.event.VideoEvent as TypedEvent
import app.media.player.video.layer.base.BaseVideoLayer as BaseLayer
import app.media.player.video.layer.host.BaseLayerHost as EventHost

class GestureGuideLayer : BaseLayer() {


    /**
     * True only between sending 208 and the hideGuide call that sends 207, so 207 is never sent
     * without a matching 208.
     */
    var guideShown: Boolean = false


    lateinit var guideContent: ConstraintLayout

    lateinit var guideAnchor: View

    lateinit var closeText: TextView




    lateinit var guideView: LinearLayout



    fun hideGuide() {
        this.guideView.visibility = View.GONE
        if (guideShown) {
            (this.host as EventHost).commandHandler?.handleCommand(PlayerCommand(207))
        }
        guideShown = false
    }

    /**
     * Only FULLSCREEN_CHANGE (300) is acted on, and the method returns false for every event.
     */
    override fun handleEvent(event: PlayerEvent?): Boolean {
        when(if (event != null) (event as TypedEvent).eventType else null) {
            300 -> {
                val fullscreen = (event as FullscreenEvent).fullscreen;
                if (fullscreen) {
                    playerContext?.let { player ->
                        val videoInfo = (player as PlayerTask).videoInfo
                        if(videoInfo != null && videoInfo.gestureGuideEnabled && !KevaRepoManager.openRepo(context, "video_gesture_guide").keva.getBoolean("video_gesture_guide_showed", false)){
                            // The guide view is shown even when isGuideAllowed is false; only the
                            // 208 command and guideShown depend on it.
                            if((this.playerContext as PlayerTask).isGuideAllowed()){
                                guideShown = true
                                (this.host as EventHost).commandHandler?.handleCommand(PlayerCommand(208))
                            }
                            this.guideView.visibility = View.VISIBLE
                            this.guideContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                                override fun onGlobalLayout() {
                                    // Runs after layout so measured widths are available. With
                                    // density 3 and a 60 px anchor, the content is 3 * 114 + 240 =
                                    // 582 px. On a 1080 px screen the margin is 249, below the 300
                                    // px limit, so both sides get 249.
                                    val handFingerWidth =  guideAnchor.measuredWidth * 4
                                    val circleWidth =  ((BaseApplication.instance.getResources().getDisplayMetrics().density * 38.0f) + 0.5f).toInt()

                                    val allWidth = circleWidth * 3 + handFingerWidth

                                    // Center the guide with equal side margins when the screen is too narrow
                                    val margin:Float = (ScreenUtils.getScreenWidth(this@GestureGuideLayer.context) - allWidth)/2.0f
                                    if (margin < ((BaseApplication.instance.getResources().getDisplayMetrics().density * 100.0f) + 0.5f).toInt()) {

                                        (guideContent.layoutParams as LinearLayout.LayoutParams).also { params->
                                            params.setMargins(margin.toInt(), 0, margin.toInt(), 0)
                                        }
                                    }
                                    // Removing itself limits the margin calculation to the first
                                    // layout pass after each show.
                                    guideContent.viewTreeObserver.removeOnGlobalLayoutListener(this)

                                }
                            })
                            // Stored right away, so the guide is not shown again whether or not
                            // the user closes it.
                            KevaRepoManager.openRepo(context, "video_gesture_guide").keva.storeBoolean("video_gesture_guide_showed", true);

                        }


                    }

                } else {
                    // Leaving fullscreen always hides the view; 207 is sent only if 208 was.
                    hideGuide()
                }

            }
        }
        return false
    }



    override fun createViews(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams?>?> {
        if (context != null) {

            val loadingLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Only inflation is guarded. Lookups and listeners are redone on every call against
            // the same guideView.
            if (!::guideView.isInitialized) {
                this.guideView = LayoutInflater.from(context).inflate(R.layout.m7, null) as LinearLayout
            }
            // An empty click listener makes the overlay consume taps, so they do not reach the
            // views beneath it.
            guideView.setOnClickListener(AppUtils.createClickListener({}))
            this.guideAnchor = guideView.findViewById(R.id.qv)
            this.guideContent = guideView.findViewById(R.id.ei)
            this.closeText = guideView.findViewById(R.id.d1)
            // The close text dims while pressed and hides the guide on click.
            app.view.effect.ViewUtils.setAlphaOnPress(this.closeText,AppUtils.createClickListener { hideGuide() })
            return mutableListOf(Pair(this.guideView, loadingLayoutParams))
        } else {
            return ArrayList()
        }
    }

    override fun getSubscribedEvents(): ArrayList<Int> {
        val arrayList = ArrayList<Int>()
        arrayList.add(300)
        return arrayList
    }

    override fun getLayerId(): Int {
        return 2000
    }


}
