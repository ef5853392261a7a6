/*
 * Presenter for an AI-generated solution detail page. onCreate reads an AiSolutionEntity and the
 * original image URL from the page arguments. It reports watch history with a stay time of 0,
 * shows the solution, sets the bookmark icon and registers historyListener with
 * CellChangeDispatcher, which destroy() unregisters. onResume and onStop measure how long the page
 * was visible, and onDestroy reports watch history again with that time. Each successful report
 * posts an ADD_RECENT CellChangeEvent on EventBus. toggleCollect and shareSolution pass the
 * entity's formulaId to the bookmark and share services.
 */
package com.fenrozo.business.solution.detail;

import android.content.Context;
import android.os.Parcelable;

import com.bytedance.common.utility.Logger;
import com.welsato.h.library.proto.PB_Library$ReportWatchHistoryReq;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter;
import com.fenrozo.commonbusiness.service.bookmark.IBookmarkService;
import com.fenrozo.commonbusiness.service.share.IShareService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.item.data.SolutionDetail;
import app.pdf.data.PdfEntity;
import app.solution.data.AiSolutionEntity;
import app.solution.data.WatchHistoryEntity;
import f.a.b.j.event.AddRecentPayload;
import f.a.b.j.event.CellChangeDispatcher;
import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.EventType;
import f.a.b.j.event.ItemSource;
import app.share2.ShareParams;
import app.report.feedback.WatchHistoryConsumer;
import app.report.feedback.WatchHistoryErrorConsumer;
import app.solve.share.SolutionChannelProvider;
import app.solve.share.SolutionShareDataProvider;
import app.solve.share.SolutionShareParams;
import app.solve.share.SolutionSource;
import solution.detail.video.AiDetailView;
import app.util.AppUtils;
import app.common.result.ExecutorHub;
import app.args.PageArguments;
import app.service.registry.ServiceRegistry;
import tracking.page.EventParams;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public final class SolutionAiDetailPresenter extends AbsMvpPresenter<AiDetailView> {
    /**
     * Null when the argument is missing or of another type; every method checks it before use.
     */
    public AiSolutionEntity searchResult;
    public String originalImageUrl;
    /**
     * Written by onStop and read by onDestroy. It holds only the last resume-to-stop interval, not
     * a sum: resume at 10000 ms and stop at 25000 ms gives 15000.
     */
    public long pageStayTime;
    public long resumeTime;
    /**
     * Exposes only the current entity, as the episodes list, with movies and seasons always empty.
     * setMovies and setSeasons ignore the list passed and just re-read searchResult.collected for
     * the toolbar icon.
     */
    public final ItemSource historyListener = new ItemSource() {
        @Override
        public List<SolutionDetail> getMovies() {
            return EmptyList.INSTANCE;
        }

        @Override
        public List<PdfEntity> getSeasons() {
            return EmptyList.INSTANCE;
        }

        @Override
        public List<AiSolutionEntity> getEpisodes() {
            // A new list on each call, empty when no entity was loaded.
            List<AiSolutionEntity> list = new ArrayList<>();
            AiSolutionEntity entity = SolutionAiDetailPresenter.this.searchResult;
            if (entity != null) {
                list.add(entity);
            }
            return list;
        }

        @Override
        public void setEpisodes(List<PdfEntity> list) {}

        @Override
        public void setMovies(List<SolutionDetail> list) {
            SolutionAiDetailPresenter.this.refreshBookmarkState();
        }

        @Override
        public void setSeasons(List<AiSolutionEntity> list) {
            SolutionAiDetailPresenter.this.refreshBookmarkState();
        }
    };

    public SolutionAiDetailPresenter(AiDetailView view) {
        super(view);
    }

    @Override
    public void onCreate(PageArguments pageArguments) {
        destroyed = false;
        Parcelable parcelable = pageArguments.bundle.getParcelable("solution_ai_search_result");
        // An argument of the wrong type yields null rather than a ClassCastException.
        this.searchResult = (AiSolutionEntity) (!(parcelable instanceof AiSolutionEntity) ? null : parcelable);
        this.originalImageUrl = pageArguments.bundle.getString("solution_detail_original_image", null);
        AiSolutionEntity entity = this.searchResult;
        if (entity != null) {
            Number formulaId = entity.formulaId;
            // No watch history is reported without a formulaId, but the icon update and listener
            // registration still run.
            if (formulaId != null) {
                this.reportWatchHistory(formulaId.longValue(), 0L);
            }

            AiDetailView view = this.getView();
            if (view != null) {
                view.showSolution(this.searchResult, true, this.originalImageUrl);
            }
        }

        this.updateBookmarkIcon();
        // Must be matched by the removeListener in destroy(), or the dispatcher keeps a reference
        // to this presenter.
        CellChangeDispatcher.instance.addListener(this.historyListener);
    }

    /**
     * The request is sent on the IO scheduler and its result is handled on the main thread. The
     * subscription is registered through addDisposable. On success WatchHistoryConsumer is given
     * ReportWatchHistoryAction, which is what posts the recent-list event.
     */
    public final void reportWatchHistory(long id, long pageStayTime) {
        Logger.d("SolutionAiDetailPresenter", "reportWatchHistory");
        // adds the reported item to the recent list once the server accepted it
        final class ReportWatchHistoryAction extends Lambda implements Function1 {
            ReportWatchHistoryAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                // The argument is cast to Number; its long value fills the entity's second
                // constructor field, while id fills the fourth.
                long cid = ((Number) value).longValue();
                WatchHistoryEntity entity = new WatchHistoryEntity(0, cid, 3, id,
                        0, null, null, SolutionAiDetailPresenter.this.searchResult, 113);
                // The event wraps a one-element list, so subscribers receive exactly this entity
                // as the added recent item.
                EventBus.getDefault().post(new CellChangeEvent(EventType.ADD_RECENT,
                        new CellChangePayload(null, null, null,
                                new AddRecentPayload(
                                        Collections.singletonList(entity)), null, 23)));
                return Unit.INSTANCE;
            }
        }

        ReportWatchHistoryAction action = new ReportWatchHistoryAction();
        PB_Library$ReportWatchHistoryReq req = new PB_Library$ReportWatchHistoryReq();
        // The same type value 3 is passed to both consumers, keeping request and handlers
        // consistent.
        req.type = 3;
        req.itemId = id;
        req.pageStayTime = pageStayTime;
        this.addDisposable(Pb_In_Service.reportWatchHistoryRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WatchHistoryConsumer(action, 3, id, null, null), new WatchHistoryErrorConsumer(3, id, null, null)));
    }

    @Override
    public void destroy() {
        super.destroy();
        CellChangeDispatcher.instance.removeListener(this.historyListener);
    }

    public final void refreshBookmarkState() {
        this.updateBookmarkIcon();
    }

    public final void updateBookmarkIcon() {
        AiSolutionEntity entity = this.searchResult;
        AiDetailView view;
        int icon;
        // A collected entity picks one drawable; an uncollected or missing entity picks the other.
        // A null view skips the update.
        if (entity != null && entity.collected) {
            view = this.getView();
            if (view == null) {
                return;
            }

            icon = app.homework.solve.R.drawable.eq;
        } else {
            view = this.getView();
            if (view == null) {
                return;
            }

            icon = app.homework.solve.R.drawable.t9;
        }
        view.setToolbarIcon(icon);
    }

    /**
     * Both branches build the same JSON and differ only in change_type "del" or "add" and in which
     * service method they call. A missing formulaId becomes "" in the JSON and 0 as itemId. A
     * missing view passes a null track handler.
     */
    public final void toggleCollect() {
        try {
            AiSolutionEntity entity = this.searchResult;
            if (entity != null) {
                boolean collected = entity.collected;
                TrackHandler trackHandler = null;
                long itemId = 0L;
                if (collected) {
                    JSONObject params = new JSONObject();
                    AiSolutionEntity current = this.searchResult;
                    Object formulaId;
                    if (current == null || (formulaId = current.formulaId) == null) {
                        formulaId = "";
                    }
                    params.put("item_id", formulaId);
                    params.put("is_video", 0);
                    params.put("change_type", "del");
                    params.put("mark_type", "solutions");
                    params.put("subject", "102");
                    IBookmarkService service = ServiceRegistry.getService(IBookmarkService.class);
                    AiSolutionEntity idSource = this.searchResult;
                    if (idSource != null) {
                        Long id = idSource.formulaId;
                        if (id != null) {
                            itemId = id;
                        }
                    }
                    AiSolutionEntity target = this.searchResult;
                    AiDetailView view = this.getView();
                    service.unCollectSolution(itemId, 3, 0, 2, target, params, view != null ? view.getTrackHandler() : trackHandler);
                } else {
                    JSONObject params = new JSONObject();
                    AiSolutionEntity current = this.searchResult;
                    Object formulaId;
                    if (current == null || (formulaId = current.formulaId) == null) {
                        formulaId = "";
                    }
                    params.put("item_id", formulaId);
                    params.put("is_video", 0);
                    params.put("change_type", "add");
                    params.put("mark_type", "solutions");
                    params.put("subject", "102");
                    IBookmarkService service = ServiceRegistry.getService(IBookmarkService.class);
                    AiSolutionEntity idSource = this.searchResult;
                    if (idSource != null) {
                        Long id = idSource.formulaId;
                        if (id != null) {
                            itemId = id;
                        }
                    }
                    AiSolutionEntity target = this.searchResult;
                    AiDetailView view = this.getView();
                    service.collectSolution(itemId, 3, 0, 2, target, params, view != null ? view.getTrackHandler() : trackHandler);
                }
            }
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, including the checked JSONException from put,
            // without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    public final void shareSolution(Context context) {
        AiSolutionEntity entity = this.searchResult;
        TrackHandler trackHandler = null;
        // Sharing does nothing without a formulaId.
        if ((entity != null ? entity.formulaId : null) == null) {
            return;
        }

        EventParams p = new EventParams();
        AiSolutionEntity current = this.searchResult;
        // String.valueOf of a Long gives its decimal digits, e.g. 42 becomes "42".
        String itemIdText = String.valueOf(current != null ? current.formulaId : null);
        p.values.put("item_id", itemIdText);
        p.values.put("is_video", 0);
        SolutionSource source = SolutionSource.AI_SOLUTION_DETAIL;
        AiSolutionEntity idSource = this.searchResult;
        Long itemId;
        if (idSource != null) {
            itemId = idSource.formulaId;
        } else {
            itemId = null;
        }
        if (itemId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        long longValue = itemId;

        // searchId and imageUri are empty strings, since an AI solution has neither.
        ShareParams shareParams = new SolutionShareParams(source, longValue, "", "", p);
        AiDetailView view = this.getView();
        TrackHandler handler = view != null ? view.getTrackHandler() : trackHandler;
        SolutionChannelProvider channelProvider = new SolutionChannelProvider();

        AppUtils.obtainShareDialog(
                ServiceRegistry.getService(IShareService.class),
                context,
                shareParams,
                channelProvider,
                new SolutionShareDataProvider(),
                null,
                null,
                shareParams.shareLogParams,
                handler,
                EventReporter.getString(app.homework.solve.R.string.a0y),
                32,
                null
        ).show();
    }

    @Override
    public void onResume() {
        // The start of the visible interval that onStop measures against.
        this.resumeTime = System.currentTimeMillis();
        super.onResume();
    }

    @Override
    public void onStop() {
        // Calling onStop without a prior onResume leaves resumeTime at 0 and yields the full epoch
        // time.
        this.pageStayTime = System.currentTimeMillis() - this.resumeTime;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The second report carries the measured stay time. It is sent before super.onDestroy so
        // the subscription is registered while the presenter is still active.
        AiSolutionEntity entity = this.searchResult;
        if (entity != null) {
            Number formulaId = entity.formulaId;
            if (formulaId != null) {
                this.reportWatchHistory(formulaId.longValue(), this.pageStayTime);
            }
        }

        super.onDestroy();
    }

    // lets the checked JSONException of JSONObject.put pass without a throws clause
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
