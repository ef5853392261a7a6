/*
 * One-argument callback that dismisses the captured OptionDialog and ignores its argument; kinds 0
 * and 1 do the same.
 */
package unnamed;

import app.ui.dialog3.OptionDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissClickAction extends Lambda implements Function1 {
    public final int kind;
    public final Object dialog;

    public DialogDismissClickAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.dialog = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            ((OptionDialog) this.dialog).dismiss();
            return Unit.INSTANCE;
        } else if (i == 1) {
            ((OptionDialog) this.dialog).dismiss();
            return Unit.INSTANCE;
        } else {
            // Any kind other than 0 or 1 throws NullPointerException here, although construction
            // has already succeeded.
            throw null;
        }
    }
}
