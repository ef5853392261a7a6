/*
 * One-argument callback on an OptionInputDialog that ignores its argument. Kind 0 scrolls the
 * dialog to the top and then dismisses it; kind 1 submits it.
 */
package unnamed;

import app.solution.answer.OptionInputDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogAction extends Lambda implements Function1 {
    /**
     * Must be 0 or 1. Any other value makes invoke throw a NullPointerException.
     */
    public final int kind;
    public final Object dialog;

    public DialogAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.dialog = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((OptionInputDialog) this.dialog).scrollToTop();
                ((OptionInputDialog) this.dialog).dismiss();
                return Unit.INSTANCE;
            case 1:
                ((OptionInputDialog) this.dialog).submit();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
