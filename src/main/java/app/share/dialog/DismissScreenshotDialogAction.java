/*
 * Kotlin function object of arity one that dismisses its ShareScreenshotDialog each time it is
 * invoked with a View and returns Unit. super(1) declares that arity.
 */
package app.share.dialog;

import android.view.View;

import com.fenrozo.business.share.dialog.ShareScreenshotDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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
