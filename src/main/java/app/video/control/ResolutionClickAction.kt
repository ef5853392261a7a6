/*
 * Handles a tap on one explicit row of the resolution dialog. It updates the panel's switching
 * state and tip, asks the player host to switch through a ResolutionRequest and closes the dialog.
 * When the panel has a callback, it then reports the owner's speed, the chosen resolution and the
 * playback position.
 */
package app.video.control

import android.app.Dialog
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoInfo
import app.video.presenter.ResolutionChangeListener
import app.media.player.video.api.impl.PlayerTask
import app.media.player.video.command.ResolutionRequest
import app.media.player.video.layer.host.BaseLayerHost as LayerHostImpl
import app.ui.dialog3.DialogConfig
import kotlin.jvm.internal.Ref

class ResolutionClickAction(
    private val resolution: Resolution,
    info: VideoInfo,
    private val owner: VideoControlPanelLayer,
    list: List<DialogConfig>,
    autoSelected: Ref.BooleanRef,
    currentResolution: Resolution?
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // This runs before the request is sent, so setResolution compares the choice against the
        // player state from before the request.
        owner.setResolution(resolution)
        val request = ResolutionRequest("", true)
        request.resolution = resolution
        (owner.host as LayerHostImpl).hostListener?.onEvent(request)
        dialog.dismiss()
        val callback = owner.callback
        if (callback != null) {
            val speed = owner.playbackSpeed
            (callback as ResolutionChangeListener).onPlayChange(
                speed.toString(),
                resolution,
                (owner.playerContext() as PlayerTask).getPosition()
            )
        }
    }
}
