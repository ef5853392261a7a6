/*
 * Animates a RecyclerView item's height over 300 ms, from its current measured height to the
 * height it measures at now. createHeightAnimator re-measures the item, then attaches a height
 * update listener and a listener that blocks recycling of the holder during the run and sets the
 * StepFoldManager folding flag. It also attaches a listener that fixes the final layout size.
 * ViewStateListener is a variant that also toggles clickability on a view and clears the folding
 * flag on end or cancel.
 */
package app.recycler.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;

public final class HeightAnimator {
    public static final HeightAnimator instance = new HeightAnimator();

    /**
     * currentHeight is read before re-measuring, so the item must already have been measured; for
     * example 120 px now and 200 px after measure animates from 120 to 200.
     */
    public final Animator createHeightAnimator(RecyclerView.ViewHolder holder) {
        View parentView = (View) holder.itemView.getParent();
        int currentHeight = holder.itemView.getMeasuredHeight();
        // Measures at most the parent's width with unbounded height. With no parent, the width
        // limit is 0.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(parentView != null ? parentView.getMeasuredWidth() : 0, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int heightTo = holder.itemView.getMeasuredHeight();
        Logger.d("ofItemViewHeight", "start: " + currentHeight + " to end: " + heightTo);
        View view = holder.itemView;
        ValueAnimator animator = ValueAnimator.ofInt(currentHeight, heightTo);
        animator.setDuration(300L);
        animator.addUpdateListener(new HeightUpdateListener(view));
        animator.addListener(new RecyclerHolderListener(holder));
        // When the animation ends, the item keeps heightTo as a fixed height.
        animator.addListener(new LayoutRestoreListener(holder.itemView, ViewGroup.LayoutParams.MATCH_PARENT, heightTo));
        // The animator is returned unstarted; the caller starts it.
        return animator;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel too, so the fixed size is applied on
     * cancel as well.
     */
    public static final class LayoutRestoreListener extends AnimatorListenerAdapter {
        public final View view;
        public final int width;
        public final int height;

        public LayoutRestoreListener(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The params are changed in place and set back so that setLayoutParams requests a new
            // layout at the fixed size.
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * Keeps the holder out of the recycler pool while its height animates, so the view is not
     * rebound mid-animation.
     */
    public static class RecyclerHolderListener extends AnimatorListenerAdapter {
        public final RecyclerView.ViewHolder holder;

        public RecyclerHolderListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // RecyclerView counts setIsRecyclable calls, so each false here must be matched by a
            // true.
            holder.setIsRecyclable(false);
            StepFoldManager.INSTANCE.setFolding(true);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            holder.setIsRecyclable(true);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            holder.setIsRecyclable(true);
        }
    }

    /**
     * Blocks clicks on the optional view and recycling of the holder while the animation runs; on
     * end or cancel it restores both and clears the folding flag.
     */
    public static class ViewStateListener extends AnimatorListenerAdapter {
        public final RecyclerView.ViewHolder holder;
        public final View view;

        public ViewStateListener(RecyclerView.ViewHolder holder, View view) {
            this.holder = holder;
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // view may be null, in which case only the holder and the folding flag change.
            if (view != null) view.setClickable(false);
            holder.setIsRecyclable(false);
            StepFoldManager.INSTANCE.setFolding(true);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            if (view != null) view.setClickable(true);
            holder.setIsRecyclable(true);
            StepFoldManager.INSTANCE.setFolding(false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (view != null) view.setClickable(true);
            holder.setIsRecyclable(true);
            StepFoldManager.INSTANCE.setFolding(false);
        }
    }
}
