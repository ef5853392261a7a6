/*
 * Drives a solution detail page: onCreate reads the route bundle into fields, runs the subclass
 * hook loadExtraData, then buildViewItems turns the solution item into an ordered adapter list for
 * the view. Knowledge and related video items get opener and impression lambdas that call back
 * into this presenter, and each cached AI result becomes an item. A listener registered with
 * CellChangeDispatcher rebuilds the list on outside changes until destroy removes it. The same
 * fields feed tracking parameters, page events, bookmark toggling and sharing, and onDestroy sends
 * a watch-history report using the time between the last resume and stop.
 */
package com.fenrozo.business.solution.detail.base;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.homework.solve.R;

import kotlinx.coroutines.Dispatchers;

import com.bytedance.common.utility.Logger;
import com.welsato.h.library.proto.PB_Library$ReportWatchHistoryReq;
import com.welsato.h.model_item.proto.Model_Item$ItemVideo;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.solution.detail.viewitem.AiSolutionViewItem;
import com.fenrozo.business.solution.detail.viewitem.SolutionDetailContentViewItem;
import com.fenrozo.business.solution.detail.viewitem.SolutionNewPointVideoViewItem;
import com.fenrozo.business.solution.detail.viewitem.SolutionPointVideoViewItem;
import com.fenrozo.business.solution.detail.viewitem.ThumbViewItem;
import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.bookmark.IBookmarkService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.fenrozo.commonbusiness.settings.ILegendCommonSettings;

import f.a.b.j.event.CellChangeDispatcher;
import f.a.b.j.event.ItemSource;
import app.feed.presenter.AdapterItem;
import app.item.data.ItemBundlerEntity;
import app.item.data.SolutionDetail;
import app.pdf.data.PdfEntity;
import app.solution.data.AiSolutionEntity;
import app.solution.data.SolutionEntity;
import app.user.dao.UserEntity;
import app.solution.SearchMode;
import app.config2.LegendSettingsKt;
import app.share2.ShareParams;
import app.solution.route.SolutionRouter;
import solution.detail.base.RecentAddAction;
import app.video.presenter.VideoModelFactory;
import app.solution.cover.CoverReplayLayer;
import app.solution.cover.SolutionCoverLayer;
import app.report.feedback.WatchHistoryConsumer;
import app.report.feedback.WatchHistoryErrorConsumer;
import app.solve.share.SolutionChannelProvider;
import app.solve.share.SolutionShareDataProvider;
import app.solve.share.SolutionShareParams;
import app.solve.share.SolutionSource;
import app.solution.detail.SolutionContentView2;
import app.common.result.ExecutorHub;
import app.util.AppUtils;
import app.media.image.ImageUrlResolver.ImageType;
import app.video.panel.VideoConfig;
import app.video.preload.PreloadInfo;
import app.args.PageArguments;
import app.service.registry.ServiceRegistry;
import tracking.page.EventParams;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply loadExtraData, which onCreate calls after every route field is set and before
 * the first buildViewItems, so it can rely on those fields.
 */
public abstract class SolutionBaseDetailPresenter<Q extends SolutionContentView2> extends AbsMvpPresenter<Q> implements CoroutineScope {
    public Bundle arguments;
    public SolutionEntity solutionDetail;
    public SolutionDetailContentViewItem contentViewItem;
    public ThumbViewItem thumbViewItem;
    public SolutionPointVideoViewItem pointVideoViewItem;
    public SolutionNewPointVideoViewItem newPointVideoViewItem;
    /**
     * AI results from the route bundle; may be null, in which case no AI items are built,
     * getEpisodes returns an empty list and setSeasons replaces nothing.
     */
    public ArrayList<AiSolutionEntity> aiSearchResults;
    /**
     * Rebuilt from aiSearchResults on every buildViewItems; cleared first so repeated builds don't
     * duplicate entries.
     */
    public List<AiSolutionViewItem> aiItemViewItems = new ArrayList<>();
    /**
     * Stores a SearchMode ordinal, not the enum; every mode check compares against ordinal().
     */
    public int fromType = SearchMode.DEFAULT.ordinal();
    /**
     * Set from getInt without a default, so after onCreate it is 0 rather than null when the key
     * is absent.
     */
    public Integer hotRank;
    public boolean isHindiErrorCorrection;
    public boolean isMultiQuestion;
    /**
     * 1 or 0, sent as the is_video tracking value.
     */
    public int isVideo;
    /**
     * When false, reportWatchHistory sends nothing; the bundle also defaults it to true.
     */
    public boolean reportWatchHistory = true;
    /**
     * Zero-based rank, -1 when absent; tracking sends it one-based as order, so rank 0 becomes
     * order 1.
     */
    public int solutionRank = -1;
    public int totalCount;
    public String videoId;
    public long videoDuration;
    /**
     * Zero-based, -1 when absent; camera-search page events send it plus one.
     */
    public int questionIndex = -1;
    public String fromTab;
    public boolean fromDeepLink;
    public String deepLinkExtra;
    public String searchId;
    public String telegramId;
    public SolutionDetail solutionItem;
    public Long bookId;
    public Long catalogId;
    public Long chapterId;
    /**
     * Null when no solution item was found; share and reportWatchHistory do nothing without it.
     */
    public Long itemId;
    /**
     * 0 means absent; tracking only sends searchitem_id when it is non-zero.
     */
    public long searchItemId;
    /**
     * Length of the latest resume-to-stop interval in milliseconds, reported as page stay time on
     * destroy.
     */
    public long stayTimeMs;
    /**
     * 0 until the first onResume; onDestroy uses that to skip the history report for a page never
     * resumed.
     */
    public long resumeTimeMs;
    public long createTime = System.currentTimeMillis();
    /**
     * Current adapter list; getPreloadVideoModel indexes into it by adapter position, so its order
     * must match what the view shows.
     */
    public List<AdapterItem> viewItems = new ArrayList<>();

    /**
     * Registered with CellChangeDispatcher in onCreate and removed in destroy; it exposes the
     * current item and AI results, and accepts updates that trigger a full rebuild.
     */
    public final ItemSource dataCallback = new ItemSource() {
        @Override
        public List<PdfEntity> getSeasons() {
            // No PDF entries are held here, so this always returns an empty list.
            return (List) EmptyList.INSTANCE;
        }

        @Override
        public void setSeasons(List<AiSolutionEntity> seasons) {
            // Replace every cached AI result whose id matches an updated one
            for (AiSolutionEntity updated : seasons) {
                ArrayList<AiSolutionEntity> results = SolutionBaseDetailPresenter.this.aiSearchResults;
                if (results != null) {
                    int index = 0;
                    for (AiSolutionEntity existing : results) {
                        // Matching is by formulaId; every cached entry with that id is replaced in
                        // place, and an update whose id matches none is dropped rather than
                        // appended.
                        if (Intrinsics.areEqual(existing.formulaId, updated.formulaId)) {
                            ArrayList<AiSolutionEntity> current = SolutionBaseDetailPresenter.this.aiSearchResults;
                            if (current == null) {
                                Intrinsics.throwNpe();
                            }
                            current.set(index, updated);
                        }
                        // index tracks the position of existing for set; set does not change the
                        // list's size, so ArrayList allows it during the loop.
                        index++;
                    }
                }
            }
            // Rebuilds all view items once after all updates, even when nothing matched or the
            // cache is null.
            SolutionBaseDetailPresenter.this.refreshViews();
        }

        @Override
        public List<AiSolutionEntity> getEpisodes() {
            // Returns a copy, so callers changing it don't alter the cache; empty when no results
            // exist.
            List<AiSolutionEntity> arrayList = new ArrayList<>();
            ArrayList<AiSolutionEntity> results = SolutionBaseDetailPresenter.this.aiSearchResults;
            if (results != null) {
                for (AiSolutionEntity entity : results) {
                    arrayList.add(entity);
                }
            }
            return arrayList;
        }

        @Override
        public void setEpisodes(List<PdfEntity> episodes) {
        }

        @Override
        public List<SolutionDetail> getMovies() {
            List<SolutionDetail> arrayList = new ArrayList<>();
            // A one-element list with the current item, or empty before an item is known.
            SolutionDetail solutionItem = SolutionBaseDetailPresenter.this.getSolutionItem();
            if (solutionItem != null) {
                arrayList.add(solutionItem);
            }
            return arrayList;
        }

        @Override
        public void setMovies(List<SolutionDetail> movies) {
            // The passed list is not read; the page just rebuilds from its own solutionItem.
            SolutionBaseDetailPresenter.this.refreshViews();
        }
    };

    public abstract void loadExtraData();

    public SolutionBaseDetailPresenter(Q view) {
        super(view);
    }

    @Override
    public void onCreate(PageArguments pageArguments) {
        // Clears the inherited destroyed flag at the start of creation.
        this.destroyed = false;
        // If no bundle is stored under "bundle_key", the page's own arguments are read (the detail
        // hosts hand their fragments the arguments themselves).
        Bundle routeBundle = SolutionRouter.INSTANCE.takeBundle(pageArguments.bundle.getString("bundle_key"), true);
        if (routeBundle == null) {
            routeBundle = pageArguments.bundle;
        }
        // All route values below come from this one bundle; keys missing from it fall back to each
        // getter's default.
        this.aiSearchResults = routeBundle.getParcelableArrayList("solution_ai_search_result");
        this.arguments = routeBundle;
        this.solutionDetail = (SolutionEntity) routeBundle.getParcelable("solution_detail");
        SolutionEntity solutionEntity = this.solutionDetail;
        if (solutionEntity != null) {
            Long id = solutionEntity.searchId;
            // searchId stays null when the entity or its search id is missing, and then every
            // tracking method omits search_id.
            if (id != null) {
                this.searchId = String.valueOf(id.longValue());
            }
        }
        // A missing key falls back to the DEFAULT mode's ordinal, matching the field initializer.
        this.fromType = routeBundle.getInt("key_solution_from_type", SearchMode.DEFAULT.ordinal());
        this.hotRank = routeBundle.getInt("hot_rank");
        this.isHindiErrorCorrection = routeBundle.getBoolean("key_is_hindi_error_correction", false);
        this.solutionItem = (SolutionDetail) routeBundle.getParcelable("solution_item_entity");
        // An explicit item entity in the bundle wins; otherwise the item nested in the solution
        // entity is used, and both may be null.
        if (this.solutionItem == null) {
            SolutionEntity solutionEntity2 = this.solutionDetail;
            this.solutionItem = solutionEntity2 != null ? solutionEntity2.solutionItemEntity : null;
        }
        SolutionDetail solutionDetail = this.solutionItem;
        Collection<?> videoList = solutionDetail != null ? solutionDetail.videos : null;
        // 1 when the item carries a non-empty video list
        this.isVideo = videoList != null && !videoList.isEmpty() ? 1 : 0;
        this.solutionRank = routeBundle.getInt("solution_rank", -1);
        this.totalCount = routeBundle.getInt("solution_total_count", 0);
        SolutionDetail solutionDetail2 = this.solutionItem;
        Long itemCatalogId = solutionDetail2 != null ? solutionDetail2.catalogId : null;
        // The bundle value wins even when 0; the item's id is only the default when the key is
        // missing, and 0 when neither exists. Example: no key and item catalogId 42 gives 42.
        this.catalogId = routeBundle.getLong("solution_catalog_id", itemCatalogId != null ? itemCatalogId : 0L);
        SolutionDetail solutionDetail3 = this.solutionItem;
        Long itemBookId = solutionDetail3 != null ? solutionDetail3.bookId : null;
        this.bookId = routeBundle.getLong("solution_book_id", itemBookId != null ? itemBookId : 0L);
        SolutionDetail solutionDetail4 = this.solutionItem;
        Long itemChapterId = solutionDetail4 != null ? solutionDetail4.chapterId : null;
        this.chapterId = routeBundle.getLong("solution_chapter_id", itemChapterId != null ? itemChapterId : 0L);
        SolutionDetail solutionDetail5 = this.solutionItem;
        // itemId has no bundle key; it only comes from the resolved item.
        this.itemId = solutionDetail5 != null ? Long.valueOf(solutionDetail5.itemId) : null;
        this.telegramId = routeBundle.getString("telegram_id");
        this.reportWatchHistory = routeBundle.getBoolean("solution_report_watch_history", true);
        this.fromDeepLink = routeBundle.getBoolean("key_from_deep_link", false);
        this.deepLinkExtra = routeBundle.getString("key_deep_link_extra");
        String json = this.deepLinkExtra;
        if (json != null && json.length() > 0) {
            try {
                new JSONObject(json);
            } catch (Exception ignored) {
            }
        }
        this.isMultiQuestion = routeBundle.getBoolean("is_multi_question", false);
        this.searchItemId = routeBundle.getLong("SEARCH_ITEM_ID", 0L);
        this.questionIndex = routeBundle.getInt("question_index", -1);
        this.fromTab = routeBundle.getString("from_tab");
        // Order matters: the subclass hook runs after all fields are set, items are built next,
        // and only then does the listener start receiving change callbacks.
        loadExtraData();
        buildViewItems();
        CellChangeDispatcher.instance.addListener(this.dataCallback);
    }

    // Default-argument bridge: bit 2 of the mask drops the video id
    public static void reportVideoImpression$default(SolutionBaseDetailPresenter presenter, String videoType, String videoId, int mask, Object handler) {
        // A non-null final argument marks an unsupported super call and always throws.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showVideoEvent");
        }
        presenter.reportVideoImpression(videoType, (mask & 2) != 0 ? null : videoId);
    }

    /**
     * Returns preload info only when the debug service enables video preloading and the adapter
     * item at position is the related-video item with a model string; out-of-range positions,
     * other item types and missing models give null.
     */
    public final PreloadInfo getPreloadVideoModel(int position) {
        if (!ServiceRegistry.getService(IDebugService.class).isVideoPreloadEnable()) {
            return null;
        }
        // getOrNull avoids an index error for positions past the list end.
        Object mainContent = CollectionsKt.getOrNull(this.viewItems, position);
        SolutionPointVideoViewItem mainVideo = mainContent instanceof SolutionPointVideoViewItem ? (SolutionPointVideoViewItem) mainContent : null;
        if (mainVideo != null) {
            Model_Item$ItemVideo video = mainVideo.getVideo();
            if (video != null) {
                String videoModel = video.videoModel;
                if (videoModel != null) {
                    // Resolution and size come from the video settings, not from the item.
                    return new PreloadInfo(videoModel, LegendSettingsKt.getVideoSettings().getPreloadResolution(), LegendSettingsKt.getVideoSettings().getPreloadSize());
                }
            }
        }
        return null;
    }

    /**
     * Builds new parameters on every call, so callers may add to them without affecting others.
     */
    public final EventParams createTrackParams() {
        EventParams params = new EventParams();
        String str = this.searchId;
        if (str != null) {
            params.values.put("search_id", str);
        }
        Long l = this.itemId;
        if (l != null) {
            params.values.put("item_id", l.longValue());
        }
        if (this.searchItemId != 0L) {
            params.values.put("searchitem_id", String.valueOf(this.searchItemId));
        }
        if (this.solutionRank >= 0) {
            params.values.put("order", this.solutionRank + 1);
        }
        // is_history is always sent: 1 for the HISTORY or HISTORY_SOLUTION mode, else 0.
        params.values.put("is_history", (this.fromType == SearchMode.HISTORY.ordinal() || this.fromType == SearchMode.HISTORY_SOLUTION.ordinal()) ? 1 : 0);
        return params;
    }

    /**
     * Like createTrackParams but adds book_id when known and leaves out is_history; it is the set
     * both video play configs use.
     */
    public final EventParams createBookTrackParams() {
        EventParams params = new EventParams();
        String str = this.searchId;
        if (str != null) {
            params.values.put("search_id", str);
        }
        Long l = this.itemId;
        if (l != null) {
            params.values.put("item_id", l.longValue());
        }
        Long l2 = this.bookId;
        if (l2 != null) {
            params.values.put("book_id", l2.longValue());
        }
        if (this.solutionRank >= 0) {
            params.values.put("order", this.solutionRank + 1);
        }
        if (this.searchItemId != 0L) {
            params.values.put("searchitem_id", String.valueOf(this.searchItemId));
        }
        return params;
    }

    /**
     * Flips the bookmark through the bookmark service based on the item's collected flag: exactly
     * true removes, while false or null adds. The local flag is not changed here. Nothing happens
     * without an item.
     */
    public final void toggleBookmark() {
        try {
            SolutionDetail content = this.solutionItem;
            if (content != null) {
                if (Intrinsics.areEqual(content.collected, Boolean.valueOf(true))) {
                    JSONObject entity = new JSONObject();
                    SolutionDetail solutionItem = this.solutionItem;
                    entity.put("item_id", solutionItem != null ? Long.valueOf(solutionItem.itemId) : null);
                    entity.put("is_video", this.isVideo);
                    entity.put("change_type", "del");
                    entity.put("mark_type", "solutions");
                    SolutionDetail solutionItem2 = this.solutionItem;
                    // Subject is the subject id as a decimal string, or empty when unknown.
                    String str = "";
                    if (solutionItem2 != null) {
                        Integer num = solutionItem2.subjectId;
                        if (num != null) {
                            str = String.valueOf(num.intValue());
                        }
                    }
                    entity.put("subject", str);
                    Bundle bundle = this.arguments;
                    // The bookmark source defaults to 0 when the key or the bundle itself is
                    // missing.
                    int bookmarkSource = bundle != null ? bundle.getInt("key_solution_bookmark_source") : 0;
                    IBookmarkService bookmarkService = ServiceRegistry.getService(IBookmarkService.class);
                    SolutionDetail solutionItem3 = this.solutionItem;
                    long id = solutionItem3 != null ? solutionItem3.itemId : 0L;
                    SolutionDetail solutionItem4 = this.solutionItem;
                    SolutionContentView2 view = getView();
                    bookmarkService.unCollectSolution(id, 1, bookmarkSource, 1, solutionItem4, entity, view != null ? view.getTrackHandler() : null);
                    return;
                }
                JSONObject entity2 = new JSONObject();
                SolutionDetail solutionItem5 = this.solutionItem;
                entity2.put("item_id", solutionItem5 != null ? Long.valueOf(solutionItem5.itemId) : null);
                entity2.put("is_video", this.isVideo);
                entity2.put("change_type", "add");
                entity2.put("mark_type", "solutions");
                SolutionDetail solutionItem6 = this.solutionItem;
                String str2 = "";
                if (solutionItem6 != null) {
                    Integer num2 = solutionItem6.subjectId;
                    if (num2 != null) {
                        str2 = String.valueOf(num2.intValue());
                    }
                }
                entity2.put("subject", str2);
                Bundle bundle2 = this.arguments;
                int bookmarkSource2 = bundle2 != null ? bundle2.getInt("key_solution_bookmark_source") : 0;
                IBookmarkService bookmarkService2 = ServiceRegistry.getService(IBookmarkService.class);
                SolutionDetail solutionItem7 = this.solutionItem;
                long id2 = solutionItem7 != null ? solutionItem7.itemId : 0L;
                SolutionDetail solutionItem8 = this.solutionItem;
                SolutionContentView2 view2 = getView();
                bookmarkService2.collectSolution(id2, 1, bookmarkSource2, 1, solutionItem8, entity2, view2 != null ? view2.getTrackHandler() : null);
            }
        } catch (JSONException e) {
            // JSONObject.put throws a checked JSONException; sneakyThrow rethrows it unchanged
            // instead of wrapping it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds nothing when there is no solution item, leaving the previous list and view untouched.
     */
    public final void buildViewItems() {
        SolutionDetail content = this.solutionItem;
        if (content != null) {
            // Picks the view's tab icon from the collected flag, so a rebuild after a bookmark
            // change updates it.
            if (Intrinsics.areEqual(content.collected, Boolean.valueOf(true))) {
                SolutionContentView2 solutionContentView2 = getView();
                if (solutionContentView2 != null) {
                    solutionContentView2.selectTab(R.drawable.eq);
                }
            } else {
                SolutionContentView2 solutionContentView22 = getView();
                if (solutionContentView22 != null) {
                    solutionContentView22.selectTab(R.drawable.t9);
                }
            }
            SolutionDetail solutionDetail = this.solutionItem;
            if (solutionDetail == null) {
                Intrinsics.throwNpe();
            }
            // The content and thumb items are created on every build; the video items only when
            // their model string exists.
            this.contentViewItem = new SolutionDetailContentViewItem(solutionDetail, this.searchId, this.searchItemId);
            SolutionDetail solutionDetail2 = this.solutionItem;
            if (solutionDetail2 == null) {
                Intrinsics.throwNpe();
            }
            this.thumbViewItem = new ThumbViewItem(solutionDetail2, this.searchId, this.isHindiErrorCorrection);
            SolutionDetail solutionDetail3 = this.solutionItem;
            String title = "";
            if (solutionDetail3 != null) {
                Model_Item$ItemVideo itemVideo = solutionDetail3.relatedVideo;
                if (itemVideo != null) {
                    String videoModel = itemVideo.videoModel;
                    if (videoModel != null) {
                        ItemBundlerEntity bundler = solutionDetail3.itemBundler;
                        String bundlerName = bundler != null ? bundler.content : null;
                        SolutionDetail relatedItem = this.solutionItem;
                        Model_Item$ItemVideo relatedVideo;
                        String relatedTitle;
                        // The title falls back to empty when the related video has no title.
                        if (relatedItem == null || (relatedVideo = relatedItem.relatedVideo) == null || (relatedTitle = relatedVideo.vTitle) == null) {
                            relatedTitle = "";
                        }
                        SolutionContentView2 trackView = getView();
                        // The play config is tagged "related" and carries the book tracking
                        // parameters; both cover layers get the same cover image and bundler name.
                        VideoConfig videoConfig = VideoModelFactory.DEFAULT.createPlayConfig(videoModel, trackView != null ? trackView.getTrackHandler() : null, "related", createBookTrackParams());
                        SolutionDetail coverItem = this.solutionItem;
                        Model_Item$ItemVideo coverVideo;
                        String coverImage;
                        if (coverItem != null && (coverVideo = coverItem.relatedVideo) != null) {
                            coverImage = coverVideo.coverImage;
                        } else {
                            coverImage = null;
                        }
                        videoConfig.brightnessAdjuster = new CoverReplayLayer(coverImage, bundlerName);
                        videoConfig.volumeAdjuster = new SolutionCoverLayer(coverImage, bundlerName);
                        SolutionDetail videoItem = this.solutionItem;
                        Model_Item$ItemVideo video = videoItem != null ? videoItem.relatedVideo : null;
                        if (video == null) {
                            Intrinsics.throwNpe();
                        }
                        // The opener launches full screen from a tap, and the impression callback
                        // reports through reportVideoImpression when the player calls it with
                        // false.
                        RelatedVideoOpener opener = new RelatedVideoOpener(videoModel, coverImage, this);
                        RelatedVideoImpressionCallback impressionCallback = new RelatedVideoImpressionCallback(videoConfig, this);
                        this.pointVideoViewItem = new SolutionPointVideoViewItem(false, relatedTitle, video, opener, impressionCallback);
                    }
                }
            }
            SolutionDetail solutionDetail4 = this.solutionItem;
            if (solutionDetail4 != null) {
                // The knowledge video gets the same setup as the related one, with "knowledge" as
                // tag and a title defaulting to empty.
                Model_Item$ItemVideo itemVideo2 = solutionDetail4.knowledgeVideo;
                if (itemVideo2 != null) {
                    String videoModel2 = itemVideo2.videoModel;
                    if (videoModel2 != null) {
                        ItemBundlerEntity bundler2 = solutionDetail4.itemBundler;
                        String bundlerName2 = bundler2 != null ? bundler2.content : null;
                        SolutionDetail solutionDetail5 = this.solutionItem;
                        if (solutionDetail5 != null) {
                            Model_Item$ItemVideo knowledgeVideo = solutionDetail5.knowledgeVideo;
                            if (knowledgeVideo != null) {
                                String vTitle = knowledgeVideo.vTitle;
                                if (vTitle != null) {
                                    title = vTitle;
                                }
                            }
                        }
                        SolutionContentView2 trackView2 = getView();
                        VideoConfig videoConfig2 = VideoModelFactory.DEFAULT.createPlayConfig(videoModel2, trackView2 != null ? trackView2.getTrackHandler() : null, "knowledge", createBookTrackParams());
                        SolutionDetail coverItem2 = this.solutionItem;
                        Model_Item$ItemVideo coverVideo2;
                        String coverImage2;
                        if (coverItem2 != null && (coverVideo2 = coverItem2.knowledgeVideo) != null) {
                            coverImage2 = coverVideo2.coverImage;
                        } else {
                            coverImage2 = null;
                        }
                        videoConfig2.brightnessAdjuster = new CoverReplayLayer(coverImage2, bundlerName2);
                        videoConfig2.volumeAdjuster = new SolutionCoverLayer(coverImage2, bundlerName2);
                        KnowledgeVideoOpener opener2 = new KnowledgeVideoOpener(title, videoModel2, coverImage2, this);
                        KnowledgeVideoImpressionCallback impressionCallback2 = new KnowledgeVideoImpressionCallback(videoConfig2, this);
                        // Unlike the related item, this view item receives only the title, opener
                        // and callback, not the video object.
                        this.newPointVideoViewItem = new SolutionNewPointVideoViewItem(title, opener2, impressionCallback2);
                    }
                }
            }
            // Cleared first so repeated builds, such as those from change callbacks, don't
            // accumulate AI items; each result becomes one AiSolutionViewItem in cached order.
            this.aiItemViewItems.clear();
            ArrayList<AiSolutionEntity> results = this.aiSearchResults;
            if (results != null) {
                for (AiSolutionEntity entity : results) {
                    this.aiItemViewItems.add(new AiSolutionViewItem(entity, null, 2));
                }
            }
            // Order shown: content, thumb, knowledge video, related video, then AI results. With
            // both videos present the related item sits at position 3, and at 2 when only it
            // exists; the position passed to getPreloadVideoModel must match this order.
            List<AdapterItem> arrayList = new ArrayList<>();
            SolutionDetailContentViewItem solutionDetailContentViewItem = this.contentViewItem;
            if (solutionDetailContentViewItem != null) {
                arrayList.add(solutionDetailContentViewItem);
            }
            ThumbViewItem thumbViewItem2 = this.thumbViewItem;
            if (thumbViewItem2 != null) {
                arrayList.add(thumbViewItem2);
            }
            SolutionNewPointVideoViewItem solutionNewPointVideoViewItem = this.newPointVideoViewItem;
            if (solutionNewPointVideoViewItem != null) {
                arrayList.add(solutionNewPointVideoViewItem);
            }
            SolutionPointVideoViewItem solutionPointVideoViewItem = this.pointVideoViewItem;
            if (solutionPointVideoViewItem != null) {
                arrayList.add(solutionPointVideoViewItem);
            }
            for (AiSolutionViewItem aiSolutionViewItem : this.aiItemViewItems) {
                arrayList.add(aiSolutionViewItem);
            }
            // A new list replaces the old one rather than mutating it, then is pushed to the view
            // if one is attached.
            this.viewItems = arrayList;
            SolutionContentView2 solutionContentView23 = getView();
            if (solutionContentView23 != null) {
                solutionContentView23.setSolutionItems(this.viewItems);
            }
        }
    }

    /**
     * Asks the view to redraw without rebuilding the items; use refreshViews to rebuild them.
     */
    public final void reloadData() {
        SolutionContentView2 solutionContentView2 = getView();
        if (solutionContentView2 != null) {
            solutionContentView2.refreshView();
        }
    }

    /**
     * Sends a video_impression event with search and item ids when known, the video id and the
     * type tag, through the view's track handler, or null when detached.
     */
    public final void reportVideoImpression(String videoType, String str) {
        TrackEvent event = TrackEvent.create("video_impression");
        String str2 = this.searchId;
        if (str2 != null) {
            event.putString("search_id", str2);
        }
        Long l = this.itemId;
        if (l != null) {
            event.putLong("item_id", l.longValue());
        }
        if (str != null) {
            event.putString("video_id", str);
        }
        // A null or empty id argument falls back to the stored videoId from setVideoId; with ""
        // and stored "v1", video_id ends as "v1". If the argument is null and nothing is stored,
        // no video_id is sent.
        if (str == null || str.length() == 0) {
            String str3 = this.videoId;
            if (str3 != null) {
                event.putString("video_id", str3);
            }
        }
        event.putString("video_type", videoType);
        SolutionContentView2 view = getView();
        EventReporter.report(view != null ? view.getTrackHandler() : null, event);
    }

    /**
     * Stored for the impression fallback and share parameters; share sends video_duration only
     * when this id is set.
     */
    public final void setVideoId(String videoId2) {
        this.videoId = videoId2;
    }

    public final void setVideoDuration(long videoDuration2) {
        this.videoDuration = videoDuration2;
    }

    /**
     * Builds the page event from fromType: camera search gets detailed parameters, exercise gets
     * curriculum parameters, and every other mode a plain solution_detail_page with none.
     */
    public final PageInfo createPageEvent() {
        int from = this.fromType;
        long defaultItemId = 0L;
        String pageName = "solution_detail_page";
        if (from == SearchMode.CAMERA_SEARCH.ordinal()) {
            // Multi-question takes precedence; otherwise one specific item id switches the page
            // name, and anything else keeps solution_detail_page.
            if (this.isMultiQuestion) {
                pageName = "multi_solution_detail_page";
            } else {
                SolutionDetail guideItem = this.solutionItem;
                if (guideItem != null && guideItem.itemId == 178923725L) {
                    pageName = "new_guide_example";
                }
            }
            PageInfo pageInfo = PageInfo.create(pageName);
            Bundle bundle = this.arguments;
            String editDistance;
            if (bundle == null || (editDistance = bundle.getString("key_edit_distance")) == null) {
                editDistance = "";
            }
            pageInfo.putParam("editdistance", editDistance);
            SolutionDetail item = this.solutionItem;
            // Item-level parameters are only added when an item exists; editdistance is added
            // either way, empty when absent.
            if (item != null) {
                pageInfo.params.values.put("item_id", item.itemId);
                String str = this.searchId;
                pageInfo.putParam("search_id", str == null ? "" : str);
                SolutionDetail knowledgeItem = this.solutionItem;
                // Flags are "1" when the item has a knowledge or related video object, regardless
                // of whether its model string exists.
                pageInfo.putParam("is_knowledge", (knowledgeItem != null ? knowledgeItem.knowledgeVideo : null) != null ? "1" : "0");
                SolutionDetail relatedItem = this.solutionItem;
                pageInfo.putParam("is_related", (relatedItem != null ? relatedItem.relatedVideo : null) != null ? "1" : "0");
                pageInfo.putParam("is_result_hindi", !this.isHindiErrorCorrection ? "0" : "1");
                pageInfo.params.values.put("is_video", this.isVideo);
                if (this.searchItemId != 0L) {
                    pageInfo.putParam("searchitem_id", String.valueOf(this.searchItemId));
                }
                if (this.questionIndex >= 0) {
                    // Sent one-based: index 0 becomes "1".
                    pageInfo.putParam("question_index", String.valueOf(this.questionIndex + 1));
                }
                if (this.solutionRank >= 0) {
                    pageInfo.params.values.put("order", this.solutionRank + 1);
                }
                String tab = this.fromTab;
                if (tab != null) {
                    pageInfo.putParam("from_tab", tab);
                }
            }
            return pageInfo;
        }
        if (from == SearchMode.EXERCISE.ordinal()) {
            PageInfo pageInfo2 = PageInfo.create("exercise_page");
            EventParams params = new EventParams();
            SolutionDetail item2 = this.solutionItem;
            Integer subjectId;
            String subject;
            if (item2 == null || (subjectId = item2.subjectId) == null || (subject = String.valueOf(subjectId.intValue())) == null) {
                subject = "";
            }
            params.values.put("subject", subject);
            UserEntity currentUser = ServiceRegistry.getService(IUserService.class).getCurrentUser();
            Integer boardId;
            String board;
            // Board and subject are sent as decimal strings, empty when the user or value is
            // missing.
            if (currentUser == null || (boardId = currentUser.stuBoard) == null || (board = String.valueOf(boardId.intValue())) == null) {
                board = "";
            }
            params.values.put("board", board);
            String userClass;
            // String.valueOf never returns null, so "10" is only used when there is no current
            // user.
            if (currentUser == null || (userClass = String.valueOf(currentUser.getStuClass())) == null) {
                userClass = "10";
            }
            params.values.put("class", userClass);
            Long book = this.bookId;
            params.values.put("book_id", book != null ? book.longValue() : 0L);
            Long chapter = this.chapterId;
            params.values.put("chapter_id", chapter != null ? chapter.longValue() : 0L);
            Object exerciseId;
            if (this.fromType == SearchMode.TOP_QUESTION.ordinal()) {
                exerciseId = "";
            } else {
                exerciseId = this.catalogId;
                if (exerciseId == null) {
                    exerciseId = 0L;
                }
            }
            params.values.put("exercise_id", exerciseId);
            Object rank = this.hotRank;
            // hotRank is 0 rather than null after onCreate when the bundle lacked the key, so 0 is
            // sent in that case.
            params.values.put("hot_rank", rank == null ? "" : rank);
            Long currentItemId = this.itemId;
            params.values.put("item_id", currentItemId != null ? currentItemId.longValue() : defaultItemId);
            // from_type here is "deeplink" or empty, not the SearchMode value.
            params.values.put("from_type", this.fromDeepLink ? "deeplink" : "");
            String extra = this.deepLinkExtra;
            params.values.put("extra_info", extra == null ? "" : extra);
            String telegram = this.telegramId;
            params.values.put("telegram_id", telegram == null ? "" : telegram);
            // The parameters are built in a separate EventParams and copied into the page info in
            // one step.
            pageInfo2.params.values.putAll(params.values);
            return pageInfo2;
        }
        return PageInfo.create("solution_detail_page");
    }

    /**
     * Multi-question wins over fromType; exercise and camera search have their own names, all else
     * gets page_show.
     */
    public final String getPageShowEvent() {
        if (this.isMultiQuestion) {
            return "homework_result_show_multi";
        }
        if (this.fromType == SearchMode.EXERCISE.ordinal()) {
            return "exercise_page_show";
        }
        return this.fromType == SearchMode.CAMERA_SEARCH.ordinal() ? "homework_result_show" : "page_show";
    }

    /**
     * Sends a watch-history request only when an item id exists and reporting is enabled; text
     * search maps to source 4, camera search or history to 1, anything else to 2.
     */
    public final void reportWatchHistory(long pageStayTime) {
        int source;
        if (this.itemId != null && this.reportWatchHistory) {
            if (this.fromType == SearchMode.TEXT_SEARCH.ordinal()) {
                source = 4;
            } else if (this.fromType == SearchMode.CAMERA_SEARCH.ordinal() || this.fromType == SearchMode.HISTORY.ordinal()) {
                source = 1;
            } else {
                source = 2;
            }
            Logger.d("SolutionVideoDetailPresenter", "reportWatchHistory");
            Long l = this.itemId;
            if (l == null) {
                Intrinsics.throwNpe();
            }
            long itemId2 = l.longValue();
            SolutionEntity solutionEntity = this.solutionDetail;
            Long id = solutionEntity != null ? solutionEntity.searchId : null;
            Long chapter = this.chapterId;
            // The action and the request values go to the success consumer; the error consumer
            // gets the same values without the action.
            RecentAddAction onUpdateHistoryCellData = new RecentAddAction(this, source);
            PB_Library$ReportWatchHistoryReq req = new PB_Library$ReportWatchHistoryReq();
            req.type = source;
            req.itemId = itemId2;
            // Search id and chapter id are set on the request only when known; the consumers get
            // them even when null.
            if (id != null) {
                req.searchId = id;
            }
            // The chapter id goes out as the request's catalog id
            if (chapter != null) {
                req.catalogId = chapter;
            }
            // pageStayTime is the caller's value, which onDestroy takes from stayTimeMs.
            req.pageStayTime = pageStayTime;
            // The request runs on the IO scheduler and results arrive on the main thread; the
            // subscription is registered with addDisposable.
            addDisposable(Pb_In_Service.reportWatchHistoryRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WatchHistoryConsumer(onUpdateHistoryCellData, source, itemId2, id, chapter), new WatchHistoryErrorConsumer(source, itemId2, id, chapter)));
        }
    }

    /**
     * Opens the share dialog for the current item, doing nothing when itemId is null.
     */
    public final void share(Context context) {
        if (this.itemId == null) {
            return;
        }
        EventParams params = new EventParams();
        String str = this.searchId;
        if (str != null) {
            params.values.put("search_id", str);
        }
        params.values.put("item_id", String.valueOf(this.itemId));
        params.values.put("is_video", this.isVideo);
        String currentVideoId = this.videoId;
        // video_id and video_duration are only sent once setVideoId has stored an id.
        if (currentVideoId != null) {
            params.values.put("video_id", currentVideoId);
            params.values.put("video_duration", this.videoDuration);
        }
        SolutionEntity solutionEntity = this.solutionDetail;
        String imageUrl = solutionEntity != null ? solutionEntity.image : null;
        // Image fallback: the solution entity's image, then the share image key from the common
        // settings turned into an origin-size webp URL on the images host, then an empty string.
        if (imageUrl == null) {
            String imageUri = f.b.w.a.b.e.a(ILegendCommonSettings.class).shareABDialogSettings().getShareImageTos();
            if (imageUri != null) {
                ImageType imageType = ImageType.ORIGIN;
                String format;
                switch (imageType) {
                    case THUMB: {
                        Object[] args = {"images.example", imageUri};
                        format = String.format("https://%s/%s~tplv-YOUR_SERVICE_ID-thumb540.webp", Arrays.copyOf(args, args.length));
                        break;
                    }
                    case ORIGIN: {
                        Object[] args = {"images.example", imageUri};
                        format = String.format("https://%s/%s~tplv-YOUR_SERVICE_ID-origin.webp", Arrays.copyOf(args, args.length));
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                imageUrl = Uri.parse(format).toString();
                if (imageUrl == null) {
                    imageUrl = "";
                }
            } else {
                imageUrl = "";
            }
        }
        // An item without a solution entity is treated as coming from an exercise book; every
        // other case uses the default source.
        SolutionSource solutionSource = this.solutionDetail == null && this.solutionItem != null ? SolutionSource.FROM_EXERCISE_BOOK : SolutionSource.DEFAULT;
        Long l = this.itemId;
        if (l == null) {
            Intrinsics.throwNpe();
        }
        long itemId2 = l.longValue();
        ShareParams shareParams = new SolutionShareParams(solutionSource, itemId2, imageUrl, null, params);
        SolutionContentView2 view = getView();
        TrackHandler trackHandler = view != null ? view.getTrackHandler() : null;
        SolutionChannelProvider channelProvider = new SolutionChannelProvider();
        // Channels and share data come from the solution providers; the dialog title is a string
        // resource, and the dialog is shown immediately.
        AppUtils.obtainShareDialog(ServiceRegistry.getService(IShareService.class), context, shareParams, channelProvider, new SolutionShareDataProvider(), null, null, shareParams.shareLogParams, trackHandler, EventReporter.getString(R.string.a0y), 32, null).show();
    }

    @Override
    public void onResume() {
        // Marks the start of the visible interval that onStop measures.
        this.resumeTimeMs = System.currentTimeMillis();
        super.onResume();
    }

    @Override
    public void onStop() {
        // Only the latest interval is kept: resume at 1000 ms and stop at 6000 ms gives 5000, and
        // a later resume-stop pair overwrites it rather than adding.
        this.stayTimeMs = System.currentTimeMillis() - this.resumeTimeMs;
        super.onStop();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched from this scope run on the main immediate dispatcher, tied to the
        // job from getJob.
        return Dispatchers.getMain().getImmediate().plus(getJob());
    }

    @Override
    public void onDestroy() {
        // Sends the stay time only if the page was resumed at least once; the report happens
        // before the parent's teardown.
        if (this.resumeTimeMs > 0L) {
            reportWatchHistory(this.stayTimeMs);
        }
        super.onDestroy();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering stops change callbacks from rebuilding items for a destroyed page.
        CellChangeDispatcher.instance.removeListener(this.dataCallback);
    }

    public final int getFromType() {
        return this.fromType;
    }

    public final Long getItemId() {
        return this.itemId;
    }

    public final SolutionEntity getSolutionDetail() {
        return this.solutionDetail;
    }

    public final SolutionDetail getSolutionItem() {
        return this.solutionItem;
    }

    public final String getSearchId() {
        return this.searchId;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    /**
     * Null while no view is attached; every tracking call here passes that null through.
     */
    public final TrackHandler getTrackHandler() {
        SolutionContentView2 solutionContentView2 = getView();
        if (solutionContentView2 != null) {
            return solutionContentView2.getTrackHandler();
        }
        return null;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    /**
     * Full rebuild of the item list; the change callbacks call this.
     */
    public final void refreshViews() {
        buildViewItems();
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception propagates as is; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
