/*
 * Zero-argument callback that asks the board selection fragment to close itself when invoked; that
 * fragment sets it as its toolbar's left icon click.
 */
package app.account.personal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda<Unit> implements Function0<Unit> {
    public final PersonalSelectBoardFragment fragment;

    public CloseAction(PersonalSelectBoardFragment personalSelectBoardFragment) {
        super(0);
        this.fragment = personalSelectBoardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.fragment.closeSelf();
        return Unit.INSTANCE;
    }
}
