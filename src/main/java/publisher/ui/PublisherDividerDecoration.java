/*
 * Draws a thin divider under a publisher row when the next row is also a publisher row. No line
 * appears next to a letter header or after the last row. getItemOffsets reserves the divider
 * height below such a row, and onDraw paints a rectangle of that height into the reserved space.
 * Both decide by asking hasDividerBelow with the child's adapter position.
 */
package publisher.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.MutableListAdapter;
import app.base.BaseApplication;
import app.homework.solve.R;
import com.outline.text.builder.LogBuilder;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.bookcollection.publisher.viewitem.PublisherHeadViewItem;
import com.fenrozo.business.bookcollection.publisher.viewitem.PublisherViewItem;

public final class PublisherDividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint dividerPaint;
    /**
     * Half a density-independent pixel, rounded. Density 2.0 gives (int)(1.0 + 0.5) = 1 px, and
     * density 3.0 gives (int)(1.5 + 0.5) = 2 px.
     */
    public final int dividerHeight = (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 0.5f + 0.5f);

    // A divider is drawn only between two consecutive publisher rows
    public final boolean hasDividerBelow(int i, RecyclerView recyclerView) {
        // There is no divider for an adapter that is not a MutableListAdapter, or for a position
        // outside its item range, such as NO_POSITION (-1) for a child being removed.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || !(adapter instanceof MutableListAdapter) || i < 0 || i >= ((MutableListAdapter) adapter).copyItems().size()) {
            return false;
        }
        AdapterItem item = ((MutableListAdapter) adapter).items.get(i);
        if (item == null) {
            return false;
        }
        if (item instanceof PublisherHeadViewItem) {
            return false;
        }
        // Only a publisher row can have a divider below it, and the last item has no following
        // row, so it never gets one.
        if (!(item instanceof PublisherViewItem) || i >= ((MutableListAdapter) adapter).copyItems().size() - 1) {
            return false;
        }
        // Example: the rows head A, publisher, publisher, head B, publisher get a divider only
        // below position 1, because position 2 is followed by a header and position 4 is last.
        AdapterItem item2 = ((MutableListAdapter) adapter).getItem(i + 1);
        if (item2 != null) {
            return item2 instanceof PublisherViewItem;
        }
        return false;
    }

    public PublisherDividerDecoration() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        // The divider color is read from the app resources once, at construction.
        paint.setColor(resources.getColor(R.color.ja));
        this.dividerPaint = paint;
    }

        @Override
        public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int childCount = recyclerView.getChildCount();
        Logger.i("PublisherDividerDecoration", "childCount: " + childCount);
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = recyclerView.getChildAt(i2);
            int e = recyclerView.getChildAdapterPosition(childAt);
            Logger.i("PublisherDividerDecoration", "childIndex: " + i2 + ", " + e);
            if (hasDividerBelow(e, recyclerView)) {
                Rect rect = new Rect();
                // The divider starts 16 dp in from the child's left edge (48 px at density 3) and
                // runs to the child's right edge.
                rect.left = childAt.getLeft() + ((int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * ((float) 16) + 0.5f));
                // It sits directly below the child's bottom, in the space that getItemOffsets
                // added.
                rect.top = childAt.getBottom();
                rect.right = childAt.getRight();
                rect.bottom = childAt.getBottom() + this.dividerHeight;
                canvas.drawRect(rect, this.dividerPaint);
            }
        }
    }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (hasDividerBelow(recyclerView.getChildAdapterPosition(view), recyclerView)) {
            // Only the bottom offset is set; the other sides keep the values the RecyclerView
            // passed in.
            rect.bottom = this.dividerHeight;
        }
    }
}
