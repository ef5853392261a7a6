package app.base.net;

/**
 * A network request that failed, as the network client reports it.
 */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
