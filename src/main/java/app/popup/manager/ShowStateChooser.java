/*
 * Chooses the result of a Show event in Hidden: Waiting when the dispatcher's dispatchNext returns
 * true, otherwise Hidden, reaching the dispatcher through ShowingConfig's graph.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowStateChooser extends Lambda implements Function0 {
    public final ShowingConfig owner;

    @Override
    public Object invoke() {
        return this.owner.owner.graph.controller.dispatchNext() ? StateGraph.State.Waiting.INSTANCE : StateGraph.State.Hidden.INSTANCE;
    }

    public ShowStateChooser(ShowingConfig owner) {
        super(0);
        this.owner = owner;
    }
}
