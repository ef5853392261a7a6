/*
 * Shows the screen's RecyclerView when the observed Boolean is true and hides it with GONE
 * otherwise; a null value fails when unboxed.
 */
package app.bookmark.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import androidx.lifecycle.Observer;

public final class ContentVisibilityObserver<T> implements Observer {
    public final BookmarkTabFragment tabFragment;

    @Override
    public void onChanged(Object var1) {
        ((RecyclerView) this.tabFragment._$_findCachedViewById(R.id.zt))
                .setVisibility((Boolean) var1 ? View.VISIBLE : View.GONE);
    }

    public ContentVisibilityObserver(BookmarkTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }
}
