package app.solution.cover;

import android.view.View;

import app.video.core.layer.command.VideoCommand;
import app.video.core.layer.host.LayerHost;
import app.video.core.layer.host.base.BaseLayerHost;
import app.video.core.layer.host.base.BaseVideoLayer;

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
        VideoCommand action = new VideoCommand(207);

        LayerHost videoControl = layer.host;
        if (videoControl != null) {
            BaseLayerHost.Callback callback = ((BaseLayerHost) videoControl).callback;
            if (callback != null) {
                callback.execCommand(action);
            }
        }
        return Unit.INSTANCE;
    }
}
