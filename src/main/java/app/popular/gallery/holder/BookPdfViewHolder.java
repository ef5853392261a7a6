/*
 * Binds a BookPdfViewItem to a card whose two images and label depend on the item's page count.
 * bind looks views up through a per-holder id cache and gives the frame a ripple background. It
 * then picks one of four image-and-text sets and hands the frame's press handling a listener that
 * runs the item's PDF click.
 */
package app.popular.gallery.holder;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.homework.solve.R;
import app.base.BaseApplication;
import app.view.effect.ViewUtils;
import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;

import com.fenrozo.business.library.gallery.items.BookPdfViewItem;

import java.util.HashMap;
import androidx.core.content.ContextCompat;
import kotlinx.android.extensions.LayoutContainer;

public final class BookPdfViewHolder extends BaseViewHolder2 implements LayoutContainer {
    public HashMap _$_findViewCache;
    public final View containerView;

    /**
     * Returns the view for id i, searching containerView once and caching the result in a lazily
     * created map. A failed search stores null, so the next call for that id searches again. A
     * null container returns null.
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

    public BookPdfViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    @Override
    public void bind(AdapterItem adapterItem) {
        BookPdfViewItem item = (BookPdfViewItem) adapterItem;
        int frameId = R.id.in;
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(frameId);
        Application application = BaseApplication.Companion.getInstance();
        Drawable drawable = ContextCompat.getDrawable(application, R.drawable.hr);
        // The ripple is rebuilt from drawable hr on every bind; if that drawable cannot be loaded,
        // the background is cleared instead.
        frameLayout.setBackgroundDrawable(drawable == null ? null : ViewUtils.rippleBackground(drawable, null, 1));
        if (item != null) {
            int pageCount = item.getPageCount();
            // Page counts 1, 2 and 3 each get their own pair of images and label. Any other count,
            // such as 0 or 5, falls to the hs/ht/ne set.
            if (pageCount == 1) {
                ((ImageView) _$_findCachedViewById(R.id.o3)).setImageResource(R.drawable.hy);
                ((ImageView) _$_findCachedViewById(R.id.o4)).setImageResource(R.drawable.hz);
                ((TextView) _$_findCachedViewById(R.id.oj)).setText(R.string.ng);
            } else if (pageCount != 2) {
                if (pageCount != 3) {
                    ((ImageView) _$_findCachedViewById(R.id.o3)).setImageResource(R.drawable.hs);
                    ((ImageView) _$_findCachedViewById(R.id.o4)).setImageResource(R.drawable.ht);
                    ((TextView) _$_findCachedViewById(R.id.oj)).setText(R.string.ne);
                } else {
                    ((ImageView) _$_findCachedViewById(R.id.o3)).setImageResource(R.drawable.hw);
                    ((ImageView) _$_findCachedViewById(R.id.o4)).setImageResource(R.drawable.hx);
                    ((TextView) _$_findCachedViewById(R.id.oj)).setText(R.string.nf);
                }
            } else {
                ((ImageView) _$_findCachedViewById(R.id.o3)).setImageResource(R.drawable.hu);
                ((ImageView) _$_findCachedViewById(R.id.o4)).setImageResource(R.drawable.hv);
                ((TextView) _$_findCachedViewById(R.id.oj)).setText(R.string.nd);
            }
            // Press handling is attached only for a non-null item, so a null item leaves whatever
            // listener an earlier bind set.
            ViewUtils.bounceOnPress((FrameLayout) _$_findCachedViewById(frameId), new BookPdfClickListener(item));
        }
    }
}
