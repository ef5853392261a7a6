/*
 * Shared, stateless transition target returning Showing; bound to Reset in Idle, so ending a round
 * returns the machine to its start state.
 */
package app.popup.manager2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToShowingAction extends Lambda implements Function0 {
    public static final ToShowingAction INSTANCE = new ToShowingAction();

    @Override
    public Object invoke() {
        return PopupStateMachine.PopupState.Showing.INSTANCE;
    }

    public ToShowingAction() {
        super(0);
    }
}
