package app.popup.manager;

/**
 * Load while Waiting stays in Waiting; listeners still see the transition.
 */
public final class ReadyStateAction extends l2.v.c.k implements l2.v.b.a {

    public static final ReadyStateAction INSTANCE = new ReadyStateAction();

    public ReadyStateAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return StateGraph.State.Waiting.INSTANCE;
    }
}
