package app.push.authorization;

import l2.Unit;
import l2.v.b.Function0;
import l2.v.c.Lambda;

/**
 * Stateless no-op used as the dismiss callback, so one shared instance is enough.
 */
public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }
}
