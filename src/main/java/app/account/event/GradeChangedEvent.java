package app.account.event;

/**
 * Posted on the EventBus when the signed-in user's grade was saved, so grade-filtered content
 * (the home banner) is filtered again.
 */
public final class GradeChangedEvent {
}
