/*
 * Closes the current popup through the dispatcher reached via ReadyConfig's graph, then yields
 * Waiting; ReadyConfig binds it to Load in Waiting.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WaitingAfterDismissAction extends Lambda implements Function0 {
    public final ReadyConfig owner;

    @Override
    public Object invoke() {
        this.owner.owner.graph.controller.dismissCurrent();
        return StateGraph.State.Waiting.INSTANCE;
    }

    public WaitingAfterDismissAction(ReadyConfig owner) {
        super(0);
        this.owner = owner;
    }
}
