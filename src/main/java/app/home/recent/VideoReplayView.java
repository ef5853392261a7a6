/*
 * Shows a one-time card for a saved video record in a given frame layout, and hides it again. show
 * reads the record's JSON from a key-value repo, erases it, and builds a card with either the
 * saved frame image or, through FallbackAction, a LaTeX text preview. A layout listener slides the
 * card in and reports a show event. The close button calls dismiss(false); a card tap calls
 * dismiss(true) and then opens the solution page. dismiss reports a quit event, slides the card
 * out and clears the container, using the fields that show set.
 */
package app.home.recent;

import android.animation.Animator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.homework.solve.R;

import com.edu.ev.latex.android.LaTeXtView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import app.keyboard.TouchDelegateHelper;
import app.solution.SolutionDetailParams;
import app.solution.VideoRecord;
import app.util.AppUtils;
import f.a.c.b.storage.StorageUtils;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.io.File;
import java.lang.reflect.Type;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

public final class VideoReplayView {
    /**
     * Record behind the card now shown; set only once a card is built, and read by the show and
     * quit events.
     */
    public VideoRecord videoRecord;
    /**
     * Inflated card, or null before any card was built; dismiss does nothing while it is null.
     */
    public View replayView;
    /**
     * Frame layout the card was added to; its children are removed when the hide animation ends.
     */
    public ViewGroup container;
    /**
     * Handler that every show and quit event is reported to.
     */
    public TrackHandler pageTracker;

  /**
   * Returns without changes when no record is saved, when it parses to null, or when its itemId is
   * 0; otherwise every child of frameLayout is replaced by the new card.
   */
  public final void show(Context context, FrameLayout frameLayout, TrackHandler trackHandler) {
        // A missing key yields null, which skips the whole method.
        String json = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_RECORD").keva.getString("VIDEO_RECORD_KEY", null);
        VideoRecord videoRecord;
        if (json != null) {
            // the saved record is shown only once
            KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_RECORD").keva.erase("VIDEO_RECORD_KEY");
            // Parsing comes after the erase, so a record that yields no card is not offered again.
            Object parsed = new Gson().fromJson(json, (Type) VideoRecord.class);
            // wrap leaves a non-primitive class unchanged, so this is a checked cast to
            // VideoRecord.
            videoRecord = Primitives.wrap(VideoRecord.class).cast(parsed);
        } else {
            videoRecord = null;
        }
        if (videoRecord == null) {
        } else {
            this.container = frameLayout;
            this.pageTracker = trackHandler;
            Number idNumber = videoRecord.itemId;
            // An itemId of 0 counts as no item: idNumber becomes null and no card is built.
            // Example: itemId 0 shows nothing, itemId 42 builds a card for item 42.
            if (!(idNumber.longValue() != 0)) {
                idNumber = null;
            }
            if (idNumber == null) {
            } else {
                long itemId = idNumber.longValue();
                // Inflated without a parent; its layout params come from the addView call at the
                // end.
                final View itemView = LayoutInflater.from(context).inflate(R.layout.d2, (ViewGroup) null);
                // Built up front because several branches below need the text fallback.
                final FallbackAction fallbackAction = new FallbackAction(itemView, itemId, this, context, videoRecord, frameLayout);
                String frameName = videoRecord.frameName;
                // The image path runs only when a frame name is saved and its file exists; each
                // other case shows the text fallback.
                if (frameName != null) {
                    File image = StorageUtils.INSTANCE.getImageFile(frameName);
                    if (image == null) {
                        fallbackAction.showFallback();
                    } else {
                        if (!image.exists()) {
                            image = null;
                        }
                        if (image == null) {
                            fallbackAction.showFallback();
                        } else {
                            ((LaTeXtView) itemView.findViewById(R.id.a8k)).setVisibility(View.INVISIBLE);
                            ((SimpleDraweeView) itemView.findViewById(R.id.a0h)).setVisibility(View.VISIBLE);
                            // a failed frame load falls back to the text preview
                            BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
                                @Override
                                public void onFailure(String id, Throwable throwable) {
                                    fallbackAction.showFallback();
                                }
                            };
                            AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                            Uri uri = UriUtil.getUriForFile(image);
                            // A null URI leaves the image request null.
                            builder.setImageRequest(uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri).build());
                            builder.setControllerListener(listener);
                            SimpleDraweeView frameImage = (SimpleDraweeView) itemView.findViewById(R.id.a0h);
                            // Lets the new controller reuse the one the view already holds.
                            builder.setOldController(frameImage.getController());
                            AbstractDraweeController controller = builder.build();
                            ((SimpleDraweeView) itemView.findViewById(R.id.a0h)).setController(controller);
                        }
                    }
                } else {
                    fallbackAction.showFallback();
                }
                // This content view is filled in every case, apart from the fallback view, which
                // may show the same content.
                String content = videoRecord.content;
                LaTeXtView contentView = (LaTeXtView) itemView.findViewById(R.id.a75);
                contentView.setLaTeXText(content);
                // Widens the close button's hit area by 16 on each side.
                TouchDelegateHelper delegateHelperInstance = TouchDelegateHelper.getInstance((PressImageView) itemView.findViewById(R.id.nj), itemView);
                delegateHelperInstance.expandTouchArea(16.0f, 16.0f, 16.0f, 16.0f);
                ((PressImageView) itemView.findViewById(R.id.nj)).setOnClickListener(AppUtils.createClickListener(new Function1() {
                    @Override
                    public Object invoke(Object clicked) {
                        VideoReplayView.this.dismiss(false);
                        return Unit.INSTANCE;
                    }
                }));
                // Card tap: hides the card with reason 1, then opens the solution detail for this
                // itemId and frame name.
                itemView.setOnClickListener(AppUtils.createClickListener(new Function1() {
                    @Override
                    public Object invoke(Object clicked) {
                        new Bundle();
                        VideoReplayView.this.dismiss(true);
                        // opens the solution once the hide animation has run
                        itemView.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // Only itemId and the frame name are passed; the other parameters
                                // are null.
                                f.b.p.a.b.c(ISolutionService.class).enterSolutionDetailActivity(BaseApplication.Companion.getInstance(), new SolutionDetailParams(null, null, null, null, null, itemId, videoRecord.frameName, null, null, null, null, null, null, null, 16286));
                            }
                        }, 80L);
                        return Unit.INSTANCE;
                    }
                }));
                // Runs on the first layout pass, when the card's height is known, so the slide can
                // start exactly one height above.
                itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View view = itemView;
                        // starts above its place and slides in
                        view.setTranslationY(-view.getHeight() + 0.0f);
                        VideoReplayView owner = VideoReplayView.this;
                        VideoRecord videoRecord2 = owner.videoRecord;
                        if (videoRecord2 != null) {
                            long progress = videoRecord2.videoProgress;
                        }
                        // The show event carries video id, duration and watched progress when a
                        // record is set.
                        TrackEvent event = TrackEvent.create("video_replay_show");
                        VideoRecord videoRecord3 = owner.videoRecord;
                        if (videoRecord3 != null) {
                            event.put("video_id", videoRecord3.vid);
                            event.put("video_duration", videoRecord3.getDuration());
                            event.put("play_duration", videoRecord3.videoProgress);
                        }
                        EventReporter.report(owner.pageTracker, event);
                        // Slides back to translationY 0 over 80 ms; skipped if replayView is still
                        // null.
                        View shownView = owner.replayView;
                        if (shownView != null) {
                            shownView.animate().translationY(0.0f).setDuration(80L).start();
                        }
                        // Removed after the first call, so later layouts neither move the card up
                        // again nor report a second show event.
                        itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                // Set before the card is attached, so the layout listener and dismiss find them.
                this.videoRecord = videoRecord;
                this.replayView = itemView;
                frameLayout.removeAllViews();
                // Full width, height of its content.
                frameLayout.addView(itemView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * byCardClick becomes the reason field: 1 for a card tap, 0 for the close button. Does nothing
     * if no card was built.
     */
    public final void dismiss(boolean byCardClick) {
        VideoRecord videoRecord = this.videoRecord;
        int progress = videoRecord != null ? (int) videoRecord.videoProgress : 0;
        final View view = this.replayView;
        if (view != null) {
            // A card already made GONE by an earlier dismiss returns here, with no second quit
            // event or animation.
            if (view.getVisibility() == View.GONE) {
                return;
            }
            TrackEvent event = TrackEvent.create("video_replay_quit");
            VideoRecord videoRecord2 = this.videoRecord;
            if (videoRecord2 != null) {
                event.put("video_id", videoRecord2.vid);
                event.put("video_duration", videoRecord2.getDuration());
                event.put("play_duration", videoRecord2.videoProgress);
            }
            event.put("reason", byCardClick ? 1 : 0);
            EventReporter.report(this.pageTracker, event);
            // Slides down by its own height over 80 ms, the same delay the card tap waits before
            // opening the solution.
            view.animate().translationY(view.getHeight() + 0.0f).setDuration(80L).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Set at animation end, which is what the GONE check above tests; then the
                    // container's children are removed.
                    view.setVisibility(View.GONE);
                    ViewGroup viewGroup = VideoReplayView.this.container;
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            }).start();
        }
    }
}
