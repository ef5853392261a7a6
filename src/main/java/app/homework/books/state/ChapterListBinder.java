package app.homework.books.state;

import java.util.List;

public final class ChapterListBinder extends l2.v.c.k implements l2.v.b.p {
    public final TextbookPageFragment this$0;

    public ChapterListBinder(TextbookPageFragment textbookPageFragment) {
        super(2);
        this.this$0 = textbookPageFragment;
    }

    @Override
    public Object a(Object list, Object str) {
        this.this$0.getChapterEpoxyController().setChapters((List) list, (String) str);
        return l2.o.a;
    }
}
