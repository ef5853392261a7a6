/*
 * Presenter for a solution detail page that plays the solution's answer video. onCreate reads a
 * saved frame path from the page arguments and parses the item's first video string as JSON into a
 * VideoRef. From that it records the video id and duration, builds a play config with two cover
 * layers, and creates the player and log params that it hands to the view through showStep.
 * destroy releases the player before the base teardown, and loadExtraData scrolls the view to its
 * tab with a padding that depends on a feature flag and the item count. Checked exceptions from
 * the JSON work leave onCreate unchecked through sneakyThrow.
 */
package com.fenrozo.business.solution.detail;

import android.net.Uri;

import app.video.panel.VideoConfig;
import app.base.BaseApplication;
import f.a.c.b.storage.StorageUtils;
import app.config.feature.FeatureFlags;
import app.item.data.ItemBundlerEntity;
import app.item.data.SolutionDetail;
import app.solution.SearchMode;
import app.solution.cover.CoverReplayLayer;
import app.solution.cover.SolutionCoverLayer;
import solution.detail.video.StepItemView;
import solution.detail.video.VideoFrameListener;
import app.video.presenter.VideoLogParams;
import app.video.presenter.VideoModelFactory;
import app.video.presenter.VideoPlayPresenter;
import app.solution.detail.SolutionContentView2;
import app.args.PageArguments;
import tracking.page.TrackHandler;
import app.util.DisplayUtils;
import com.fenrozo.business.solution.detail.base.SolutionBaseDetailPresenter;
import com.ss.ttvideoengine.model.VideoRef;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class SolutionVideoDetailPresenter extends SolutionBaseDetailPresenter<StepItemView> {
    /**
     * Stays null until onCreate finds a non-empty video string; destroy releases it and sets it
     * back to null.
     */
    public VideoPlayPresenter videoController;
    public VideoLogParams answerTrackPresenter;
    /**
     * Frame path read from the page arguments; it is used to look up an image file for both cover
     * layers and is passed to the frame listener.
     */
    public String frameUri;

    public SolutionVideoDetailPresenter(StepItemView v) {
        super(v);
    }

    @Override
    public void destroy() {
        VideoPlayPresenter videoPlayPresenter = this.videoController;
        if (videoPlayPresenter != null) {
            // Nulling the field after release means a second destroy call skips the release.
            if (videoPlayPresenter != null) {
                videoPlayPresenter.release();
            }
            this.videoController = null;
        }
        super.destroy();
    }

    @Override
    public void onCreate(PageArguments savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // savedInstanceState and its bundle are dereferenced with no check, so both must be
            // non-null here.
            this.frameUri = savedInstanceState.bundle.getString("solution_detail_video_frame_uri");
            String framePath = frameUri;
            SolutionDetail solutionDetail = this.getSolutionItem();
            ItemBundlerEntity itemBundler;
            String content = solutionDetail != null && (itemBundler = solutionDetail.itemBundler) != null ? itemBundler.content : null;

            CharSequence searchId = this.getSearchId();
            // Playable only when the search id is non-null and non-empty; the flag feeds both the
            // frame listener and the autoplay decision.
            boolean isPlayable = !(searchId == null || searchId.length() == 0);
            solutionDetail = this.getSolutionItem();
            List<String> answers;
            if (solutionDetail != null && (answers = solutionDetail.videos) != null) {
                String videoInfo = CollectionsKt.firstOrNull(answers);
                // An empty first entry counts as no video, so nothing is built and the view is
                // never shown a step.
                if (videoInfo != null && videoInfo.length() == 0) {
                    videoInfo = null;
                }

                if (videoInfo != null) {
                    VideoRef videoRef = new VideoRef();
                    JSONObject videoJson = new JSONObject(videoInfo);
                    videoRef.extractFields(videoJson);
                    this.setVideoId(videoRef.mVideoId);
                    // The cast applies before the multiply, so the product is computed in long and
                    // cannot overflow int; for example, 95 becomes 95000.
                    long duration = (long) videoRef.mVideoDuration * 1000L;
                    this.setVideoDuration(duration);
                    VideoModelFactory factory = VideoModelFactory.DEFAULT;
                    StepItemView view = (StepItemView) this.getView();
                    TrackHandler trackHandler = view != null ? view.getTrackHandler() : null;
                    String fromId = "answer";
                    VideoConfig match = factory.createPlayConfig(videoInfo, trackHandler, fromId, this.createBookTrackParams());

                    File imageFile;
                    Uri imageUri;
                    String replayCoverUri = null;
                    // The URI stays null when there is no frame path or StorageUtils finds no
                    // file; the layer is then built with null.
                    if (framePath != null && (imageFile = StorageUtils.INSTANCE.getImageFile(framePath)) != null
                            && (imageUri = Uri.fromFile(imageFile)) != null) {
                        replayCoverUri = imageUri.toString();
                    }
                    SolutionDetail solutionItem = getSolutionItem();
                    ItemBundlerEntity bundler1;
                    String content1 = solutionItem != null && (bundler1 = solutionItem.itemBundler) != null ? bundler1.content : null;

                    // The replay layer and the cover layer are built from the same frame file
                    // lookup and the same item content.
                    match.brightnessAdjuster = new CoverReplayLayer(replayCoverUri, content1);
                    String coverUri = null;
                    if (framePath != null && (imageFile = StorageUtils.INSTANCE.getImageFile(framePath)) != null
                            && (imageUri = Uri.fromFile(imageFile)) != null) {
                        coverUri = imageUri.toString();
                    }
                    SolutionDetail solutionItem1 = getSolutionItem();
                    ItemBundlerEntity bundler2;
                    String content2 = solutionItem1 != null && (bundler2 = solutionItem1.itemBundler) != null ? bundler2.content : null;
                    match.volumeAdjuster = new SolutionCoverLayer(coverUri, content2);

                    StepItemView trackView;
                    // The track handler is held only weakly by the player, and the frame listener
                    // receives this presenter together with the shared config, frame path, content
                    // and playable flag.
                    VideoPlayPresenter playPresenter = new VideoPlayPresenter(null, new HashMap<>(), this.createBookTrackParams(), fromId,
                            new WeakReference<>((trackView = (StepItemView) this.getView()) != null ? trackView.getTrackHandler() : null),
                            match, new VideoFrameListener(match, this, framePath, content, isPlayable));
                    this.videoController = playPresenter;
                    StepItemView logView = (StepItemView) this.getView();
                    this.answerTrackPresenter = new VideoLogParams(logView != null ? logView.getTrackHandler() : null, "answer", this.createBookTrackParams());
                    StepItemView stepView = (StepItemView) this.getView();
                    if (stepView != null) {
                        VideoPlayPresenter controller = this.videoController;
                        VideoLogParams trackPresenter = this.answerTrackPresenter;
                        // Autoplay needs a search id, and the page must not have been opened from
                        // either history mode; the check compares getFromType against the enum
                        // ordinals.
                        boolean autoPlay = isPlayable && this.getFromType() != SearchMode.HISTORY.ordinal()
                                && this.getFromType() != SearchMode.HISTORY_SOLUTION.ordinal();

                        SolutionDetail stepDetail = this.getSolutionItem();
                        ItemBundlerEntity stepBundler;
                        String stepContent;
                        // Missing detail, bundler or content each fall back to an empty string, so
                        // showStep never gets null text.
                        if (stepDetail == null || (stepBundler = stepDetail.itemBundler) == null || (stepContent = stepBundler.content) == null) {
                            stepContent = "";
                        }

                        stepView.showStep(match, controller, trackPresenter, autoPlay, stepContent);
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself; the outer throw exists only so the compiler sees
            // that this branch ends.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void loadExtraData() {
        SolutionContentView2 contentView;
        boolean singleItem;
        // With the flag on, density * 0 + 0.5 truncates to 0, so the tab is scrolled with no
        // padding.
        if (FeatureFlags.instance.getFirstSolutionListEnable()) {
            contentView = (StepItemView) this.getView();
            if (contentView != null) {
                int padding = (int) (DisplayUtils.getDisplayMetrics(BaseApplication.instance).density * 0.0F + 0.5F);
                contentView.scrollToTab(padding);
            }
        } else if (this.getSolutionDetail() != null) {
            // One item or fewer gives 16 density-independent pixels of padding, and more items
            // give 0; at density 2.75 the 16 becomes 44.5, which truncates to 44.
            if (this.getTotalCount() <= 1) {
                contentView = (StepItemView) this.getView();
                if (contentView == null) {
                    // Without a view there is nothing to scroll, so the method returns early.
                    return;
                }

                singleItem = true;
            } else {
                contentView = (StepItemView) this.getView();
                if (contentView == null) {
                    return;
                }

                singleItem = false;
            }

            // Adding 0.5 before the int cast rounds the pixel value to the nearest whole pixel for
            // positive results.
            int padding = (int) (DisplayUtils.getDisplayMetrics(BaseApplication.instance).density * (float) (singleItem ? 16 : 0) + 0.5F);
            contentView.scrollToTab(padding);
        } else {
            contentView = (StepItemView) this.getView();
            if (contentView != null) {
                // With no solution detail, the padding is 0, the same as on the flag-on path.
                int padding = (int) (DisplayUtils.getDisplayMetrics(BaseApplication.instance).density * 0.0F + 0.5F);
                contentView.scrollToTab(padding);
            }
        }

    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable propagates
        // without being wrapped, and the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
