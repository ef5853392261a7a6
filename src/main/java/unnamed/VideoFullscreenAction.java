/*
 * Callbacks for a ControlPanelLayer that ignore their argument and choose a PlayerCommand from the
 * layer's state. Kind 0 first checks VideoContext.a(context).y() and then picks a command from the
 * player's fullscreen state. Kind 1 compares the shown drawable with the play and pause drawables
 * and falls back to the live flag.
 */
package unnamed;

import app.media.player.video.api.impl.PlayerTask;
import app.media.player.video.command.PlayerCommand;
import app.media.player.video.layer.host.BaseLayerHost;
import app.media.player.video.layer.host.LayerHost;
import app.video.control.ControlPanelLayer;

import com.bytedance.common.utility.Logger;
import com.ss.android.videoshop.context.VideoContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each kind calls requestPause, sends one command to the callback of the layer's host, then
 * requestPlay. Kind 0 handles fullscreen; kind 1 depends on the shown drawable.
 */
public final class VideoFullscreenAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    /**
     * The ControlPanelLayer. Its host must be a BaseLayerHost, because every branch casts it
     * before reading callback.
     */
    public final Object layer;

    public VideoFullscreenAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.layer = obj;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // When y() is false, the method returns before requestPause, so playback is not
                // touched.
                if (!VideoContext.a(((ControlPanelLayer) this.layer).getContext()).y()) {
                    Logger.i("VideoControlPanelLayer", "disable fullscreen");
                    return Unit.INSTANCE;
                }
                ((ControlPanelLayer) this.layer).requestPause();
                // getPlayerContext is cast to PlayerTask. A fullscreen player gets command 104 and
                // any other player gets 103.
                if (((PlayerTask) ((ControlPanelLayer) this.layer).getPlayerContext()).isFullScreen()) {
                    // The host and its callback are read at call time, so a host or callback
                    // replaced on the layer is used on the next call.
                    LayerHost sink = ((ControlPanelLayer) this.layer).host;
                    PlayerCommand event = new PlayerCommand(104);
                    BaseLayerHost.Callback listener = ((BaseLayerHost) sink).callback;
                    // When the callback is null the command is dropped, but requestPause and
                    // requestPlay still run.
                    if (listener != null) {
                        // The command object is built even when there is no callback; only
                        // execCommand is skipped.
                        listener.execCommand(event);
                    }
                } else {
                    LayerHost sink = ((ControlPanelLayer) this.layer).host;
                    PlayerCommand event = new PlayerCommand(103);
                    BaseLayerHost.Callback listener = ((BaseLayerHost) sink).callback;
                    if (listener != null) {
                        listener.execCommand(event);
                    }
                }
                ((ControlPanelLayer) this.layer).requestPlay();
                return Unit.INSTANCE;
            // Example for kind 1: when currentDrawable equals pauseDrawable, the calls are
            // requestPause, then execCommand with command 207 if a callback is set, then
            // requestPlay.
            case 1:
                ((ControlPanelLayer) this.layer).requestPause();
                // Intrinsics.areEqual is a null-safe equals. If currentDrawable and playDrawable
                // are both null, this branch sends 208.
                if (Intrinsics.areEqual(((ControlPanelLayer) this.layer).currentDrawable, ((ControlPanelLayer) this.layer).playDrawable)) {
                    LayerHost sink = ((ControlPanelLayer) this.layer).host;
                    PlayerCommand event = new PlayerCommand(208);
                    BaseLayerHost.Callback listener = ((BaseLayerHost) sink).callback;
                    if (listener != null) {
                        listener.execCommand(event);
                    }
                } else {
                    // Checked only when the drawable is not playDrawable. A match with
                    // pauseDrawable sends 207.
                    ControlPanelLayer panelLayer = (ControlPanelLayer) this.layer;
                    if (Intrinsics.areEqual(panelLayer.currentDrawable, panelLayer.pauseDrawable)) {
                        LayerHost sink = ((ControlPanelLayer) this.layer).host;
                        PlayerCommand event = new PlayerCommand(207);
                        BaseLayerHost.Callback listener = ((BaseLayerHost) sink).callback;
                        if (listener != null) {
                            listener.execCommand(event);
                        }
                    } else {
                        // Neither drawable matched: live playback gets 100012 and anything else
                        // gets 214.
                        ControlPanelLayer panelLayer2 = (ControlPanelLayer) this.layer;
                        if (panelLayer2.isLive) {
                            LayerHost sink = panelLayer2.host;
                            PlayerCommand event = new PlayerCommand(100012);
                            BaseLayerHost.Callback listener = ((BaseLayerHost) sink).callback;
                            if (listener != null) {
                                listener.execCommand(event);
                            }
                        } else {
                            LayerHost sink = panelLayer2.host;
                            PlayerCommand event = new PlayerCommand(214);
                            BaseLayerHost.Callback listener = ((BaseLayerHost) sink).callback;
                            if (listener != null) {
                                listener.execCommand(event);
                            }
                        }
                    }
                }
                ((ControlPanelLayer) this.layer).requestPlay();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
