package unnamed;

import app.ui.dialog3.OptionDialog;

/**
 * Runs a dismiss action on the dialog passed in the constructor. Kinds 0 and 1 behave identically,
 * and the click argument is ignored.
 */
public final class DialogDismissClickAction extends l2.v.c.k implements l2.v.b.l {
    public final int kind;
    public final Object dialog;

    public DialogDismissClickAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.dialog = obj;
    }

    @Override // l2.v.b.l
    public final Object a(Object obj) {
        int i = this.kind;
        if (i == 0) {
            ((OptionDialog) this.dialog).dismiss();
            return l2.o.a;
        } else if (i == 1) {
            ((OptionDialog) this.dialog).dismiss();
            return l2.o.a;
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
