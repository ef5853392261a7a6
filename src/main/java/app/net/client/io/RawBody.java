package app.net.client.io;

import app.net.base.network.core.http.exception.NetworkException;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * A response body as the HTTP client delivers it: the URL it came from, its bytes as a stream
 * (a new one each time) and its length in bytes.
 */
public interface RawBody {
    String getUrl();

    InputStream openStream() throws NetworkException, FileNotFoundException;

    long length();
}
