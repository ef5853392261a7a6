/*
 * Binds one concept-video card: the constructor looks up the child views and builds an impression
 * tracker, and onBindItem fills title, cover, chapter, duration and watch progress from the item's
 * video message. The duration comes from parsing the message's videoModel JSON into a VideoRef,
 * and the progress bar is derived from that duration and lastWatchAt. Each bind also registers the
 * container with the tracker and replaces the card's click listener.
 */
package app.learn.maintab.conceptvideo;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.time.TimeFormatter;
import com.outline.text.builder.LogBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.learn.maintab.viewitem.ConceptVideoInnerViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;
import com.ss.ttvideoengine.model.VideoRef;

import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;

public final class ConceptVideoInnerHolder extends BaseViewHolder2 {
    public final ImpressionConstraintLayout container;
    public final TextView chapterName;
    public final SimpleDraweeView cover;
    public final TextView duration;
    public final ProgressBar progressBar;
    public final TextView title;
    /**
     * Follows the host activity's lifecycle when the constructor finds an AppCompatActivity up the
     * context chain, otherwise runs without one.
     */
    public final ImpressionLifecycleTracker visibilityTracker;

    @Override // app.feed.holder.BaseViewHolder2
    public void onDeferredBind() {
    }

    public ConceptVideoInnerHolder(View view) {
        super(view);
        this.container = (ImpressionConstraintLayout) view.findViewById(R.id.ei);
        this.title = (TextView) view.findViewById(R.id.aaj);
        this.chapterName = (TextView) view.findViewById(R.id.a7h);
        this.cover = (SimpleDraweeView) view.findViewById(R.id.a0c);
        this.duration = (TextView) view.findViewById(R.id.aa_);
        FrameLayout coverLayout = (FrameLayout) view.findViewById(R.id.j8);
        this.progressBar = (ProgressBar) view.findViewById(R.id.xe);
        // Walk the context wrappers to find the hosting activity, so tracking follows its lifecycle
        Context context = view.getContext();
        ComponentActivity activity;
        while (true) {
            activity = null;
            if (context == null) {
                break;
            }
            if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                break;
            }
            // A context that is neither an AppCompatActivity nor a ContextWrapper cannot be
            // unwrapped further, so the search logs it and stops with no activity.
            if (!(context instanceof ContextWrapper)) {
                LogBuilder.log("find non-ContextWrapper in view: ", context, "ViewUtils");
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        this.visibilityTracker = activity != null
                ? new ImpressionLifecycleTracker(activity.getLifecycle())
                : new ImpressionLifecycleTracker();
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onBindItem(AdapterItem adapterItem) {
        ConceptVideoInnerViewItem conceptVideoInnerViewItem = (ConceptVideoInnerViewItem) adapterItem;
        // A null item leaves every view as the previous bind left it; only the click listener
        // below is still replaced.
        if (conceptVideoInnerViewItem != null) {
            this.visibilityTracker.trackImpression(null, this.container, new ConceptVideoCompletionListener(conceptVideoInnerViewItem), null);
            this.title.setText(conceptVideoInnerViewItem.getVideo().title);
            this.cover.setImageURI(conceptVideoInnerViewItem.getVideo().coverUrl);
            PB_Learning_In$ObdaLia video = conceptVideoInnerViewItem.getVideo();
            VideoRef videoRef = new VideoRef();
            // Any parse failure is swallowed, so the duration falls back to whatever the VideoRef
            // holds afterwards.
            try {
                videoRef.extractFields(new JSONObject(video.videoModel));
            } catch (Throwable unused) {
            }
            // The parsed duration is scaled by 1000 before formatting, so a VideoRef duration of
            // 95 becomes 95000.
            int durationMs = videoRef.mVideoDuration * 1000;
            this.duration.setText(TimeFormatter.INSTANCE.formatDuration(Long.valueOf(durationMs)));
            this.chapterName.setText(conceptVideoInnerViewItem.getVideo().chapterTitle);
            int lastWatchAt = conceptVideoInnerViewItem.getVideo().lastWatchAt;
            // Hiding the bar when either value is not positive also keeps the division below from
            // using a zero duration.
            if (lastWatchAt <= 0 || durationMs <= 0) {
                this.progressBar.setVisibility(View.INVISIBLE);
            } else {
                this.progressBar.setVisibility(View.VISIBLE);
                // Percentage of lastWatchAt over the scaled duration, truncated toward zero:
                // lastWatchAt 45000 with durationMs 120000 gives 0.375 × 100 = 37.
                this.progressBar.setProgress((int) ((((float) lastWatchAt) / ((float) durationMs)) * 100.0f));
            }
        }
        // Set outside the null check, so even a null item gets a fresh ConceptVideoClickListener
        // built around it.
        this.itemView.setOnClickListener(new ConceptVideoClickListener(conceptVideoInnerViewItem));
    }
}
