package app.search.hot;

/**
 * Load outcomes for hot-question content; ContentStateObserver handles each value separately.
 */
public enum LoadState {
    LOADING,
    FAIL,
    SUCCESS,
    EMPTY
}
