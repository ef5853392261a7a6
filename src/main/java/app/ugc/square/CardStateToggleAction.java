package app.ugc.square;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;

import java.util.List;

/**
 * Logs an impression for the bound card. Its argument is ignored.
 */
public final class CardStateToggleAction extends l2.v.c.k implements l2.v.b.l {
    public final Model_SSUGC$UgcQuestionCard card;
    public final QuestionCardsObserver observer;

    public CardStateToggleAction(Model_SSUGC$UgcQuestionCard ssugc$UgcQuestionCard, QuestionCardsObserver questionCardsObserver, List list) {
        super(1);
        this.card = ssugc$UgcQuestionCard;
        this.observer = questionCardsObserver;
    }

    @Override
    public Object a(Object o) {
        this.observer.fragment.logPostImpression(this.card);
        return l2.o.a;
    }
}
