/*
 * Routes a finished search submission to the next screen. For NO_ANSWER or COMPLETED, existing
 * items or multi-items open solution detail with converted formulas appended. Failing that, the
 * first formula opens; failing that, empty OCR text opens the no-result page, and present text
 * opens detail. Null or other statuses are only logged with the search id. Showing items marks the
 * Show stage and start time on the monitor. The no-result and OCR-text paths log submit finish, as
 * does a formula that converts.
 */
package app.search.result;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearchStatus;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import app.solution.data.AiSolutionEntity;
import app.search2.SearchSubmission;
import app.solution.SearchMode;
import app.solution.SolutionDetailParams;
import app.animation.SolveStep;
import app.camera.tracking.SubmitMonitor;
import app.util.AppUtils;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;

import java.util.Iterator;
import java.util.List;

public final class SearchResultHandler {

    public static final SearchResultHandler INSTANCE = new SearchResultHandler();

    /**
     * 处理搜索结果
     * @param isFromPageSearch true 表示来自页面搜索
     */
    public final void handleSearchResult(Context context, SearchSubmission searchSubmission, List<Model_Formula$FormulaData> list, boolean isFromPageSearch) {
        List<AiSolutionEntity> items;
        Model_ItemSearch$ItemSearchStatus status = searchSubmission.status;
        if (status != null) {
            // NO_ANSWER and COMPLETED share one path, where the submission's contents, not its
            // status, decide the screen.
            switch (status) {
                case NO_ANSWER:
                case COMPLETED: {
                    boolean noItems = false;
                    // hasResult is false only when items and multiItems are both null or empty;
                    // empty items with one multi-item still count as a result.
                    if (searchSubmission.items == null || searchSubmission.items.isEmpty()) {
                        noItems = true;
                    }
                    boolean hasResult = true;
                    if (noItems && (searchSubmission.multiItems == null || searchSubmission.multiItems.isEmpty())) {
                        hasResult = false;
                    }
                    if (hasResult) {
                        if (list != null) {
                            Iterator<Model_Formula$FormulaData> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                AiSolutionEntity iSolutionEntity2 = AppUtils.toFormulaEntity(iterator.next());
                                // A formula is appended only if it converts and the submission's
                                // aiSolutionEntity list exists; otherwise it is skipped.
                                if (iSolutionEntity2 != null && (items = searchSubmission.aiSolutionEntity) != null) {
                                    items.add(iSolutionEntity2);
                                }
                            }
                        }
                        // Opens detail with the submission in camera-search mode; the OCR-text
                        // path below builds identical parameters.
                        SolutionDetailParams params =  new SolutionDetailParams(searchSubmission, null, null, null, 1,
                                null, null, null, null, null, null, SearchMode.CAMERA_SEARCH.ordinal(),
                                null, null, 14318);

                        ServiceRegistry.getService(ISolutionService.class).enterSolutionDetailActivity(context, params);

                        // This path marks the Show stage and starts show timing instead of logging
                        // a finish.
                        SubmitMonitor.Companion.getInstance().currentStage = SolveStep.Show;
                        SubmitMonitor.Companion.getInstance().markShowStart();
                        return;
                    }
                    // A null list counts as no formulas. With no items, only the first formula is
                    // opened and the rest are ignored.
                    if (list != null && list.size() > 0) {
                        openFormulaSolution(context, list.get(0), searchSubmission.localImagePath);
                        return;
                    }
                    CharSequence str = searchSubmission.ocrText;
                    // Empty OCR text opens the no-result route, with the submission and the
                    // page-search flag in the extras; otherwise detail opens even with no items.
                    if (str == null || str.length() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("solution_search_result", searchSubmission);
                        bundle.putBoolean("is_from_page_search", isFromPageSearch);
                        RouteBuilder route = RouteBuilder.createHolder(context, "//solution/search_no_result");
                        route.intent.putExtras(bundle);
                        route.open();
                    } else {
                        SolutionDetailParams params1 = new SolutionDetailParams(searchSubmission, null, null, null, 1, null, null, null, null, null, null, SearchMode.CAMERA_SEARCH.ordinal(), null, null, 14318);

                        ServiceRegistry.getService(ISolutionService.class).enterSolutionDetailActivity(context, params1);
                    }
                    // Both the no-result and the OCR-text detail paths end with a submit-finish
                    // log.
                    SubmitMonitor.Companion.getInstance().logSubmitFinish();
                    return;
                }
                default:
                    break;
            }
        }
        //未知结果
        StringBuilder b = LogBuilder.builder(":error");
        b.append(searchSubmission.searchId);
        Logger.e("handleSearchResult", b.toString());
    }

    /**
     * Converts one formula and opens solution detail with it and the original local image path; a
     * null formula or a failed conversion opens nothing and logs no finish.
     */
    public final void openFormulaSolution(Context context, Model_Formula$FormulaData formula, String originLocalPath) {
        if (formula != null) {
            AiSolutionEntity solutionEntity = AppUtils.toFormulaEntity(formula);
            if (solutionEntity != null) {
                SolutionDetailParams params = new SolutionDetailParams(solutionEntity, null, null, null, null,
                        null, null, null, originLocalPath, null, null, null, null, null, 16126);

                ServiceRegistry.getService(ISolutionService.class).
                        enterSolutionDetailActivity(context, params);

                SubmitMonitor.Companion.getInstance().logSubmitFinish();
            }
        }
    }
}
