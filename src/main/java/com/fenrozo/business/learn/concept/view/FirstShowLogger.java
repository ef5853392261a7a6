package com.fenrozo.business.learn.concept.view;

import l2.i;
import l2.o;
import l2.v.b.l;
import l2.v.c.k;

import app.obdalia.ObdaLiaEntity;
import lib.shared.code.outline.OutlinedHelpers;

public final class FirstShowLogger extends k implements l {
    public final i $tmp0;

    public FirstShowLogger(i pair) {
        super(1);
        this.$tmp0 = pair;
    }

    @Override
    public Object a(Object obj) {
        // The argument must be a non-null Boolean. The log pairs the first-show flag with the
        // item's video id.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        OutlinedHelpers.appendAndLog(new StringBuilder().append("isFirstShow=").append(booleanValue).append(" vid="),
                ((ObdaLiaEntity) this.$tmp0.g).videoId, "BC_MasterClassCard");
        return o.a;
    }
}
