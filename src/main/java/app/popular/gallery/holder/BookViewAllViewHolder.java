/*
 * Binds the view-all toggle row. Its icon and label reflect whether the item is expanded, and the
 * frame z3 is wired to the item's view-all click. The listener is replaced on each bind with a
 * non-null item, and views come from a per-holder id cache.
 */
package app.popular.gallery.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.homework.solve.R;
import app.base.BaseApplication;
import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;

import com.fenrozo.business.library.gallery.items.BookViewAllViewItem;


import java.util.HashMap;
import kotlinx.android.extensions.LayoutContainer;
import tracking.report.EventReporter;

public final class BookViewAllViewHolder extends BaseViewHolder2 implements LayoutContainer {
    public HashMap _$_findViewCache;
    public final View containerView;

    /**
     * Lazy id-to-view cache over containerView. A miss is stored as null and searched again on the
     * next call, and a null container yields null.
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

    public BookViewAllViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    @Override
    public void bind(AdapterItem adapterItem) {
        BookViewAllViewItem bookViewAllViewItem = (BookViewAllViewItem) adapterItem;
        // A null item changes nothing, so the previous icon, label and listener stay.
        if (bookViewAllViewItem != null) {
            // Expanded shows drawable in with string o5, and collapsed shows im with o3. Both
            // branches set both views, so a recycled holder never keeps the other state.
            if (bookViewAllViewItem.getExpanded()) {
                ImageView imageView = (ImageView) _$_findCachedViewById(R.id.nx);
                // The icon and the label are each set only when found, so a layout without them
                // still binds.
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.in);
                }
                TextView textView = (TextView) _$_findCachedViewById(R.id.ab1);
                if (textView != null) {
                    textView.setText(BaseApplication.Companion.getInstance().getString(R.string.o5));
                }
            } else {
                ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.nx);
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.im);
                }
                TextView textView2 = (TextView) _$_findCachedViewById(R.id.ab1);
                if (textView2 != null) {
                    textView2.setText(BaseApplication.Companion.getInstance().getString(R.string.o3));
                }
            }
            ((FrameLayout) _$_findCachedViewById(R.id.z3)).setOnClickListener(EventReporter.toClickListener(new BookViewAllClickListener(bookViewAllViewItem)));
        }
    }
}
