package app.bookmark.tab;

import i2.p.t;

public final class TitleObserver<T> implements t {
    public final BookmarkTabFragment tabFragment;

    @Override
    public void a(Object var1) {
        String tabName = "";

        l2.i viewLayoutPair = (l2.i) this.tabFragment.getViewModel().getFragmentData().a();
        if (viewLayoutPair != null) {
            String transientTitle = (String) viewLayoutPair.h;
            tabName = transientTitle != null ? transientTitle : "";
        }

        this.tabFragment.reportTabShow(tabName);
    }

    public TitleObserver(BookmarkTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }
}
