/*
 * No-argument callback that forwards to the fragment's onWelcomeClick and returns Unit.
 */
package app.ugc.square;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final UgcSquareFragment fragment;

    public ReloadAction(UgcSquareFragment ugcSquareFragment) {
        super(0);
        this.fragment = ugcSquareFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.onWelcomeClick();
        return Unit.INSTANCE;
    }
}
