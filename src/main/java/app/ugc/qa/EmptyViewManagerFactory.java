/*
 * Kotlin zero-argument lambdas that serve as factories for lazily created empty views. AnswerTab
 * hands the outer singleton to LazyKt.lazy. The nested singleton does the same job for
 * QuestionEmptyView.
 */
package app.ugc.qa;

import app.ugc.me.emptyview.QuestionEmptyView;
import app.ugc.me.emptyview.AnswerEmptyView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared and stateless. Each invoke builds a new AnswerEmptyView.
 */
public final class EmptyViewManagerFactory extends Lambda implements Function0 {
    public static final EmptyViewManagerFactory INSTANCE = new EmptyViewManagerFactory();

    @Override
    public Object invoke() {
        return new AnswerEmptyView();
    }

    public EmptyViewManagerFactory() {
        // Arity 0 matches Function0, which Kotlin's Lambda base expects.
        super(0);
    }

    public static final class QuestionEmptyViewFactory extends Lambda<QuestionEmptyView> implements Function0<QuestionEmptyView> {
        public static final QuestionEmptyViewFactory INSTANCE = new QuestionEmptyViewFactory();

        public QuestionEmptyViewFactory() {
            // Arity 0, as for the outer factory.
            super(0);
        }

        @Override
        public QuestionEmptyView invoke() {
            return new QuestionEmptyView();
        }
    }
}
