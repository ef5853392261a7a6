/*
 * Page load states. ContentStateObserver branches on their ordinals, so their order matters.
 */
package app.exercise.list;

public enum ContentState {
    DEFAULT,
    LOADING,
    ERROR,
    SUCCESS
}
