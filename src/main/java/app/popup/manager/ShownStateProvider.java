/*
 * Shared, stateless transition target returning Shown; StateGraphConfig binds it to Start, so Idle
 * moves to Shown on that event.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShownStateProvider extends Lambda implements Function0 {

    public static final ShownStateProvider INSTANCE = new ShownStateProvider();

    public ShownStateProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return StateGraph.State.Shown.INSTANCE;
    }
}
