/*
 * Click action for SubmitSwitchTab: index 0 calls showAiSolveTab(AI_SOLVE) and index 1 calls
 * showQuestionTab(QUESTION) on the owner, which must be a SubmitSwitchTab; the invoke argument is
 * ignored.
 */
package com.fenrozo.business.submit;

import app.animation.SolveMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabClickHandler extends Lambda implements Function1 {
    public final int index;
    public final Object owner;

    public TabClickHandler(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                // Any other index throws a NullPointerException.
                throw null;
            }
            ((SubmitSwitchTab) owner).showQuestionTab(SolveMode.QUESTION);
            return Unit.INSTANCE;
        }
        ((SubmitSwitchTab) owner).showAiSolveTab(SolveMode.AI_SOLVE);
        return Unit.INSTANCE;
    }
}
