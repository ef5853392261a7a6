/*
 * Splits a fixed pixel spacing among grid columns so that items keep equal widths. The column
 * comes from the adapter position modulo spanCount, which assumes each item fills one span.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;


    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {

        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // spanCount is a divisor here and below, so it must be nonzero.
        int column = position % this.spanCount;
        int space;
        if (this.includeEdge) {
            space = this.spacing;
            // Example with spanCount 3 and spacing 12: columns 0, 1 and 2 get left 12, 8, 4 and
            // right 4, 8, 12. Neighbouring gaps add up to 12.
            outRect.left = space - column * space / this.spanCount;
            outRect.right = (column + 1) * space / this.spanCount;
            if (position < this.spanCount) {
                outRect.top = space;
            }

            outRect.bottom = this.spacing;
        } else {
            space = this.spacing;
            // The same grid without edges gets left 0, 4, 8 and right 8, 4, 0. Only rows after the
            // first get a top gap.
            outRect.left = column * space / this.spanCount;
            outRect.right = space - (column + 1) * space / this.spanCount;
            if (position >= this.spanCount) {
                outRect.top = space;
            }
        }

    }
}
