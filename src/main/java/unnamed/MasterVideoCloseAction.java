package unnamed;

import com.fenrozo.business.solution.masterclass.MasterVideoPlayActivity;

/**
 * Kind 0 closes the video activity and kind 1 opens its share dialog.
 */
public final class MasterVideoCloseAction extends l2.v.c.k implements l2.v.b.a {
    public final int kind;
    public final Object activity;

    public MasterVideoCloseAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.activity = obj;
    }

    @Override // l2.v.b.a
    public final Object invoke() {
        if (this.kind == 0) {
            ((MasterVideoPlayActivity) this.activity).finish();
            return l2.o.a;
        } else if (this.kind == 1) {
            ((MasterVideoPlayActivity) this.activity).showShareDialog();
            return l2.o.a;
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
