/*
 * Binds a recommendation title row: the adapter item is cast to its title item, the title TextView
 * is found once and cached by id in a lazily created map, and the item's title is set on it.
 */
package masterclass.video.detail.recommend;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import com.fenrozo.business.solution.masterclass.viewitem.MasterRecommendTitleViewItem;

import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;

import java.util.HashMap;
import java.util.List;

public final class MasterRecommendTitleViewHolder extends BaseViewHolder2 {
    public HashMap _$_findViewCache;

    @Override
    public void onBindItemWithPayloads(AdapterItem adapterItem, List payloads) {
        MasterRecommendTitleViewItem item = (MasterRecommendTitleViewItem) adapterItem;
        // A null item leaves the row as it was.
        if (item != null) {
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap<>();
            }

            View view = (View) this._$_findViewCache.get(R.id.tvMasterclassRecommendTitle);
            // On a cache miss the view is looked up from itemView and stored, so later binds of
            // this holder skip findViewById.
            if (view == null) {
                View itemView = this.itemView;
                if (itemView == null) {
                    view = null;
                } else {
                    view = itemView.findViewById(R.id.tvMasterclassRecommendTitle);
                    this._$_findViewCache.put(R.id.tvMasterclassRecommendTitle, view);
                }
            }
            ((TextView) view).setText(item.getTitle());
        }
    }

    /**
     * The root view is handed to the base holder, which exposes it as itemView for the lookup
     * above.
     */
    public MasterRecommendTitleViewHolder(View rootView) {
        super(rootView);
    }
}
