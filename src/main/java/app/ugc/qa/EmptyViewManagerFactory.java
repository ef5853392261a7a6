package app.ugc.qa;

import app.ugc.qa.empty.AnswerEmptyViewManager;

/**
 * Shared and stateless. Each invoke builds a new AnswerEmptyViewManager.
 */
public final class EmptyViewManagerFactory extends l2.v.c.k implements l2.v.b.a {
    public static final EmptyViewManagerFactory INSTANCE = new EmptyViewManagerFactory();

    @Override
    public Object invoke() {
        return new AnswerEmptyViewManager();
    }

    public EmptyViewManagerFactory() {
        // 0 is the arity: invoke takes no arguments.
        super(0);
    }
}
