/*
 * One-argument callback holding an OriginalQuestionView and an Intent. Ids 0 and 1 both launch the
 * intent through the view's startWithTransition and ignore the callback argument.
 */
package unnamed;

import android.content.Intent;

import com.fenrozo.common.uistandard.imageview.OriginalQuestionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OriginalQuestionClick extends Lambda implements Function1 {
    public final int id;
    public final Object target;
    /**
     * It is stored as Object and cast to Intent only on invoke, so a value of the wrong type fails
     * when the callback runs, not at construction.
     */
    public final Object intent;

    public OriginalQuestionClick(int i, Object obj, Object obj2) {
        super(1);
        this.id = i;
        this.target = obj;
        this.intent = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                OriginalQuestionView originalQuestionView = (OriginalQuestionView) this.target;
                originalQuestionView.startWithTransition((Intent) this.intent);
                return Unit.INSTANCE;
            }
            // Ids other than 0 and 1 throw.
            throw null;
        }
        OriginalQuestionView originalQuestionView = (OriginalQuestionView) this.target;
        originalQuestionView.startWithTransition((Intent) this.intent);
        return Unit.INSTANCE;
    }
}
