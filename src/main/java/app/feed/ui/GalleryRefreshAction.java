/*
 * Kotlin one-argument function that ignores the view it gets, asks the gallery activity to show
 * its board selector, and returns Unit.
 */
package app.feed.ui;

import android.view.View;

import com.fenrozo.business.library.gallery.views.BooksGalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GalleryRefreshAction extends Lambda implements Function1 {
    public final BooksGalleryActivity activity;

    public GalleryRefreshAction(BooksGalleryActivity booksGalleryActivity) {
        // Arity 1 matches Function1.
        super(1);
        this.activity = booksGalleryActivity;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        this.activity.showBoardSelector();
        return Unit.INSTANCE;
    }
}
