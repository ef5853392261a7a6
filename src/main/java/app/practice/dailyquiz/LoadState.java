/*
 * Stages of a list request, paired with a hasMore flag.
 */
package app.practice.dailyquiz;

public enum LoadState {
    LOADING(),
    SUCCESS(),
    ERROR()
}
