/*
 * Handles a tap on a step's body: it unfolds a folded step through the fold selection the adapter
 * shares with the arrow listeners.
 */
package solution.detail.video;

import android.view.View;

import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;
import app.solution.detail.ai.SolutionStepViewHolder;
import app.recycler.animation.StepFoldManager;

import com.fenrozo.business.solution.widget.AiSolutionDetailStepView;

public final class StepViewClickListener implements View.OnClickListener {

    public final AiSolutionDetailStepView stepView;
    public final StepAdapter adapter;
    public final SolutionStepViewHolder holder;

    public StepViewClickListener(
            AiSolutionDetailStepView stepView,
            StepAdapter adapter,
            SolutionStepViewHolder holder,
            int position,
            BaseViewHolder2<AdapterItem> holder2
    ) {
        this.stepView = stepView;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Ignored when the step is already open, while a fold animation runs, or when the view has
        // no sub part. Otherwise clicks are turned off before toggling, so repeated taps cannot
        // toggle again until the next bind.
        if (stepView.isFold() && !StepFoldManager.isFolding() && stepView.getSubPart() != null) {
            stepView.setClickable(false);
            adapter.stepSelection.toggle(holder);
        }
    }
}
