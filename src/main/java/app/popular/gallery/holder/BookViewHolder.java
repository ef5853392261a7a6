/*
 * Binds a BookViewItem to a book row. The cover layout gets the item's image, and the title and
 * subtitle texts are filled. The row container's click runs the item's onClick through a
 * BookViewClickListener converted by EventReporter.toClickListener. Views come from a per-holder
 * id cache.
 */
package app.popular.gallery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.homework.solve.R;
import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;

import com.fenrozo.business.library.gallery.items.BookViewItem;
import com.fenrozo.common.uistandard.bookcover.BookCoverLayout;


import java.util.HashMap;
import kotlinx.android.extensions.LayoutContainer;
import tracking.report.EventReporter;

public final class BookViewHolder extends BaseViewHolder2 implements LayoutContainer {
    public HashMap _$_findViewCache;
    public final View containerView;

    /**
     * Lazy id-to-view cache over containerView. A miss is stored as null and searched again on the
     * next call, and a null container returns null.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.containerView;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public BookViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    @Override
    public void bind(AdapterItem adapterItem) {
        BookViewItem bookViewItem = (BookViewItem) adapterItem;
        // A null item leaves the row unchanged.
        if (bookViewItem != null) {
            ((BookCoverLayout) _$_findCachedViewById(R.id.c8)).setBookInfo(bookViewItem.getImage());
            ((TextView) _$_findCachedViewById(R.id.a6m)).setText(bookViewItem.getTitle());
            // The subtitle view is the only one null-checked here, so it is filled only when the
            // layout has it.
            TextView textView = (TextView) _$_findCachedViewById(R.id.a_g);
            if (textView != null) {
                textView.setText(bookViewItem.getSubtitle());
            }
            ((LinearLayout) _$_findCachedViewById(R.id.z1)).setOnClickListener(EventReporter.toClickListener(new BookViewClickListener(bookViewItem)));
        }
    }
}
