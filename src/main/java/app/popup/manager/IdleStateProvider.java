/*
 * Shared, stateless transition target that always yields Idle; ShowingConfig binds it to the Hide
 * event of the Hidden state.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleStateProvider extends Lambda implements Function0 {
    public static final IdleStateProvider INSTANCE = new IdleStateProvider();

    @Override
    public Object invoke() {
        return StateGraph.State.Idle.INSTANCE;
    }

    public IdleStateProvider() {
        super(0);
    }
}
