/*
 * Inflates a card for a knowledge-point video, showing its cover, title and a duration read from
 * the video model JSON. Clicking the card plays the video full screen through the ISolutionService
 * found in ServiceRegistry, but only when a video model exists. If the parent's context is a
 * TrackHandler, impression tracking is attached to the card's ImpressionFrameLayout, and
 * ImpressionTracker reports a video_impression event on each visibility callback. The tracker is
 * bound to the lifecycle of the first AppCompatActivity found by unwrapping the root's context.
 */
package app.mocktest.explanation.related;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.context.impression.ImpressionFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$KnowledgePointVideo;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;
import com.ss.ttvideoengine.model.VideoRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tracking.report.EventReporter;
import app.time.TimeFormatter;
import app.exposure.VisibilityCallback;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;

public final class VideoHolder {
    public final PB_Mock_Exam$KnowledgePointVideo video;
    public final long examId;
    public final View root;
    public final SimpleDraweeView coverView;
    public final TextView titleView;
    public final TextView durationView;
    /**
     * The view whose visibility drives impression reporting.
     */
    public final ImpressionFrameLayout impressionLayout;

    /** Reports an impression event for the holder's video. */
    public static final class ImpressionTracker implements VisibilityCallback {
        public final TrackHandler trackHandler;
        public final VideoHolder holder;

        public ImpressionTracker(TrackHandler trackHandler, VideoHolder videoHolder) {
            this.trackHandler = trackHandler;
            this.holder = videoHolder;
        }

        /**
         * The visible flag is not read, so each callback reports exactly one event.
         */
        @Override
        public final void onVisibilityChanged(boolean visible) {
            TrackEvent create = TrackEvent.create("video_impression");
            // The event carries the video's vid and a fixed type of "mock".
            create.putString("video_id", this.holder.video.vid);
            create.putString("video_type", "mock");
            EventReporter.report(this.trackHandler, create);
        }
    }

    public VideoHolder(ViewGroup viewGroup, PB_Mock_Exam$KnowledgePointVideo knowledgePointVideo, long examId) {
        this.video = knowledgePointVideo;
        this.examId = examId;
        // The parent is used only for layout parameters; the caller attaches getRoot().
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hj, viewGroup, false);
        this.root = inflate;
        this.impressionLayout = (ImpressionFrameLayout) inflate.findViewById(R.id.mj);
        this.coverView = (SimpleDraweeView) this.root.findViewById(R.id.a3i);
        this.titleView = (TextView) this.root.findViewById(R.id.a74);
        this.durationView = (TextView) this.root.findViewById(R.id.aan);
        this.coverView.setImageURI(this.video.coverImage);
        this.titleView.setText(this.video.vTitle);
        TextView textView3 = this.durationView;
        TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
        // Any Throwable from building or parsing the JSON is swallowed, so the duration below
        // comes from whatever the VideoRef already held.
        VideoRef videoRef = new VideoRef();
        try {
            videoRef.extractFields(new JSONObject(this.video.videoModel));
        } catch (Throwable th) {
            if (0 != 0) {
                Unit failure = (Unit) ((Function1) null).invoke(th);
            }
        }
        // The duration is widened to long before multiplying by 1000, e.g. 95 becomes 95000, so
        // large values cannot overflow int.
        textView3.setText(timeFormatter.formatDuration(Long.valueOf(((long) videoRef.mVideoDuration) * 1000)));
        this.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String videoModel = VideoHolder.this.video.videoModel;
                // Without a video model the click does nothing.
                if (videoModel != null) {
                    ISolutionService service = ServiceRegistry.getService(ISolutionService.class);
                    Long id = VideoHolder.this.examId;
                    String coverImage = VideoHolder.this.video.coverImage;
                    // A null cover or title is replaced by an empty string before the call.
                    String cover = coverImage == null ? "" : coverImage;
                    String vTitle = VideoHolder.this.video.vTitle;
                    service.playVideoFullScreenByVideoModel(id, videoModel, cover, vTitle == null ? "" : vTitle, false, 0,
                            "mock", new EventParams());
                }
            }
        });
        Context context = viewGroup.getContext();
        // Impression tracking is set up only when the parent's context can handle tracking events.
        if (!(context instanceof TrackHandler)) {
            context = null;
        }
        TrackHandler trackHandler = (TrackHandler) context;
        if (trackHandler != null) {
            // Walk the context chain to find the hosting activity.
            Context hostContext = this.root.getContext();
            ComponentActivity activity;
            while (true) {
                if (hostContext != null) {
                    // The AppCompatActivity check must come before the ContextWrapper check,
                    // because an activity is itself a ContextWrapper and would otherwise be
                    // unwrapped past.
                    if (hostContext instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) hostContext;
                        break;
                    }
                    if (hostContext instanceof ContextWrapper) {
                        hostContext = ((ContextWrapper) hostContext).getBaseContext();
                        continue;
                    }
                    // A context that is neither an activity nor a wrapper is logged, and the
                    // search ends with no activity.
                    LogBuilder.logWithValue("find non-ContextWrapper in view: ", hostContext, "ViewUtils");
                }
                // With no activity found, the no-argument ImpressionLifecycleTracker is used
                // instead of one bound to an activity lifecycle.
                activity = null;
                break;
            }
            (activity != null ? new ImpressionLifecycleTracker(activity.getLifecycle()) : new ImpressionLifecycleTracker()).trackImpression(null, this.impressionLayout, new ImpressionTracker(trackHandler, this), null);
        }
    }

    public final View getRoot() {
        // Returns the inflated root, which the caller must add to a container.
        return this.root;
    }
}
