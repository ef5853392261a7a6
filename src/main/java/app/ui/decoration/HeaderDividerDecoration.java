/*
 * Places divider bars using a pair test on an item and its predecessor, and the test is repeated
 * in both methods, so a change must go into both. getItemOffsets reserves dividerSize in front of
 * a matching item: on its left when orientation is 0, above it otherwise. onDraw paints a
 * dividerColor bar into exactly that space, shortened at both ends on the cross axis by
 * dividerInset. Sizes pass through ViewUtils.dpToPx before use.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.view.effect.ViewUtils;
import kotlin.collections.ArraysKt;

public final class HeaderDividerDecoration extends RecyclerView.ItemDecoration {

    public final Context context;
    /**
     * Matched by value through equals, so boxed view types compare correctly. Despite the name,
     * listed types are the ones that receive bars.
     */
    public final Integer[] skipViewTypes;
    public final int orientation;
    public final float dividerSize;
    public final int dividerColor;
    /**
     * Null counts as an inset of 0.
     */
    public final Float dividerInset;


    public HeaderDividerDecoration(Context context, Integer[] skipViewTypes, int orientation, float dividerSize, int dividerColor, Float
            dividerInset) {

        super();

        this.context = context;
        this.skipViewTypes = skipViewTypes;
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.dividerColor = dividerColor;
        this.dividerInset = dividerInset;
    }

    /**
     * Checks only attached children and needs position above 0, since position 0 has no
     * predecessor to compare with.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        float top;
        float left;
        float right;
        float bottom;
        Context context;
        Float insetFloat;
        Paint paint = new Paint();
        paint.setColor(this.dividerColor);
        paint.setAntiAlias(true);
        RecyclerView nonEmptyParent;
        if (parent.getChildCount() > 0) {
            nonEmptyParent = parent;
        } else {
            nonEmptyParent = null;
        }

        RecyclerView recyclerView = nonEmptyParent;
        if (nonEmptyParent != null) {
            int childCount = nonEmptyParent.getChildCount();

            for (int index = 0; index < childCount; ++index) {
                View child = recyclerView.getChildAt(index);
                if (child != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (position > 0) {
                        // a divider is drawn only between two items whose view types are both listed
                        Integer[] viewTypes = this.skipViewTypes;
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        Integer viewType;
                        if (adapter != null) {
                            viewType = adapter.getItemViewType(position);
                        } else {
                            viewType = null;
                        }

                        // Decrementing position reads the previous item's type. Without an adapter
                        // viewType stays null, which matches only if the array holds null.
                        if (ArraysKt.contains(viewTypes, viewType)) {
                            viewTypes = this.skipViewTypes;
                            viewType = null;
                            adapter = recyclerView.getAdapter();
                            if (adapter != null) {
                                position--;
                                viewType = adapter.getItemViewType(position);
                            }

                            if (ArraysKt.contains(viewTypes, viewType)) {
                                // Horizontal: the bar spans from child.getLeft() minus dividerSize
                                // to child.getLeft(). Vertical: it spans from child.getTop() minus
                                // dividerSize to child.getTop().
                                if (this.orientation == 0) {
                                    left = (float) child.getLeft() - ViewUtils.dpToPx(this.context, this.dividerSize);
                                    top = (float) recyclerView.getPaddingTop();
                                    context = this.context;
                                    insetFloat = this.dividerInset;
                                    top += ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                    right = (float) child.getLeft();
                                    bottom = (float) recyclerView.getHeight() - (float) recyclerView.getPaddingBottom();
                                    insetFloat = this.dividerInset;
                                    bottom -= ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                } else {
                                    left = (float) recyclerView.getPaddingLeft();
                                    context = this.context;
                                    insetFloat = this.dividerInset;
                                    left += ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                    top = (float) child.getTop() - ViewUtils.dpToPx(this.context, this.dividerSize);
                                    right = (float) recyclerView.getWidth() - (float) recyclerView.getPaddingRight();
                                    insetFloat = this.dividerInset;
                                    right -= ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                    bottom = (float) child.getTop();
                                }

                                canvas.drawRect(left, top, right, bottom, paint);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Reserves the gap that onDraw fills, truncated to int. Position 0, unlisted types and a
     * missing adapter get no gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > 0) {
            Integer[] viewTypes = this.skipViewTypes;
            RecyclerView.Adapter adapter = parent.getAdapter();
            Integer previousViewType = null;
            Integer viewType;
            if (adapter != null) {
                viewType = adapter.getItemViewType(position);
            } else {
                viewType = null;
            }

            if (ArraysKt.contains(viewTypes, viewType)) {
                viewTypes = this.skipViewTypes;
                adapter = parent.getAdapter();
                if (adapter != null) {
                    position--;
                    viewType = adapter.getItemViewType(position);
                    previousViewType = viewType;
                }

                // Example with skipViewTypes {1, 2} and types 2, 1, 3, 1 by position: position 1
                // gets a gap. Positions 2 and 3 get none, because type 3 is not listed.
                if (ArraysKt.contains(viewTypes, previousViewType)) {
                    if (this.orientation == 0) {
                        outRect.left = (int) ViewUtils.dpToPx(this.context, this.dividerSize);
                    } else {
                        outRect.top = (int) ViewUtils.dpToPx(this.context, this.dividerSize);
                    }
                }
            }
        }

    }
}
