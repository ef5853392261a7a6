/*
 * Callback for a list item's first-show flag that logs the flag together with the video id of its
 * pair's entity under the BC_MasterClassCard tag.
 */
package com.fenrozo.business.learn.concept.view;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.obdalia.ObdaLiaEntity;
import com.outline.text.builder.LogBuilder;

public final class FirstShowLogger extends Lambda implements Function1 {
    public final Pair $tmp0;

    public FirstShowLogger(Pair pair) {
        super(1);
        this.$tmp0 = pair;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Boolean; any other type fails the cast.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        LogBuilder.appendAndLog(new StringBuilder().append("isFirstShow=").append(booleanValue).append(" vid="),
                ((ObdaLiaEntity) this.$tmp0.getFirst()).videoId, "BC_MasterClassCard");
        return Unit.INSTANCE;
    }
}
