/*
 * Click handler for CoverReplayLayer's replay button. On invoke it builds a PlayerCommand with
 * code 207 and passes it to the owning layer's host callback. It does nothing when the layer has
 * no host or the host has no callback.
 */
package app.solution.cover;

import android.view.View;

import app.media.player.video.command.PlayerCommand;
import app.media.player.video.layer.base.BaseVideoLayer;
import app.media.player.video.layer.host.BaseLayerHost;
import app.media.player.video.layer.host.LayerHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReplayClickAction extends Lambda implements Function1 {
    public final CoverReplayLayer owner;

    public ReplayClickAction(CoverReplayLayer coverReplayLayer) {
        super(1);
        this.owner = coverReplayLayer;
    }

    @Override
    public Object invoke(Object p1) {
        View it = (View) p1;
        BaseVideoLayer layer = this.owner;
        PlayerCommand action = new PlayerCommand(207);

        // The host is cast to BaseLayerHost in the same way as in
        // CoverReplayLayer.getForePlayContainer.
        LayerHost videoControl = layer.host;
        if (videoControl != null) {
            BaseLayerHost.Callback callback = ((BaseLayerHost) videoControl).callback;
            if (callback != null) {
                callback.execCommand(action);
            }
        }
        // Returns Unit to meet the Function1 contract; the result carries no data.
        return Unit.INSTANCE;
    }
}
