/*
 * Sizes and paints divider bars for a RecyclerView. An orientation of 0 means horizontal, and any
 * other value is treated as vertical. getItemOffsets reserves a gap beside each item, and onDraw
 * paints a bar into that same gap, so both methods must pick sizes alike. Adapter position 0 uses
 * dividerWidth, middle items use dividerEndInset, and the last item uses dividerStartInset plus a
 * dividerEndOffset gap on its far side. firstInset shortens every bar at both ends on the cross
 * axis. Every size passes through ViewUtils.dpToPx before use.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.view.effect.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    public final Context context;
    public final int orientation;
    /**
     * Gap and bar size for the item at adapter position 0. The gap sits left of it in horizontal
     * lists, and above or below it in vertical ones.
     */
    public final float dividerWidth;
    /**
     * Despite the name, this is the size of the last item's main gap, not an inset.
     */
    public final float dividerStartInset;
    /**
     * Gap size for every item between the first and the last.
     */
    public final float dividerEndInset;
    /**
     * Size of the extra gap that the last item gets on the side opposite its main gap.
     */
    public final float dividerEndOffset;
    public final int dividerColor;
    /**
     * Shortens each bar by this amount at both ends on the cross axis, with null counting as 0.
     * getItemOffsets never reads it, so it changes no spacing.
     */
    public final Float firstInset;
    /**
     * Compared to true with Intrinsics.areEqual, so null behaves as false. In vertical lists, true
     * puts each item's main gap below it instead of above. Horizontal lists ignore it.
     */
    public final Boolean includeLastDivider;

    /**
     * Bits of defaultMask other than 256 and 128 have no effect. All other values are stored as
     * passed, with no range check.
     */
    public DividerDecoration(Context context, int orientation, float dividerWidth, float dividerStartInset, float dividerEndInset, float
            dividerEndOffset, int dividerColor, Float firstInset, Boolean includeLastDivider, int defaultMask) {

        super();

        // bits 256 and 128 of defaultMask replace the passed values with their defaults
        includeLastDivider = (defaultMask & 256) != 0 ? Boolean.valueOf(false) : includeLastDivider;
        firstInset = (defaultMask & 128) != 0 ? null : firstInset;
        this.context = context;
        this.orientation = orientation;
        this.dividerWidth = dividerWidth;
        this.dividerStartInset = dividerStartInset;
        this.dividerEndInset = dividerEndInset;
        this.dividerEndOffset = dividerEndOffset;
        this.dividerColor = dividerColor;
        this.firstInset = firstInset;
        this.includeLastDivider = includeLastDivider;
    }

    /**
     * Visits only the attached children, so items that are not attached are never painted. A new
     * Paint in dividerColor is built on each call.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        float top;
        float left;
        float right;
        float bottom;
        float edge;
        Context context;
        Float insetFloat;
        Paint paint = new Paint();
        paint.setColor(this.dividerColor);
        paint.setAntiAlias(true);
        RecyclerView nonEmptyParent;
        // With no children, nonEmptyParent stays null and the loop is skipped.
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
                    // the first item, the last item and the items between use their own divider sizes
                    if (position == 0) {
                        // Vertical first item: if includeLastDivider is not true, the bar fills
                        // the gap above the child. Example: child top 100 and dividerWidth giving
                        // 2 produce top 98, bottom 100. Otherwise the bar runs from the child's
                        // bottom down by dividerWidth.
                        if (this.orientation != 0) {
                            if (!Intrinsics.areEqual(this.includeLastDivider, true)) {
                                left = (float) recyclerView.getPaddingLeft();
                                context = this.context;
                                insetFloat = this.firstInset;
                                left += ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                top = (float) child.getTop() - ViewUtils.dpToPx(this.context, this.dividerWidth);
                                edge = (float) recyclerView.getWidth() - (float) recyclerView.getPaddingRight();
                                insetFloat = this.firstInset;
                                right = edge - ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                bottom = (float) child.getTop();
                            } else {
                                left = (float) recyclerView.getPaddingLeft();
                                context = this.context;
                                insetFloat = this.firstInset;
                                left += ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                top = (float) child.getBottom();
                                edge = (float) recyclerView.getWidth() - (float) recyclerView.getPaddingRight();
                                insetFloat = this.firstInset;
                                right = edge - ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                bottom = (float) child.getBottom() + ViewUtils.dpToPx(this.context, this.dividerWidth);
                            }
                        } else {
                            // Horizontal first item: the bar runs from child.getLeft() minus
                            // dividerWidth to child.getLeft(). Its height is the padded parent
                            // height less firstInset at the top and the bottom.
                            left = (float) child.getLeft() - ViewUtils.dpToPx(this.context, this.dividerWidth);
                            edge = (float) recyclerView.getPaddingTop();
                            context = this.context;
                            insetFloat = this.firstInset;
                            top = edge + ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                            right = (float) child.getLeft();
                            edge = (float) recyclerView.getHeight() - (float) recyclerView.getPaddingBottom();
                            insetFloat = this.firstInset;
                            bottom = edge - ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                        }
                    } else {
                        // Without an adapter itemCount is 0. A list of one item never reaches this
                        // branch, because position 0 is handled above, so that item gets only the
                        // dividerWidth bar.
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        int itemCount;
                        if (adapter != null) {
                            itemCount = adapter.getItemCount();
                        } else {
                            itemCount = 0;
                        }

                        // The last item gets two bars. The dividerStartInset bar is drawn right
                        // here. The dividerEndOffset bar on the opposite side is left in the four
                        // variables for the shared drawRect at the end of the loop.
                        if (position == itemCount - 1) {
                            if (this.orientation != 0) {
                                // With includeLastDivider, the dividerStartInset bar goes below
                                // and the dividerEndOffset bar goes above. Otherwise these two
                                // sides are swapped.
                                if (Intrinsics.areEqual(this.includeLastDivider, true)) {
                                    left = (float) recyclerView.getPaddingLeft();
                                    context = this.context;
                                    insetFloat = this.firstInset;
                                    left += ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                    top = (float) child.getBottom();
                                    edge = (float) recyclerView.getWidth() - (float) recyclerView.getPaddingRight();
                                    insetFloat = this.firstInset;
                                    right = edge - ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                    bottom = (float) child.getBottom() + ViewUtils.dpToPx(this.context, this.dividerStartInset);
                                    canvas.drawRect(left, top, right, bottom, paint);
                                    left = (float) recyclerView.getPaddingLeft();
                                    insetFloat = this.firstInset;
                                    left += ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                    top = (float) child.getTop() - ViewUtils.dpToPx(this.context, this.dividerEndOffset);
                                    edge = (float) recyclerView.getWidth() - (float) recyclerView.getPaddingRight();
                                    insetFloat = this.firstInset;
                                    right = edge - ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                    bottom = (float) child.getTop();
                                } else {
                                    left = (float) recyclerView.getPaddingLeft();
                                    context = this.context;
                                    insetFloat = this.firstInset;
                                    left += ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                    top = (float) child.getTop() - ViewUtils.dpToPx(this.context, this.dividerStartInset);
                                    edge = (float) recyclerView.getWidth() - (float) recyclerView.getPaddingRight();
                                    insetFloat = this.firstInset;
                                    right = edge - ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                    bottom = (float) child.getTop();
                                    canvas.drawRect(left, top, right, bottom, paint);
                                    left = (float) recyclerView.getPaddingLeft();
                                    insetFloat = this.firstInset;
                                    left += ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                    top = (float) child.getBottom();
                                    edge = (float) recyclerView.getWidth() - (float) recyclerView.getPaddingRight();
                                    insetFloat = this.firstInset;
                                    right = edge - ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                    bottom = (float) child.getBottom() + ViewUtils.dpToPx(this.context, this.dividerEndOffset);
                                }
                            } else {
                                // Horizontal last item: the dividerStartInset bar lies left of the
                                // child, and the dividerEndOffset bar right of it.
                                left = (float) child.getLeft() - ViewUtils.dpToPx(this.context, this.dividerStartInset);
                                edge = (float) recyclerView.getPaddingTop();
                                context = this.context;
                                insetFloat = this.firstInset;
                                top = edge + ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                right = (float) child.getLeft();
                                edge = (float) recyclerView.getHeight() - (float) recyclerView.getPaddingBottom();
                                insetFloat = this.firstInset;
                                bottom = edge - ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                canvas.drawRect(left, top, right, bottom, paint);
                                left = (float) child.getRight();
                                insetFloat = this.firstInset;
                                top = (float) recyclerView.getPaddingTop() + ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                right = (float) child.getRight() + ViewUtils.dpToPx(this.context, this.dividerEndOffset);
                                edge = (float) recyclerView.getHeight() - (float) recyclerView.getPaddingBottom();
                                insetFloat = this.firstInset;
                                bottom = edge - ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                            }
                        } else if (this.orientation != 0) {
                            if (!Intrinsics.areEqual(this.includeLastDivider, true)) {
                                left = (float) recyclerView.getPaddingLeft();
                                context = this.context;
                                insetFloat = this.firstInset;
                                left += ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                top = (float) child.getTop() - ViewUtils.dpToPx(this.context, this.dividerEndInset);
                                edge = (float) recyclerView.getWidth() - (float) recyclerView.getPaddingRight();
                                insetFloat = this.firstInset;
                                right = edge - ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                bottom = (float) child.getTop();
                            } else {
                                left = (float) recyclerView.getPaddingLeft();
                                context = this.context;
                                insetFloat = this.firstInset;
                                left += ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                top = (float) child.getBottom();
                                edge = (float) recyclerView.getWidth() - (float) recyclerView.getPaddingRight();
                                insetFloat = this.firstInset;
                                right = edge - ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                                bottom = (float) child.getBottom() + ViewUtils.dpToPx(this.context, this.dividerEndInset);
                            }
                        } else {
                            left = (float) child.getLeft() - ViewUtils.dpToPx(this.context, this.dividerEndInset);
                            edge = (float) recyclerView.getPaddingTop();
                            context = this.context;
                            insetFloat = this.firstInset;
                            top = edge + ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                            right = (float) child.getLeft();
                            edge = (float) recyclerView.getHeight() - (float) recyclerView.getPaddingBottom();
                            insetFloat = this.firstInset;
                            bottom = edge - ViewUtils.dpToPx(context, insetFloat != null ? insetFloat : 0.0F);
                        }
                    }

                    // Every branch leaves exactly one rectangle in left, top, right and bottom,
                    // and it is painted here.
                    canvas.drawRect(left, top, right, bottom, paint);
                }
            }
        }

    }

    /**
     * Fills outRect with the gap sizes that onDraw paints. The int cast truncates each size to
     * whole pixels.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Context context;
        float spacing;
        Context leftContext;
        // The horizontal branches that set only outRect.left break out of this labelled block to
        // the assignment at its end. Every vertical branch returns on its own.
        horizontal:
        {
            int position = parent.getChildAdapterPosition(view);
            if (this.orientation == 0) {
                if (position != 0) {
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    int itemCount;
                    if (adapter != null) {
                        itemCount = adapter.getItemCount();
                    } else {
                        itemCount = 0;
                    }

                    // The last horizontal item reserves dividerStartInset on the left and
                    // dividerEndOffset on the right, matching its two painted bars.
                    if (position == itemCount - 1) {
                        outRect.left = (int) ViewUtils.dpToPx(this.context, this.dividerStartInset);
                        outRect.right = (int) ViewUtils.dpToPx(this.context, this.dividerEndOffset);
                        return;
                    }

                    leftContext = this.context;
                    spacing = this.dividerEndInset;
                    break horizontal;
                }

                leftContext = this.context;
                spacing = this.dividerWidth;
            } else {
                RecyclerView.Adapter adapter = parent.getAdapter();
                int itemCount;
                if (adapter != null) {
                    itemCount = adapter.getItemCount();
                } else {
                    itemCount = 0;
                }

                float itemSpacing;
                // Position 0 is tested first. So in a one-item list the single item uses
                // dividerWidth but still takes the last-item branches below, and gets a
                // dividerEndOffset gap too.
                if (position == 0) {
                    itemSpacing = this.dividerWidth;
                } else if (position != itemCount - 1) {
                    itemSpacing = this.dividerEndInset;
                } else {
                    itemSpacing = this.dividerStartInset;
                }

                // Example for a vertical list with includeLastDivider false, three items,
                // dividerWidth 1, dividerEndInset 2, dividerStartInset 3 and dividerEndOffset 4,
                // before dpToPx. Position 0 gets top 1, position 1 gets top 2, and position 2 gets
                // top 3 and bottom 4.
                if (position != itemCount - 1) {
                    if (Intrinsics.areEqual(this.includeLastDivider, true)) {
                        outRect.bottom = (int) ViewUtils.dpToPx(this.context, itemSpacing);
                        return;
                    }

                    context = this.context;
                    spacing = itemSpacing;
                } else if (Intrinsics.areEqual(this.includeLastDivider, true)) {
                    outRect.bottom = (int) ViewUtils.dpToPx(this.context, itemSpacing);
                    context = this.context;
                    spacing = this.dividerEndOffset;
                } else {
                    outRect.top = (int) ViewUtils.dpToPx(this.context, itemSpacing);
                    outRect.bottom = (int) ViewUtils.dpToPx(this.context, this.dividerEndOffset);
                    return;
                }

                outRect.top = (int) ViewUtils.dpToPx(context, spacing);
                return;
            }
        }

        outRect.left = (int) ViewUtils.dpToPx(leftContext, spacing);
    }
}
