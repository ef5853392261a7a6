/*
 * Binds a digg control for a solution item and acts as the DiggRepository that control calls. bind
 * takes the detail presenter from the holder's extras and gives the LegendDiggView the item id,
 * the current action and this holder as its repository, so a tap reaches requestDigg. requestDigg
 * submits the action through FeedbackHelper.api with tracking params and a callback that runs
 * handleDiggEvent. On the main thread, handleDiggEvent either opens the feedback dialog and
 * reloads the presenter, or shows a toast and asks the rating service for a prompt. The presenter
 * field and the view cache are set during bind and read by these later calls.
 */
package app.solution.detail.ai;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.feed.digg.DiggAction;
import app.feed.digg.DiggEntity;
import app.feed.digg.DiggRepository;
import app.feed.digg.DiggRequestData;
import app.feed.digg.DiggResponseData;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.item.data.ItemActionEntity;
import app.item.data.SolutionDetail;
import app.report.feedback.FeedbackHelper;
import app.service.registry.ServiceRegistry;
import app.toast.ToastUtils;
import app.tracking.event.LearningEvent;
import tracking.page.EventParams;
import tracking.page.TrackHandler;

import com.fenrozo.business.solution.detail.base.SolutionBaseDetailPresenter;
import com.fenrozo.business.solution.detail.viewitem.ThumbViewItem;
import com.fenrozo.commonbusiness.feed.digg.LegendDiggView;
import com.fenrozo.commonbusiness.service.rating.IRatingService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.android.extensions.LayoutContainer;

public final class DiggThumbHolder extends BaseViewHolder2 implements LayoutContainer, DiggRepository {
    /**
     * Used by handleDiggEvent to open the feedback dialog, and through that dialog's callback to
     * show its hint dialog.
     */
    public final FeedbackHelper diggRequestHelper = new FeedbackHelper();
    public final FeedbackHelper diggUndoHelper = new FeedbackHelper();
    /**
     * Replaced on every bind from extras. It is null when extras hold no presenter, and then the
     * track handler is passed as null and no reload is requested.
     */
    public SolutionBaseDetailPresenter<?> presenter;
    /**
     * View lookups keyed by id, created on the first call to _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    public DiggThumbHolder(View view) {
        super(view);
    }

    /**
     * UNDO_DIGG requests are ignored. Every other type posts its work to the main thread, so the
     * UI work runs there whatever thread calls this.
     */
    public final void handleDiggEvent(DiggRequestData requestData) {
        if (requestData.type != DiggAction.UNDO_DIGG) {
            ExecutorHub.INSTANCE.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    // Digg value 2 opens the feedback dialog. Any other value gets the toast and
                    // rating prompt instead.
                    if (requestData.diggValue == 2) {
                        ThumbViewItem thumbViewItem = (ThumbViewItem) DiggThumbHolder.this.item;
                        SolutionDetail image;
                        long itemId;
                        // A missing item or image falls back to item id 0.
                        if (thumbViewItem != null && (image = thumbViewItem.getImage()) != null) {
                            itemId = image.itemId;
                        } else {
                            itemId = 0L;
                        }
                        ThumbViewItem thumbViewItem2 = (ThumbViewItem) DiggThumbHolder.this.item;
                        String caption;
                        Long searchId;
                        // The caption is parsed as a long. A caption of "12345" gives 12345, while
                        // "abc" or a missing caption gives null.
                        if (thumbViewItem2 != null && (caption = thumbViewItem2.getCaption()) != null) {
                            searchId = StringsKt.toLongOrNull(caption);
                        } else {
                            searchId = null;
                        }
                        ThumbViewItem thumbViewItem3 = (ThumbViewItem) DiggThumbHolder.this.item;
                        SolutionDetail image2;
                        Long relatedId;
                        if (thumbViewItem3 != null && (image2 = thumbViewItem3.getImage()) != null) {
                            relatedId = image2.bookId;
                        } else {
                            relatedId = null;
                        }
                        // Source is 1 when a numeric search id was parsed, else 2. The "abc"
                        // caption above therefore gives 2.
                        int source = searchId != null ? 1 : 2;
                        DiggThumbHolder holder = DiggThumbHolder.this;
                        FeedbackHelper feedbackHelper = holder.diggRequestHelper;
                        Context context = holder.context;
                        SolutionBaseDetailPresenter solutionBaseDetailPresenter = holder.presenter;
                        // Passed as the dialog's last callback. When invoked, it shows
                        // diggRequestHelper's hint dialog on the holder's context.
                        final class FeedbackCloser extends Lambda implements Function0 {
                            @Override
                            public Object invoke() {
                                DiggThumbHolder owner = DiggThumbHolder.this;
                                owner.diggRequestHelper.showHintDialog(owner.context);
                                return Unit.INSTANCE;
                            }

                            public FeedbackCloser() {
                                super(0);
                            }
                        }
                        // After the context come the presenter's track handler (or null), the
                        // related, item and search ids and the source worked out above, and the
                        // reason "incorrect".
                        FeedbackHelper.showFeedbackDialog$default(feedbackHelper, context, solutionBaseDetailPresenter != null ? solutionBaseDetailPresenter.getTrackHandler() : null, 3, null,
                                relatedId, itemId, searchId, source, "incorrect", null, null, new FeedbackCloser(), 1536);
                        // The reload is requested as soon as showFeedbackDialog returns.
                        SolutionBaseDetailPresenter<?> solutionBaseDetailPresenter2 = DiggThumbHolder.this.presenter;
                        if (solutionBaseDetailPresenter2 != null) {
                            solutionBaseDetailPresenter2.reloadData();
                        }
                    } else {
                        // For values other than 2: show a toast from a string resource, then call
                        // the rating service's rateUsAfterBackToPrevious, tagged
                        // AFTER_DIGG_SOLUTION.
                        ToastUtils.showWithAppContext(BaseApplication.Companion.getInstance().getString(R.string.ty));
                        ServiceRegistry.getService(IRatingService.class).rateUsAfterBackToPrevious(LearningEvent.AFTER_DIGG_SOLUTION);
                    }
                }
            });
        }
    }

    /**
     * Returns the view for an id and caches it per holder, or returns null when itemView is null.
     * A lookup that finds no view stores null, and the next call treats that as a miss and
     * searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.itemView;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public Observable<DiggResponseData> requestDigg(DiggRequestData diggRequestData) {
        ThumbViewItem thumbViewItem = (ThumbViewItem) this.item;
        TrackHandler trackHandler = null;
        if (thumbViewItem != null) {
            SolutionDetail image = thumbViewItem.getImage();
            if (image != null) {
                long j = image.itemId;
                EventParams eventParams = new EventParams();
                ThumbViewItem thumbViewItem2 = (ThumbViewItem) this.item;
                if (thumbViewItem2 != null) {
                    String caption = thumbViewItem2.getCaption();
                    if (caption != null) {
                        // search_id here is the raw caption string, unlike the parsed long used in
                        // handleDiggEvent.
                        eventParams.values.put("search_id", caption);
                    }
                }
                ThumbViewItem thumbViewItem3 = (ThumbViewItem) this.item;
                SolutionDetail image2;
                List<String> videoList;
                CharSequence firstVideo;
                // is_video is 1 only when the first entry of videos is a non-empty string. Videos
                // ["", "v.mp4"] give 0, because only the first entry is checked.
                if (thumbViewItem3 == null || (image2 = thumbViewItem3.getImage()) == null || (videoList = image2.videos) == null
                        || (firstVideo = (String) CollectionsKt.firstOrNull(videoList)) == null || firstVideo.length() == 0) {
                    firstVideo = null;
                }
                eventParams.values.put("is_video", firstVideo != null ? 1 : 0);
                FeedbackHelper.FeedbackApi feedbackApi = FeedbackHelper.api;
                ThumbViewItem thumbViewItem4 = (ThumbViewItem) this.item;
                SolutionDetail image3;
                long j2;
                if (thumbViewItem4 != null && (image3 = thumbViewItem4.getImage()) != null) {
                    j2 = image3.itemId;
                } else {
                    j2 = 0L;
                }
                // The action type travels as two flags: DO_DIGG sets the first, UPDATE_DIGG the
                // second. Any other type, UNDO_DIGG included, sends both as false.
                boolean z = diggRequestData.type == DiggAction.DO_DIGG;
                boolean z2 = diggRequestData.type == DiggAction.UPDATE_DIGG;
                int i = diggRequestData.diggValue;
                SolutionBaseDetailPresenter<?> solutionBaseDetailPresenter = this.presenter;
                TrackHandler trackHandler2 = solutionBaseDetailPresenter != null ? solutionBaseDetailPresenter.getTrackHandler() : trackHandler;
                ThumbViewItem thumbViewItem5 = (ThumbViewItem) this.item;
                // Handed to submitItemAction as its callback. It routes the original request into
                // handleDiggEvent.
                final class DiggEventCallback extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        DiggThumbHolder.this.handleDiggEvent(diggRequestData);
                        return Unit.INSTANCE;
                    }

                    public DiggEventCallback() {
                        super(0);
                    }
                }
                // onErrorReturn comes before map, so a value produced by DiggErrorMapper also
                // passes through DiggResultMapper before reaching the caller.
                return feedbackApi.submitItemAction(j2, z, z2, i, 1, eventParams, trackHandler2,
                        thumbViewItem5 != null ? thumbViewItem5.isSelected() : false, new DiggEventCallback())
                        .onErrorReturn(DiggErrorMapper.INSTANCE).map(DiggResultMapper.INSTANCE);
            }
        }
        return null;
    }

    @Override
    public void bind(AdapterItem adapterItem, List list) {
        ThumbViewItem item = (ThumbViewItem) adapterItem;
        Map extras = this.extras;
        Object presenterValue;
        if (extras != null) {
            presenterValue = extras.get(SolutionBaseDetailPresenter.class);
        } else {
            presenterValue = null;
        }
        // A value that is not a SolutionBaseDetailPresenter leaves presenter null.
        this.presenter = (SolutionBaseDetailPresenter) (!(presenterValue instanceof SolutionBaseDetailPresenter) ? null : presenterValue);
        ThumbViewItem thumbViewItem = (ThumbViewItem) this.item;
        if (thumbViewItem != null) {
            SolutionDetail solutionDetail = thumbViewItem.getImage();
            if (solutionDetail != null) {
                // Binding the digg view is skipped when the item, its image or the py view is
                // missing. The report click listener on xm is set in every case.
                LegendDiggView legendDiggView = (LegendDiggView) _$_findCachedViewById(R.id.py);
                if (legendDiggView != null) {
                    ItemActionEntity itemActionEntity;
                    // The entity carries type 1, the item id as a string, and the current action,
                    // or -1 when itemAction is null.
                    legendDiggView.bind(new DiggEntity(1, String.valueOf(solutionDetail.itemId),
                            (itemActionEntity = solutionDetail.itemAction) != null ? itemActionEntity.action : -1), this);
                }
            }
        }
        ((TextView) _$_findCachedViewById(R.id.xm)).setOnClickListener(new ReportClickListener(this));
    }

    @Override
    public View getContainerView() {
        return this.itemView;
    }

    @Override
    public void onAttach() {
        // The base attach handling runs first. The digg view is then unregistered on each attach.
        super.onAttach();
        LegendDiggView legendDiggView = (LegendDiggView) _$_findCachedViewById(R.id.py);
        if (legendDiggView != null) {
            legendDiggView.unregister();
        }
    }

    @Override
    public void onDeferredBind() {
        // Does the same unregister as onAttach, when the py view exists.
        LegendDiggView legendDiggView = (LegendDiggView) _$_findCachedViewById(R.id.py);
        if (legendDiggView != null) {
            legendDiggView.unregister();
        }
    }
}
