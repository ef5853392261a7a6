package app.chapter.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Writes the chapter page header (class and subject, exercise type, solution count) whenever one
 * of those state values changes.
 */
public final class HeaderUpdater extends Lambda implements Function3 {
    public final ChapterPageFragment fragment;

    public HeaderUpdater(ChapterPageFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object classAndSubjectName, Object typeName, Object solutionCount) {
        fragment.bindHeader((String) classAndSubjectName, (String) typeName, (String) solutionCount);
        return Unit.INSTANCE;
    }
}
