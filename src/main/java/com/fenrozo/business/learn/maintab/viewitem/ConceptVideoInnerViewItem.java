/*
 * Wraps one course video and its subject data as an adapter row drawn with R.layout.ej through
 * ConceptVideoInnerHolder. trackImpression reports a video_impression event through the optional
 * tracker. playVideo hands the video, with its lastWatchAt, to the registered ISolutionService for
 * full-screen playback, tagged with subject and chapter.
 */
package com.fenrozo.business.learn.maintab.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import app.service.registry.ServiceRegistry;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.learn.maintab.conceptvideo.ConceptVideoInnerHolder;
import app.learn.maintab.conceptvideo.ConceptVideoSubjectData;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import kotlin.jvm.internal.Intrinsics;

public final class ConceptVideoInnerViewItem extends AdapterItem {
    /**
     * getCount gives the layout resource id, and createViewHolder wraps the view in a new
     * ConceptVideoInnerHolder.
     */
    public static final ItemDelegate<ConceptVideoInnerViewItem> PRESENTER_CREATOR = new ItemDelegate<ConceptVideoInnerViewItem>() {
        @Override
        public int getCount() {
            return R.layout.ej;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<ConceptVideoInnerViewItem> createViewHolder(View view) {
            return new ConceptVideoInnerHolder(view);
        }
    };
    public final ConceptVideoSubjectData info;
    public final TrackHandler tracker;
    public final PB_Learning_In$ObdaLia video;

    @Override
    public boolean isItemSame(Object obj) {
        PB_Learning_In$ObdaLia video = this.video;
        ConceptVideoInnerViewItem other = (ConceptVideoInnerViewItem) (!(obj instanceof ConceptVideoInnerViewItem) ? null : obj);
        // Rows are the same item when their videos are equal; info and tracker are ignored.
        return Intrinsics.areEqual(video, other != null ? other.video : null);
    }

    public final void trackImpression() {
        TrackHandler tracker = this.tracker;
        // A null tracker turns the impression into a no-op.
        if (tracker != null) {
            TrackEvent event = TrackEvent.create("video_impression");
            // subject and chapterId go through String.valueOf, so they are sent as text.
            event.put("subject", String.valueOf(this.info.subject));
            event.put("video_id", this.video.videoId);
            event.put("chapter_id", String.valueOf(this.video.chapterId));
            event.put("video_type", "course");
            EventReporter.report(tracker, event);
        }
    }

    public ConceptVideoInnerViewItem(PB_Learning_In$ObdaLia video, ConceptVideoSubjectData info, TrackHandler tracker) {
        this.video = video;
        this.info = info;
        this.tracker = tracker;
    }

    public final void playVideo() {
        String videoModel = this.video.videoModel;
        // Without a video model nothing is played and no params are built.
        if (videoModel != null) {
            EventParams eventParams = new EventParams();
            String subject = String.valueOf(this.info.subject);
            eventParams.values.put("subject", subject);
            String chapterId = String.valueOf(this.video.chapterId);
            eventParams.values.put("chapter_id", chapterId);
            ISolutionService solutionService = ServiceRegistry.getService(ISolutionService.class);
            Long id = this.video.id;
            String coverUrl = this.video.coverUrl;
            // A null cover URL or title is passed on as an empty string, so the service never
            // receives null for either.
            String cover = coverUrl == null ? "" : coverUrl;
            String title = this.video.title;
            // eventParams carries the same subject and chapter_id values that trackImpression
            // sends, and "course" matches its video_type.
            solutionService.playVideoFullScreenByVideoModel(id, videoModel, cover, title == null ? "" : title, false, this.video.lastWatchAt,
                    "course", eventParams);
        }
    }

    public final PB_Learning_In$ObdaLia getVideo() {
        return this.video;
    }
}
