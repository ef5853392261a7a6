/*
 * Click action for a question row. It first forwards the stored EventParams to the item's onClick
 * function. Then, if the shared IntRef holds a non-zero value, it asks the holder to mark the
 * thread's answers read and sets its answer badge to 0. The IntRef is read at click time, so a
 * value changed after this action was built is what decides.
 */
package app.ugc.me.view;

import com.fenrozo.business.ugc.me.viewitem.QuestionViewItem;

import app.ugc.qa.EventParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class QuestionItemClickAction extends Lambda implements Function1 {
    public final EventParams $answer;
    public final IntRef $firstLoadRef;
    public final QuestionViewItem $item;
    public final QuestionViewHolder this$0;

    public QuestionItemClickAction(QuestionViewHolder questionViewHolder, QuestionViewItem questionViewItem, EventParams eventParams, IntRef firstLoadRef) {
        super(1);
        this.this$0 = questionViewHolder;
        this.$item = questionViewItem;
        this.$answer = eventParams;
        this.$firstLoadRef = firstLoadRef;
    }

    @Override
    public Object invoke(Object view) {
        this.$item.getOnClick().invoke(this.$answer);
        // Zero skips the read-marking and badge reset; the click is still forwarded first in
        // either case.
        if (this.$firstLoadRef.element != 0) {
            this.this$0.markAnswersRead(this.$item.getThread());
            this.this$0.updateAnswerBadge(0);
        }
        return Unit.INSTANCE;
    }
}
