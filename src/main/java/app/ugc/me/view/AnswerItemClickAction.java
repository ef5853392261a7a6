package app.ugc.me.view;

import com.fenrozo.business.ugc.me.viewitem.AnswerViewItem;

import app.ugc.qa.EventParams;

import l2.Unit;
import l2.v.b.Function1;
import l2.v.c.Lambda;

public final class AnswerItemClickAction extends Lambda implements Function1 {
    public final EventParams $answerData;
    public final AnswerViewItem $item;

    public AnswerItemClickAction(AnswerViewItem answerViewItem, EventParams eventParams) {
        super(1);
        this.$item = answerViewItem;
        this.$answerData = eventParams;
    }

    @Override
    public Object invoke(Object view) {
        this.$item.getOnClick().invoke(this.$answerData);
        return Unit.INSTANCE;
    }
}
