/*
 * Shared, stateless transition target returning Created; bound to Completed in Idle, so a finished
 * task moves the machine to Created.
 */
package app.popup.manager2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToCreatedAction extends Lambda implements Function0 {
    public static final ToCreatedAction INSTANCE = new ToCreatedAction();

    @Override
    public Object invoke() {
        return PopupStateMachine.PopupState.Created.INSTANCE;
    }

    public ToCreatedAction() {
        super(0);
    }
}
