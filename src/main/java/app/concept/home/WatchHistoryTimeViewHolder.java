/*
 * Binds a watch-history date header row: it formats the item's watch time as an English
 * month-and-day label. When the item is marked finished, it also shows the year in a second label;
 * otherwise that label is removed.
 */
package app.concept.home;

import android.view.View;
import android.widget.TextView;

import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;
import app.homework.solve.R;
import app.view.effect.ViewUtils;

import com.fenrozo.business.learn.concept.viewitem.WatchHistoryTimeViewItem;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public final class WatchHistoryTimeViewHolder extends BaseViewHolder2 {
    /**
     * Lazily created map from view id to the view found under itemView; nothing clears it, since
     * itemView does not change for a holder.
     */
    public HashMap _$_findViewCache;

    /**
     * A cache miss calls findViewById on itemView and stores the result; a stored null reads back
     * as a miss and is looked up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.itemView;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onBindItem(AdapterItem item) {
        // A null item leaves both labels as the recycled row last showed them.
        WatchHistoryTimeViewItem viewItem = (WatchHistoryTimeViewItem) item;
        if (viewItem != null) {
            ((TextView) _$_findCachedViewById(R.id.aa_)).setText(
                new SimpleDateFormat("MMM d", Locale.ENGLISH).format(Long.valueOf(viewItem.getWatchTime())));
            // getWatchTime is boxed to Long, so SimpleDateFormat.format reads it as epoch
            // milliseconds in the device's default time zone; "MMM d" gives an abbreviated English
            // month and day with no year.
            if (viewItem.getFinished()) {
                ViewUtils.setVisibility((TextView) _$_findCachedViewById(R.id.aac), View.VISIBLE);
                ((TextView) _$_findCachedViewById(R.id.aac)).setText(
                    new SimpleDateFormat("yyyy", Locale.ENGLISH).format(Long.valueOf(viewItem.getWatchTime())));
                return;
            }
            // GONE removes the year label from layout, which also undoes the VISIBLE set when this
            // holder last bound a finished item.
            ViewUtils.setVisibility((TextView) _$_findCachedViewById(R.id.aac), View.GONE);
        }
    }

    public WatchHistoryTimeViewHolder(View view) {
        super(view);
    }
}
