/*
 * Binds a publisher row: the item's title goes into a TextView, and the same view gets a click
 * listener. The listener is built by wrapping a PublisherLinkClickAction through
 * EventReporter.toClickListener. findCachedViewById serves views from the holder's map, searching
 * itemView only on a miss.
 */
package app.bookcollection.publisher.ui;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;

import com.fenrozo.business.bookcollection.publisher.viewitem.PublisherViewItem;

import tracking.report.EventReporter;

import java.util.HashMap;

public final class PublisherViewHolder extends BaseViewHolder2 {
    // Views looked up by id, cached so findViewById runs once per id
    public HashMap viewCache;

    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // HashMap.get returns null both for a missing id and for an id stored with a null view. A
        // failed lookup is therefore repeated on every call.
        View view = (View) viewCache.get(i);
        if (view == null) {
            View itemView = this.itemView;
            if (itemView == null) {
                // Returns null without caching when the holder has no itemView.
                return null;
            }
            view = itemView.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onBindItem(AdapterItem adapterItem) {
        PublisherViewItem publisherViewItem = (PublisherViewItem) adapterItem;
        if (publisherViewItem != null) {
            // The title and the listener use the same id, so the second lookup comes from the
            // cache. A new click action is built on every bind, so a recycled holder always clicks
            // through to its current item.
            TextView textView = (TextView) findCachedViewById(R.id.a9q);
            textView.setText(publisherViewItem.getTitle());
            ((TextView) findCachedViewById(R.id.a9q)).setOnClickListener(EventReporter.toClickListener(new PublisherLinkClickAction(this, publisherViewItem)));
        }
    }

    public PublisherViewHolder(View view) {
        super(view);
    }
}
