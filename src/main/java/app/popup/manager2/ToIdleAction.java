/*
 * Shared, stateless transition target returning Idle; bound to Advance in Created, which sends the
 * machine back to Idle.
 */
package app.popup.manager2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToIdleAction extends Lambda implements Function0 {
    public static final ToIdleAction INSTANCE = new ToIdleAction();

    @Override
    public Object invoke() {
        return PopupStateMachine.PopupState.Idle.INSTANCE;
    }

    public ToIdleAction() {
        super(0);
    }
}
