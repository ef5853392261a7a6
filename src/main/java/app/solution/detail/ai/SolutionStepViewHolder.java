/*
 * Binds one step of a foldable AI solution detail into an AiSolutionDetailStepView and takes part
 * in StepFoldManager's fold animations. bind registers this holder as the item's presenter. It
 * then fills the view either as a closing step, with a formula only and no click, or as a regular
 * step with formula, remark and, when a title exists, a tappable arrow. animateArrow rotates the
 * arrow that suits the item's position. onDetach folds an open view whose position StepFoldManager
 * does not list as expanded.
 */
package app.solution.detail.ai;

import android.view.View;

import app.homework.solve.R;

import com.fenrozo.business.solution.detail.viewitem.SolutionAiDetailContentViewItem;
import com.fenrozo.business.solution.widget.AiSolutionDetailStepView;
import com.fenrozo.common.uistandard.imageview.PressImageView;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.recycler.animation.StepFoldManager.FoldableHolder;
import app.recycler.animation.StepFoldManager;
import app.solution.data.AiSolutionStepEntity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SolutionStepViewHolder extends BaseViewHolder2 implements FoldableHolder {
    /**
     * Step view found once in the constructor; all binding goes through it.
     */
    public final AiSolutionDetailStepView stepView;

    public SolutionStepViewHolder(View view) {
        super(view);
        this.stepView = (AiSolutionDetailStepView) view.findViewById(R.id.r0);
    }

    /**
     * Folding turns the arrow from 180 to 0 degrees, and unfolding turns it from 0 to 180. The
     * last item uses its own fold arrow, and the others use the expand arrow.
     */
    public void animateArrow(boolean fold, boolean isLastItem) {
        if (isLastItem) {
            AiSolutionDetailStepView aiSolutionDetailStepView = this.stepView;
            PressImageView lastItemFoldArrow = aiSolutionDetailStepView.getLastItemFoldArrow();
            if (fold) {
                aiSolutionDetailStepView.animateRotation(lastItemFoldArrow, 180.0f, 0.0f, true);
            } else {
                aiSolutionDetailStepView.animateRotation(lastItemFoldArrow, 0.0f, 180.0f, true);
            }
        } else if (fold) {
            this.stepView.animateRotation(this.stepView.getExpandArrow(), 180.0f, 0.0f, true);
        } else {
            this.stepView.animateRotation(this.stepView.getExpandArrow(), 0.0f, 180.0f, true);
        }
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void bind(AdapterItem adapterItem, List list) {
        SolutionAiDetailContentViewItem solutionAiDetailContentViewItem = (SolutionAiDetailContentViewItem) adapterItem;
        if (solutionAiDetailContentViewItem != null) {
            solutionAiDetailContentViewItem.setPresenter(this);
        }
        AiSolutionDetailStepView aiSolutionDetailStepView = this.stepView;
        String str = null;
        if (solutionAiDetailContentViewItem != null) {
            AiSolutionStepEntity content = solutionAiDetailContentViewItem.getContent();
            if (content != null) {
                str = content.getName();
            }
        }
        aiSolutionDetailStepView.setStepName(str);
        PressImageView pressImageView = (PressImageView) this.stepView.findCachedView(R.id.p3);
        // The arrow angle follows the view's current fold state: 0 when folded, 180 when open.
        pressImageView.setRotation(this.stepView.isFold() ? 0.0f : 180.0f);
        Boolean collapsible = solutionAiDetailContentViewItem != null ? solutionAiDetailContentViewItem.isCollapsible() : null;
        // A null item or a null collapsible flag ends in a NullPointerException, so every item
        // bound here must set that flag.
        if (collapsible == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (collapsible.booleanValue()) {
            // Collapsible items are drawn as the last step, showing the step text or, when it is
            // empty, the remark.
            this.stepView.setIsLastStep(true);
            CharSequence charSequence = solutionAiDetailContentViewItem.getContent().step;
            boolean stepEmpty = charSequence == null || charSequence.length() == 0;
            AiSolutionDetailStepView aiSolutionDetailStepView2 = this.stepView;
            if (stepEmpty) {
                str = solutionAiDetailContentViewItem.getContent().remark;
            } else {
                str = solutionAiDetailContentViewItem.getContent().step;
            }
            aiSolutionDetailStepView2.setLastStepFormula(str);
            this.stepView.setClickable(false);
        } else {
            this.stepView.setIsLastStep(false);
            CharSequence title = solutionAiDetailContentViewItem.getTitle();
            // Without a title, the arrow is hidden and the view cannot be tapped. With a title, it
            // becomes the next-step formula.
            if (title == null || title.length() == 0) {
                ((PressImageView) this.stepView.findCachedView(R.id.p3)).setVisibility(View.GONE);
                this.stepView.setClickable(false);
            } else {
                pressImageView.setVisibility(View.VISIBLE);
                this.stepView.setClickable(true);
                this.stepView.setNextStepFormula(solutionAiDetailContentViewItem.getTitle());
            }
            this.stepView.setStepFormula(solutionAiDetailContentViewItem.getContent().step);
            AiSolutionDetailStepView aiSolutionDetailStepView3 = this.stepView;
            CharSequence charSequence2 = solutionAiDetailContentViewItem.getContent().remark;
            boolean remarkEmpty = charSequence2 == null || charSequence2.length() == 0;
            AiSolutionStepEntity content2 = solutionAiDetailContentViewItem.getContent();
            // The remark line falls back to the step name when the remark is empty.
            if (remarkEmpty) {
                str = content2.getName();
            } else {
                str = content2.remark;
            }
            aiSolutionDetailStepView3.setStepRemark(str);
        }
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onDetach() {
        // On detach, an open step whose adapter position is not in the expanded set is folded and
        // its arrow reset, so a recycled view does not carry an open state to another position.
        if (!StepFoldManager.getExpandedPositions().contains(Integer.valueOf(getAdapterPosition())) && !this.stepView.isFold()) {
            StepFoldManager.animateFold(this, this.stepView, false);
            this.stepView.getExpandArrow().setRotation(0.0f);
        }
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onAttach() {
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onDeferredBind() {
    }
}
