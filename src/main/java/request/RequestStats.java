/*
 * Statistics for one remote call. They are gathered by filling the public fields of
 * RequestStatsBuilder (codes, nanosecond timings, host, size and extra data) and passing the
 * builder to the constructor.
 */
package request;

import app.net.http.RequestDetails;

import java.util.Map;

/**
 * 远程访问的统计信息。
 */
public class RequestStats {

    public RequestStats(RequestStatsBuilder builder) {
        // 统计值只被读取，不会保存
        int statusCode = builder.statusCode;
        long startNanos = builder.startNanos;
        long endNanos = builder.endNanos;
        long dnsNanos = builder.dnsNanos;
        long sslNanos = builder.sslNanos;
        int errorCode = builder.errorCode;
        String method = builder.method;
        String host = builder.host;
        long size = builder.size;
        Object payload = builder.payload;
        RequestDetails details = builder.details;
        Map<String, String> extras = builder.extras;
    }

    /**
     * Plain mutable holder whose unset fields keep Java's zero and null defaults. Nothing checks
     * the ranges of the values or the order of the timings.
     */
    public static class RequestStatsBuilder {
        public int statusCode;

        public long startNanos;
        public long endNanos;
        public long dnsNanos;
        public long sslNanos;

        public int errorCode;

        public String method;
        public String host;

        public long size;

        public Object payload;

        public Map<String, String> extras;

        public RequestDetails details;

    }
}
