/*
 * Shared, stateless transition target that yields Ready; ReadyConfig binds it to Hide, so Waiting
 * moves to Ready without dismissing anything.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnToReadyProvider extends Lambda implements Function0 {
    public static final ReturnToReadyProvider INSTANCE = new ReturnToReadyProvider();

    @Override
    public Object invoke() {
        return StateGraph.State.Ready.INSTANCE;
    }

    public ReturnToReadyProvider() {
        super(0);
    }
}
