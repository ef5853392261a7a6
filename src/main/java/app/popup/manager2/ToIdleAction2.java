package app.popup.manager2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless supplier that always yields Idle. It is used for Request from Showing.
 */
public final class ToIdleAction2 extends Lambda implements Function0 {
    public static final ToIdleAction2 INSTANCE = new ToIdleAction2();

    @Override
    public Object invoke() {
        return PopupStateMachine.PopupState.Idle.INSTANCE;
    }

    public ToIdleAction2() {
        super(0);
    }
}
