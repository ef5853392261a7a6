package app.share.dialog;

import android.view.View;

import com.fenrozo.business.share.dialog.ShareScreenshotDialog;

import l2.Unit;
import l2.v.b.Function1;
import l2.v.c.Lambda;

/**
 * Click handler of arity one that dismisses the screenshot dialog. The clicked view is ignored and
 * Unit is returned.
 */
public final class DismissScreenshotDialogAction extends Lambda implements Function1 {
    public final ShareScreenshotDialog dialog;

    @Override
    public Object invoke(Object arg) {
        View it = (View) arg;
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissScreenshotDialogAction(ShareScreenshotDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
