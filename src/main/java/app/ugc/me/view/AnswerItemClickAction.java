/*
 * One-argument Kotlin function used as an answer row's click action. It ignores its argument,
 * passes the stored EventParams to the item's onClick function, and returns Unit.
 */
package app.ugc.me.view;

import com.fenrozo.business.ugc.me.viewitem.AnswerViewItem;

import app.ugc.qa.EventParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnswerItemClickAction extends Lambda implements Function1 {
    public final EventParams $answerData;
    public final AnswerViewItem $item;

    public AnswerItemClickAction(AnswerViewItem answerViewItem, EventParams eventParams) {
        // Arity 1 matches the Function1 interface.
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
