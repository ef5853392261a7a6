/*
 * Footer holder for a paging list that keeps the load-more footer behaviour and only resizes it,
 * replacing the item height and footer padding with pixel values scaled by screen density.
 */
package app.feed.paging.holder;

import android.view.View;

import app.base.BaseApplication;
import app.feed.loadmore.LoadMoreFooterHolder;
import app.outline.StringBuilders;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class PagingSpacingHolder extends LoadMoreFooterHolder {
    public PagingSpacingHolder(View itemView, int barColor, PagingRecyclerView recyclerView, PagingRecyclerView.OnPagingListener pagingListener, String label) {
        super(itemView, barColor, recyclerView, pagingListener);

        // Converts 44 dp to pixels, rounded to the nearest integer: at density 2.75, 44 * 2.75 +
        // 0.5 = 121.5, which the cast truncates to 121. Assigned after super, so it replaces
        // whatever the base constructor set.
        this.itemHeight = (int) (44 * StringBuilders.getDisplayMetrics(BaseApplication.Companion).density + 0.5f);
        // Same conversion for 12 dp of padding; at density 2.0 this gives 24.5, truncated to 24.
        this.footerPadding = (int) (12 * StringBuilders.getDisplayMetrics(BaseApplication.Companion).density + 0.5f);
    }
}
