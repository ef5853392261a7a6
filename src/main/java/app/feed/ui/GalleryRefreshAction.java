package app.feed.ui;

import android.view.View;

import com.fenrozo.business.library.gallery.views.BooksGalleryActivity;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

public final class GalleryRefreshAction extends k implements l {
    public final BooksGalleryActivity activity;

    public GalleryRefreshAction(BooksGalleryActivity booksGalleryActivity) {
        super(1);
        this.activity = booksGalleryActivity;
    }

    /**
     * Whatever view is passed, each call shows the board selector and returns o.a.
     */
    @Override
    public Object a(Object obj) {
        View view = (View) obj;
        this.activity.showBoardSelector();
        return o.a;
    }
}
