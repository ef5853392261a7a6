package unnamed;

import com.fenrozo.business.msgcenter.list.page.MsgListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Actions on a MsgListActivity: kind 0 deletes the selected messages and kind 1 handles back. Unknown
 * kinds throw a NullPointerException.
 */
public final class MsgListAction extends Lambda implements Function0 {
    public final int kind;
    public final Object activity;

    public MsgListAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MsgListActivity) this.activity).deleteSelected();
                return Unit.INSTANCE;
            case 1:
                ((MsgListActivity) this.activity).handleBack();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
