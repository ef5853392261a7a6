/*
 * Per-card callback that reports an impression of its question card through the fragment each time
 * it is invoked; the call argument and the constructor's list are ignored.
 */
package app.ugc.square;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardStateToggleAction extends Lambda implements Function1 {
    public final Model_SSUGC$UgcQuestionCard card;
    public final QuestionCardsObserver observer;

    public CardStateToggleAction(Model_SSUGC$UgcQuestionCard ssugc$UgcQuestionCard, QuestionCardsObserver questionCardsObserver, List list) {
        super(1);
        this.card = ssugc$UgcQuestionCard;
        this.observer = questionCardsObserver;
    }

    @Override
    public Object invoke(Object o) {
        this.observer.fragment.logPostImpression(this.card);
        return Unit.INSTANCE;
    }
}
