/*
 * Shows a solution section title. On bind it finds the title TextView through a lazily created id
 * cache and sets it to the item's title; a null item leaves the view unchanged.
 */
package app.search.book;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;
import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;

import com.fenrozo.business.search.item.SearchSolutionTitleViewItem;

import java.util.HashMap;

public final class SolutionTitleViewHolder extends BaseViewHolder2 {
    public HashMap viewCache;



    @Override
    public void onBindItem(AdapterItem feedItem) {
        SearchSolutionTitleViewItem searchSolutionTitleViewItem = (SearchSolutionTitleViewItem) feedItem;
        if (searchSolutionTitleViewItem != null) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            // The id cache is inlined here: on a miss, findViewById runs and its result is stored,
            // and a null itemView leaves view null.
            View view = (View) this.viewCache.get(Integer.valueOf(R.id.a75));
            if (view == null) {
                View itemView = this.itemView;
                if (itemView == null) {
                    view = null;
                } else {
                    view = itemView.findViewById(R.id.a75);
                    this.viewCache.put(Integer.valueOf(R.id.a75), view);
                }
            }
            ((TextView) view).setText(searchSolutionTitleViewItem.getTitle());
        }
    }

    public SolutionTitleViewHolder(View view) {
        super(view);
    }
}
