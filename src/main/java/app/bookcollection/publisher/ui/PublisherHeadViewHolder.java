/*
 * Binds a publisher header row by writing the item's title into one TextView. The view is found by
 * id on the first bind and then kept in the holder's map for later binds.
 */
package app.bookcollection.publisher.ui;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;

import com.fenrozo.business.bookcollection.publisher.viewitem.PublisherHeadViewItem;

import java.util.HashMap;

public final class PublisherHeadViewHolder extends BaseViewHolder2 {
    // Views looked up by id, cached so findViewById runs once per id
    public HashMap viewCache;

    @Override // app.feed.holder.BaseViewHolder2
    public void onBindItem(AdapterItem adapterItem) {
        // A null item skips the whole bind, so the text view is left as it was.
        PublisherHeadViewItem publisherHeadViewItem = (PublisherHeadViewItem) adapterItem;
        if (publisherHeadViewItem != null) {
            // The map is created on the first bind rather than in the constructor.
            if (viewCache == null) {
                viewCache = new HashMap<>();
            }
            // If the cached entry is absent, the view is looked up under the holder's itemView and
            // stored.
            View view = (View) viewCache.get(R.id.a6v);
            if (view == null) {
                View itemView = this.itemView;
                if (itemView == null) {
                    view = null;
                } else {
                    view = itemView.findViewById(R.id.a6v);
                    viewCache.put(R.id.a6v, view);
                }
            }
            // The view is cast and used directly, so the id has to resolve to a TextView inside
            // itemView.
            TextView textView = (TextView) view;
            textView.setText(publisherHeadViewItem.getTitle());
        }
    }

    public PublisherHeadViewHolder(View view) {
        super(view);
    }
}
