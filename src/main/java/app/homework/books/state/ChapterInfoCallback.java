/*
 * Four-argument callback that hands the typeName, classAndSubjectName, chapterCount and
 * solutionCount strings to the fragment's bindInfoTexts in that same order.
 */
package app.homework.books.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ChapterInfoCallback extends Lambda implements Function4 {
    public final TextbookPageFragment $fragment;

    public ChapterInfoCallback(TextbookPageFragment textbookPageFragment) {
        super(4);
        this.$fragment = textbookPageFragment;
    }

    @Override
    public Object invoke(Object typeName, Object classAndSubjectName, Object chapterCount, Object solutionCount) {
        // Arguments are cast to String by position, so callers must pass them in typeName,
        // classAndSubjectName, chapterCount, solutionCount order; a non-String value throws
        // ClassCastException, while null passes through unchanged.
        invoke((String) typeName, (String) classAndSubjectName, (String) chapterCount, (String) solutionCount);
        return Unit.INSTANCE;
    }

    public final void invoke(String typeName, String classAndSubjectName, String chapterCount, String solutionCount) {
        this.$fragment.bindInfoTexts(typeName, classAndSubjectName, chapterCount, solutionCount);
    }
}
