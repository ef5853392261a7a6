/*
 * Zero-argument callbacks on a MockTestingActivity. Each marks a dialog as showing, then shows the
 * quit dialog for kind 0 or the submit dialog for kind 1.
 */
package unnamed;

import com.fenrozo.business.practice.mocktest.testing.MockTestingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MockTestingAction extends Lambda implements Function0 {
    public final int kind;
    public final Object activity;

    public MockTestingAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // isDialogShowing is set before the show call, so it already reads true while the
            // dialog is being shown.
            case 0:
                ((MockTestingActivity) this.activity).isDialogShowing = true;
                ((MockTestingActivity) this.activity).showQuitDialog();
                return Unit.INSTANCE;
            case 1:
                ((MockTestingActivity) this.activity).isDialogShowing = true;
                ((MockTestingActivity) this.activity).showSubmitDialog();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
