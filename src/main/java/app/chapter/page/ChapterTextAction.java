package app.chapter.page;

/**
 * Adapter that passes three string values to the fragment's bindHeader, keeping the order they
 * arrive in.
 */
public final class ChapterTextAction extends l2.v.c.k implements l2.v.b.q {
    public final ChapterPageFragment this$0;

    public ChapterTextAction(ChapterPageFragment chapterPageFragment) {
        super(3);
        this.this$0 = chapterPageFragment;
    }

    @Override
    public Object a(Object str, Object str2, Object str3) {
        this.this$0.bindHeader((String) str, (String) str2, (String) str3);
        return l2.o.a;
    }
}
