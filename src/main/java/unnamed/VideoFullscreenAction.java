package unnamed;

import app.video.control.ControlPanelLayer;

import com.bytedance.common.utility.Logger;
import com.ss.android.videoshop.context.VideoContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each kind pauses, sends one event to listener d_3 of sink g, then plays. Kind 0 handles
 * fullscreen; kind 1 depends on the shown drawable.
 */
public final class VideoFullscreenAction extends Lambda implements Function1 {
    public final int kind;
    public final Object layer;

    public VideoFullscreenAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.layer = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // When y() is false, the method returns before pausing, so playback is not
                // touched.
                if (!VideoContext.a(((ControlPanelLayer) this.layer).e()).y()) {
                    Logger.i("VideoControlPanelLayer", "disable fullscreen");
                    return Unit.INSTANCE;
                }
                ((ControlPanelLayer) this.layer).pause();
                if (((f.q.b.u.b.k.g) ((ControlPanelLayer) this.layer).g()).j()) {
                    f.q.b.u.j.b sink = ((ControlPanelLayer) this.layer).g;
                    f.q.b.u.c.a event = new f.q.b.u.c.a(104);
                    f.q.b.u.j.c.b.a listener = ((f.q.b.u.j.c.b) sink).d_3;
                    // When d_3 is null the event is dropped, but pause and play still run.
                    if (listener != null) {
                        listener.a(event);
                    }
                } else {
                    f.q.b.u.j.b sink2 = ((ControlPanelLayer) this.layer).g;
                    f.q.b.u.c.a event2 = new f.q.b.u.c.a(103);
                    f.q.b.u.j.c.b.a listener2 = ((f.q.b.u.j.c.b) sink2).d_3;
                    if (listener2 != null) {
                        listener2.a(event2);
                    }
                }
                ((ControlPanelLayer) this.layer).play();
                return Unit.INSTANCE;
            case 1:
                ((ControlPanelLayer) this.layer).pause();
                // Event choice: the play drawable sends 208, the pause drawable 207, and neither
                // sends 100012 when live, otherwise 214. areEqual is null-safe, so a null
                // currentDrawable does not throw.
                if (Intrinsics.areEqual(((ControlPanelLayer) this.layer).currentDrawable, ((ControlPanelLayer) this.layer).playDrawable)) {
                    f.q.b.u.j.b sink3 = ((ControlPanelLayer) this.layer).g;
                    f.q.b.u.c.a event3 = new f.q.b.u.c.a(208);
                    f.q.b.u.j.c.b.a listener3 = ((f.q.b.u.j.c.b) sink3).d_3;
                    if (listener3 != null) {
                        listener3.a(event3);
                    }
                } else {
                    ControlPanelLayer panelLayer = (ControlPanelLayer) this.layer;
                    if (Intrinsics.areEqual(panelLayer.currentDrawable, panelLayer.pauseDrawable)) {
                        f.q.b.u.j.b sink4 = ((ControlPanelLayer) this.layer).g;
                        f.q.b.u.c.a event4 = new f.q.b.u.c.a(207);
                        f.q.b.u.j.c.b.a listener4 = ((f.q.b.u.j.c.b) sink4).d_3;
                        if (listener4 != null) {
                            listener4.a(event4);
                        }
                    } else {
                        ControlPanelLayer panelLayer2 = (ControlPanelLayer) this.layer;
                        if (panelLayer2.isLive) {
                            f.q.b.u.j.b sink5 = panelLayer2.g;
                            f.q.b.u.c.a event5 = new f.q.b.u.c.a(100012);
                            f.q.b.u.j.c.b.a listener5 = ((f.q.b.u.j.c.b) sink5).d_3;
                            if (listener5 != null) {
                                listener5.a(event5);
                            }
                        } else {
                            f.q.b.u.j.b sink6 = panelLayer2.g;
                            f.q.b.u.c.a event6 = new f.q.b.u.c.a(214);
                            f.q.b.u.j.c.b.a listener6 = ((f.q.b.u.j.c.b) sink6).d_3;
                            if (listener6 != null) {
                                listener6.a(event6);
                            }
                        }
                    }
                }
                ((ControlPanelLayer) this.layer).play();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
