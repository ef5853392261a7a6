package app.ugc.me.view;

import com.fenrozo.business.ugc.me.viewitem.QuestionViewItem;

import app.ugc.qa.EventParams;

import l2.Unit;
import l2.v.b.Function1;
import l2.v.c.Lambda;
import l2.v.c.t;

public final class QuestionItemClickAction extends Lambda implements Function1 {
    public final EventParams $answer;
    public final t $firstLoadRef;
    public final QuestionViewItem $item;
    public final QuestionViewHolder this$0;

    public QuestionItemClickAction(QuestionViewHolder questionViewHolder, QuestionViewItem questionViewItem, EventParams eventParams, t firstLoadRef) {
        super(1);
        this.this$0 = questionViewHolder;
        this.$item = questionViewItem;
        this.$answer = eventParams;
        this.$firstLoadRef = firstLoadRef;
    }

    @Override
    public Object invoke(Object view) {
        this.$item.getOnClick().invoke(this.$answer);
        if (this.$firstLoadRef.g != 0) {
            this.this$0.markAnswersRead(this.$item.getThread());
            this.this$0.updateAnswerBadge(0);
        }
        return Unit.INSTANCE;
    }
}
