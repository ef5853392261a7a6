/*
 * Transition action for Dismiss: it calls the graph controller's dispatchNext and yields Waiting
 * if something was shown, or Hidden if nothing was.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowingStateAction extends Lambda implements Function0 {

    public final WaitingStateSetup setup;

    public ShowingStateAction(WaitingStateSetup setup) {
        super(0);
        this.setup = setup;
    }

    @Override
    public Object invoke() {
        return this.setup.owner.graph.controller.dispatchNext() ? StateGraph.State.Waiting.INSTANCE : StateGraph.State.Hidden.INSTANCE;
    }
}
