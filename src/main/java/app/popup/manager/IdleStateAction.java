/*
 * Stateless transition action that always yields Idle; one shared INSTANCE serves every machine,
 * and WaitingStateSetup binds it to Hide.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleStateAction extends Lambda implements Function0 {

    public static final IdleStateAction INSTANCE = new IdleStateAction();

    public IdleStateAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return StateGraph.State.Idle.INSTANCE;
    }
}
