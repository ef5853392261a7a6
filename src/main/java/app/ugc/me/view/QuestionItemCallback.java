/*
 * Impression callback for a question row. Every visibility change, true or false, invokes the
 * item's onShow function with the stored EventParams.
 */
package app.ugc.me.view;

import com.fenrozo.business.ugc.me.viewitem.QuestionViewItem;

import app.exposure.VisibilityCallback;
import app.ugc.qa.EventParams;

public final class QuestionItemCallback implements VisibilityCallback {
    public final EventParams $answer;
    public final QuestionViewItem $item;

    public QuestionItemCallback(QuestionViewItem questionViewItem, EventParams eventParams) {
        this.$item = questionViewItem;
        this.$answer = eventParams;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.$item.getOnShow().invoke(this.$answer);
    }
}
