/*
 * Groups the host config, the empty-callback listener and the request sender into one object;
 * RatingServiceImpl.init builds it after the device ID loads and submits it to the feedback
 * client.
 */
package com.fenrozo.business.rating;

import feedback.host.FeedbackRequestListener;

public final class FeedbackRequest implements FeedbackRequestListener {
    public final FeedbackConfig config;
    public final FeedbackEmptyListener emptyListener;
    public final FeedbackRequestSender sender;

    public FeedbackRequest(FeedbackConfig feedbackConfig, FeedbackEmptyListener feedbackEmptyListener, FeedbackRequestSender feedbackRequestSender) {
        this.config = feedbackConfig;
        this.emptyListener = feedbackEmptyListener;
        this.sender = feedbackRequestSender;
    }
}
