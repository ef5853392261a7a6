package com.fenrozo.business.learn.concept.view;

import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;

import java.util.ArrayList;

import l2.i;
import l2.o;
import l2.v.b.a;
import l2.v.c.k;

/**
 * Click action for one row item. It plays the raw card held in the pair; the list argument is not
 * kept.
 */
public final class ItemClickAction extends k implements a {
    public final i $tmp0;
    public final MasterClassCard this$0;

    public ItemClickAction(i pair, ArrayList list, MasterClassCard masterClassCard) {
        super(0);
        this.$tmp0 = pair;
        this.this$0 = masterClassCard;
    }

    @Override
    public Object invoke() {
        this.this$0.onViewItem((PB_Learning_In$KnowledgeVideoCard) this.$tmp0.h);
        return o.a;
    }
}
