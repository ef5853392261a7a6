/*
 * Holds the daily quiz list for one grade and loads it page by page from the daily quiz RPC.
 * refresh fetches from offset 0 and replaces the items, while loadMore requests from the offset
 * stored by the last response and appends. Both publish the same items list through dailyQuizList.
 * Each reports progress as a (LoadState, hasMore) pair on its own LiveData: LOADING with false
 * first, then SUCCESS with the server's hasMore, or ERROR with false. updateQuizResult edits
 * matching entries in place. grade is read when each request is built, so setGrade must come
 * before loading.
 */
package app.practice.dailyquiz;

import com.welsato.h.model_practice.proto.Model_Practice$DailyQuizItem;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizListReq;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizListResp;
import com.welsato.h.service.proto.Pb_In_Service;

import tracking.report.EventReporter;
import app.events.quiz.QuizSubmitEvent;
import app.feed.presenter.AdapterItem;
import app.base.page.DisposableViewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import unnamed.DailyQuizPracticeViewItem;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class DailyQuizViewModel extends DisposableViewModel {
    /**
     * Stays 0 until setGrade is called, and is copied into every request.
     */
    public int grade;
    /**
     * Single backing list that both loaders change; dailyQuizList is set to this same instance
     * each time rather than to a new list.
     */
    public final List<AdapterItem> items = new ArrayList();
    public MutableLiveData<List<AdapterItem>> dailyQuizList = new MutableLiveData<>();
    public MutableLiveData<Pair<LoadState, Boolean>> loadMoreState = new MutableLiveData<>();
    /**
     * Paging cursor taken from the last successful response; errors leave it unchanged, so a
     * retried loadMore asks for the same page.
     */
    public long offset;
    public MutableLiveData<Pair<LoadState, Boolean>> refreshState = new MutableLiveData<>();

    public DailyQuizViewModel() {
        new MutableLiveData<>();
    }

    public final MutableLiveData<List<AdapterItem>> getDailyQuizList() {
        return this.dailyQuizList;
    }

    public final MutableLiveData<Pair<LoadState, Boolean>> getLoadMoreState() {
        return this.loadMoreState;
    }

    public final MutableLiveData<Pair<LoadState, Boolean>> getRefreshState() {
        return this.refreshState;
    }

    // Appends the next page, starting at the offset returned by the previous response
    public final void loadMore() {
        PB_Practice$GetDailyQuizListReq req = new PB_Practice$GetDailyQuizListReq();
        req.grade = this.grade;
        req.offset = this.offset;
        // The subscription is handed to addDisposable so it is held with the view model's other
        // subscriptions.
        addDisposable(EventReporter.applySchedulers(Pb_In_Service.dailyQuizListRxJava(req)).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                // LOADING is published as the subscription starts, before any response arrives.
                DailyQuizViewModel.this.getLoadMoreState().setValue(new Pair(LoadState.LOADING, Boolean.valueOf(false)));
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                PB_Practice$GetDailyQuizListResp resp = (PB_Practice$GetDailyQuizListResp) value;
                Iterable dailyQuizzes = resp.dailyQuizzes;
                // A null quiz list still publishes the list and moves offset forward, so an empty
                // page counts as a success.
                if (dailyQuizzes != null) {
                    // Presizes the buffer to the response size, or to 10 when the quizzes are not
                    // a Collection.
                    Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dailyQuizzes, 10));
                    for (Model_Practice$DailyQuizItem item : (Iterable<Model_Practice$DailyQuizItem>) dailyQuizzes) {
                        collection.add(new DailyQuizPracticeViewItem(item));
                    }
                    DailyQuizViewModel.this.items.addAll(collection);
                }
                // Observers get the accumulated items, not only the new page.
                DailyQuizViewModel.this.getDailyQuizList().setValue(DailyQuizViewModel.this.items);
                DailyQuizViewModel viewModel = DailyQuizViewModel.this;
                // Example: with offset 0, a response of 20 items, offset 20 and hasMore true grows
                // items to 20, and the next loadMore asks from 20.
                viewModel.offset = resp.offset;
                viewModel.getLoadMoreState().setValue(new Pair(LoadState.SUCCESS, Boolean.valueOf(resp.hasMore)));
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                // On error only the state changes; items and offset keep their values.
                DailyQuizViewModel.this.getLoadMoreState().setValue(new Pair(LoadState.ERROR, Boolean.valueOf(false)));
            }
        }));
    }

    // Reloads the first page and replaces the current items
    public final void refresh() {
        PB_Practice$GetDailyQuizListReq req = new PB_Practice$GetDailyQuizListReq();
        req.grade = this.grade;
        // Always starts from the first page, whatever offset is stored.
        req.offset = 0L;
        addDisposable(EventReporter.applySchedulers(Pb_In_Service.dailyQuizListRxJava(req)).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                DailyQuizViewModel.this.getRefreshState().setValue(new Pair(LoadState.LOADING, Boolean.valueOf(false)));
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                PB_Practice$GetDailyQuizListResp resp = (PB_Practice$GetDailyQuizListResp) value;
                // Items are cleared only after a successful response, so a failed refresh keeps
                // the old list.
                DailyQuizViewModel.this.items.clear();
                Iterable dailyQuizzes = resp.dailyQuizzes;
                if (dailyQuizzes != null) {
                    Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dailyQuizzes, 10));
                    for (Model_Practice$DailyQuizItem item : (Iterable<Model_Practice$DailyQuizItem>) dailyQuizzes) {
                        collection.add(new DailyQuizPracticeViewItem(item));
                    }
                    DailyQuizViewModel.this.items.addAll(collection);
                }
                DailyQuizViewModel.this.getDailyQuizList().setValue(DailyQuizViewModel.this.items);
                DailyQuizViewModel viewModel = DailyQuizViewModel.this;
                viewModel.offset = resp.offset;
                viewModel.getRefreshState().setValue(new Pair(LoadState.SUCCESS, Boolean.valueOf(resp.hasMore)));
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                DailyQuizViewModel.this.getRefreshState().setValue(new Pair(LoadState.ERROR, Boolean.valueOf(false)));
            }
        }));
    }

    public final void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * Finds every DailyQuizPracticeViewItem whose dailyQuizId equals the event id, sets its
     * correctRatio to the event's correctRate and adds one to practicedTimes. The items are
     * changed in place with no new setValue, so dailyQuizList is passed to
     * EventReporter.notifyObservers afterwards.
     */
    public final void updateQuizResult(QuizSubmitEvent quizSubmitEvent) {
        // With no list published yet nothing is changed, but notifyObservers is still called.
        List list = (List) this.dailyQuizList.getValue();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AdapterItem adapterItem = (AdapterItem) it.next();
                // Items of other types become null and are skipped by the check below.
                if (!(adapterItem instanceof DailyQuizPracticeViewItem)) {
                    adapterItem = null;
                }
                DailyQuizPracticeViewItem dailyQuizPracticeViewItem = (DailyQuizPracticeViewItem) adapterItem;
                if (dailyQuizPracticeViewItem != null && dailyQuizPracticeViewItem.getQuizItem().dailyQuizId == quizSubmitEvent.id) {
                    dailyQuizPracticeViewItem.getQuizItem().correctRatio = quizSubmitEvent.correctRate;
                    Model_Practice$DailyQuizItem quizItem = dailyQuizPracticeViewItem.getQuizItem();
                    quizItem.practicedTimes++;
                }
            }
        }
        EventReporter.notifyObservers(this.dailyQuizList);
    }
}
