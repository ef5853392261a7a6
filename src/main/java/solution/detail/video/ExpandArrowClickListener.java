/*
 * Handles the expand-arrow tap on a step: it makes the whole step view unclickable, then toggles
 * that step's fold through the adapter's shared selection helper. The step body's own tap handler
 * therefore does not fire again until the next bind sets a listener on it, which makes it
 * clickable again.
 */
package solution.detail.video;

import android.view.View;

import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;
import app.solution.detail.ai.SolutionStepViewHolder;

import com.fenrozo.business.solution.widget.AiSolutionDetailStepView;

public final class ExpandArrowClickListener implements View.OnClickListener {

    public final AiSolutionDetailStepView stepView;
    public final StepAdapter adapter;
    public final SolutionStepViewHolder holder;

    public ExpandArrowClickListener(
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
        stepView.setClickable(false);
        adapter.stepSelection.toggle(holder);
    }

}
