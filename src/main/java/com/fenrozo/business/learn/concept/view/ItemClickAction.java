/*
 * No-argument click callback for one master-class item that passes the proto card stored as the
 * pair's second value to MasterClassCard.onViewItem, which plays it.
 */
package com.fenrozo.business.learn.concept.view;

import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function0 {
    public final Pair $tmp0;
    public final MasterClassCard this$0;

    public ItemClickAction(Pair pair, ArrayList list, MasterClassCard masterClassCard) {
        super(0);
        this.$tmp0 = pair;
        this.this$0 = masterClassCard;
    }

    @Override
    public Object invoke() {
        // The pair's second value must be a KnowledgeVideoCard, as setListData builds it.
        this.this$0.onViewItem((PB_Learning_In$KnowledgeVideoCard) this.$tmp0.getSecond());
        return Unit.INSTANCE;
    }
}
