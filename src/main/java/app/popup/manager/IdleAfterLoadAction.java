/*
 * Closes the current popup through the dispatcher, reached through the owner chain to the graph,
 * and then moves the machine to Idle.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleAfterLoadAction extends Lambda implements Function0 {
    public final IdleStateSetup owner;

    @Override
    public Object invoke() {
        this.owner.owner.graph.controller.dismissCurrent();
        return StateGraph.State.Idle.INSTANCE;
    }

    public IdleAfterLoadAction(IdleStateSetup owner) {
        super(0);
        this.owner = owner;
    }
}
