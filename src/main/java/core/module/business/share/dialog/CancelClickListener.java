package core.module.business.share.dialog;

import android.view.View;

import com.fenrozo.business.share.dialog.ShareDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The share dialog's cancel button: dismisses the dialog (with the slide-out animation).
 */
public final class CancelClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final ShareDialog<?> dialog;

    public CancelClickListener(ShareDialog<?> dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
