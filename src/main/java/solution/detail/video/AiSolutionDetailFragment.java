/*
 * Shows an AI-generated solution as a vertical list: a question item, one item per step of the
 * first solution, and a trailing thumb item, all fed to a StepAdapter that folds and unfolds
 * steps. showSolution only reaches the list once initView has created the adapter, wired the
 * toolbar and list, and registered the fragment as the fold listener. Fold state lives in the
 * static StepFoldManager and in the stepSelection helper shared with the adapter. onItemToggled
 * reacts to that state by tinting the page and highlighting the thumb item, and onDetach resets
 * it. Toolbar taps go through ToolbarAction back into this fragment's presenter.
 */
package solution.detail.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.business.solution.detail.SolutionAiDetailPresenter;
import com.fenrozo.business.solution.detail.viewitem.AiQuestionViewItem;
import com.fenrozo.business.solution.detail.viewitem.AiThumbViewItem;
import com.fenrozo.business.solution.detail.viewitem.SolutionAiDetailContentViewItem;
import com.fenrozo.business.solution.widget.SolutionMainRecycleView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.UpdateType;
import app.solution.data.AiSolutionEntity;
import app.solution.data.AiSolutionItemEntity;
import app.solution.data.AiSolutionStepEntity;
import app.base.ui.mvp.BasePresenterFragment;
import app.solution.detail.ai.AiThumbViewHolder;
import app.solution.detail.ai.SolutionStepViewHolder;
import app.recycler.animation.StepFoldManager.FoldListener;
import app.recycler.animation.StepFoldManager.FoldSelectionHelper;
import app.recycler.animation.StepFoldManager;
import app.solution.detail.SolutionTabCallback;
import app.base.BaseApplication;
import app.ui.decoration.DividerDecoration;
import tracking.page.PageInfo;
import tracking.page.TrackHandler;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AiSolutionDetailFragment extends BasePresenterFragment<SolutionAiDetailPresenter>
        implements AiDetailView, SolutionTabCallback, FoldListener {

    /**
     * Rebuilt on each showSolution call; they become the first and the last entries of the adapter
     * list.
     */
    public AiQuestionViewItem questionItem;
    public AiThumbViewItem thumbItem;
    /**
     * The same instance is handed to StepAdapter, so the adapter's click listeners and this
     * fragment act on one fold selection.
     */
    public final FoldSelectionHelper<SolutionStepViewHolder> stepSelection = new FoldSelectionHelper<>();
    public StepAdapter stepAdapter;
    /**
     * Tracking values set by showSolution and reused by the step-check event; they stay empty
     * until a solution is shown.
     */
    public String itemId = "";
    public String imgUrl = "";

    /**
     * Taken from the host activity's layout, not from this fragment's view.
     */
    public CommonToolBar toolBar;


    @Override
    public int fragmentLayoutId() {
        return R.layout.j2;
    }

    @Override
    public void initView(View view) {
        // The selection helper is switched on before the adapter is built around it.
        stepSelection.active = true;
        stepAdapter = new StepAdapter(stepSelection);
        StepFoldManager.onFoldChanged(true);

        Activity activity = this.getActivity();
        // The lookup yields null without an activity, so every toolbar call below is guarded.
        toolBar = activity != null ? activity.findViewById(R.id.a5k) : null;
        if (toolBar != null)
            toolBar.setTitle(getResources().getString(R.string.a18));

        // Type codes map to ToolbarAction cases: 0 finishes the activity, 1 toggles collect, 2
        // shares.
        if (toolBar != null) toolBar.setLeftIconClick(new ToolbarAction(0, this));
        if (toolBar != null) toolBar.setRightSecondIconClick(new ToolbarAction(1, this));
        if (toolBar != null) toolBar.setRightIconClick(new ToolbarAction(2, this));

        final PagingRecyclerView recycler = (SolutionMainRecycleView) _$_findCachedViewById(R.id.y2);
        if (recycler != null) {
            // Prefetches five items ahead and returns child views to the pool when the list is
            // detached from the window.
            PagingLinearLayoutManager lm = new PagingLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            lm.setInitialPrefetchItemCount(5);
            lm.setRecycleChildrenOnDetach(true);

            recycler.setLayoutManager(lm);
        }


        // Comes from the id cache, so this is the same view as recycler.
        RecyclerView recyclerView = (SolutionMainRecycleView) _$_findCachedViewById(R.id.y2);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new DividerDecoration(
                    BaseApplication.Companion.getInstance(),
                    1,
                    12, 0, 0, 0, 0, null, null,
                    384));
        }

        if (recycler != null) {
            recycler.setAdapter(stepAdapter);
        }

        if (recycler != null) {
            // Paging is switched off; the list is filled only by showSolution.
            recycler.setPagingEnabled(false, false);
        }


        // Registered last, so onItemToggled only arrives once the adapter is attached to the list.
        StepFoldManager.setListener(this);
    }

    @Override
    public void initAction() {

    }

    @Override
    public void onTabSelected(int position) {
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public PageInfo getPageInfo() {
        // The page info is created once, on first request, and reused on later calls.
        if (getCurPageInfo() == null) {
            this.setCurPageInfo(PageInfo.create("ai_solve_detail"));
        }
        return getCurPageInfo();
    }

    @Override
    public TrackHandler getTrackHandler() {
        // The fragment itself is the handler; AiThumbViewItem also receives this fragment.
        return this;
    }

    @Override
    public SolutionAiDetailPresenter createPresenter() {
        return new SolutionAiDetailPresenter(this);
    }

    @Override
    public void showSolution(AiSolutionEntity solution, boolean isFirstSolution, String result) {

        // With no solution, String.valueOf gets null and itemId becomes the text "null".
        itemId = String.valueOf(solution != null ? solution.formulaId : null);
        String str = "";
        if (solution != null) {
            String str2 = solution.image;
            if (str2 != null) {
                str = str2;
            }
        }
        // Falls back to an empty string when there is no solution or it has no image.
        imgUrl = str;
        HashMap<String, String> map = new HashMap<>();
        map.put("item_id", itemId);
        map.put("img_url", imgUrl);
        // Both events carry the same item_id and img_url map.
        logEvent("ai_solve_result_show", map);
        logEvent("page_show", map);


        // List order is fixed: question item, then the steps, then the thumb item.
        List<AdapterItem> adapterList = new ArrayList<>();
        questionItem = new AiQuestionViewItem(solution, isFirstSolution);
        AiQuestionViewItem it = questionItem;
        if (it != null) adapterList.add(it);

        // Only the first entry of solution.solutions is shown; any further entries are ignored.
        if (solution != null) {

            List<AiSolutionItemEntity> aiSolutionItemEntities = solution.solutions;

            if (aiSolutionItemEntities != null && !aiSolutionItemEntities.isEmpty()) {
                AiSolutionItemEntity aiSolutionItemEntity = aiSolutionItemEntities.get(0);
                if (aiSolutionItemEntity != null) {
                    Iterable iterable = aiSolutionItemEntity.steps;
                    if (iterable != null) {
                        // index counts from 0, and i is the 1-based step number passed to each
                        // item.
                        int index = 0;
                        for (Object item : iterable) {
                            int i = index + 1;
                            // A negative index means the counter wrapped past Integer.MAX_VALUE;
                            // throwIndexOverflow then ends the loop with an exception.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            AiSolutionStepEntity aiSolutionStepEntity = (AiSolutionStepEntity) item;
                            SolutionAiDetailContentViewItem solutionAiDetailContentViewItem;

                            List<AiSolutionItemEntity> aiSolutionItemEntitiesTest = solution.solutions;
                            // The step whose number equals the step count is the last one, so it
                            // gets true and no following text. With three steps the items are (1,
                            // step 0, false, text of step 1), (2, step 1, false, text of step 2)
                            // and (3, step 2, true, null).
                            if (aiSolutionItemEntitiesTest != null &&
                                    aiSolutionItemEntitiesTest.get(0) != null &&
                                    aiSolutionItemEntitiesTest.get(0).steps != null &&
                                    aiSolutionItemEntitiesTest.get(0).steps.size() == i) {
                                solutionAiDetailContentViewItem = new SolutionAiDetailContentViewItem(i, aiSolutionStepEntity, true, null);
                                adapterList.add(solutionAiDetailContentViewItem);
                            } else {
                                // not the last step: pass along the text of the following step
                                List<AiSolutionItemEntity> aiSolutionItemEntities2 = solution.solutions;
                                String str3;
                                // steps.get(i) stays in range because this branch runs only while
                                // i is below the step count; a null next step gives null text.
                                if (aiSolutionItemEntities2 != null &&
                                        aiSolutionItemEntities2.get(0) != null &&
                                        aiSolutionItemEntities2.get(0).steps != null &&
                                        aiSolutionItemEntities2.get(0).steps.get(i) != null
                                ) {
                                    str3 = aiSolutionItemEntities2.get(0).steps.get(i).step;
                                } else {
                                    str3 = null;
                                }
                                adapterList.add(new SolutionAiDetailContentViewItem(i, aiSolutionStepEntity, false, str3));
                            }
                            index = i;
                        }
                    }
                }
            }
        }
        thumbItem = new AiThumbViewItem(solution, this);
        AiThumbViewItem it3 = thumbItem;
        if (it3 != null) {
            adapterList.add(it3);
        }

        if (stepAdapter != null) {
            // The whole new list replaces the old one with PartUpdate; if initView has not run,
            // the adapter is null and nothing is shown.
            stepAdapter.updateList(adapterList, UpdateType.PartUpdate);
        }

    }

    /**
     * Runs the same presenter action as the toolbar's type 1 button, but without the haptic
     * feedback.
     */
    @Override
    public void onDataRefreshed() {
        SolutionAiDetailPresenter presenter = getPresenter();
        if (presenter != null)
            presenter.toggleCollect();
    }

    /**
     * Runs the same share action as toolbar type 2; without a context, for example once detached,
     * it does nothing.
     */
    @Override
    public void onDataLoaded() {
        Context context = getContext();
        if (context != null) {
            SolutionAiDetailPresenter presenter = getPresenter();
            if (presenter != null) {
                presenter.shareSolution(context);
            }
        }
    }

    @Override
    public void setToolbarIcon(int resId) {
        // Changes only the second right icon, the one wired to the collect action; it is ignored
        // when no toolbar was found.
        if (toolBar != null)
            toolBar.setRightSecondIcon(getResources().getDrawable(resId), true);
    }

    /**
     * Fold listener registered in initView; position is the adapter position of the toggled step.
     */
    @Override
    public void onItemToggled(int position) {


        // Any expanded step dims the page with translucent black (alpha 0x0C) and logs a check
        // event. step_id is the adapter position, so step 1 reports 1 because the question item
        // sits at 0.
        if (StepFoldManager.getExpandedPositions().size() > 0) {
            View view = getView();
            if (view != null)
                view.setBackgroundColor(Color.parseColor("#0c000000"));

            HashMap<String, String> map = new HashMap<>();
            map.put("step_id", String.valueOf(position));
            map.put("item_id", itemId);
            map.put("img_url", imgUrl);

            logEvent("ai_solve_detail_check", map);
        } else {
            // Once every step is folded the background goes fully transparent again, and no event
            // is logged.
            View view = getView();
            if (view != null)
                view.setBackgroundColor(Color.parseColor("#00000000"));
        }


        LinearLayoutManager layoutManager = (LinearLayoutManager) ((SolutionMainRecycleView) _$_findCachedViewById(R.id.y2)).getLayoutManager();
        // The thumb item is highlighted only if it is the last visible row, and only while a step
        // is expanded. When it is off screen, the lookup gives null or another holder, and nothing
        // changes.
        Number valueOf = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : null;
        if (valueOf != null) {
            RecyclerView.ViewHolder recyclerView = ((SolutionMainRecycleView) _$_findCachedViewById(R.id.y2)).findViewHolderForAdapterPosition(valueOf.intValue());
            if (!(recyclerView instanceof AiThumbViewHolder)) {
                recyclerView = null;
            }
            AiThumbViewHolder aiThumbViewHolder = (AiThumbViewHolder) recyclerView;
            if (aiThumbViewHolder != null) {
                aiThumbViewHolder.setHighlighted(StepFoldManager.getExpandedPositions().size() > 0);
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps views from a destroyed hierarchy from being returned to the
        // next one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets the static fold state so that the next instance of this screen starts fresh.
        StepFoldManager.reset();
    }

    /**
     * Maps a view id to the view found for it; created on first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // On a miss the view is searched in the fragment's root; with no root view it returns null
        // and caches nothing.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
