package app.solve.dialog;

import com.fenrozo.business.submit.guide.SubmitCropGuideManager;

import l2.o;
import l2.v.c.k;

public final class CropGuideDismissAction extends k implements l2.v.b.a {
    public final SubmitCropGuideManager manager;

    public CropGuideDismissAction(SubmitCropGuideManager submitCropGuideManager) {
        super(0);
        this.manager = submitCropGuideManager;
    }

    @Override
    public Object invoke() {
        // The listener is notified first. The guide reference is then cleared so a later guide can
        // be created.
        this.manager.listener.onGuideDismissed();
        this.manager.guide = null;
        return o.a;
    }
}
