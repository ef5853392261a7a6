/*
 * Closes the current popup through the dispatcher reached via ReadyConfig's graph, then yields
 * Shown; ReadyConfig binds it to Timeout in Waiting.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadyAfterDismissAction extends Lambda implements Function0 {
    public final ReadyConfig owner;

    @Override
    public Object invoke() {
        this.owner.owner.graph.controller.dismissCurrent();
        return StateGraph.State.Shown.INSTANCE;
    }

    public ReadyAfterDismissAction(ReadyConfig owner) {
        super(0);
        this.owner = owner;
    }
}
