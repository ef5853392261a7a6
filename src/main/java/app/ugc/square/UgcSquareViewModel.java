/*
 * Loads the square's question feed and banners from the service and publishes each outcome through
 * LiveData fields that the fragment observes. loadQuestions fetches a first page with a blank
 * cursor and replaces the card list. loadMore sends the stored passThrough cursor and the last
 * page's ids and appends unseen cards. checkRefreshState asks whether anything newer than
 * latestQuestionId exists. Grade and subject filters are kept in LiveData and turned into request
 * ids, with configured defaults when nothing is selected, and every subscription is registered
 * through addDisposable.
 */
package app.ugc.square;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcBannerInfo;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetUgcBannerReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetUgcBannerResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$IndexPublicQuestionRefreshReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$IndexPublicQuestionRefreshResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$IndexPublicQuestionReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$IndexPublicQuestionResp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.base.page.DisposableViewModel;
import app.common.result.ExecutorHub;
import com.outline.text.builder.LogBuilder;
import app.ugc.filter.UgcFilterConfig;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

/**
 * Holds filters, paging cursors and feed state for the square. Results are delivered through
 * AndroidSchedulers.mainThread() after the request runs on the network scheduler.
 */
public final class UgcSquareViewModel extends DisposableViewModel {
    /**
     * Set by checkRefreshState from the server's refresh flag and reset to false at the start of
     * each loadQuestions call.
     */
    public final MutableLiveData<Boolean> needRefresh = new MutableLiveData<>();
    /**
     * First-page outcome (LOADING, SUCCESS, FAIL or EMPTY), written only by loadQuestions.
     */
    public final MutableLiveData<ContentState> contentState = new MutableLiveData<>();
    /**
     * Paging outcome, written only by loadMore, which posts either FAIL or SUCCESS.
     */
    public final MutableLiveData<FeedState> feedState = new MutableLiveData<>();
    /**
     * Full list shown in the feed: loadQuestions replaces it with the server page, and loadMore
     * replaces it with a merged copy.
     */
    public MutableLiveData<List<Model_SSUGC$UgcQuestionCard>> questionCards = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    /**
     * Null or empty means no grade was chosen, which getGradeIds turns into the UgcFilterConfig
     * defaults; the same rule applies to selectedSubjects.
     */
    public MutableLiveData<List<Integer>> selectedGrades = new MutableLiveData<>();
    public MutableLiveData<List<Integer>> selectedSubjects = new MutableLiveData<>();
    public MutableLiveData<List<Model_SSUGC$UgcBannerInfo>> banners = new MutableLiveData<>();
    /**
     * Taken from the last non-empty first page and sent by checkRefreshState; it stays 0 until
     * then.
     */
    public long latestQuestionId;
    /**
     * Server-supplied paging cursor. It is null before any load, updated by both page loaders,
     * sent by loadMore and checkRefreshState, and blanked in the loadQuestions request.
     */
    public String passThrough;
    /**
     * Holds only the most recent page's ids, because updateReadQuestionIds clears the list before
     * adding.
     */
    public final List<Long> readQuestionIds = new ArrayList<>();

    /**
     * Sends the current filters, latestQuestionId and cursor, and posts the response's refresh
     * flag into needRefresh.
     */
    public final void checkRefreshState() {
        List<Integer> gradeIds = getGradeIds();
        List<Integer> subjectIds = getSubjectIds();
        PB_SSUGC$IndexPublicQuestionRefreshReq refreshReq = new PB_SSUGC$IndexPublicQuestionRefreshReq();
        refreshReq.grades = gradeIds;
        refreshReq.subjects = subjectIds;
        refreshReq.latestQuestionId = this.latestQuestionId;
        refreshReq.indexPassThrough = this.passThrough;
        // Failures only reach RefreshErrorLogger, so needRefresh keeps its previous value.
        addDisposable(Pb_In_Service.indexPublicQuestionRefreshRxJava(refreshReq).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                PB_SSUGC$IndexPublicQuestionRefreshResp resp = (PB_SSUGC$IndexPublicQuestionRefreshResp) o;
                UgcSquareViewModel.this.getNeedRefresh().setValue(Boolean.valueOf(resp.refresh));
            }
        }, RefreshErrorLogger.INSTANCE));
    }

    /**
     * Requests banners with an empty request. A response with error code 0 posts the server list
     * as it is. A non-zero code, a missing error object or a thrown error clears banners to null
     * only when none are shown yet, so an earlier list survives a failed reload.
     */
    public final void loadBanners() {
        addDisposable(Pb_In_Service.getUgcBannerRxJava(new PB_SSUGC$GetUgcBannerReq()).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                PB_SSUGC$GetUgcBannerResp resp = (PB_SSUGC$GetUgcBannerResp) o;
                PB_Base$BaseResp baseResp = resp.baseResp;
                if (baseResp != null) {
                    PB_Base$BaseError error = baseResp.error;
                    if (error != null && error.code == 0) {
                        UgcSquareViewModel.this.getBanners().postValue(resp.bannerInfos);
                        return;
                    }
                }
                Collection<Model_SSUGC$UgcBannerInfo> current = UgcSquareViewModel.this.getBanners().getValue();
                if (current == null || current.isEmpty()) {
                    UgcSquareViewModel.this.getBanners().postValue((List<Model_SSUGC$UgcBannerInfo>) null);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable th = (Throwable) o;
                Collection<Model_SSUGC$UgcBannerInfo> current = UgcSquareViewModel.this.getBanners().getValue();
                if (current == null || current.isEmpty()) {
                    UgcSquareViewModel.this.getBanners().postValue((List<Model_SSUGC$UgcBannerInfo>) null);
                }
                Logger.e("UgcSquareViewModel",
                        LogBuilder.start("request banner error. ").append(th != null ? th.getMessage() : null).toString());
            }
        }));
    }

    /**
     * Fetches the next page for the current filters, continuing from passThrough and passing the
     * last page's ids.
     */
    public final void loadMore() {
        List<Integer> gradeIds = getGradeIds();
        List<Integer> subjectIds = getSubjectIds();
        PB_SSUGC$IndexPublicQuestionReq questionReq = new PB_SSUGC$IndexPublicQuestionReq();
        questionReq.grades = gradeIds;
        questionReq.subjects = subjectIds;
        questionReq.passThrough = this.passThrough;
        // Sent as a copy, so later updateReadQuestionIds calls do not change this request's list.
        questionReq.readQuestionIds = new ArrayList<>(this.readQuestionIds);
        addDisposable(Pb_In_Service.indexPublicQuestionRxJava(questionReq).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                PB_SSUGC$IndexPublicQuestionResp resp = (PB_SSUGC$IndexPublicQuestionResp) o;
                PB_Base$BaseResp baseResp = resp.baseResp;
                MutableLiveData target;
                Object value;
                // A missing base response or error object counts as failure, just like a non-zero
                // code.
                if (baseResp == null || baseResp.error == null || baseResp.error.code != 0) {
                    target = UgcSquareViewModel.this.getFeedState();
                    value = FeedState.FAIL;
                } else if (!resp.hasMore && (resp.questionCards == null || resp.questionCards.isEmpty())) {
                    UgcSquareViewModel.this.getHasMore().postValue(Boolean.valueOf(false));
                    target = UgcSquareViewModel.this.getFeedState();
                    value = FeedState.SUCCESS;
                } else {
                    // This branch also covers hasMore true with no cards, which only advances the
                    // cursor and reports FAIL.
                    List<Model_SSUGC$UgcQuestionCard> cards = resp.questionCards;
                    if (cards != null && !cards.isEmpty()) {
                        UgcSquareViewModel.this.updateReadQuestionIds(resp.questionCards);
                        UgcSquareViewModel.this.getHasMore().postValue(Boolean.valueOf(resp.hasMore));
                        // Merging must read questionCards before the merged list is posted into
                        // it.
                        ArrayList<Model_SSUGC$UgcQuestionCard> merged = UgcSquareViewModel.this.mergeQuestionCards(resp.questionCards);
                        UgcSquareViewModel.this.setPassThrough(resp.passThrough);
                        UgcSquareViewModel.this.getQuestionCards().postValue(merged);
                        target = UgcSquareViewModel.this.getFeedState();
                        value = FeedState.SUCCESS;
                    } else {
                        UgcSquareViewModel.this.setPassThrough(resp.passThrough);
                        target = UgcSquareViewModel.this.getFeedState();
                        value = FeedState.FAIL;
                    }
                }
                target.postValue(value);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Logger.e("UgcSquareViewModel", "loadMore: " + o);
                // Transport errors post FAIL and leave the cursor and cards unchanged.
                UgcSquareViewModel.this.getFeedState().postValue(FeedState.FAIL);
            }
        }));
    }

    /**
     * setValue requires the main thread; the reload that follows is not a refresh, so contentState
     * shows LOADING.
     */
    public final void selectGrades(List<Integer> list) {
        this.selectedGrades.setValue(list);
        loadQuestions(false);
    }

    public final void selectSubjects(List<Integer> list) {
        this.selectedSubjects.setValue(list);
        loadQuestions(false);
    }

    /**
     * Fetches the first page for the current filters. When fromRefresh is true no LOADING state is
     * posted, because the pull gesture already shows progress.
     */
    public final void loadQuestions(final boolean fromRefresh) {
        this.needRefresh.setValue(Boolean.valueOf(false));
        List<Integer> gradeIds = getGradeIds();
        List<Integer> subjectIds = getSubjectIds();
        PB_SSUGC$IndexPublicQuestionReq questionReq = new PB_SSUGC$IndexPublicQuestionReq();
        questionReq.grades = gradeIds;
        questionReq.subjects = subjectIds;
        // A blank cursor and an empty read list restart paging from the top.
        questionReq.passThrough = "";
        questionReq.readQuestionIds = new ArrayList<>();
        addDisposable(Pb_In_Service.indexPublicQuestionRxJava(questionReq).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                // A pull-to-refresh already shows its own indicator
                if (!fromRefresh) {
                    UgcSquareViewModel.this.getContentState().setValue(ContentState.LOADING);
                }
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                PB_SSUGC$IndexPublicQuestionResp resp = (PB_SSUGC$IndexPublicQuestionResp) o;
                PB_Base$BaseResp baseResp = resp.baseResp;
                MutableLiveData<ContentState> target;
                ContentState state;
                if (baseResp == null || baseResp.error == null || baseResp.error.code != 0) {
                    target = UgcSquareViewModel.this.getContentState();
                    state = ContentState.FAIL;
                } else {
                    Collection cards = resp.questionCards;
                    // EMPTY leaves the previous cards, cursor and latestQuestionId untouched.
                    if (cards == null || cards.isEmpty()) {
                        target = UgcSquareViewModel.this.getContentState();
                        state = ContentState.EMPTY;
                    } else {
                        UgcSquareViewModel.this.updateReadQuestionIds(resp.questionCards);
                        UgcSquareViewModel.this.setLatestQuestionId(resp.latestQuestionId);
                        UgcSquareViewModel.this.getHasMore().postValue(Boolean.valueOf(resp.hasMore));
                        // The list is replaced rather than merged, so a reload drops cards that
                        // earlier loadMore calls appended.
                        UgcSquareViewModel.this.getQuestionCards().postValue(resp.questionCards);
                        UgcSquareViewModel.this.setPassThrough(resp.passThrough);
                        target = UgcSquareViewModel.this.getContentState();
                        state = ContentState.SUCCESS;
                    }
                }
                target.postValue(state);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                // Transport errors post FAIL and leave the current cards unchanged.
                Logger.e("UgcSquareViewModel", "firstLoad: " + o);
                UgcSquareViewModel.this.getContentState().postValue(ContentState.FAIL);
            }
        }));
    }

    /**
     * Default-argument bridge: when bit 0 of i is set, z is ignored and false is used. For
     * example, (vm, true, 1) loads with false, and (vm, true, 0) loads with true.
     */
    public static void loadQuestions$default(UgcSquareViewModel ugcSquareViewModel, boolean z, int i) {
        ugcSquareViewModel.loadQuestions((i & 1) != 0 ? false : z);
    }

    public final void setLatestQuestionId(long latestQuestionId) {
        this.latestQuestionId = latestQuestionId;
    }

    public final void setPassThrough(String passThrough) {
        this.passThrough = passThrough;
    }

    /**
     * Keeps the existing cards in order and appends each incoming card whose questionId is not
     * already present. For example, current ids [1, 2] and incoming [2, 3] give [1, 2, 3]. Only
     * existing ids are checked, so two equal ids within the incoming list are both appended.
     */
    public final ArrayList<Model_SSUGC$UgcQuestionCard> mergeQuestionCards(List<Model_SSUGC$UgcQuestionCard> list) {
        List<Model_SSUGC$UgcQuestionCard> current = this.questionCards.getValue();
        if (current == null) {
            current = new ArrayList<>();
        }
        ArrayList<Long> currentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
        Iterator<Model_SSUGC$UgcQuestionCard> it = current.iterator();
        while (it.hasNext()) {
            currentIds.add(it.next().questionId);
        }
        ArrayList<Model_SSUGC$UgcQuestionCard> merged = new ArrayList<>();
        merged.addAll(current);
        for (Model_SSUGC$UgcQuestionCard ssugc$ugcquestioncard : list) {
            if (!currentIds.contains(ssugc$ugcquestioncard.questionId)) {
                merged.add(ssugc$ugcquestioncard);
            }
        }
        return merged;
    }

    public final MutableLiveData<List<Model_SSUGC$UgcBannerInfo>> getBanners() {
        return this.banners;
    }

    /**
     * A null list is ignored and keeps the old ids. Otherwise the old ids are replaced, so
     * previous [1, 2, 3] with incoming ids [4, 5] gives [4, 5].
     */
    public final void updateReadQuestionIds(List<Model_SSUGC$UgcQuestionCard> list) {
        if (list == null) {
            return;
        }
        this.readQuestionIds.clear();
        for (Model_SSUGC$UgcQuestionCard ssugc$ugcquestioncard : list) {
            this.readQuestionIds.add(Long.valueOf(ssugc$ugcquestioncard.questionId));
        }
    }

    public final MutableLiveData<List<Integer>> getSelectedGrades() {
        return this.selectedGrades;
    }

    public final MutableLiveData<Boolean> getHasMore() {
        return this.hasMore;
    }

    public final MutableLiveData<FeedState> getFeedState() {
        return this.feedState;
    }

    public final MutableLiveData<ContentState> getContentState() {
        return this.contentState;
    }

    public final MutableLiveData<Boolean> getNeedRefresh() {
        return this.needRefresh;
    }

    public final MutableLiveData<List<Integer>> getSelectedSubjects() {
        return this.selectedSubjects;
    }

    /**
     * Returns a new list each time, either the chosen grades or, when none are chosen,
     * UgcFilterConfig.getGrades(), so requests never share the LiveData's list.
     */
    public final List<Integer> getGradeIds() {
        Collection grades;
        List<Integer> arrayList = new ArrayList<>();
        Collection selected = this.selectedGrades.getValue();
        if (selected == null || selected.isEmpty()) {
            grades = UgcFilterConfig.getGrades();
        } else {
            grades = this.selectedGrades.getValue();
        }
        arrayList.addAll(grades);
        return arrayList;
    }

    /**
     * Same rule as getGradeIds, with UgcFilterConfig.getSubjects() as the default.
     */
    public final List<Integer> getSubjectIds() {
        Collection subjects;
        List<Integer> arrayList = new ArrayList<>();
        Collection selected = this.selectedSubjects.getValue();
        if (selected == null || selected.isEmpty()) {
            subjects = UgcFilterConfig.getSubjects();
        } else {
            subjects = this.selectedSubjects.getValue();
        }
        arrayList.addAll(subjects);
        return arrayList;
    }

    public final MutableLiveData<List<Model_SSUGC$UgcQuestionCard>> getQuestionCards() {
        return this.questionCards;
    }
}
