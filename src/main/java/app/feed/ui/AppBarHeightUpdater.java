/*
 * Runnable that reads the measured height of view jx into the activity's toolbarHeight and then
 * makes that height the minimum height of the collapsing toolbar eu. It then attaches the
 * activity's offsetChangedListener to app bar bt. Because getHeight is 0 until layout has run, it
 * gives a useful height only when posted after the views are measured.
 */
package app.feed.ui;

import android.widget.FrameLayout;

import app.homework.solve.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenrozo.business.library.gallery.views.BooksGalleryActivity;

public final class AppBarHeightUpdater implements Runnable {
    public final BooksGalleryActivity activity;

    public AppBarHeightUpdater(BooksGalleryActivity booksGalleryActivity) {
        this.activity = booksGalleryActivity;
    }

    @Override
    public final void run() {
        // When jx cannot be found nothing is changed, and the listener is not attached either.
        if (((FrameLayout) this.activity._$_findCachedViewById(R.id.jx)) != null) {
            BooksGalleryActivity booksGalleryActivity = this.activity;
            FrameLayout frameLayout = (FrameLayout) booksGalleryActivity._$_findCachedViewById(R.id.jx);
            booksGalleryActivity.toolbarHeight = frameLayout != null ? frameLayout.getHeight() : 0;
            FrameLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.activity._$_findCachedViewById(R.id.eu);
            if (collapsingToolbarLayout != null) {
                // The collapsing layout cannot shrink below the toolbar's measured height.
                collapsingToolbarLayout.setMinimumHeight(this.activity.toolbarHeight);
            }
            // Re-register so the listener is attached exactly once.
            ((AppBarLayout) this.activity._$_findCachedViewById(R.id.bt)).removeOnOffsetChangedListener(this.activity.offsetChangedListener);
            ((AppBarLayout) this.activity._$_findCachedViewById(R.id.bt)).addOnOffsetChangedListener(this.activity.offsetChangedListener);
        }
    }
}
