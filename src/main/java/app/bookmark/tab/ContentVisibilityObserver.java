package app.bookmark.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import i2.p.t;

public final class ContentVisibilityObserver<T> implements t {
    public final BookmarkTabFragment tabFragment;

    @Override
    public void a(Object var1) {
        ((RecyclerView) this.tabFragment._$_findCachedViewById(R.id.zt))
                .setVisibility((Boolean) var1 ? View.VISIBLE : View.GONE);
    }

    public ContentVisibilityObserver(BookmarkTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }
}
