/*
 * Turns a submitted item-search response into an Observable of the search outcome, and sends a
 * photo_request_response tracking event for every response. A response counts as successful only
 * when result, baseResp and baseResp.error are all present and the error code is 0. On success it
 * first reports the algorithm input and formulas to AlgorithmReporter. It then either emits a
 * SearchResponse at once or, for an asynchronous result, waits for the first result from the
 * repository's watch and poll streams. Any other response becomes an error Observable carrying a
 * SearchException with code 2.
 */
package app.bitmap;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.formula_handler.proto.PB_Formula$FormulaSolveResp;
import com.welsato.h.item.proto.PB_Item$SubmitItemSearchResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;
import app.log.send.AppLogConfig;
import com.fenrozo.business.submit.monitor.AiSolveAlgData;
import com.fenrozo.business.submit.monitor.AiSolveAlgInput;

import app.animation.SolveStep;
import app.camera.tracking.AlgorithmReporter;
import app.camera.tracking.SubmitMonitor;
import io.reactivex.Observable;
import tracking.page.TrackEvent;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class ItemSearchResponseHandler<T, R> implements Function {
    public final ItemSearchRepository repository;
    public final String algorithmInput;
    public final long startTime;

    public ItemSearchResponseHandler(ItemSearchRepository itemSearchRepository, String algorithmInput, long startTime) {
        this.repository = itemSearchRepository;
        this.algorithmInput = algorithmInput;
        this.startTime = startTime;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        PB_Base$BaseResp baseResp;
        PB_Base$BaseError baseError;
        PB_Item$SubmitItemSearchResp resp = (PB_Item$SubmitItemSearchResp) obj;
        Model_ItemSearch$ItemSearch result = resp.result;
        PB_Item$SubmitItemSearchResp successResp = null;
        // A missing error object also counts as failure; for example, a response with a result but
        // a null baseResp leaves successResp null, so the error branch further down is taken.
        if (!(result == null || (baseResp = resp.baseResp) == null || (baseError = baseResp.error) == null || baseError.code != 0)) {
            successResp = resp;
        }
        Observable observable = null;
        if (successResp != null) {
            AlgorithmReporter algorithmReporter = AlgorithmReporter.INSTANCE;
            AiSolveAlgInput input = new AiSolveAlgInput(1, this.algorithmInput);
            // AiSolveAlgData is given a FormulaSolveResp, so baseResp and formulas are carried
            // over into a fresh one and its other fields keep their defaults.
            PB_Formula$FormulaSolveResp solveResp = new PB_Formula$FormulaSolveResp();
            solveResp.baseResp = successResp.baseResp;
            solveResp.formulas = successResp.formulas;
            algorithmReporter.reportAiSolveAlg(new AiSolveAlgData(AppLogConfig.getDeviceId(), AppLogConfig.getUserId(), "em_ai_solve", "algorithm_client", input, solveResp));
            // A synchronous result is complete: baseResp and formulas are stored on the
            // repository, where SearchResponseMapper also reads them, and fromCache is false.
            if (!successResp.asyncResult) {
                ItemSearchRepository searchRepository = this.repository;
                PB_Base$BaseResp savedBaseResp = searchRepository.baseResp = successResp.baseResp;
                List formulas = searchRepository.formulas = successResp.formulas;
                observable = Observable.just(new SearchResponse(savedBaseResp, successResp.result, formulas, false));
            } else {
                // The monitor's stage is set to Load before the asynchronous wait starts.
                SubmitMonitor.Companion.getMonitor().currentStage = SolveStep.Load;
                Model_ItemSearch$ItemSearch asyncSearch = successResp.result;
                // The success test already required a non-null result, and a null here still ends
                // in a NullPointerException from Intrinsics.throwNpe.
                if (asyncSearch == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Observable<SearchResult> watchObservable = this.repository.watchSearch(asyncSearch);
                ItemSearchRepository searchRepository = this.repository;
                Model_ItemSearch$ItemSearch searchToLoad = resp.result;
                if (searchToLoad == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Built from watchSearch and from loadItemSearch by searchId with the repository's
                // poll interval and timeout; the first result wins, ending in SearchResponseMapper.
                observable = watchObservable.mergeWith(searchRepository.loadItemSearch(searchToLoad.searchId, searchRepository.pollInterval, searchRepository.queryTimeout)).firstElement().flatMapObservable(new SearchResponseMapper(this, resp));
            }
        }
        // Reached whenever the success test failed; the exception carries the searchId when a
        // result exists and null otherwise.
        if (observable == null) {
            Model_ItemSearch$ItemSearch failedResult = resp.result;
            observable = Observable.error(new SearchException(2, failedResult != null ? Long.valueOf(failedResult.searchId) : null, null));
        }
        // Tracking runs on both paths before the Observable is returned, so duration covers the
        // time until this response arrives and not the later asynchronous result.
        SubmitMonitor monitor = SubmitMonitor.Companion.getMonitor();
        TrackEvent event = TrackEvent.create("photo_request_response");
        Model_ItemSearch$ItemSearch eventResult = resp.result;
        String searchId = eventResult != null ? String.valueOf(eventResult.searchId) : null;
        // A missing result is sent as an empty search_id rather than null.
        if (searchId == null) {
            searchId = "";
        }
        event.putString("search_id", searchId);
        // is_success uses the same test as successResp: 1 only when result, baseResp and error
        // exist and the code is 0.
        event.putInt("is_success", (resp.result == null || (baseResp = resp.baseResp) == null || (baseError = baseResp.error) == null || baseError.code != 0) ? 0 : 1);
        // Elapsed milliseconds since the startTime given to the constructor.
        event.putLong("duration", System.currentTimeMillis() - this.startTime);
        PB_Base$BaseResp infoBaseResp = resp.baseResp;
        event.putString("error_info", (infoBaseResp == null || (baseError = infoBaseResp.error) == null) ? null : baseError.eMessage);
        PB_Base$BaseResp codeBaseResp = resp.baseResp;
        // Reports -1 when baseResp or its error is absent, keeping that case apart from a real
        // code of 0.
        event.putInt("error_code", (codeBaseResp == null || (baseError = codeBaseResp.error) == null) ? -1 : baseError.code);
        monitor.reportWithRequestId(event);
        return observable;
    }
}
