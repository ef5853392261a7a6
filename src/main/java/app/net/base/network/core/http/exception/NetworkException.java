package app.net.base.network.core.http.exception;

import java.io.IOException;

/**
 * A failure while reading a response from the network.
 */
public class NetworkException extends IOException {

    public NetworkException(String message) {
        super(message);
    }
}
