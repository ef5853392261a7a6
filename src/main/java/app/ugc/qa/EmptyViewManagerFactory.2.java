package app.ugc.qa;

import app.ugc.me.emptyview.QuestionEmptyView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared supplier for the lazy empty view. Each call builds a new view, and the Lazy keeps the
 * first one.
 */
public final class EmptyViewManagerFactory extends Lambda<QuestionEmptyView> implements Function0<QuestionEmptyView> {
    public static final EmptyViewManagerFactory INSTANCE = new EmptyViewManagerFactory();

    public EmptyViewManagerFactory() {
        super(0);
    }

    @Override
    public QuestionEmptyView invoke() {
        return new QuestionEmptyView();
    }
}
