package app.homework.books.state;

public final class ChapterCountProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new ChapterCountProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getChapterCount();
    }

    @Override
    public String a() {
        return "chapterCount";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        // The chapter count comes from the getter as a String rather than a number, as this
        // signature records.
        return "getChapterCount()Ljava/lang/String;";
    }
}
