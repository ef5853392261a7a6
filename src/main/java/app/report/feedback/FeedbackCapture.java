package app.report.feedback;

import tracking.page.EventParams;
import tracking.page.TrackHandler;

/**
 * What one feedback submission was asked for, kept for the handlers of its result: the helper
 * that tracks the submission and its dialog, the feedback type, and the content the feedback is
 * about (item, book, search, video and its type) with the tracking context.
 */
public final class FeedbackCapture {
    public final FeedbackHelper helper;
    public final int feedBackType;
    public final String videoType;
    public final TrackHandler trackHandler;
    public final EventParams eventParams;
    public final String videoId;
    public final Long itemId;
    public final Long bookId;
    public final Long searchId;

    public FeedbackCapture(FeedbackHelper helper, int feedBackType, String videoType, TrackHandler trackHandler, EventParams eventParams, String videoId, Long itemId, Long bookId, Long searchId) {
        this.helper = helper;
        this.feedBackType = feedBackType;
        this.videoType = videoType;
        this.trackHandler = trackHandler;
        this.eventParams = eventParams;
        this.videoId = videoId;
        this.itemId = itemId;
        this.bookId = bookId;
        this.searchId = searchId;
    }
}
