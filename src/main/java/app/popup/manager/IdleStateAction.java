package app.popup.manager;

/**
 * Hide target in WaitingStateSetup; always yields Idle with no side effect.
 */
public final class IdleStateAction extends l2.v.c.k implements l2.v.b.a {

    public static final IdleStateAction INSTANCE = new IdleStateAction();

    public IdleStateAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return StateGraph.State.Idle.INSTANCE;
    }
}
