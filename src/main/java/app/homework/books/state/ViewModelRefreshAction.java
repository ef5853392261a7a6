package app.homework.books.state;

public final class ViewModelRefreshAction extends l2.v.c.k implements l2.v.b.l {
    public final BookViewModelFactory this$0;

    public ViewModelRefreshAction(BookViewModelFactory bookViewModelFactory) {
        super(1);
        this.this$0 = bookViewModelFactory;
    }

    @Override
    public Object a(Object state) {
        ((f.c.b.z) this.this$0.fragment).f();
        return l2.o.a;
    }
}
