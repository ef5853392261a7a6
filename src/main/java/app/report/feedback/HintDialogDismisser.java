package app.report.feedback;

import com.fenrozo.common.uistandard.dialog.HintDialog3;

import l2.o;
import l2.v.b.p;
import l2.v.c.k;

public final class HintDialogDismisser extends k implements p {
    public final HintDialog3 $dialog;

    public HintDialogDismisser(HintDialog3 hintDialog3) {
        super(2);
        $dialog = hintDialog3;
    }

    /**
     * The result flag and text are ignored; any result simply dismisses the dialog.
     */
    @Override
    public Object a(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        String text = (String) obj2;
        $dialog.dismiss();
        return o.a;
    }
}
