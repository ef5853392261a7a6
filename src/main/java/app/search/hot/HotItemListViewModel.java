/*
 * Loads the hot question list for a grade and subject and exposes it as view items. loadHotItems
 * sends the request, posts LOADING when the request is subscribed and FAIL on error, and hands a
 * response to HotItemsConsumer. The consumer rebuilds the shared items list and attaches click and
 * impression actions that know each entry's rank. It then posts EMPTY, SUCCESS or FAIL.
 */
package app.search.hot;

import app.base.page.DisposableViewModel;
import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;
import app.feed.presenter.AdapterItem;
import app.main.common.data.detail.SolutionSummary;
import app.item.data.SolutionDetail;
import app.time.TimeFormatter;
import app.util.AppUtils;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.item.proto.PB_Item$GetHotItemListReq;
import com.welsato.h.item.proto.PB_Item$GetHotItemListResp;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.search.hot.TopQuestionViewItem;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import tracking.page.TrackHandler;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;

public final class HotItemListViewModel extends DisposableViewModel {
    /**
     * Each request yields LOADING, then one of SUCCESS, EMPTY or FAIL.
     */
    public final MutableLiveData<LoadState> parseInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<AdapterItem>> itemsLiveData = new MutableLiveData<>();
    /**
     * This one list is posted as is, so each successful response clears and refills the same list
     * instance that observers already received.
     */
    public final List<AdapterItem> items;

    public HotItemListViewModel() {
        // created but never stored
        new MutableLiveData<>();
        items = new ArrayList<>();
    }

    public final MutableLiveData<LoadState> getParseInfoLiveData() {
        return this.parseInfoLiveData;
    }

    public final MutableLiveData<List<AdapterItem>> getItemsLiveData() {
        return this.itemsLiveData;
    }

    public final void loadHotItems(int grade, int subject, TrackHandler trackHandler, String searchId) {
        PB_Item$GetHotItemListReq pB_Item$GetHotItemListReq = new PB_Item$GetHotItemListReq();
        pB_Item$GetHotItemListReq.grade = grade;
        pB_Item$GetHotItemListReq.subject = subject;
        // postValue works from any thread, and LiveData delivers the value to observers on the
        // main thread. If several values are posted before delivery, only the last one reaches
        // them.
        addDisposable(EventReporter.wrapRequest(Pb_In_Service.getHotItemListRxJava(pB_Item$GetHotItemListReq)).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o1) {
                HotItemListViewModel.this.parseInfoLiveData.postValue(LoadState.LOADING);
            }
        }).subscribe(new HotItemsConsumer(trackHandler, searchId), new Consumer() {
            @Override
            public void accept(Object o1) {
                HotItemListViewModel.this.parseInfoLiveData.postValue(LoadState.FAIL);
            }
        }));
    }

    /**
     * Turns a hot item list response into view items and publishes the load state.
     */
    public final class HotItemsConsumer implements Consumer {
        public final TrackHandler trackHandler;
        public final String searchId;

        HotItemsConsumer(TrackHandler trackHandler, String searchId) {
            this.trackHandler = trackHandler;
            this.searchId = searchId;
        }

        @Override
        public void accept(Object o1) {
            PB_Item$GetHotItemListResp resp = (PB_Item$GetHotItemListResp) o1;
            PB_Base$BaseResp baseResp = resp.baseResp;
            MutableLiveData<LoadState> liveData;
            LoadState loadState;
            // A missing baseResp, a missing error block or a non-zero error code all end in FAIL
            // without touching items.
            if (baseResp != null) {
                PB_Base$BaseError error = baseResp.error;
                if (error != null && error.code == 0) {
                    // Because the clear happens only here, the previous list is replaced only by a
                    // response that reports success.
                    HotItemListViewModel.this.items.clear();
                    Iterable itemList = resp.items;
                    if (itemList != null) {
                        int i = 0;
                        for (Object element : itemList) {
                            // index is 1-based and goes to the view item. i is the 0-based
                            // position handed to the actions, which add 1 for the rank. Null
                            // entries still use up a position: for [A, null, B], B gets index 3.
                            int index = i + 1;
                            Model_Item$Item item = (Model_Item$Item) element;
                            List<String> videoInfos;
                            CharSequence firstVideo;
                            // A video counts only when the entry from CollectionsKt.firstOrNull is non-null and
                            // non-empty.
                            if (item == null || (videoInfos = item.videoInfos) == null
                                    || (firstVideo = (String) CollectionsKt.firstOrNull(videoInfos)) == null
                                    || firstVideo.length() == 0) {
                                firstVideo = null;
                            }
                            boolean hasVideo = firstVideo != null;
                            // Null entries produce no view item, so the list can be shorter than
                            // the response.
                            if (item != null) {
                                PB_Base$BaseResp itemBaseResp = resp.baseResp;
                                // baseResp is known to be non-null here, so its logId goes into
                                // the converted SolutionDetail.
                                SolutionDetail solutionDetail = AppUtils.toSolutionItemEntity(item, itemBaseResp != null ? itemBaseResp.logId : null);
                                SolutionSummary content;
                                // The duration text is filled only for items with a video, and
                                // null is passed otherwise. The grade line is "Class " followed by
                                // the grade.
                                TopQuestionViewItem topQuestionViewItem = new TopQuestionViewItem(String.valueOf(solutionDetail.itemId), index,
                                        LogBuilder.newBuilder("").append((content = solutionDetail.summary) != null ? content.title : null).toString(),
                                        LogBuilder.newBuilder("Class ").append(solutionDetail.grade).toString(),
                                        hasVideo ? TimeFormatter.INSTANCE.formatDuration(solutionDetail.duration) : null, null, null,
                                        new ItemImpressionAction(solutionDetail, i, hasVideo, this, resp), 96);
                                topQuestionViewItem.setOnAction(new ItemClickAction(solutionDetail, i, hasVideo, this, resp));
                                HotItemListViewModel.this.items.add(topQuestionViewItem);
                            }
                            i = index;
                        }
                    }
                    // A success with no usable entries reports EMPTY and does not post
                    // itemsLiveData.
                    if (HotItemListViewModel.this.items.isEmpty()) {
                        liveData = HotItemListViewModel.this.parseInfoLiveData;
                        loadState = LoadState.EMPTY;
                    } else {
                        HotItemListViewModel viewModel = HotItemListViewModel.this;
                        // The items are posted before the SUCCESS state.
                        viewModel.itemsLiveData.postValue(viewModel.items);
                        liveData = HotItemListViewModel.this.parseInfoLiveData;
                        loadState = LoadState.SUCCESS;
                    }
                } else {
                    liveData = HotItemListViewModel.this.parseInfoLiveData;
                    loadState = LoadState.FAIL;
                }
            } else {
                liveData = HotItemListViewModel.this.parseInfoLiveData;
                loadState = LoadState.FAIL;
            }
            liveData.postValue(loadState);
        }
    }
}
