/*
 * Stand-in for the maker's HTTP client (Retrofit fork) response, named as the code names it
 * (com.bytedance.retrofit2.HttpResponse).
 */
package com.bytedance.retrofit2;

/** A response: the raw HTTP answer (status code and URL) and the converted body. */
public final class HttpResponse<T> {
    public final Raw raw;
    public final T body;

    public HttpResponse(Raw raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    /** The HTTP status and the URL that answered. */
    public static final class Raw {
        public final int code;
        public final String url;

        public Raw(int code, String url) {
            this.code = code;
            this.url = url;
        }
    }
}
