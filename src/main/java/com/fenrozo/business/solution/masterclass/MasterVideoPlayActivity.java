/*
 * Plays one knowledge video and shows recommendations and a quiz for its chapter. Launcher.launch
 * passes the card as the "knowledge_video" extra. onCreate reads that card, wires the toolbar and
 * list, asks MasterVideoViewModel to load the video model and chapter detail, and observes four of
 * its LiveData streams. bindCard sets up the player, the tracking values in commonParams and a
 * progress report for one card. bindDetail rebuilds the recommendation list, whose items reload
 * the view model through RefreshCardAction. Most lookups read the current card back from the view
 * model's card LiveData, so they depend on viewModel, which is only set at the end of onCreate.
 */
package com.fenrozo.business.solution.masterclass;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.edu.ev.latex.android.LaTeXtView;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterVideoDetailResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeQuizModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;
import com.welsato.h.learning_in.proto.PB_Learning_In$VideoInfo;
import com.welsato.h.library.proto.PB_Library$ReportVideoProgressReq;
import com.welsato.h.library.proto.PB_Library$VideoBizType;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.solution.masterclass.viewitem.MasterRecommendTitleViewItem;
import com.fenrozo.business.solution.widget.DetailReactionView;
import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.common.video.view.LegendVideoView;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.common.ObdaLiaViewItem;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import app.service.registry.ServiceRegistry;
import tracking.report.EventReporter;
import app.ui.decoration.DividerDecoration;
import app.util.AppUtils;
import app.common.result.AppSchedulers;
import app.video.panel.VideoConfig;
import app.solution.cover.CoverReplayLayer;
import app.solution.cover.SolutionCoverLayer;
import app.json.ShareUrlBuilder;
import app.masterclass.view.LoadStateObserver;
import app.masterclass.view.MasterVideoViewModel;
import app.masterclass.view.UnitCallback;
import app.masterclass.view.VideoCardObserver;
import app.masterclass.view.VideoDetailObserver;
import app.masterclass.view.VideoStatusObserver;
import app.report.feedback.ReportProgressConsumer;
import app.report.feedback.ReportProgressErrorConsumer;
import app.video.listener.VideoPlayReportListener;
import app.video.presenter.VideoLogParams;
import app.video.presenter.VideoModelFactory;
import app.video.presenter.VideoPlayPresenter;
import app.fullscreen.video.ShareChannelFilter;
import app.fullscreen.video.ShareDataProvider;
import app.fullscreen.video.VideoShareParams;
import app.events.quiz.QuizSubmitEvent;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.UpdateType;
import app.base.ui.binding.BaseBindingActivity;
import app.media.player.video.api.PlayerContext;
import com.media.play.core.state.VideoPlayer;
import tracking.page.EventParams;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MasterVideoCloseAction;

public final class MasterVideoPlayActivity extends BaseBindingActivity {
    /**
     * Shared launcher that other screens use to open this activity.
     */
    public static final Launcher LAUNCHER = new Launcher(null);
    /**
     * Created on the first showLoading call and reused after that; it stays null until then.
     */
    public LoadingDialog loadingDialog;
    /**
     * Backs the recommendation list; bindDetail replaces its whole content on each call.
     */
    public MutableListAdapter adapter = new MutableListAdapter(null, 1);
    /**
     * Tracking values shared by the share dialog, the log params and the play presenter. bindCard
     * overwrites the video keys for each new card, so the last card bound wins.
     */
    public EventParams commonParams = new EventParams();
    /**
     * Null until the end of onCreate. Every reader checks it and falls back to defaults while it
     * is missing.
     */
    public MasterVideoViewModel viewModel;
    /**
     * Card from the launch intent. onRetry reloads with this card even after a recommended card
     * has been played.
     */
    public PB_Learning_In$KnowledgeVideoCard videoCard;
    public VideoLogParams videoLogListener;
    public VideoPlayPresenter videoPlayListener;
    /**
     * Set once from the launch card. onRetry and RefreshCardAction both reuse it, so recommended
     * cards are loaded under the starting chapter.
     */
    public long chapterId;
    /**
     * Lazily created map from view id to view, used only by findCachedView.
     */
    public HashMap viewCache;

    public final void showShareDialog() {
        // Built from commonParams as bindCard last filled it, so before the first bindCard none of
        // the video keys are present.
        app.share2.ShareParams shareInfo = new VideoShareParams(160, "master", ShareUrlBuilder.INSTANCE.buildShareUrl("master"), commonParams);
        // 32 and null are the default-argument mask and marker
        AppUtils.obtainShareDialog(ServiceRegistry.getService(IShareService.class), this, shareInfo, new ShareChannelFilter(), new ShareDataProvider(), null, null, shareInfo.shareLogParams, this, EventReporter.getString(R.string.a0y), 32, null).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.masterclass.MasterVideoPlayActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // The key must match the one Launcher.launch writes.
        videoCard = (PB_Learning_In$KnowledgeVideoCard) this.getIntent().getSerializableExtra("knowledge_video");
        if (videoCard == null) {
            // finish() does not end this method. The ViewModel, its observers and the EventBus
            // registration below still run; only the loads are skipped, because the card is null.
            this.finish();
        } else {
            ((CommonToolBar) this.findCachedView(R.id.a5k)).setLeftIconClick(new MasterVideoCloseAction(0, this));
            ((CommonToolBar) this.findCachedView(R.id.a5k)).setRightIconClick(new MasterVideoCloseAction(1, this));
            RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.zo);
            recyclerView.setAdapter(this.adapter);
            recyclerView.setLayoutManager(new PagingLinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new DividerDecoration(recyclerView.getContext(), 1, 0.0F, 0.0F, 0.0F, 24.0F, 0, null, null, 384));
            PB_Learning_In$KnowledgeVideoCard card = videoCard;
            if (card != null) {
                chapterId = card.chapterId;
            }
        }

        // ViewModelProvider hands back the same instance across configuration changes, so the
        // loads below are issued again each time onCreate runs.
        MasterVideoViewModel model = new ViewModelProvider(this).get(MasterVideoViewModel.class);
        PB_Learning_In$KnowledgeVideoCard card = videoCard;
        if (card != null) {
            model.loadVideoModel(card);
            model.loadMasterVideoDetail(chapterId, card);
        }

        // Each observer gets this activity so it can call back into it as values arrive.
        model.getMasterVideoDetail().observe(this, new VideoDetailObserver(this));
        model.getDetailState().observe(this, new VideoStatusObserver(this));
        model.getCardLiveData().observe(this, new VideoCardObserver(this));
        model.getPageState().observe(this, new LoadStateObserver(this));
        viewModel = model;
        // Paired with the unregister in onDestroy; onSubmitEvent is the subscribing method.
        EventBus.getDefault().register(this);
        ActivityAgent.onTrace("com.fenrozo.business.solution.masterclass.MasterVideoPlayActivity", "onCreate", false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jd;
    }

    @Override
    public View getRootView() {
        return (LinearLayout) this.findCachedView(R.id.s3);
    }

    /**
     * Points the single player view at a new card. Each missing part of card.video has a fallback:
     * a card with no video gives title "", cover "", an empty model string, a null vid, start
     * position 0 and a size computed from 0 by 0.
     */
    public final void bindCard(PB_Learning_In$KnowledgeVideoCard card) {
        LegendVideoView videoView = (LegendVideoView) this.findCachedView(R.id.abw);
        // Pauses the running video before its config is replaced.
        if (videoView.isPlaying()) {
            videoView = (LegendVideoView) this.findCachedView(R.id.abw);
            videoView.pause();
        }

        LaTeXtView titleView = (LaTeXtView) this.findCachedView(R.id.a8s);
        PB_Learning_In$VideoInfo video = card.video;
        String title;
        titleLookup: {
            if (video != null) {
                String videoTitle = video.title;
                if (videoTitle != null) {
                    title = videoTitle;
                    break titleLookup;
                }
            }

            title = "";
        }

        titleView.setLaTeXText(title);
        CommonToolBar toolBar = (CommonToolBar) this.findCachedView(R.id.a5k);
        String chapterTitle = card.chapterTitle;
        String toolBarTitle = chapterTitle;
        if (chapterTitle == null) {
            toolBarTitle = "";
        }

        toolBar.setTitle(toolBarTitle);
        String cover = "";
        video = card.video;
        if (video != null) {
            String coverUrl = video.coverUrl;
            if (coverUrl != null) {
                cover = coverUrl;
            }
        }

        video = card.video;
        String videoString = "";
        String modelJson;
        if (video != null) {
            String videoModelJson = video.videoModel;
            modelJson = videoString;
            if (videoModelJson != null) {
                modelJson = videoModelJson;
            }

            videoString = modelJson;
        }

        video = card.video;
        String vid = null;
        if (video != null) {
            vid = video.vid;
        }

        // These puts overwrite the previous card's values in the shared map; video_id is stored
        // even when it is null.
        commonParams.values.put("video_type", "master");
        commonParams.values.put("video_id", vid);
        commonParams.values.put("chapter_id", String.valueOf(card.chapterId));
        commonParams.values.put("subject", String.valueOf(card.subject));
        commonParams.values.put("scene", "master");
        // The model string may be empty when the card has no video model.
        VideoConfig config = VideoModelFactory.DEFAULT.createPlayConfig(videoString, this, "master", commonParams);
        config.brightnessAdjuster = new CoverReplayLayer(cover, "");
        config.volumeAdjuster = new SolutionCoverLayer(cover, "");
        video = card.video;
        long position;
        if (video != null) {
            // Playback starts at the card's lastWatchAt, so a value of 95 gives config.position
            // 95L.
            position = (long) video.lastWatchAt;
        } else {
            position = 0L;
        }

        config.position = position;
        // Both listeners are replaced on every call and kept in fields so onDestroy can release
        // the presenter.
        videoLogListener = new VideoLogParams(this, "master", this.commonParams);
        config.enableAutoRotate = true;
        // buildVideoParams reads the view model's current card, not the card argument.
        videoPlayListener = new VideoPlayPresenter(PB_Library$VideoBizType.KnowledgeVideo, buildVideoParams(), commonParams, "master", new WeakReference<>(this), config, new VideoPlayReportListener() {
            @Override
            public void reportPlayEvent(String videoId, VideoPlayer event, PlayerContext context) {
            }

            @Override
            public void reportPlayStats(String videoId, long progress, Long duration, int type, EventParams params) {
                // Play stats are forwarded to the reaction view when it exists, together with the
                // "master" type and this activity.
                DetailReactionView reactionView = (DetailReactionView) MasterVideoPlayActivity.this.findCachedView(R.id.aby);
                if (reactionView != null) {
                    reactionView.bind(videoId, progress, duration, type, "master", params, MasterVideoPlayActivity.this);
                }

            }
        });
        // Width and height come from the first stream in the parsed video model. Without a model,
        // ref or list, both stay 0 and calcVideoSize receives 0, 0.
        VideoModel videoModel = config.videoModel;
        VideoInfo videoInfo;
        firstInfo: {
            if (videoModel != null) {
                VideoRef videoRef = videoModel.getVideoRef();
                if (videoRef != null) {
                    List<VideoInfo> infoList = videoRef.getVideoInfoList();
                    if (infoList != null) {
                        videoInfo = CollectionsKt.firstOrNull(infoList);
                        break firstInfo;
                    }
                }
            }

            videoInfo = null;
        }

        int videoH = videoInfo != null ? videoInfo.mVHeight : 0;
        int videoW = videoInfo != null ? videoInfo.mVWidth : 0;
        Pair size = VideoModelFactory.DEFAULT.calcVideoSize(videoW, videoH, false);
        LegendVideoView playerView = (LegendVideoView) this.findCachedView(R.id.abw);
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        // The view is resized to the computed pair before the config and listeners are applied and
        // playback starts.
        layoutParams.width = ((Number) size.getFirst()).intValue();
        layoutParams.height = ((Number) size.getSecond()).intValue();
        playerView.setTextureLayout(2);
        playerView.requestLayout();
        playerView.onConfigReady(config);
        playerView.setVideoLogListener(this.videoLogListener);
        playerView.setVideoPlayListener(this.videoPlayListener);
        playerView.setAttachListener(null);
        playerView.setMuteAndPlay(true);
        DetailReactionView reactionView = (DetailReactionView) this.findCachedView(R.id.aby);
        reactionView.collapseView(true);
        // The progress report takes vid and lastWatchAt from the view model's current card, not
        // from the card argument. While that LiveData is empty they stay "" and 0.
        MasterVideoViewModel model = viewModel;
        String reportVid = "";
        if (model != null) {
            LiveData cardData = model.getCardLiveData();
            if (cardData != null) {
                PB_Learning_In$KnowledgeVideoCard currentCard = (PB_Learning_In$KnowledgeVideoCard) cardData.getValue();
                if (currentCard != null) {
                    PB_Learning_In$VideoInfo currentVideo = currentCard.video;
                    if (currentVideo != null) {
                        String currentVid = currentVideo.vid;
                        if (currentVid != null) {
                            reportVid = currentVid;
                        }
                    }
                }
            }
        }

        model = viewModel;
        int lastWatchAt = 0;
        if (model != null) {
            LiveData cardData = model.getCardLiveData();
            if (cardData != null) {
                PB_Learning_In$KnowledgeVideoCard currentCard = (PB_Learning_In$KnowledgeVideoCard) cardData.getValue();
                if (currentCard != null) {
                    PB_Learning_In$VideoInfo currentVideo = currentCard.video;
                    if (currentVideo != null) {
                        lastWatchAt = currentVideo.lastWatchAt;
                    }
                }
            }
        }

        PB_Library$VideoBizType bizType = PB_Library$VideoBizType.KnowledgeVideo;
        Map<String, String> extraParams = buildVideoParams();
        UnitCallback progressCallback = UnitCallback.INSTANCE;
        PB_Library$ReportVideoProgressReq request = new PB_Library$ReportVideoProgressReq();
        request.itemId = 0L;
        request.vid = reportVid;
        request.lastWatchAt = lastWatchAt;
        request.extra = extraParams;
        if (bizType != null) {
            request.videoBizType = bizType.getValue();
        }

        // The request runs on the io scheduler, and its success or error is handled on the main
        // thread by the two consumers.
        Pb_In_Service.reportVideoProgressRxJava(request).subscribeOn(AppSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportProgressConsumer(progressCallback), ReportProgressErrorConsumer.INSTANCE);
    }

    /**
     * Builds the extra keys sent with playback and progress reports, from the view model's current
     * card. String.valueOf on a null Integer or Long gives the text "null", so with no card every
     * value in the map is the string "null".
     */
    public final Map<String, String> buildVideoParams() {
        HashMap<String, String> params = new HashMap<>();
        MasterVideoViewModel model = viewModel;
        LiveData gradeData;
        PB_Learning_In$KnowledgeVideoCard gradeCard;
        Integer grade;
        if (model != null && (gradeData = model.getCardLiveData()) != null && (gradeCard = (PB_Learning_In$KnowledgeVideoCard) gradeData.getValue()) != null) {
            grade = gradeCard.grade;
        } else {
            grade = null;
        }
        params.put("grade", String.valueOf(grade));

        model = viewModel;
        LiveData subjectData;
        PB_Learning_In$KnowledgeVideoCard subjectCard;
        Integer subject;
        if (model != null && (subjectData = model.getCardLiveData()) != null && (subjectCard = (PB_Learning_In$KnowledgeVideoCard) subjectData.getValue()) != null) {
            subject = subjectCard.subject;
        } else {
            subject = null;
        }
        params.put("subject", String.valueOf(subject));

        model = viewModel;
        Long chapter = null;
        if (model != null) {
            LiveData chapterData = model.getCardLiveData();
            if (chapterData != null) {
                PB_Learning_In$KnowledgeVideoCard chapterCard = (PB_Learning_In$KnowledgeVideoCard) chapterData.getValue();
                if (chapterCard != null) {
                    chapter = chapterCard.chapterId;
                }
            }
        }
        params.put("chapterId", String.valueOf(chapter));
        return params;
    }

    /**
     * Does nothing if showLoading has never created the dialog.
     */
    public final void dismissLoading() {
        BaseDialog dialog;
        if (loadingDialog != null) {
            dialog = loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Creates the dialog only once. Its dismiss listener then cancels the view model's pending
     * request each time the dialog is dismissed.
     */
    public final void showLoading() {
        LoadingDialog dialog;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            dialog = loadingDialog;
            if (dialog != null) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        MasterVideoViewModel model = viewModel;
                        if (model != null) {
                            model.cancelRequest();
                        }

                    }
                });
            }
        }

        if (loadingDialog != null) {
            BaseDialog shownDialog = loadingDialog;
            if (shownDialog != null) {
                shownDialog.show();
            }
        }

    }

    /**
     * Rebuilds the whole list from a detail response: recommended cards minus the one playing, a
     * title header above them, and the quiz module at the top. For example, cards A, B, C with B
     * playing give title, A, C, and with a quiz the list is quiz, title, A, C. With no cards and
     * no quiz the list becomes empty.
     */
    public final void bindDetail(PB_Learning_In$GetMasterVideoDetailResp resp) {
        List list = new ArrayList();
        Iterable cards = (Iterable) resp.cards;
        if (cards != null) {
            for (Object element : cards) {
                PB_Learning_In$KnowledgeVideoCard card = (PB_Learning_In$KnowledgeVideoCard) element;
                MasterVideoViewModel cardModel = viewModel;
                if (cardModel != null) {
                    LiveData cardData = cardModel.getCardLiveData();
                    if (cardData != null) {
                        PB_Learning_In$KnowledgeVideoCard currentCard = (PB_Learning_In$KnowledgeVideoCard) cardData.getValue();
                        if (currentCard != null && currentCard.id == card.id) {
                            // the card that is playing is not recommended again
                            continue;
                        }
                    }
                }

                // Each item gets an action that reloads detail and video for its card, and another
                // that logs its impression.
                list.add(new ObdaLiaViewItem(AppUtils.toKnowledgeVideoEntity(card), new RefreshCardAction(card, this, list), new ImpressionAction(card, this, list), false, null, 24));
            }
        }

        // The header is added only when at least one card remains, so a response holding just the
        // playing card gets no header.
        if (!list.isEmpty()) {
            list.add(0, new MasterRecommendTitleViewItem(EventReporter.getString(R.string.a0i)));
        }

        MasterVideoViewModel model;
        PB_Learning_In$KnowledgeQuizModule quiz;
        quizLookup: {
            // The quiz is read from the view model's stored detail, not from resp, so it reflects
            // whatever detail the LiveData currently holds.
            model = viewModel;
            if (model != null) {
                LiveData detailData = model.getMasterVideoDetail();
                if (detailData != null) {
                    PB_Learning_In$GetMasterVideoDetailResp currentDetail = (PB_Learning_In$GetMasterVideoDetailResp) detailData.getValue();
                    if (currentDetail != null) {
                        quiz = currentDetail.quiz;
                        break quizLookup;
                    }
                }
            }

            quiz = null;
        }

        if (quiz != null) {
            PB_Learning_In$GetMasterVideoDetailResp detail;
            detailLookup: {
                model = viewModel;
                if (model != null) {
                    LiveData detailData = model.getMasterVideoDetail();
                    if (detailData != null) {
                        detail = (PB_Learning_In$GetMasterVideoDetailResp) detailData.getValue();
                        break detailLookup;
                    }
                }

                detail = null;
            }

            // 10 and 2 are the fallback grade and subject used when there is no current card.
            int gradeInt = 10;
            model = viewModel;
            if (model != null) {
                LiveData gradeData = model.getCardLiveData();
                if (gradeData != null) {
                    PB_Learning_In$KnowledgeVideoCard gradeCard = (PB_Learning_In$KnowledgeVideoCard) gradeData.getValue();
                    if (gradeCard != null) {
                        gradeInt = gradeCard.grade;
                    }
                }
            }

            model = viewModel;
            int subjectInt = 2;
            if (model != null) {
                LiveData subjectData = model.getCardLiveData();
                if (subjectData != null) {
                    PB_Learning_In$KnowledgeVideoCard subjectCard = (PB_Learning_In$KnowledgeVideoCard) subjectData.getValue();
                    if (subjectCard != null) {
                        subjectInt = subjectCard.subject;
                    }
                }
            }

            if (detail != null) {
                // Logs when the quiz module is shown.
                final class ConceptQuizShowAction extends Lambda implements Function1 {
                    public ConceptQuizShowAction(int quizGrade, int quizSubject, List items) {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object shown) {
                        ((Boolean) shown).booleanValue();
                        // When invoked, reports concept_quiz_module_show against this activity.
                        TrackEvent showEvent = TrackEvent.create("concept_quiz_module_show");
                        EventReporter.report(MasterVideoPlayActivity.this, showEvent);
                        return Unit.INSTANCE;
                    }
                }

                Function1 showAction = new ConceptQuizShowAction(gradeInt, subjectInt, list);
                // Inserted at index 0 after the header has been added, so the quiz sits above it.
                list.add(0, new ConceptQuizModuleViewItem(detail, gradeInt, this, subjectInt, showAction));
            }
        }

        adapter.updateList(list, UpdateType.FullUpdate);
    }

    /**
     * Logs one video_impression with the vid (null when the card has no video), the given type,
     * the chapter and the subject. ImpressionAction always passes "master" as the type.
     */
    public final void logImpression(PB_Learning_In$KnowledgeVideoCard card, String videoType) {
        TrackEvent impressEvent = TrackEvent.create("video_impression");
        String videoIdKey = "video_id";
        PB_Learning_In$VideoInfo video = card.video;
        impressEvent.putString(videoIdKey, video != null ? video.vid : null);
        impressEvent.putString("video_type", videoType);
        impressEvent.putLong("chapter_id", card.chapterId);
        impressEvent.putInt("subject", card.subject);
        EventReporter.report(this, impressEvent);
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    /**
     * Looks a view up once and caches it by id. A null result is cached too, but the check treats
     * null as a miss, so findViewById runs again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cached = (View) viewCache.get(id);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public PageInfo getPageInfo() {
        // Page info is created on the first request and reused after that.
        if (getCurPageInfo() == null) {
            this.setCurPageInfo(PageInfo.create("master_video_play_page"));
        }

        return getCurPageInfo();
    }

    @Override
    public void onRetry() {
        MasterVideoViewModel model = viewModel;
        if (model != null) {
            // Reloads the detail for the launch card and chapter, not for a recommended card that
            // replaced it.
            model.loadMasterVideoDetail(chapterId, videoCard);
        }

    }

    @Override
    public void onDestroy() {
        if (videoPlayListener != null) {
            VideoPlayPresenter presenter = videoPlayListener;
            if (presenter != null) {
                // The presenter is released and the field cleared, so the activity keeps no
                // reference to it after destroy.
                presenter.release();
            }

            videoPlayListener = null;
        }

        DetailReactionView reactionView = (DetailReactionView) this.findCachedView(R.id.aby);
        if (reactionView != null) {
            reactionView.release();
        }

        // Matches the register call in onCreate, which runs even when the activity finishes early.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.masterclass.MasterVideoPlayActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.solution.masterclass.MasterVideoPlayActivity", "onResume", false);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onSubmitEvent(QuizSubmitEvent event) {
        // Delivered on the main thread and forwarded to the view model. Answers arrive only while
        // registered, which is between onCreate and onDestroy.
        MasterVideoViewModel model = viewModel;
        if (model != null) {
            model.onQuizAnswered(event);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.masterclass.MasterVideoPlayActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        public final void launch(Context context, PB_Learning_In$KnowledgeVideoCard card) {
            Intent intent = new Intent();
            intent.setClass(context, MasterVideoPlayActivity.class);
            // Stored under the key onCreate reads.
            intent.putExtra("knowledge_video", card);
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context,
            // start this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
