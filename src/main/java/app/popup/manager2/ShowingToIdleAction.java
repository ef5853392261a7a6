/*
 * Shared, stateless transition target returning Idle; PopupStateMachine binds it to Request in
 * Showing, which opens a round of task matching.
 */
package app.popup.manager2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowingToIdleAction extends Lambda implements Function0 {
    public static final ShowingToIdleAction INSTANCE = new ShowingToIdleAction();

    @Override
    public Object invoke() {
        return PopupStateMachine.PopupState.Idle.INSTANCE;
    }

    public ShowingToIdleAction() {
        super(0);
    }
}
