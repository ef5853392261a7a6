/*
 * Zero-argument callback on a MasterVideoPlayActivity: kind 0 finishes the activity and kind 1
 * opens its share dialog.
 */
package unnamed;

import com.fenrozo.business.solution.masterclass.MasterVideoPlayActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MasterVideoCloseAction extends Lambda implements Function0 {
    public final int kind;
    /**
     * Cast to MasterVideoPlayActivity at each call.
     */
    public final Object activity;

    public MasterVideoCloseAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.activity = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values other than 0 and 1 throw NullPointerException on invoke, not at construction.
        if (this.kind == 0) {
            ((MasterVideoPlayActivity) this.activity).finish();
            return Unit.INSTANCE;
        } else if (this.kind == 1) {
            ((MasterVideoPlayActivity) this.activity).showShareDialog();
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
