package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always yields Waiting and has no side effect. It is shared as a singleton.
 */
public final class ShownStateProvider2 extends Lambda implements Function0 {
    public static final ShownStateProvider2 INSTANCE = new ShownStateProvider2();

    @Override
    public Object invoke() {
        return StateGraph.State.Waiting.INSTANCE;
    }

    public ShownStateProvider2() {
        super(0);
    }
}
