/*
 * Binds one horizontal chapter card: cover image, LaTeX title, duration text, click handling,
 * impression tracking and a watch-progress bar. onBindItem registers the holder on the default
 * EventBus and stores the item in subViewItem, and onDeferredBind clears the item and unregisters,
 * so duration events are handled only between the two calls. When a VideoPlayDurationEvent matches
 * the bound video id, progress is recomputed 100 ms later from lastWatchAt and the duration from
 * getDurationMs. Child views are looked up once and kept in viewCache by findChild.
 */
package app.concept.home;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.edu.ev.latex.android.LaTeXtView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.HashMap;
import java.util.List;

import app.base.BaseApplication;
import app.obdalia.ObdaLiaEntity;
import app.events.video.VideoPlayDurationEvent;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.feed.holder.BaseViewHolder2;
import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;
import app.time.TimeFormatter;
import app.display.ScreenUtils;
import app.view.effect.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

/**
 * Subject column item view holder.
 */
public final class ConceptHomeSubViewHolder
        extends BaseViewHolder2<ConceptHomeSubViewItem> {
    /**
     * Built once in the constructor, tied to the hosting activity's lifecycle when one is found
     * and created with no lifecycle otherwise.
     */
    public final ImpressionLifecycleTracker impressionHelper;
    /**
     * Set on bind and cleared in onDeferredBind; the delayed progress task reads it again when it
     * runs, so a clear in between skips the update.
     */
    public ConceptHomeSubViewItem subViewItem;

    public ConceptHomeSubViewHolder(View view) {
        super(view);
        // walk up the context chain to find the hosting activity
        Context context = view.getContext();
        ComponentActivity activity;
        // Unwraps ContextWrapper layers until an AppCompatActivity is found; a null context or one
        // that is not a wrapper ends the search with no activity.
        while (true) {
            // Reset on every pass so that every exit other than the AppCompatActivity branch
            // leaves activity null.
            activity = null;
            if (context == null) {
                break;
            }
            if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                break;
            }
            if (!(context instanceof ContextWrapper)) {
                LogBuilder.log("find non-ContextWrapper in view: ", context, "ViewUtils");
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        impressionHelper = activity != null ?
                new ImpressionLifecycleTracker(activity.getLifecycle()) : new ImpressionLifecycleTracker();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDurationChange(VideoPlayDurationEvent event){
        String vid = event.vid;
        ObdaLiaEntity entity = subViewItem != null ? subViewItem.getItem() : null;
        // Intrinsics.areEqual treats two nulls as equal, so an event with a null vid also matches
        // when nothing is bound; the delayed task's null check then makes it a no-op.
        if (Intrinsics.areEqual(vid, entity != null ? entity.videoId : null )){
            // Reads subViewItem when the task runs 100 ms later, not the item seen when the event
            // arrived.
            itemView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ConceptHomeSubViewItem item = subViewItem;
                    if (item != null) {
                        int watched = item.getItem().lastWatchAt;
                        int total = getDurationMs(item.getItem());
                        updateProgress(watched, total);
                    }
                }
            }, 100L);
        }
    }

    /**
     * Both sources are multiplied by 1000. Example: a videoModel duration of 0 and an entity
     * videoDuration of 95 give 95000; when neither is positive the result is 0 and the progress
     * bar stays hidden.
     */
    public final int getDurationMs(ObdaLiaEntity item){
        // 优先使用videoModel中的时长，为0时退回到条目自带的时长
        VideoRef vRef = new VideoRef();
        // VideoDurationReader fills vRef from the entity's videoModel JSON; vRef.mVideoDuration is
        // read only after this call.
        EventReporter.execute(null, new VideoDurationReader(vRef, item), 1);
        return vRef.mVideoDuration > 0 ? vRef.mVideoDuration * 1000 :
                (item.videoDuration > 0 ? item.videoDuration * 1000 : 0);
    }


    @Override
    public void onBindItem(ConceptHomeSubViewItem item) {
        try {
            // EventBus throws when this subscriber is already registered; the catch logs it so the
            // rest of the bind still runs.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            Logger.d("ConceptHomeSubViewItem", "EventBus register " + e);
        }
        subViewItem = item;
        // Set before the null check, so the card is 52% of the screen width even when item is
        // null.
        findChild(R.id.ei).getLayoutParams().width = (int) (ScreenUtils
                .getScreenWidth(BaseApplication.Companion.getInstance()) * 0.52F);
        if (item != null) {
            // SubViewVisibilityCallback passes the card's impression visibility to the item's
            // onCheckedChange callback.
            impressionHelper.trackImpression(null,
                    (ImpressionConstraintLayout) findChild(R.id.ei),
                    new SubViewVisibilityCallback(item), null);

            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setUri(item.getItem().coverUrl);
            controllerBuilder.setTapToRetryEnabled(true);
            AbstractDraweeController frescoController = controllerBuilder.build();
            ((SimpleDraweeView) findChild(R.id.a3i)).setController(frescoController);
            ((LaTeXtView) findChild(R.id.a74)).setLaTeXText(item.getItem().title);
            int totalMs = getDurationMs(item.getItem());
            int watchMs = item.getItem().lastWatchAt;
            TextView durationView = (TextView) findChild(R.id.aan);
            TimeFormatter formatter = TimeFormatter.INSTANCE;
            durationView.setText(formatter.formatDuration(Long.valueOf(totalMs)));
            ((ImpressionConstraintLayout) findChild(R.id.ei)).setOnClickListener(EventReporter
                    .toClickListener((Function1) (new Function1() {
                public final void invoke(View it) {
                    item.getOnClick().invoke();
                }

                @Override
                public Object invoke(Object view) {
                    this.invoke((View) view);
                    return Unit.INSTANCE;
                }
            })));
            // The ripple wraps the existing background and is applied only when one is set.
            Drawable background = ((ImageView) findChild(R.id.oo)).getBackground();
            if (background != null) {
                ((ImageView) findChild(R.id.oo))
                        .setBackground(ViewUtils.rippleBackground(background, null, 1));
            }

            updateProgress(watchMs, totalMs);
        }
    }

    /**
     * A non-empty payload list only refreshes the progress bar, skipping the full rebind and its
     * EventBus registration.
     */
    @Override
    public void onBindItemWithPayloads(ConceptHomeSubViewItem item,
                                       List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindItem(item);
        } else {
            if(item != null) updateProgress(item.getItem().lastWatchAt, getDurationMs(item.getItem()));
        }

    }

    /**
     * Creates viewCache on first use and stores each result; a null from findViewById is stored
     * too but searched again next time, and a null root returns null without caching.
     */
    public View findChild(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        Object cached = this.viewCache.get(viewId);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(viewId);
            this.viewCache.put(viewId, cached);
        }

        return (View) cached;
    }

    /**
     * Percent is watchMs / totalMs * 100, truncated: 30000 of 120000 ms gives 25. INVISIBLE rather
     * than GONE keeps the bar's space in the layout.
     */
    public final void updateProgress(int watchMs, int totalMs) {
        if (watchMs > 0 && totalMs > 0) {
            ((ProgressBar) findChild(R.id.xe)).setVisibility(View.VISIBLE);
            ((ProgressBar) findChild(R.id.xe)).setProgress((int)((float) watchMs / totalMs * (float) 100));
        } else {
            ((ProgressBar) findChild(R.id.xe)).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onDeferredBind() {
        // Clearing subViewItem first turns any pending delayed progress task into a no-op.
        subViewItem = null;
        EventBus.getDefault().unregister(this);
    }



    public HashMap viewCache;
}
