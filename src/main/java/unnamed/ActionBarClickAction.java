package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.media.player.video.command.PlayerCommand;
import app.media.player.video.layer.host.BaseLayerHost;
import app.media.player.video.layer.host.LayerHost;
import app.video.control.VideoControlPanelLayer;

/**
 * Handles actions on the target. Kind 0 sends command 104 to the host's callback, and kinds 1
 * to 3 each run requestPause, then one step, then requestPlay.
 */
public final class ActionBarClickAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public ActionBarClickAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                LayerHost controller = ((VideoControlPanelLayer) this.target).host;
                PlayerCommand event = new PlayerCommand(104);
                BaseLayerHost.Callback listener = ((BaseLayerHost) controller).callback;
                // With no listener set, the event is built and then dropped.
                if (listener != null) {
                    listener.execCommand(event);
                }
                return Unit.INSTANCE;
            }
            // Keep requestPause first and requestPlay last. Only the middle call differs: the
            // settings dialog for kind 1, the resolution dialog for kind 2 and the speed dialog for
            // kind 3.
            case 1:
                ((VideoControlPanelLayer) this.target).requestPause();
                ((VideoControlPanelLayer) this.target).showSettingsDialog();
                ((VideoControlPanelLayer) this.target).requestPlay();
                return Unit.INSTANCE;
            case 2:
                ((VideoControlPanelLayer) this.target).requestPause();
                ((VideoControlPanelLayer) this.target).showResolutionDialog();
                ((VideoControlPanelLayer) this.target).requestPlay();
                return Unit.INSTANCE;
            case 3:
                ((VideoControlPanelLayer) this.target).requestPause();
                ((VideoControlPanelLayer) this.target).showSpeedDialog();
                ((VideoControlPanelLayer) this.target).requestPlay();
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 3 throws a NullPointerException.
                throw null;
        }
    }
}
