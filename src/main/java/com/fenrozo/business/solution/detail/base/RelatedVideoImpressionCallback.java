/*
 * Reports a "related" video impression through the presenter, but only when the panel's boolean
 * callback argument is false.
 */
package com.fenrozo.business.solution.detail.base;

import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import app.video.panel.VideoConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RelatedVideoImpressionCallback extends Lambda implements Function1 {
    public final VideoConfig $videoConfig;
    public final SolutionBaseDetailPresenter this$0;

    public RelatedVideoImpressionCallback(VideoConfig videoConfig, SolutionBaseDetailPresenter solutionBaseDetailPresenter) {
        super(1);
        this.$videoConfig = videoConfig;
        this.this$0 = solutionBaseDetailPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        // A true argument returns Unit without reporting; this differs from the knowledge
        // callback, which reports on every call.
        if (!(Boolean) obj) {
            SolutionBaseDetailPresenter presenter = this.this$0;
            // A missing model or VideoRef yields a null id, which reportVideoImpression replaces
            // with the presenter's stored videoId when that is set.
            VideoModel videoModel = this.$videoConfig.videoModel;
            VideoRef videoRef;
            String videoId;
            if (videoModel != null && (videoRef = videoModel.getVideoRef()) != null) {
                videoId = videoRef.mVideoId;
            } else {
                videoId = null;
            }
            presenter.reportVideoImpression("related", videoId);
        }
        return Unit.INSTANCE;
    }
}
