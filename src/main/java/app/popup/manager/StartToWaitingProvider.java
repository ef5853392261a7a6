/*
 * Stateless singleton transition target whose invoke always returns Waiting and touches neither
 * the dispatcher nor any other shared state.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartToWaitingProvider extends Lambda implements Function0 {
    public static final StartToWaitingProvider INSTANCE = new StartToWaitingProvider();

    @Override
    public Object invoke() {
        return StateGraph.State.Waiting.INSTANCE;
    }

    public StartToWaitingProvider() {
        super(0);
    }
}
