package app.offline;

/**
 * Options for a new {@link OfflineInterceptor}; the interceptor is set up through its public
 * fields, so none are read from here.
 */
public final class Builder {
}
