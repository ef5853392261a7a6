/*
 * Handles a step's next-step arrow by unfolding the step after it, scrolling first when needed. It
 * compares the tapped step's adapter position with the last visible position of the list holding
 * the row. If the step is at or past that edge, it smooth-scrolls one row down and expands the
 * next step 100 ms later through ScrollToStepRunnable; otherwise it expands at once.
 */
package solution.detail.video;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;
import app.solution.detail.ai.SolutionStepViewHolder;

public final class NextStepClickListener implements View.OnClickListener {

    public final StepAdapter adapter;
    public final SolutionStepViewHolder holder;
    public final BaseViewHolder2<AdapterItem> viewHolder;

    public NextStepClickListener(
            StepAdapter adapter,
            SolutionStepViewHolder holder,
            int position,
            BaseViewHolder2<AdapterItem> holder2
    ) {
        this.adapter = adapter;
        this.holder = holder;
        this.viewHolder = holder2;
    }

    @Override
    public final void onClick(View view) {

        // The row's parent is taken as the list; a row that is not attached has no parent, and the
        // tap does nothing.
        RecyclerView recyclerView = (RecyclerView) viewHolder.itemView.getParent();

        if (recyclerView != null) {
            RecyclerView.LayoutManager recyclerLayoutManager = recyclerView.getLayoutManager();
            // Stays -1 for a layout manager that is not linear, so every tap then takes the scroll
            // path.
            int lastPosition = -1;
            if (recyclerLayoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerLayoutManager;
                if (linearLayoutManager != null)
                    lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
            int currentPosition = holder.getAdapterPosition();
            // If the step is at position 4 and position 4 is the last visible row, the list
            // scrolls to 5 and expansion waits for the posted runnable. A step at position 2
            // expands its next step immediately.
            if (currentPosition >= lastPosition) {
                // bring the next item into view first, then expand it shortly after
                recyclerView.smoothScrollToPosition(currentPosition + 1);
                recyclerView.postDelayed(new ScrollToStepRunnable(this, recyclerView), 100L);
            } else {
                adapter.stepSelection.expandNext(holder);
            }
        }
    }
}
