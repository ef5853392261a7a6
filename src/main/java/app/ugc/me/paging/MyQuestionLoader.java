/*
 * Pages through the current user's asked question threads in the same way as the answer loader,
 * with its own pageIndex and disposables. refresh zeroes the page counter, while loadMore reuses
 * it. Every request asks for 20 items at offset page*20. Responses are observed on the main
 * thread. Error code 0 yields a LoadResult; anything else calls onError with a code and message.
 */
package app.ugc.me.paging;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryMyQuestionReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryMyQuestionResp;

import app.common.result.ExecutorHub;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MyQuestionLoader implements PagedLoader {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public long pageIndex;

    @Override
    public void refresh(Function1<? super LoadResult, Unit> onSuccess, Function2<? super Integer, ? super String, Unit> onError) {
        fetchPage(true, onSuccess, onError);
    }

    @Override
    public void loadMore(Function1<? super LoadResult, Unit> onSuccess, Function2<? super Integer, ? super String, Unit> onError) {
        fetchPage(false, onSuccess, onError);
    }

    // Requests one page of 20 items; the page counter only advances on a successful response.
    public final void fetchPage(boolean reset, final Function1<? super LoadResult, Unit> onSuccess, final Function2<? super Integer, ? super String, Unit> onError) {
        if (reset) {
            // Zeroed before sending, so even an unsuccessful refresh rewinds later loadMore calls
            // to the first page.
            this.pageIndex = 0;
        }
        long page = this.pageIndex;
        PB_SSUGC$QueryMyQuestionReq request = new PB_SSUGC$QueryMyQuestionReq();
        request.limit = 20;
        // For example, after three successful pages pageIndex is 3 and the next request starts at
        // offset 60.
        request.offset = page * 20;
        Disposable disposable = Pb_In_Service.queryMyQuestionRxJava(request).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                PB_SSUGC$QueryMyQuestionResp resp = (PB_SSUGC$QueryMyQuestionResp) obj;
                PB_Base$BaseResp baseResp = resp.baseResp;
                if (baseResp != null) {
                    PB_Base$BaseError error = baseResp.error;
                    // Only a present error object with code 0 counts as success; a null baseResp
                    // or error falls through to the failure path.
                    if (error != null && error.code == 0) {
                        List<Model_SSUGC$UgcQuestionThread> questionThreads = resp.questionThreads;
                        // A null thread list is replaced by an empty one, so onSuccess never
                        // receives null.
                        List<Model_SSUGC$UgcQuestionThread> list = questionThreads == null ? new ArrayList<>() : questionThreads;
                        onSuccess.invoke(new LoadResult(list, resp.hasMore, resp.total));
                        // Incremented after onSuccess and only on success, so failed pages are
                        // requested again at the same offset.
                        MyQuestionLoader.this.pageIndex += 1;
                        return;
                    }
                }
                PB_Base$BaseResp failedResp = resp.baseResp;
                PB_Base$BaseError failedError;
                int code;
                // Code -1 stands in for an absent baseResp or error object.
                if (failedResp != null && (failedError = failedResp.error) != null) {
                    code = failedError.code;
                } else {
                    code = -1;
                }
                String message;
                if (failedResp == null || (failedError = failedResp.error) == null || (message = failedError.eMessage) == null) {
                    message = "";
                }
                onError.invoke(code, message);
            }
        }, new QuestionLoaderErrorHandler(onError));
        this.disposables.add(disposable);
    }
}
