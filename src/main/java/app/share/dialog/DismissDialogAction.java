package app.share.dialog;

import android.view.View;

import com.fenrozo.business.share.dialog.ShareDialog;

import l2.Unit;
import l2.v.b.Function1;
import l2.v.c.Lambda;

/**
 * Click handler of arity one that dismisses the share dialog. The clicked view is ignored and Unit
 * is returned.
 */
public final class DismissDialogAction extends Lambda implements Function1 {
    public final ShareDialog dialog;

    @Override
    public Object invoke(Object arg) {
        View it = (View) arg;
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogAction(ShareDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
