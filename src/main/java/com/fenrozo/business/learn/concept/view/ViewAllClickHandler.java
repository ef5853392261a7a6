/*
 * Click callback that ignores its one argument and forwards to MasterClassCard.onViewAll; the
 * target must be a MasterClassCard.
 */
package com.fenrozo.business.learn.concept.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewAllClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ViewAllClickHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 both call onViewAll; any other kind throws a NullPointerException from
        // throw null.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((MasterClassCard) this.target).onViewAll();
            return Unit.INSTANCE;
        }
        ((MasterClassCard) this.target).onViewAll();
        return Unit.INSTANCE;
    }
}
