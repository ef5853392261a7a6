/*
 * Shows one video full screen. The video comes either as a model string in the launch Intent or is
 * fetched by vid through FullScreenViewModel, whose message LiveData then feeds loadVideo.
 * loadVideo turns Intent extras into a play config, a presenter and log params, and hands them to
 * LegendVideoView. onCreate picks one of two toolbars by freestyle_size; the non-freestyle path
 * adds a title, a reaction view and a share button. For "course" videos it also keeps a collect
 * icon in step with the view model's video LiveData and with EventBus CellChangeEvents.
 * extraParams is filled from the Intent, extended in loadVideo and reused by the presenter,
 * logging and bookmark calls, and onDestroy releases the player, views, posted callbacks and the
 * EventBus registration.
 */
package com.fenrozo.business.solution.detail.fullvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.welsato.h.library.proto.PB_Library$VideoBizType;
import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.CollectPayload;
import f.a.b.j.event.EventType;
import f.a.b.j.event.UnCollectPayload;
import app.events.video.VideoPlayDurationEvent;
import app.obdalia.ObdaLiaEntity;
import app.base.page.BaseActivity;
import app.solution.cover.CoverReplayLayer;
import app.solution.cover.SolutionCoverLayer;
import app.video.listener.VideoPlayReportListener;
import app.video.presenter.VideoLogParams;
import app.video.presenter.VideoModelFactory;
import app.video.presenter.VideoPlayPresenter;
import app.json.ShareUrlBuilder;
import com.fenrozo.business.solution.widget.DetailReactionView;
import app.base.BaseApplication;
import app.video.panel.VideoConfig;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.loading.LoadingCircleView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.common.video.view.LegendVideoView;
import app.keyboard.TouchDelegateHelper;
import app.media.player.video.api.PlayerContext;
import com.media.play.core.state.VideoPlayer;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import app.outline.StringBuilders;
import tracking.report.EventReporter;
import tracking.page.EventParams;
import tracking.page.PageInfo;
import app.view.effect.ViewUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import kotlin.collections.CollectionsKt;
import app.fullscreen.video.PressImageRunnable;
import app.fullscreen.video.VideoInfoObserver;
import app.fullscreen.video.FinishAction;
import app.fullscreen.video.FinishActionAlt;
import app.fullscreen.video.FullScreenViewModel;
import app.fullscreen.video.ShareDialogAction;
import app.fullscreen.video.ToolbarHapticAction;

public final class FullScreenVideoActivity extends BaseActivity {

    /**
     * Single shared Launcher; its constructor ignores the marker argument, so null is passed.
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * Created on first use by findCachedView and keyed by view id; it stores whatever findViewById
     * returned, null included.
     */
    public HashMap viewCache;

    /**
     * Read in onCreate before any loadVideo call, which relies on it for sizing and auto-rotate;
     * it also decides which toolbar is shown.
     */
    public boolean freestyleSize;
    /**
     * Stays 0 when the launch Intent has no unique id; onCreate treats any value of 0 or less as
     * missing when building the share id.
     */
    public long videoUniqueId;

    /**
     * Created in loadVideo, released and set back to null in onDestroy; it stays null if loadVideo
     * never ran, for example while the vid fetch is still pending.
     */
    public VideoPlayPresenter videoPlayer;
    public VideoLogParams videoLogListener;

    /**
     * The view model is resolved on first read from this activity's ViewModelStore, so the same
     * instance is returned across configuration changes.
     */
    public final Lazy viewModelLazy;

    /**
     * Starts empty and is replaced in loadVideo by the Intent's key_extra_param when that is an
     * EventParams; the same object later goes to the presenter, the log params and the bookmark
     * calls.
     */
    public EventParams extraParams = new EventParams();

    /**
     * Callbacks posted to the main handler are recorded here so that onDestroy can remove any that
     * have not yet run.
     */
    public List<Runnable> pendingRunnables = new ArrayList<>();

    /**
     * One-element array holding the property reference for viewModel, built once in the static
     * block; getViewModel reads index 0.
     */
    public static final KProperty[] delegates;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FullScreenVideoActivity.class),
                "viewModel", "getViewModel()Lcom/fenrozo/business/solution/detail/fullvideo/FullScreenViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        delegates = properties;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jb;
    }

    /**
     * The store and factory are passed as lambdas, so they are only queried when the view model is
     * first read, after the activity is attached, rather than during construction.
     */
    public FullScreenVideoActivity() {
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FullScreenViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
    }

    /**
     * The first call creates the view model through the lazy; later calls return that same
     * instance.
     */
    public final FullScreenViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = delegates[0];
        return (FullScreenViewModel) lazy.getValue();
    }

    /**
     * Sets the second right icon of the acu toolbar, using drawable eq when collected and t9
     * otherwise; it is called only from onCollectChanged.
     */
    public final void updateCollectIcon(boolean collected) {
        if (collected) {
            CommonToolBar.setRightSecondIcon$default((CommonToolBar)this.findCachedView(R.id.acu), ContextCompat.getDrawable(this, R.drawable.eq), null, 2);
        } else {
            CommonToolBar.setRightSecondIcon$default((CommonToolBar)this.findCachedView(R.id.acu), ContextCompat.getDrawable(this, R.drawable.t9), null, 2);
        }

    }

    /**
     * vidOrModel is either the video_model extra or a value emitted by the view model's message
     * LiveData. Each call rebuilds the config, log params and presenter, and reconfigures the
     * video view with them.
     */
    public final void loadVideo(String vidOrModel) {
        String cover = this.getIntent().getStringExtra("cover");
        if (cover == null) {
            cover = "";
        }

        String videoType = this.getIntent().getStringExtra("video_type");
        if (videoType == null) {
            videoType = "";
        }

        // A missing extra gives -1; only a value above 0 is applied as the start position further
        // down.
        int lastWatchAt = this.getIntent().getIntExtra("key_last_watch_at", -1);
        Serializable serializableExtra = this.getIntent().getSerializableExtra("key_extra_param");
        // A missing extra or one of another type becomes null, which leaves extraParams unchanged.
        EventParams params = (EventParams) (!(serializableExtra instanceof EventParams) ? null : serializableExtra);
        if (params != null) {
            this.extraParams = params;
        }

        VideoModelFactory videoModelFactory = VideoModelFactory.DEFAULT;
        FullScreenVideoActivity context = this;
        VideoConfig config = videoModelFactory.createPlayConfig(vidOrModel, context, videoType, this.extraParams);
        VideoModel videoModel = config.videoModel;
        VideoRef videoRef;
        String mVideoId;
        // Any null in the model, ref or id chain gives an empty id, so a "video_id" key is always
        // written below.
        if (videoModel == null || (videoRef = videoModel.getVideoRef()) == null || (mVideoId = videoRef.mVideoId) == null) {
            mVideoId = "";
        }

        // These puts run after createPlayConfig has received extraParams, and they overwrite
        // values left by an earlier call when loadVideo runs again.
        this.extraParams.values.put("video_type", videoType);
        this.extraParams.values.put("video_id", mVideoId);
        this.extraParams.values.put("scene", "course_video");
        config.brightnessAdjuster = new CoverReplayLayer(cover, "");
        config.volumeAdjuster = new SolutionCoverLayer(cover, "");
        // For example, lastWatchAt 42 sets position 42L; -1 or 0 leaves the position the config
        // already had.
        if (lastWatchAt > 0) {
            config.position = (long) lastWatchAt;
        }

        this.videoLogListener = new VideoLogParams(this, videoType, this.extraParams);
        // Only the "course" type maps to ConceptVideo; every other type passes null to the
        // presenter.
        PB_Library$VideoBizType type = Intrinsics.areEqual("course", videoType) ? PB_Library$VideoBizType.ConceptVideo : null;

        // videoType is reassigned above, so a final copy is needed for the anonymous listener to
        // capture it.
        final String listenerVideoType = videoType;
        // The presenter receives the activity only through a WeakReference, so holding the
        // presenter does not keep the activity reachable.
        this.videoPlayer = new VideoPlayPresenter(type, new HashMap<>(), this.extraParams, videoType, new WeakReference<>(this), config, new VideoPlayReportListener() {
            @Override
            public void reportPlayStats(String videoId, long playDuration, Long totalDuration, int switchResultCode, EventParams playParams) {
                // Play statistics are forwarded to the reaction view with id aby, together with
                // this activity's video type; nothing happens if that view is absent.
                DetailReactionView it = (DetailReactionView) FullScreenVideoActivity.this.findCachedView(R.id.aby);
                if (it != null) {
                    it.bind(videoId, playDuration, totalDuration, switchResultCode, listenerVideoType, playParams, FullScreenVideoActivity.this);
                }

            }

            @Override
            public void reportPlayEvent(String action, VideoPlayer player, PlayerContext playerContext) {
                // Each play event is posted on the default EventBus together with the player's
                // current position at that moment.
                EventBus.getDefault().post(new VideoPlayDurationEvent(action, player.getCurrentPosition()));
            }
        });
        VideoModel infoModel = config.videoModel;
        VideoRef infoRef;
        List<VideoInfo> videoInfoList;
        VideoInfo videoInfo;
        // Size comes from the first VideoInfo of the list; an empty or missing list gives 0 by 0.
        if (infoModel != null && (infoRef = infoModel.getVideoRef()) != null
                && (videoInfoList = infoRef.getVideoInfoList()) != null) {
            videoInfo = CollectionsKt.firstOrNull(videoInfoList);
        } else {
            videoInfo = null;
        }

        int videoHeight = videoInfo != null ? videoInfo.mVHeight : 0;
        int videoWidth = videoInfo != null ? videoInfo.mVWidth : 0;
        // The pair is read as (width, height) below; freestyleSize is passed through to
        // calcVideoSize.
        Pair videoSize = VideoModelFactory.DEFAULT.calcVideoSize(videoWidth, videoHeight, this.freestyleSize);
        // In freestyle mode a result that is not wider than it is tall, such as 720 by 1280 or a
        // square, turns auto-rotate off; outside freestyle mode the config keeps its own setting.
        if (this.freestyleSize && ((Number)videoSize.getFirst()).intValue() <= ((Number)videoSize.getSecond()).intValue()) {
            config.enableAutoRotate = false;
        }

        LegendVideoView videoView = (LegendVideoView)this.findCachedView(R.id.abz);
        videoView.getLayoutParams().width = ((Number)videoSize.getFirst()).intValue();
        videoView.getLayoutParams().height = ((Number)videoSize.getSecond()).intValue();
        videoView.setTextureLayout(2);
        // Requested after the layout params change so that the new width and height take effect.
        videoView.requestLayout();
        // The config is applied first, then the log and play listeners are attached, and
        // setMuteAndPlay(true) comes last, once they are all in place.
        videoView.onConfigReady(config);
        videoView.setVideoLogListener(this.videoLogListener);
        videoView.setVideoPlayListener(this.videoPlayer);
        videoView.setAttachListener(null);
        videoView.setMuteAndPlay(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This trace call and the one at the end bracket the whole of onCreate.
        ActivityAgent.onTrace("com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // Both extras are read before loadVideo can run, because loadVideo uses freestyleSize.
        this.freestyleSize = this.getIntent().getBooleanExtra("freestyle_size", false);
        this.videoUniqueId = this.getIntent().getLongExtra("key_video_unique_id", 0L);
        String videoId = this.getIntent().getStringExtra("video_model");
        // A missing or empty video_model switches to fetching by vid; a missing vid is still
        // requested, as an empty string.
        if (videoId == null || videoId.length() == 0) {
            String vid = this.getIntent().getStringExtra("vid");
            if (vid == null) {
                vid = "";
            }

            FullScreenViewModel viewModel = this.getViewModel();
            viewModel.loadVideoModel(vid);
            // Every emitted message triggers a full loadVideo, so a second emission rebuilds the
            // player configuration.
            viewModel.getMessageLiveData().observe(this, new Observer<String>() {
                @Override
                public final void onChanged(String it) {
                    FullScreenVideoActivity.this.loadVideo(it);
                }
            });
            // true shows the j9 overlay and starts the sp spinner; false hides the overlay and
            // releases the spinner's animator.
            viewModel.getLoadingLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public final void onChanged(Boolean it) {
                    if (it) {
                        ((FrameLayout)FullScreenVideoActivity.this.findCachedView(R.id.j9)).setVisibility(View.VISIBLE);
                        ((LoadingCircleView)FullScreenVideoActivity.this.findCachedView(R.id.sp)).startAnimation();
                    } else {
                        ((FrameLayout)FullScreenVideoActivity.this.findCachedView(R.id.j9)).setVisibility(View.GONE);
                        ((LoadingCircleView)FullScreenVideoActivity.this.findCachedView(R.id.sp)).releaseAnimator();
                    }

                }
            });
            // Tapping the spinner asks the view model for the same vid again.
            final String retryVid = vid;
            ((LoadingCircleView)this.findCachedView(R.id.sp)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    FullScreenVideoActivity.this.getViewModel().loadVideoModel(retryVid);
                }
            });
        } else {
            this.loadVideo(videoId);
        }

        // The non-freestyle layout shows the acu toolbar and hides the cd toolbar; the freestyle
        // branch below does the reverse and always hides the reaction view.
        if (!this.freestyleSize) {
            ((CommonToolBar)this.findCachedView(R.id.cd)).setVisibility(View.GONE);
            ((CommonToolBar)this.findCachedView(R.id.acu)).setVisibility(View.VISIBLE);
            ((CommonToolBar)this.findCachedView(R.id.acu)).setLeftIconClick(new FinishActionAlt(this));
            String videoType = this.getIntent().getStringExtra("video_type");
            if (videoType == null) {
                videoType = "";
            }

            // Only "course" videos fetch video info by unique id, listen for collect changes and
            // get the second right icon action.
            if (Intrinsics.areEqual(videoType, "course")) {
                this.getViewModel().getVideoLiveData().observe(this, new VideoInfoObserver(this));
                this.getViewModel().loadVideoInfo(this.videoUniqueId);

                // Registration enables onCollectChanged; any exception it throws is swallowed, so
                // setup carries on without collect updates.
                try {
                    EventBus.getDefault().register(this);
                } catch (Exception e) {
                }

                ((CommonToolBar)this.findCachedView(R.id.acu)).setIconSize((int)(StringBuilders.displayMetrics(BaseApplication.Companion).density * 32 + 0.5F), (int)(StringBuilders.displayMetrics(BaseApplication.Companion).density * 22 + 0.5F));
                // The icon size set just above converts 32 by 22 dp to pixels, rounding by adding
                // 0.5. At density 2.75, 32 gives (int)88.5 = 88 and 22 gives (int)61.0 = 61.
                CommonToolBar.setRightIcon$default((CommonToolBar)this.findCachedView(R.id.acu), ContextCompat.getDrawable(this, R.drawable.ow), null, 2);
                ((CommonToolBar)this.findCachedView(R.id.acu)).setRightSecondIconClick(new ToolbarHapticAction(this));
            }

            // The share button is set up only for the related, knowledge and course types.
            if (Intrinsics.areEqual(videoType, "related") || Intrinsics.areEqual(videoType, "knowledge") || Intrinsics.areEqual(videoType, "course")) {
                // The id is held in a Ref.LongRef, which is the form ShareDialogAction takes.
                Ref.LongRef tasksUniqueId = new Ref.LongRef();
                tasksUniqueId.element = this.videoUniqueId;
                // A value of 0 or less covers both a missing extra and an explicit non-positive
                // id.
                if (tasksUniqueId.element <= 0L) {
                    // Without a unique id, fall back to a fixed id per video type.
                    long defaultId;
                    // Each case matches on hashCode and confirms with equals. For example,
                    // "related" yields 130 and "knowledge" yields 110; a hash match that fails
                    // equals, or any other string, falls back to 120.
                    switch(videoType.hashCode()) {
                    case -1354571749:
                        if (videoType.equals("course")) {
                            defaultId = 120L;
                            break;
                        } else {
                            defaultId = 120L;
                        }
                        break;
                    case 1090493483:
                        if (videoType.equals("related")) {
                            defaultId = 130L;
                            break;
                        } else {
                            defaultId = 120L;
                        }
                        break;
                    case 1549887614:
                        if (videoType.equals("knowledge")) {
                            defaultId = 110L;
                            break;
                        } else {
                            defaultId = 120L;
                        }
                        break;
                    default:
                        defaultId = 120L;
                    }

                    tasksUniqueId.element = defaultId;
                }

                String shareUrl = ShareUrlBuilder.INSTANCE.buildShareUrl(videoType);
                ViewUtils.applyStyle((PressImageView)this.findCachedView(R.id.p2), 0);
                // The touch area of the ancestor two levels above the share button is widened by
                // 16 on each side.
                TouchDelegateHelper.findAncestor((PressImageView)this.findCachedView(R.id.p2), 2).expandTouchArea(16.0F, 16.0F, 16.0F, 16.0F);
                ((PressImageView)this.findCachedView(R.id.p2)).setImageResource(R.drawable.uq);
                ((PressImageView)this.findCachedView(R.id.p2)).setOnClickListener(EventReporter.reportTrack(new ShareDialogAction(this, tasksUniqueId, videoType, shareUrl)));
                // Runs 30000 ms (30 s) later on the main handler; it is kept in pendingRunnables
                // so onDestroy can cancel it first.
                PressImageRunnable runnable = new PressImageRunnable(this);
                this.pendingRunnables.add(runnable);
                BaseApplication.Companion.getMainHandler().postDelayed(runnable, 30000L);
            }

            String title = this.getIntent().getStringExtra("title");
            if (title == null) {
                title = "";
            }

            ((CommonToolBar)this.findCachedView(R.id.acu)).setTitle(title);
            // Matched by hashCode with an equals check, "tips" gives 0 and "topics" gives 1; both
            // hide the reaction view, while any other type, left at -1, shows it.
            byte matchedType = -1;
            int typeHash = videoType.hashCode();
            if (typeHash != -868034268) {
                if (typeHash == 3560248 && videoType.equals("tips")) {
                    matchedType = 0;
                }
            } else if (videoType.equals("topics")) {
                matchedType = 1;
            }

            switch(matchedType) {
            case 0:
            case 1:
                ((DetailReactionView)this.findCachedView(R.id.aby)).setVisibility(View.GONE);
                break;
            default:
                ((DetailReactionView)this.findCachedView(R.id.aby)).setVisibility(View.VISIBLE);
            }
        } else {
            ((CommonToolBar)this.findCachedView(R.id.acu)).setVisibility(View.GONE);
            ((CommonToolBar)this.findCachedView(R.id.cd)).setVisibility(View.VISIBLE);
            ((CommonToolBar)this.findCachedView(R.id.cd)).setLeftIconClick(new FinishAction(this));
            ((DetailReactionView)this.findCachedView(R.id.aby)).setVisibility(View.GONE);
        }

        ActivityAgent.onTrace("com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity", "onCreate", false);
    }

    /**
     * Despite its name, this toggles the bookmark: a collected video is removed and any other
     * video is added. Nothing happens before the video LiveData has a value.
     */
    public final void playCurrent() {
        ObdaLiaEntity videoEntity = (ObdaLiaEntity) this.getViewModel().getVideoLiveData().getValue();
        if (videoEntity != null) {
            if (videoEntity.collected) {
                this.getViewModel().removeBookmark(videoEntity, this, this.extraParams);
            } else {
                this.getViewModel().addBookmark(videoEntity, this, this.extraParams);
            }
        }

    }

    // Caches views looked up by id.
    public View findCachedView(int id) {
        // The map is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A view that was not found is looked up again on every call, because a stored null reads
        // back the same as a missing key.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);

        }

        return view;
    }

    @Override
    public String enterEventName() {
        // Name of the event reported when the page is shown.
        return "page_show";
    }

    @Override
    public PageInfo getPageInfo() {
        BaseActivity it = this;
        // The page info is created only once and reused on later calls.
        if (it.getCurPageInfo()== null) {
            it.setCurPageInfo(PageInfo.create("video_player_page"));
        }

        return it.getCurPageInfo();
    }

    @Override
    public void onDestroy() {
        // The presenter is released and cleared first; the spinner, video view and reaction view
        // follow, and super.onDestroy runs last.
        VideoPlayPresenter presenter = this.videoPlayer;
        if (presenter != null) {
            if (presenter != null) {
                presenter.release();
            }

            this.videoPlayer = null;
        }

        ((LoadingCircleView)this.findCachedView(R.id.sp)).releaseAnimator();
        // The video view is released only when it exists and has not already been released.
        if (this.findCachedView(R.id.abz) != null && !((LegendVideoView)this.findCachedView(R.id.abz)).isReleased()) {
            ((LegendVideoView)this.findCachedView(R.id.abz)).release();
        }

        DetailReactionView v = (DetailReactionView)this.findCachedView(R.id.aby);
        if (v != null) {
            v.release();
        }

        // Removes every callback still pending from onCreate, such as the 30-second share button
        // task.
        for (Runnable runnable : this.pendingRunnables) {
            BaseApplication.Companion.getMainHandler().removeCallbacks(runnable);
        }

        // Unregistration runs for every video type, even though registration only happens on the
        // course path.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Delivered on the main thread, and only while registered, which onCreate does just for
     * "course" videos.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onCollectChanged(CellChangeEvent event) {
        EventType eventType = event.type;
        ObdaLiaEntity videoEntity;
        boolean collected;
        // Only COLLECT and UNCOLLECT events are handled; every other type returns without changes.
        if (eventType == EventType.COLLECT) {
            CellChangePayload payload = event.payload;
            CollectPayload collectPayload;
            if (payload != null) {
                collectPayload = payload.collectPayload;
            } else {
                collectPayload = null;
            }

            videoEntity = (ObdaLiaEntity) this.getViewModel().getVideoLiveData().getValue();
            // The payload must be present, carry scene 6 and have the current entity's itemId. For
            // example, entity 5 with a COLLECT payload of item 5 and scene 6 marks the video
            // collected, while item 7 is ignored. If the entity is null the ids cannot match, so
            // the code below runs only with a non-null entity.
            if (!Intrinsics.areEqual(collectPayload != null ? Long.valueOf(collectPayload.itemId) : null, videoEntity != null ? Long.valueOf(videoEntity.itemId) : null)
                    || collectPayload == null || collectPayload.scene != 6) {
                return;
            }

            collected = true;
            if (videoEntity != null) {
                videoEntity.collected = collected;
            }
        } else {
            if (eventType != EventType.UNCOLLECT) {
                return;
            }

            CellChangePayload payload = event.payload;
            UnCollectPayload unCollectPayload;
            if (payload != null) {
                unCollectPayload = payload.unCollectPayload;
            } else {
                unCollectPayload = null;
            }

            videoEntity = (ObdaLiaEntity) this.getViewModel().getVideoLiveData().getValue();
            // Same item and scene checks as the collect branch, applied to the uncollect payload.
            if (!Intrinsics.areEqual(unCollectPayload != null ? Long.valueOf(unCollectPayload.itemId) : null, videoEntity != null ? Long.valueOf(videoEntity.itemId) : null)
                    || unCollectPayload == null || unCollectPayload.scene != 6) {
                return;
            }

            collected = false;
            if (videoEntity != null) {
                videoEntity.collected = collected;
            }
        }

        // The toolbar icon is refreshed only after the entity flag has been updated, so both show
        // the same state.
        this.updateCollectIcon(collected);
    }


    /**
     * Both start methods add FLAG_ACTIVITY_NEW_TASK, so they can be called with a Context that is
     * not an activity.
     */
    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * No unique id is sent, so onCreate reads 0. Because there is no video_model extra,
         * onCreate takes the fetch-by-vid path; a null cover is left out and later becomes "".
         */
        public final void startWithVid(Context ctx, boolean freestyleSize, String title, String vid, String cover, int lastWatchAt, String videoType, EventParams param) {
            Intent intent = new Intent(ctx, FullScreenVideoActivity.class);
            intent.putExtra("key_extra_param", param);
            intent.putExtra("title", title);
            if (cover != null) {
                intent.putExtra("cover", cover);
            }

            intent.putExtra("key_last_watch_at", lastWatchAt);
            intent.putExtra("freestyle_size", freestyleSize);
            intent.putExtra("video_type", videoType);
            intent.putExtra("vid", vid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }

        /**
         * A null videoUniqueId leaves the extra out, so onCreate reads 0. A null or empty
         * videoModel sends onCreate down the vid path, with no vid extra present.
         */
        public final void startWithModel(Context ctx, Long videoUniqueId, boolean freestyleSize, String title, String videoModel, String cover, int lastWatchAt, String videoType, EventParams param) {
            Intent intent = new Intent(ctx, FullScreenVideoActivity.class);
            intent.putExtra("key_extra_param", param);
            intent.putExtra("title", title);
            if (cover != null) {
                intent.putExtra("cover", cover);
            }

            if (videoUniqueId != null) {
                intent.putExtra("key_video_unique_id", videoUniqueId.longValue());
            }

            intent.putExtra("key_last_watch_at", lastWatchAt);
            intent.putExtra("freestyle_size", freestyleSize);
            intent.putExtra("video_type", videoType);
            intent.putExtra("video_model", videoModel);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

}
