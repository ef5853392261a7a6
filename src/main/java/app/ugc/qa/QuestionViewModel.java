/*
 * Holds the state of one paged question-thread list and exposes it as LiveData: the load state,
 * the thread list, whether more pages exist and a cursor. loadThreads starts a refresh on the
 * PagedLoader, and loadMore asks it for the next page. Each call passes a pair of inner callbacks,
 * which the loader invokes with a LoadResult or with an error code and message. A refresh success
 * replaces the list and a load-more success appends to it, while either failure only changes the
 * state and logs. All writes use setValue, so the callbacks must run on the main thread.
 */
package app.ugc.qa;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;

import app.base.page.DisposableViewModel;
import app.ugc.me.paging.LoadResult;
import app.ugc.me.paging.PagedLoader;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class QuestionViewModel extends DisposableViewModel {
    /**
     * Injected loader; its refresh and loadMore calls are the only source of thread data here.
     */
    public final PagedLoader dataSource;
    public final MutableLiveData<Boolean> hasMoreLiveData;
    /**
     * Starts at -1 until the first successful refresh stores LoadResult.total.
     */
    public final MutableLiveData<Long> cursorLiveData = new MutableLiveData<>(-1L);
    /**
     * Set to a loading value before each request and to a result value by the matching callback.
     */
    public final MutableLiveData<LoadState> stateLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Model_SSUGC$UgcQuestionThread>> threadsLiveData = new MutableLiveData<>();

    public final class OnLoadFailure extends Lambda<Unit> implements Function2<Integer, String, Unit> {
        /**
         * Chooses which failure state is published for a failed refresh.
         */
        public final boolean isRefresh;

        public OnLoadFailure(boolean isRefresh) {
            super(2);
            this.isRefresh = isRefresh;
        }

        @Override
        public Unit invoke(Integer code, String message) {
            int errorCode = code.intValue();
            // For example, a failure after loadThreads(true) publishes FAIL, and one after
            // loadThreads(false) publishes FIRST_FAIL.
            if (this.isRefresh) {
                QuestionViewModel.this.stateLiveData.setValue(LoadState.FAIL);
            } else {
                QuestionViewModel.this.stateLiveData.setValue(LoadState.FIRST_FAIL);
            }
            Logger.e("QuestionAndAnswerViewModel", errorCode + ", " + message);
            return Unit.INSTANCE;
        }
    }

    public final class OnLoadSuccess extends Lambda<Unit> implements Function1<LoadResult, Unit> {
        public OnLoadSuccess() {
            super(1);
        }

        @Override
        public Unit invoke(LoadResult loadResult) {
            Collection collection = loadResult.getQuestionThreads();
            LoadState loadState = null;
            // A null or empty page means EMPTY; for example, zero threads give EMPTY and three
            // give SUCCESS.
            if (collection == null || collection.isEmpty()) {
                loadState = LoadState.EMPTY;
            }
            if (loadState == null) {
                loadState = LoadState.SUCCESS;
            }
            QuestionViewModel.this.stateLiveData.setValue(loadState);
            ((MutableLiveData) QuestionViewModel.this.threadsLiveData).setValue(collection);
            QuestionViewModel.this.hasMoreLiveData.setValue(loadResult.getHasMore());
            // The cursor takes the result's total rather than a count of threads received.
            QuestionViewModel.this.cursorLiveData.setValue(loadResult.total);
            return Unit.INSTANCE;
        }
    }

    public final class OnLoadMoreFailure extends Lambda<Unit> implements Function2<Integer, String, Unit> {
        public OnLoadMoreFailure() {
            super(2);
        }

        @Override
        public Unit invoke(Integer code, String message) {
            int errorCode = code.intValue();
            // A load-more failure always publishes FAIL, whichever way the list was first loaded.
            QuestionViewModel.this.stateLiveData.setValue(LoadState.FAIL);
            Logger.e("QuestionAndAnswerViewModel", errorCode + ", " + message);
            return Unit.INSTANCE;
        }
    }

    public final class OnLoadMoreSuccess extends Lambda<Unit> implements Function1<LoadResult, Unit> {
        public OnLoadMoreSuccess() {
            super(1);
        }

        @Override
        public Unit invoke(LoadResult loadResult) {
            List<Model_SSUGC$UgcQuestionThread> questionThreads = loadResult.getQuestionThreads();
            // SUCCESS is published before the list changes, even when the new page is empty.
            QuestionViewModel.this.stateLiveData.setValue(LoadState.SUCCESS);
            Collection collection = QuestionViewModel.this.threadsLiveData.getValue();
            List<Model_SSUGC$UgcQuestionThread> list;
            // With no prior items a fresh list is started; otherwise the list object already held
            // is extended in place.
            if (collection == null || collection.isEmpty()) {
                list = new ArrayList<>();
            } else {
                list = QuestionViewModel.this.threadsLiveData.getValue();
            }
            if (list != null) {
                list.addAll(questionThreads);
            }
            // Setting the same list instance still notifies observers. For example, 10 held plus
            // 10 new gives 20, and ThreadListObserver rebuilds all 20 items.
            QuestionViewModel.this.threadsLiveData.setValue(list);
            QuestionViewModel.this.hasMoreLiveData.setValue(loadResult.getHasMore());
            return Unit.INSTANCE;
        }
    }

    public QuestionViewModel(PagedLoader pagedLoader) {
        this.dataSource = pagedLoader;
        // hasMore has no value until a load succeeds.
        this.hasMoreLiveData = new MutableLiveData<>();
    }

    /**
     * Kotlin default-argument bridge. Bit 0 of the mask means isRefresh was omitted and defaults to
     * false, i.e. a first load.
     */
    public static void loadThreads$default(QuestionViewModel questionViewModel, boolean isRefresh, int mask) {
        if ((mask & 1) != 0) {
            isRefresh = false;
        }
        questionViewModel.loadThreads(isRefresh);
    }

    public final MutableLiveData<Long> getCursorLiveData() {
        return this.cursorLiveData;
    }

    public final MutableLiveData<Boolean> getHasMoreLiveData() {
        return this.hasMoreLiveData;
    }

    public final MutableLiveData<LoadState> getStateLiveData() {
        return this.stateLiveData;
    }

    public final MutableLiveData<List<Model_SSUGC$UgcQuestionThread>> getThreadsLiveData() {
        return this.threadsLiveData;
    }

    /**
     * Load-more reuses the refresh loading state (LOADING_REFRESH) but has its own callbacks. It appends
     * and never touches the cursor.
     */
    public final void loadMore() {
        this.stateLiveData.setValue(LoadState.LOADING_REFRESH);
        this.dataSource.loadMore(new OnLoadMoreSuccess(), new OnLoadMoreFailure());
    }

    public final void loadThreads(boolean isRefresh) {
        // The loading state is published before the request starts, so observers see it before any
        // callback can fire.
        this.stateLiveData.setValue(isRefresh ? LoadState.LOADING_REFRESH : LoadState.FIRST_LOADING);
        this.dataSource.refresh(new OnLoadSuccess(), new OnLoadFailure(isRefresh));
    }
}
