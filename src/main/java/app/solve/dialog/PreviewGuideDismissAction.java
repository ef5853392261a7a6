package app.solve.dialog;

import com.fenrozo.business.submit.guide.SubmitPreviewGuideManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewGuideDismissAction extends Lambda implements Function0 {
    public final SubmitPreviewGuideManager manager;

    public PreviewGuideDismissAction(SubmitPreviewGuideManager submitPreviewGuideManager) {
        super(0);
        this.manager = submitPreviewGuideManager;
    }

    @Override
    public Object invoke() {
        // Resumes the orientation tracker paused for the guide and drops the guide reference, so
        // the preview follows the device again after dismissal.
        this.manager.sensorHelper.resume(true);
        this.manager.guidePopup = null;
        return Unit.INSTANCE;
    }
}
