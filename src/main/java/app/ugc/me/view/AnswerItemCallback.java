/*
 * Impression callback for an answer row. On every visibility change, whatever the flag's value, it
 * passes the stored EventParams to the item's onShow function.
 */
package app.ugc.me.view;

import com.fenrozo.business.ugc.me.viewitem.AnswerViewItem;

import app.exposure.VisibilityCallback;
import app.ugc.qa.EventParams;

public final class AnswerItemCallback implements VisibilityCallback {
    public final EventParams $answer;
    public final AnswerViewItem $item;

    public AnswerItemCallback(AnswerViewItem answerViewItem, EventParams eventParams) {
        this.$item = answerViewItem;
        this.$answer = eventParams;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.$item.getOnShow().invoke(this.$answer);
    }
}
