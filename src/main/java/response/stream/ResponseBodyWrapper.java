/*
 * Adapts a RawBody to ResponseBody, delegating the URL and length and wrapping each opened stream.
 * The wrapper forwards every read, skip, mark, reset and available call to the raw stream
 * unchanged. Only close adds behaviour: after closing the raw stream, it casts the listener to
 * StreamCall.Tracker and calls checkFails. A non-null listener must therefore be a
 * StreamCall.Tracker, or close throws ClassCastException. A null listener makes close only close
 * the stream.
 */
package response.stream;

import app.net.base.network.core.http.exception.NetworkException;
import app.net.client.io.RawBody;
import request.ProgressListener;
import request.ResponseBody;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * RESPONSE 流封装成 {@link ResponseBody}
 *
 */
public class ResponseBodyWrapper implements ResponseBody {

    public RawBody body;
    public ProgressListener listener;

    public ResponseBodyWrapper(RawBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public String getUrl() {
        return body.getUrl();
    }

    @Override
    public InputStream openStream() throws NetworkException, FileNotFoundException {
        return new InputStream() {
            // The field initializer runs when openStream builds the wrapper, so each call opens a
            // fresh raw stream, and an opening failure surfaces from openStream itself.
            private InputStream stream = body.openStream();

            @Override
            public void close() throws IOException {
                // The raw stream is released before the tracker check. If this close throws,
                // checkFails is not reached.
                stream.close();
                if (listener != null) {
                    ((StreamCall.Tracker) listener).checkFails();
                }
            }
            @Override
            public synchronized void mark(int readlimit) {
                stream.mark(readlimit);
            }

            @Override
            public boolean markSupported() {
                return stream.markSupported();
            }

            @Override
            public int available() throws IOException {
                return stream.available();
            }

            @Override
            public int read() throws IOException {
                return stream.read();
            }

            @Override
            public int read(byte[] buffer) throws IOException {
                return stream.read(buffer);
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return stream.read(buffer, offset, length);
            }

            @Override
            public synchronized void reset() throws IOException {
                stream.reset();
            }

            @Override
            public long skip(long skip) throws IOException {
                return stream.skip(skip);
            }
        };
    }

    @Override
    public long getContentLength() {
        return body.length();
    }
}
