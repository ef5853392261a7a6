/*
 * Reports a "knowledge" video impression through the presenter when the player panel calls back
 * with a boolean, reading the video id from the captured VideoConfig's model.
 */
package com.fenrozo.business.solution.detail.base;

import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import app.video.panel.VideoConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KnowledgeVideoImpressionCallback extends Lambda implements Function1 {
    public final VideoConfig $videoConfig;
    public final SolutionBaseDetailPresenter this$0;

    public KnowledgeVideoImpressionCallback(VideoConfig videoConfig, SolutionBaseDetailPresenter solutionBaseDetailPresenter) {
        super(1);
        this.$videoConfig = videoConfig;
        this.this$0 = solutionBaseDetailPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The boolean argument is unboxed but otherwise ignored, so every call reports; a null
        // model or null VideoRef passes a null id, and reportVideoImpression then falls back to
        // the presenter's stored videoId.
        SolutionBaseDetailPresenter presenter = this.this$0;
        VideoModel videoModel = this.$videoConfig.videoModel;
        VideoRef videoRef;
        String videoId;
        if (videoModel != null && (videoRef = videoModel.getVideoRef()) != null) {
            videoId = videoRef.mVideoId;
        } else {
            videoId = null;
        }
        presenter.reportVideoImpression("knowledge", videoId);
        return Unit.INSTANCE;
    }
}
