/*
 * Stateless transition action that always yields Waiting; WaitingStateSetup binds its one shared
 * INSTANCE to the Load event.
 */
package app.popup.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadyStateAction extends Lambda implements Function0 {

    public static final ReadyStateAction INSTANCE = new ReadyStateAction();

    public ReadyStateAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return StateGraph.State.Waiting.INSTANCE;
    }
}
