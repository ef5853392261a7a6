/*
 * Six learning events, each declared with a distinct integer code from 1 to 6.
 */
package app.tracking.event;

public enum LearningEvent {
    USER_CLICK(1),
    AFTER_TUTOR_REPLY(2),
    AFTER_DIGG_VIDEO(3),
    AFTER_VIEW_CHAPTER(4),
    AFTER_DIGG_SOLUTION(5),
    AFTER_QUIZ(6);

    LearningEvent(int code) {}
}
