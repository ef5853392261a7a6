/*
 * Stand-in for the maker's network library response, under the renamed package the code uses (app.network.HttpResponse).
 */
package app.network;

/** The status line and the body of a response. */
public final class HttpResponse<T> {
    public final Status status;
    public final T body;

    public HttpResponse(Status status, T body) {
        this.status = status;
        this.body = body;
    }

    /** The HTTP status code and the URL that answered. */
    public static final class Status {
        public final int code;
        public final String url;

        public Status(int code, String url) {
            this.code = code;
            this.url = url;
        }
    }
}
