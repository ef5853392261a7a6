/*
 * Shared, stateless transition target returning Waiting; ShowingConfig binds it to Load, so Hidden
 * moves to Waiting without touching the dispatcher.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WaitingStateProvider extends Lambda implements Function0 {
    public static final WaitingStateProvider INSTANCE = new WaitingStateProvider();

    @Override
    public Object invoke() {
        return StateGraph.State.Waiting.INSTANCE;
    }

    public WaitingStateProvider() {
        super(0);
    }
}
