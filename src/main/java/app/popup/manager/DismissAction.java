/*
 * Transition action that closes the popup currently shown, through the graph controller's
 * dismissCurrent, and moves the machine to Ready; IdleStateSetup binds it to the Load event.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {

    public final IdleStateSetup setup;

    @Override
    public Object invoke() {
        this.setup.owner.graph.controller.dismissCurrent();
        return StateGraph.State.Ready.INSTANCE;
    }

    public DismissAction(IdleStateSetup setup) {
        super(0);
        this.setup = setup;
    }
}
