package app.homework.books.state;

public final class ChapterInfoCallback extends l2.v.c.k implements l2.v.b.r {
    public final TextbookPageFragment $fragment;

    public ChapterInfoCallback(TextbookPageFragment textbookPageFragment) {
        super(4);
        this.$fragment = textbookPageFragment;
    }

    @Override
    public Object a(Object typeName, Object classAndSubjectName, Object chapterCount, Object solutionCount) {
        invoke((String) typeName, (String) classAndSubjectName, (String) chapterCount, (String) solutionCount);
        return l2.o.a;
    }

    /**
     * Forwards the four strings unchanged and in the same order. Swapping casts in a() would put
     * each value in the wrong text.
     */
    public final void invoke(String typeName, String classAndSubjectName, String chapterCount, String solutionCount) {
        this.$fragment.bindInfoTexts(typeName, classAndSubjectName, chapterCount, solutionCount);
    }
}
