/*
 * Shows a BookTitleItem's title in text view aaj, which it finds through a lazily created
 * per-holder view cache.
 */
package app.popular.gallery.holder;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;
import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;

import com.fenrozo.business.library.gallery.items.BookTitleItem;

import java.util.HashMap;
import kotlinx.android.extensions.LayoutContainer;

public final class BookTitleViewHolder extends BaseViewHolder2 implements LayoutContainer {
    public HashMap _$_findViewCache;
    public final View containerView;

    public BookTitleViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    @Override
    public void bind(AdapterItem adapterItem) {
        BookTitleItem bookTitleItem = (BookTitleItem) adapterItem;
        // A null item leaves the previous title in place.
        if (bookTitleItem != null) {
            // Inline form of the view cache: the map is created on first use, and each lookup
            // result, even null, is stored under the id.
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view = (View) this._$_findViewCache.get(Integer.valueOf(R.id.aaj));
            if (view == null) {
                View view2 = this.containerView;
                if (view2 == null) {
                    // Without a container view nothing is cached and view stays null.
                    view = null;
                } else {
                    view = view2.findViewById(R.id.aaj);
                    this._$_findViewCache.put(Integer.valueOf(R.id.aaj), view);
                }
            }
            ((TextView) view).setText(bookTitleItem.getTitle());
        }
    }
}
