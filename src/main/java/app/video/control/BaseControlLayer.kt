/*
 * Turns host events into control-panel calls. It adds events 100015, 100016 and 100017 to the
 * parent's subscriptions and routes them to showControl, hideControl and setControlAlpha, which
 * hand off to the inherited onStateChanged, onReset and onProgressUpdate. requestPlay and
 * requestPause work the other way, posting events 100014 and 100013 to the layer host.
 */
package app.video.control

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import app.video.control.ControlStates.PanelState as Reason
import com.bytedance.common.utility.Logger
import app.media.player.video.event.LayerEvent
import app.media.player.video.event.VideoEvent as IdEvent
import app.media.player.video.layer.host.BaseLayerHost as LayerHostImpl

abstract class BaseControlLayer : VideoStateLayer(), PlaybackListener {

    /**
     * Requires layerHost to be a LayerHostImpl; any other host type fails the cast with a
     * ClassCastException.
     */
    open fun requestPlay() {
        (layerHost as LayerHostImpl).notifyEvent(IdEvent(100014))
    }

    open fun requestPause() {
        (layerHost as LayerHostImpl).notifyEvent(IdEvent(100013))
    }

    fun showControl(reason: Reason) = onStateChanged(reason)

    fun hideControl() = onReset()

    fun setControlAlpha(alpha: Float) = onProgressUpdate(alpha)

    override fun handleEvent(event: LayerEvent?): Boolean {
        super.handleEvent(event)
        // Events must be IdEvent or null, because the nullable cast throws for any other
        // LayerEvent; a null event has no id and falls to the else branch.
        return when ((event as IdEvent?)?.id) {
            100015 -> {
                Logger.i("AbsControlLayer", "EVENT_LEGEND_SHOW_CONTROL")
                showControl((event as IdEvent).content as Reason)
                true
            }
            100016 -> {
                Logger.i("AbsControlLayer", "EVENT_LEGEND_HIDE_CONTROL")
                hideControl()
                true
            }
            // Content that is not a Float is skipped, but the event still counts as handled.
            100017 -> {
                ((event as IdEvent).content as? Float)?.let { alpha ->
                    Logger.i("AbsControlLayer", "EVENT_LEGEND_ALPHA_CONTROL alpha = $alpha ")
                    setControlAlpha(alpha)
                }
                true
            }
            else -> super.handleEvent(event)
        }
    }

    override fun onCreateView(context: Context): Map<View, RelativeLayout.LayoutParams> {
        // Every call ends in this exception, so no views ever come through this overload.
        throw RuntimeException("do not call this! call another onCreateView instead!")
    }

    override fun getSubscribedEvents(): ArrayList<Int> {
        val subscribedEvents = super.getSubscribedEvents()
        subscribedEvents.add(100015)
        subscribedEvents.add(100016)
        subscribedEvents.add(100017)
        return subscribedEvents
    }
}
