/*
 * Zero-argument function that calls playCurrent on the activity, then performs haptic feedback on
 * the toolbar view cached under id acu.
 */
package app.fullscreen.video;

import app.homework.solve.R;

import com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToolbarHapticAction extends Lambda implements Function0 {
    public final FullScreenVideoActivity activity;

    public ToolbarHapticAction(FullScreenVideoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.playCurrent();
        // The toolbar is looked up on each call; the constant 0 passed below is
        // HapticFeedbackConstants.LONG_PRESS.
        CommonToolBar commonToolBar = (CommonToolBar) this.activity.findCachedView(R.id.acu);
        commonToolBar.performHapticFeedback(0);

        return Unit.INSTANCE;
    }
}
