/*
 * Shared, stateless transition target returning Ready; StateGraphConfig binds it to Load, so Idle
 * moves to Ready on that event.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadyStateProvider extends Lambda implements Function0 {

    public static final ReadyStateProvider INSTANCE = new ReadyStateProvider();

    public ReadyStateProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return StateGraph.State.Ready.INSTANCE;
    }
}
