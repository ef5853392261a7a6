/*
 * Result callback for HintDialog that ignores the Boolean and text it receives and dismisses the
 * dialog passed to its constructor.
 */
package app.report.feedback;

import com.fenrozo.common.uistandard.dialog.HintDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HintDialogDismisser extends Lambda implements Function2 {
    public final HintDialog $dialog;

    public HintDialogDismisser(HintDialog hintDialog3) {
        super(2);
        $dialog = hintDialog3;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        String text = (String) obj2;
        $dialog.dismiss();
        return Unit.INSTANCE;
    }
}
