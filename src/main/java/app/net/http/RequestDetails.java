package app.net.http;

/**
 * Further details of one HTTP request that the client attaches to its statistics.
 */
public final class RequestDetails {
}
