package app.solve.dialog;

import com.fenrozo.business.submit.guide.SubmitPreviewGuideManager;

import app.common.result.ExecutorHub;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewGuideShowAction extends Lambda implements Function0 {
    public final SubmitPreviewGuideManager manager;

    public PreviewGuideShowAction(SubmitPreviewGuideManager submitPreviewGuideManager) {
        super(0);
        this.manager = submitPreviewGuideManager;
    }

    @Override
    public Object invoke() {
        this.manager.sensorHelper.resume(true);
        SubmitPreviewGuideManager submitPreviewGuideManager = this.manager;
        submitPreviewGuideManager.guidePopup = null;
        // This runs only while the try-example tip is still wanted. It marks the tip pending and
        // schedules it after 5000 ms. The task is also stored in pendingTasks.
        if (submitPreviewGuideManager.hintOverlay.shouldShowTryHint()) {
            this.manager.hintOverlay.hintPending = true;
            PreviewGuideHideTask runnable = new PreviewGuideHideTask(this);
            this.manager.pendingTasks.add(runnable);
            ExecutorHub.INSTANCE.getMainHandler().postDelayed(runnable, 5000L);
        }
        return Unit.INSTANCE;
    }
}
