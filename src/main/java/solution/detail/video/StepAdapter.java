/*
 * List adapter for the AI solution screen that adds fold behaviour to step rows and binds every
 * row through the base holder methods. For each SolutionStepViewHolder it first binds fold state,
 * then installs click handlers for the expand arrow, the next-step arrow, the last-item fold arrow
 * and the step body. All of them act on the one stepSelection helper.
 */
package solution.detail.video;

import android.view.View;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.MutableListAdapter;
import app.feed.holder.BaseViewHolder2;
import app.solution.detail.ai.SolutionStepViewHolder;
import app.recycler.animation.StepFoldManager.FoldSelectionHelper;
import app.recycler.animation.StepFoldManager;

import com.fenrozo.business.solution.widget.AiSolutionDetailStepView;

import java.util.List;

public final class StepAdapter extends MutableListAdapter {

    public final FoldSelectionHelper<SolutionStepViewHolder> stepSelection;

    public StepAdapter(FoldSelectionHelper<SolutionStepViewHolder> stepSelection) {
        super(null, 1);
        this.stepSelection = stepSelection;
    }

    @Override
    public void bindViewHolder(BaseViewHolder2<AdapterItem> holder, int position, List<Object> payloads) {
        SolutionStepViewHolder it = holder instanceof SolutionStepViewHolder ? (SolutionStepViewHolder) holder : null;
        if (it != null) {
            stepSelection.bindFold(it, position);
            final AiSolutionDetailStepView stepView = it.stepView;
            // Listeners are created anew on each bind, so they capture the holder and position
            // shown now, not those of an earlier row.
            stepView.getExpandArrow().setOnClickListener(new ExpandArrowClickListener(stepView, this, it, position, holder));
            stepView.getNextStepArrow().setOnClickListener(new NextStepClickListener(this, it, position, holder));
            stepView.getLastItemFoldArrow().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    stepSelection.toggle(it);
                }
            });
            stepView.setOnClickListener(new StepViewClickListener(
                    stepView, this, it, position, holder
            ));
            // A recycled view can still show an earlier row's open state; it is animated closed
            // unless StepFoldManager lists this position as expanded.
            if (!StepFoldManager.getExpandedPositions().contains(position)
                    && !stepView.isFold()) {
                StepFoldManager.animateFold(it, it.stepView, false);
            }
        }

        // Every holder, step or not, gets both bindItem and bind with the same item and payloads.
        holder.bindItem(position, items.get(position), payloads);
        holder.bind(items.get(position), payloads);

    }
}
