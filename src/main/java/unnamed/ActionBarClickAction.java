package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.video.control.VideoControlPanelLayer;

/**
 * Handles actions on the target. Kind 0 sends event 104 to the controller's listener, and kinds 1
 * to 3 each run k, then one step, then j.
 */
public final class ActionBarClickAction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ActionBarClickAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                f.q.b.u.j.b controller = ((VideoControlPanelLayer) this.target).g;
                f.q.b.u.c.a event = new f.q.b.u.c.a(104);
                f.q.b.u.j.c.b.a listener = ((f.q.b.u.j.c.b) controller).d_3;
                // With no listener set, the event is built and then dropped.
                if (listener != null) {
                    listener.a(event);
                }
                return Unit.INSTANCE;
            }
            // Keep k first and j last. Only the middle call differs: the settings dialog for kind 1,
            // the resolution dialog for kind 2 and the speed dialog for kind 3.
            case 1:
                ((VideoControlPanelLayer) this.target).k();
                ((VideoControlPanelLayer) this.target).showSettingsDialog();
                ((VideoControlPanelLayer) this.target).j();
                return Unit.INSTANCE;
            case 2:
                ((VideoControlPanelLayer) this.target).k();
                ((VideoControlPanelLayer) this.target).showResolutionDialog();
                ((VideoControlPanelLayer) this.target).j();
                return Unit.INSTANCE;
            case 3:
                ((VideoControlPanelLayer) this.target).k();
                ((VideoControlPanelLayer) this.target).showSpeedDialog();
                ((VideoControlPanelLayer) this.target).j();
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 3 throws a NullPointerException.
                throw null;
        }
    }
}
