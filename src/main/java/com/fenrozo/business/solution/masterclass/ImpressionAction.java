/*
 * Callback for each recommended card in the masterclass player's list. When called, it records a
 * "master" video impression for the card it was built with, through the activity's logImpression.
 */
package com.fenrozo.business.solution.masterclass;

import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Logs the impression of a recommended card.
public final class ImpressionAction extends Lambda implements Function1 {
    public final PB_Learning_In$KnowledgeVideoCard card;
    public final MasterVideoPlayActivity activity;

    @Override
    public Object invoke(Object shown) {
        ((Boolean) shown).booleanValue();
        // The argument is cast to Boolean first, so null or a non-Boolean throws before anything
        // is logged. Its value does not change the event.
        activity.logImpression(card, "master");
        return Unit.INSTANCE;
    }

    public ImpressionAction(PB_Learning_In$KnowledgeVideoCard card, MasterVideoPlayActivity activity, List list) {
        super(1);
        this.card = card;
        this.activity = activity;
    }
}
