/*
 * Draws a thin divider below search results and adds top spacing before some header items.
 * getItemOffsets and onDraw both ask hasDividerAfter, so the space reserved below an item and the
 * line drawn into it always agree. Spacing values are dp converted with the screen density and
 * rounded by adding 0.5 before truncating.
 */
package app.search;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import app.util.DisplayUtils;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.MutableListAdapter;
import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.search.item.SearchBookAllViewItem;
import com.fenrozo.business.search.item.SearchResultItem;
import com.fenrozo.business.search.item.SearchSolutionTitleViewItem;
import com.fenrozo.business.search.item.SearchVideoAllViewItem;

/**
 * 搜索结果之间的分割线
 */
public final class SearchDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Anti-aliased paint in color je, set up once in the constructor.
     */
    public final Paint paint;
    public final int dividerHeight;

    /**
     * True only when the adapter is a MutableListAdapter, the index is in range, and the item is a
     * SearchResultItem that is not last. Example: three SearchResultItems give true for 0 and 1
     * and false for 2. A NO_POSITION (-1) index gives false.
     */
    public final boolean hasDividerAfter(int itemIndex, RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof MutableListAdapter && itemIndex >= 0) {
            MutableListAdapter listAdapter = (MutableListAdapter) adapter;
            if (itemIndex < listAdapter.copyItems().size()) {
                AdapterItem item = listAdapter.items.get(itemIndex);
                if (item != null && item instanceof SearchResultItem && itemIndex < listAdapter.copyItems().size() - 1) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition is -1 for a view without a position; hasDividerAfter and the
        // range check below then give no offsets.
        int itemIndex = parent.getChildAdapterPosition(view);
        if (this.hasDividerAfter(itemIndex, parent)) {
            // Only the bottom is set here, so a result row followed by a divider never gets the
            // top spacing below.
            outRect.bottom = this.dividerHeight;
        } else {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            AdapterItem item = null;
            if (adapter != null && adapter instanceof MutableListAdapter && position >= 0) {
                MutableListAdapter listAdapter = (MutableListAdapter) adapter;
                if (position < listAdapter.copyItems().size()) {
                    item = listAdapter.getItem(position);
                }
            }
            if (item != null) {
                if (item instanceof SearchVideoAllViewItem || item instanceof SearchBookAllViewItem || item instanceof SearchSolutionTitleViewItem) {
                    // Example: at density 2.0, 24 dp gives 24*2+0.5=48.5, which truncates to 48
                    // px.
                    outRect.top = (int) (24 * DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density + 0.5F);
                }
                // This runs after the header check, so the first item gets 12 dp even when it is
                // one of the header types.
                if (itemIndex == 0) {
                    outRect.top = (int) (12 * DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density + 0.5F);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        Logger.i("PublisherDividerDecoration", "childCount: " + childCount);

        // Only children on screen are visited; each one that owns a divider gets it drawn into the
        // space getItemOffsets reserved below it.
        for(int childIndex = 0; childIndex < childCount; ++childIndex) {
            View child = parent.getChildAt(childIndex);
            int itemIndex = parent.getChildAdapterPosition(child);
            Logger.i("PublisherDividerDecoration", "childIndex: " + childIndex + ", " + itemIndex);
            if (this.hasDividerAfter(itemIndex, parent)) {
                Rect dividerRect = new Rect();
                // The line is inset 16 dp on both sides and spans from the child's bottom down by
                // dividerHeight.
                dividerRect.left = child.getLeft() + (int)(16 * DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density + 0.5F);
                dividerRect.top = child.getBottom();
                dividerRect.right = child.getRight() - (int)(16 * DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density + 0.5F);
                dividerRect.bottom = child.getBottom() + this.dividerHeight;
                c.drawRect(dividerRect, this.paint);
            }
        }

    }

    public SearchDividerDecoration() {
        // Half a dp, rounded: density 2.0 gives (int)1.5 = 1 px, and 3.0 gives 2 px.
        this.dividerHeight = (int)(0.5F + 0.5F * DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.je));
    }
}
