/*
 * Handles a tap on one speed row. It sends the chosen speed to the player host as a PlayerCommand
 * and closes the dialog. When a callback is set, it reports the speed, a resolution and the
 * position. The owner's playbackSpeed is not changed here; the panel sets it when the speed-change
 * event arrives.
 */
package app.video.control

import android.app.Dialog
import com.ss.ttvideoengine.Resolution
import app.video.presenter.ResolutionChangeListener
import app.media.player.video.api.impl.PlayerTask
import app.media.player.video.command.PlayerCommand
import app.media.player.video.layer.host.BaseLayerHost as LayerHostImpl
import app.ui.dialog3.DialogConfig

class SpeedClickAction(
    private val speed: Float,
    private val owner: VideoControlPanelLayer,
    list: List<DialogConfig>
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        val command = PlayerCommand(217, speed)
        (owner.host as LayerHostImpl).hostListener?.onEvent(command)
        dialog.dismiss()
        val callback = owner.callback
        // The reported resolution falls back from the playing one to the user's choice and then to
        // High, so it is never null.
        if (callback != null) {
            (callback as ResolutionChangeListener).onPlayChange(
                speed.toString(),
                (owner.playerContext() as PlayerTask).getPlayingResolution()
                    ?: (owner.playerContext() as PlayerTask).getUserResolution()
                    ?: Resolution.High,
                (owner.playerContext() as PlayerTask).getPosition()
            )
        }
    }
}
