/*
 * Binds a "continue studying" card, one lesson from a learning record (PB_Learning_In$ObdaLia), to
 * a feed row. The constructor picks an impression tracker tied to the hosting activity's lifecycle
 * when one can be found. onBindItem then fills the cover, title and duration label, wires the
 * click action and updates the progress bar. A payload-only rebind refreshes just the progress
 * bar. The duration in both paths comes from parsing the item's videoModel JSON into a VideoRef,
 * and views are looked up through a per-holder id cache.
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

import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;
import app.time.TimeFormatter;
import app.view.effect.ViewUtils;
import app.homework.solve.R;
import app.exposure.tracker.ImpressionLifecycleTracker;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.learn.concept.viewitem.SubjectContinueStudyingViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

/**
 * Description: 继续播放卡片
 */
public final class SubjectContinueStudyingViewHolder extends BaseViewHolder2 {
    /**
     * Created once per holder in the constructor and reused for every bind, so each bind registers
     * its impression on the same tracker.
     */
    public final ImpressionLifecycleTracker impressionTracker;
    /**
     * Lazily created map from view id to the view found under itemView; it is never cleared,
     * because a holder keeps the same itemView for its whole life.
     */
    public HashMap _$_findViewCache;

    public SubjectContinueStudyingViewHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        ComponentActivity activity;
        // Walk the ContextWrapper chain up to the hosting activity.
        while (true) {
            // Reset on every pass so that each break that does not find an AppCompatActivity
            // leaves activity null.
            activity = null;
            if (context == null) {
                break;
            }
            if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                break;
            }
            // A context that is not a ContextWrapper has no base context to unwrap, so the walk
            // stops here and falls back to the untied tracker.
            if (!(context instanceof ContextWrapper)) {
                LogBuilder.log("find non-ContextWrapper in view: ", context, "ViewUtils");
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A lifecycle-bound tracker can follow the activity's lifecycle; without an activity (null
        // context or a non-wrapper found first) the no-argument tracker is used instead.
        this.impressionTracker = activity != null
            ? new ImpressionLifecycleTracker(activity.getLifecycle())
            : new ImpressionLifecycleTracker();
    }

    /**
     * Looks up the id in the cache and falls back to findViewById on itemView, storing the result;
     * a null result is stored too but reads back as a miss, so it is looked up again on the next
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.itemView;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onBindItem(AdapterItem item) {
        final SubjectContinueStudyingViewItem viewItem = (SubjectContinueStudyingViewItem) item;
        // A null item binds nothing, leaving whatever the recycled row showed before.
        if (viewItem == null) {
            return;
        }
        // The visibility callback is built from this item, so impressions reported for the row
        // refer to the item bound last.
        this.impressionTracker.trackImpression(null, (ImpressionConstraintLayout) _$_findCachedViewById(R.id.ei),
            new ContinueStudyingVisibilityCallback(viewItem), null);
        // A new controller is built per bind with tap-to-retry enabled, so a failed cover load can
        // be retried by tapping the image.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(viewItem.getObdaLia().coverUrl);
        builder.setTapToRetryEnabled(true);
        AbstractDraweeController controller = builder.build();
        ((SimpleDraweeView) _$_findCachedViewById(R.id.a3i)).setController(controller);
        ((TextView) _$_findCachedViewById(R.id.a74)).setText(viewItem.getObdaLia().title);
        // Computed once and reused for both the duration label and the progress bar, since each
        // call parses the JSON again.
        int videoDurationMs = getVideoDurationMs(viewItem.getObdaLia());
        int lastWatchAt = viewItem.getObdaLia().lastWatchAt;
        ((TextView) _$_findCachedViewById(R.id.aan)).setText(
            TimeFormatter.formatDuration(Long.valueOf(videoDurationMs)));
        ((ImpressionConstraintLayout) _$_findCachedViewById(R.id.ei)).setOnClickListener(EventReporter.toClickListener(
            new ContinueStudyingClickAction(this, viewItem)));
        // The ripple is applied only when the view already has a background drawable to wrap.
        Drawable background = ((ImageView) _$_findCachedViewById(R.id.oo)).getBackground();
        if (background != null) {
            ((ImageView) _$_findCachedViewById(R.id.oo)).setBackground(
                ViewUtils.rippleBackground(background, null, 1));
        }
        updateProgress(lastWatchAt, videoDurationMs);
    }

    /**
     * An empty payload list means a full rebind; any payload only refreshes progress from
     * lastWatchAt and the parsed duration, leaving cover, title, listeners and impression tracking
     * as they were.
     */
    @Override
    public void onBindItemWithPayloads(AdapterItem item, List payloads) {
        SubjectContinueStudyingViewItem viewItem = (SubjectContinueStudyingViewItem) item;
        if (payloads.isEmpty()) {
            onBindItem(viewItem);
        } else if (viewItem != null) {
            updateProgress(viewItem.getObdaLia().lastWatchAt,
                getVideoDurationMs(viewItem.getObdaLia()));
        }
    }

    /**
     * Parses obdaLia.videoModel into a fresh VideoRef inside EventReporter.tryRun and scales
     * mVideoDuration by 1000. The result is 0 times 1000 if extractFields never sets the field.
     */
    public final int getVideoDurationMs(PB_Learning_In$ObdaLia obdaLia) {
        final VideoRef videoRef = new VideoRef();
        EventReporter.tryRun(null, () -> {
            try {
                videoRef.extractFields(new JSONObject(obdaLia.videoModel));
                return Unit.INSTANCE;
            } catch (Throwable throwable) {
                // sneakyThrow lets a checked exception, such as the JSONException from new
                // JSONObject, leave the lambda unchanged so that tryRun receives the original
                // throwable.
                throw sneakyThrow(throwable);
            }
        }, 1);
        return videoRef.mVideoDuration * 1000;
    }

    /**
     * Shows the bar only when both values are positive. For example, lastWatchAt 30000 and
     * durationMs 120000 give 0.25 × 100 = 25; a zero or negative value in either hides the bar
     * instead of dividing by zero.
     */
    public final void updateProgress(int lastWatchAt, int durationMs) {
        if (lastWatchAt > 0 && durationMs > 0) {
            ((ProgressBar) _$_findCachedViewById(R.id.xe)).setVisibility(View.VISIBLE);
            ((ProgressBar) _$_findCachedViewById(R.id.xe)).setProgress(
                (int) ((((float) lastWatchAt) / ((float) durationMs)) * 100));
            return;
        }
        ((ProgressBar) _$_findCachedViewById(R.id.xe)).setVisibility(View.INVISIBLE);
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) throwable;
    }
}
