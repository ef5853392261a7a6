package app.chapter.page;

public final class ReloadClickAction extends l2.v.c.k implements l2.v.b.l {
    public final ChapterPageFragment this$0;

    public ReloadClickAction(ChapterPageFragment chapterPageFragment) {
        super(1);
        this.this$0 = chapterPageFragment;
    }

    @Override
    public Object a(Object view) {
        this.this$0.getChapterMainViewModel().reload();
        return l2.o.a;
    }
}
