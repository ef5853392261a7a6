/*
 * Spaces grid items by splitting the spacing across columns, worked out from each child's adapter
 * position. Items in the first row also get top spacing, and every item gets bottom spacing.
 */
package app.crop.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeEdge;
    public final int spacing;
    public final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super();
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        if (this.includeEdge) {
            // With edges, outer and inner gaps match: with spanCount 3 and spacing 30, column 0
            // gets left 30, right 10; column 1 gets 20 and 20; column 2 gets 10 and 30.
            outRect.left = this.spacing - column * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing / this.spanCount;
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }
        } else {
            // Without edges, the outer sides get 0: with spanCount 3 and spacing 30, column 0 gets
            // left 0, right 20; column 1 gets 10 and 10.
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }
        }

        outRect.bottom = this.spacing;
    }
}
