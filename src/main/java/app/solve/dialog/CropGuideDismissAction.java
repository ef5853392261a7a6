/*
 * Zero-argument callback for when the crop guide closes. It asks the manager's activity to show
 * the crop hint briefly, then clears the manager's guidePopup reference and returns Unit.
 */
package app.solve.dialog;

import com.fenrozo.business.submit.guide.SubmitCropGuideManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CropGuideDismissAction extends Lambda implements Function0 {
    public final SubmitCropGuideManager manager;

    public CropGuideDismissAction(SubmitCropGuideManager submitCropGuideManager) {
        super(0);
        this.manager = submitCropGuideManager;
    }

    @Override
    public Object invoke() {
        this.manager.activity.showCropHintBriefly();
        this.manager.guidePopup = null;
        return Unit.INSTANCE;
    }
}
