/*
 * Builds a compact preview of an AI solution inside a feed card: a question-type label, some
 * formula and step rows made from the first solution's steps, and a button that opens the full
 * solution. Each bind clears the row container and rebuilds it, choosing the layout by step count.
 * The button gets a touch listener that darkens it while pressed and a click listener that opens
 * the solution detail screen. Views are looked up through the same lazy id-to-view cache the other
 * holders use.
 */
package app.solution.detail.ai;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.homework.solve.R;

import com.fenrozo.business.solution.detail.viewitem.AiSolutionViewItem;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.solution.data.AiSolutionEntity;
import app.solution.data.AiSolutionItemEntity;
import app.solution.data.AiSolutionStepEntity;
import app.solution.view.LatexFormulaView;
import app.solution.view.StepItemView;

import java.util.HashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.android.extensions.LayoutContainer;

public final class AiSolutionViewHolder extends BaseViewHolder2 implements LayoutContainer {
    /**
     * Id-to-view cache for findViewCached. It stays null until the first lookup.
     */
    public HashMap _$_findViewCache;

    @Override // kotlinx.android.extensions.LayoutContainer
    public View getContainerView() {
        return this.itemView;
    }

    /**
     * Returns the view for this id from the cache, or searches itemView and caches the result. It
     * returns null only when there is no container view.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getContainerView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public AiSolutionViewHolder(View view) {
        super(view);
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onBindItem(AdapterItem adapterItem) {
        Integer num;
        List<AiSolutionStepEntity> list;
        CharSequence questionType;
        String solveMethod;
        AiSolutionEntity solution;
        AiSolutionEntity solution2;
        AiSolutionEntity solution3;
        List<AiSolutionItemEntity> list3;
        AiSolutionItemEntity aiSolutionItemEntity2;
        List<AiSolutionItemEntity> list4;
        AiSolutionItemEntity aiSolutionItemEntity3;
        List<AiSolutionItemEntity> list5;
        AiSolutionItemEntity aiSolutionItemEntity4;
        boolean questionTypeEmpty;
        AiSolutionViewItem aiSolutionViewItem = (AiSolutionViewItem) adapterItem;
        // Steps of the first solution entry. getOrNull gives null for an empty solutions list, so
        // any missing link leaves list null.
        if (aiSolutionViewItem == null || (solution3 = aiSolutionViewItem.getSolution()) == null || (list5 = solution3.solutions) == null || (aiSolutionItemEntity4 = (AiSolutionItemEntity) CollectionsKt.getOrNull(list5, 0)) == null) {
            list = null;
        } else {
            list = aiSolutionItemEntity4.steps;
        }
        ((LinearLayout) findViewCached(Integer.valueOf(R.id.s9))).removeAllViews();
        if (aiSolutionViewItem == null || (solution2 = aiSolutionViewItem.getSolution()) == null || (list4 = solution2.solutions) == null || (aiSolutionItemEntity3 = (AiSolutionItemEntity) CollectionsKt.getOrNull(list4, 0)) == null) {
            questionType = null;
        } else {
            questionType = aiSolutionItemEntity3.questionType;
        }
        TextView textView = (TextView) findViewCached(Integer.valueOf(R.id.r2));
        if (questionType == null || questionType.length() == 0) {
            questionTypeEmpty = true;
        } else {
            questionTypeEmpty = false;
        }
        // An empty or missing question type shows the fixed label instead.
        textView.setText(!questionTypeEmpty ? questionType : "Maths expression");
        if (aiSolutionViewItem == null || (solution = aiSolutionViewItem.getSolution()) == null || (list3 = solution.solutions) == null || (aiSolutionItemEntity2 = (AiSolutionItemEntity) CollectionsKt.getOrNull(list3, 0)) == null) {
            solveMethod = null;
        } else {
            solveMethod = aiSolutionItemEntity2.solveMethod;
        }
        if (list != null) {
            num = Integer.valueOf(list.size());
        } else {
            num = null;
        }
        // With one step, that step is shown alone as a formula, falling back to the solution's
        // formulaText when the step is empty. aiSolutionViewItem cannot be null here, because list
        // could only be set through it.
        if (num != null && num.intValue() == 1) {
            LatexFormulaView latexFormulaView = new LatexFormulaView(this.context, null, 0, 6);
            String firstStep = list.get(0).step;
            if (firstStep != null && firstStep.length() != 0) {
                latexFormulaView.setLatexFormula(list.get(0).step);
            } else {
                // Without a usable step, show the formula of the whole question.
                AiSolutionEntity fallbackSolution = aiSolutionViewItem.getSolution();
                latexFormulaView.setLatexFormula(fallbackSolution != null ? fallbackSolution.formulaText : null);
            }
            ((LinearLayout) findViewCached(Integer.valueOf(R.id.s9))).addView(latexFormulaView);
        } else if (num != null && num.intValue() == 2) {
            // With two steps, the first formula is always shown; the method label and the second
            // formula are added only if the second step has text.
            LatexFormulaView latexFormulaView2 = new LatexFormulaView(this.context, null, 0, 6);
            latexFormulaView2.setLatexFormula(list.get(0).step);
            ((LinearLayout) findViewCached(Integer.valueOf(R.id.s9))).addView(latexFormulaView2);
            CharSequence secondStep = list.get(1).step;
            if (!(secondStep == null || secondStep.length() == 0)) {
                StepItemView stepItemView = new StepItemView(this.context, null, 0, 6);
                // The method name from the first solution entry labels the transition between the
                // formulas; an empty name falls back to the fixed text.
                stepItemView.setStepName((solveMethod == null || solveMethod.length() == 0) ? "Solve to get" : solveMethod);
                ((LinearLayout) findViewCached(Integer.valueOf(R.id.s9))).addView(stepItemView);
                LatexFormulaView latexFormulaView3 = new LatexFormulaView(this.context, null, 0, 6);
                latexFormulaView3.setLatexFormula(list.get(1).step);
                ((LinearLayout) findViewCached(Integer.valueOf(R.id.s9))).addView(latexFormulaView3);
            }
        } else if (num == null || num.intValue() != 0) {
            // This branch is reached for a null step list or for three or more steps; zero steps
            // adds no rows at all. Only the first and last steps are shown, with the method label
            // between them. For five steps, entries 0 and 4 appear and entries 1 to 3 are skipped.
            // With a null list, both formula views get null.
            AiSolutionStepEntity firstStepEntity;
            AiSolutionStepEntity lastStepEntity;
            if (list != null) {
                firstStepEntity = list.get(0);
            } else {
                firstStepEntity = null;
            }
            if (list != null) {
                lastStepEntity = list.get(list.size() - 1);
            } else {
                lastStepEntity = null;
            }
            LatexFormulaView latexFormulaView4 = new LatexFormulaView(this.context, null, 0, 6);
            LatexFormulaView latexFormulaView5 = new LatexFormulaView(this.context, null, 0, 6);
            StepItemView stepItemView2 = new StepItemView(this.context, null, 0, 6);
            latexFormulaView4.setLatexFormula(firstStepEntity != null ? firstStepEntity.step : null);
            latexFormulaView5.setLatexFormula(lastStepEntity != null ? lastStepEntity.step : null);
            stepItemView2.setStepName((solveMethod == null || solveMethod.length() == 0) ? "Solve to get" : solveMethod);
            ((LinearLayout) findViewCached(Integer.valueOf(R.id.s9))).addView(latexFormulaView4);
            ((LinearLayout) findViewCached(Integer.valueOf(R.id.s9))).addView(stepItemView2);
            ((LinearLayout) findViewCached(Integer.valueOf(R.id.s9))).addView(latexFormulaView5);
        }
        // The touch listener only tints the button and returns false, so the click listener set
        // below still receives the tap.
        Button button = (Button) findViewCached(Integer.valueOf(R.id.d9));
        if (button != null) {
            button.setOnTouchListener(new DarkenTouchListener(this));
        }
        Button button2 = (Button) findViewCached(Integer.valueOf(R.id.d9));
        if (button2 != null) {
            // The click listener keeps this bind's item, so a recycled holder opens the solution
            // it was last bound to.
            button2.setOnClickListener(new EnterSolutionClickListener(aiSolutionViewItem));
        }
    }
}
