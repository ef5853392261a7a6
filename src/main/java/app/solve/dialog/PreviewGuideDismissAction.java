package app.solve.dialog;

import com.fenrozo.business.submit.guide.SubmitPreviewGuideManager;

import l2.o;
import l2.v.c.k;

public final class PreviewGuideDismissAction extends k implements l2.v.b.a {
    public final SubmitPreviewGuideManager manager;

    public PreviewGuideDismissAction(SubmitPreviewGuideManager submitPreviewGuideManager) {
        super(0);
        this.manager = submitPreviewGuideManager;
    }

    @Override
    public Object invoke() {
        // Re-enables the preview view and drops the guide reference, so the preview responds again
        // after dismissal.
        this.manager.previewView.setEnabled(true);
        this.manager.guide = null;
        return o.a;
    }
}
