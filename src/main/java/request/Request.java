/*
 * A resolved HTTP request. RequestBuilder collects the settings, and build() first forms the
 * target URL from url and the settings' params through HttpUtils.buildUrl. It then resolves that
 * URL against baseUrl and copies every builder setting except baseUrl into a new Request.
 */
package request;

import app.net.http.RequestConfig;
import app.net.http.util.HttpUtils;

/**
 * HTTP 请求，包含 URL、重试次数、缓存及超时等设置
 */
public class Request {
    public String url;
    public int retryCount;
    public boolean useCache;
    public boolean verbose;
    public long totalTimeout;
    public long connectTimeout;
    public long readTimeout;
    public RequestConfig.Settings logger;
    
    public Request(RequestBuilder builder, String url) {
        this.url = url;
        this.retryCount = builder.retryCount;
        this.useCache = builder.useCache;
        this.verbose = builder.verbose;
        this.totalTimeout = builder.totalTimeout;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.logger = builder.logger;
    }

    public static class RequestBuilder {
        public String url;
        public String baseUrl;
        public int retryCount;
        public boolean useCache;
        public boolean verbose;
        public long totalTimeout;
        public long connectTimeout;
        public long readTimeout;
        public RequestConfig.Settings logger;


        public RequestBuilder(int retryCount) {
            this.retryCount = retryCount;
            // Each builder gets its own settings object, so build() can read logger.params without
            // a null check unless the field is reassigned.
            this.logger = new RequestConfig().build();
        }

        /**
         * 把请求数据解析成一个 Request, {@link RequestBuilder#url} 相对地址会拼上 {@link RequestBuilder#baseUrl}。
         *
         * @return 把请求数据解析成的一个 Request
         */
        public Request build() {

            String targetUrl = HttpUtils.buildUrl(url, logger.params, true);

            String baseUrl = this.baseUrl;
            // Resolution is skipped when no base URL is set, or when "://" appears after the first
            // character of the target. Since indexOf returns -1 or 0 otherwise, a target that
            // lacks "://" or starts with it counts as relative.
            if (!HttpUtils.isEmpty(baseUrl) && targetUrl.indexOf("://") <= 0) {
                if (targetUrl.length() > 0) {
                    // A dot before the first slash marks a bare host. For example,
                    // "api.example.com/v1" has its dot at 3 and its slash at 15, so it takes only
                    // the base URL's scheme. With no slash at all, indexOf gives -1, and the
                    // target is joined to the base path instead.
                    int domainDotIndex = targetUrl.indexOf('.');
                    int domainSlashIndex = targetUrl.indexOf('/');
                    // 域名或IP地址 提取 xxxx.xxx.xxx.com 或 127.0.0.1
                    if (domainDotIndex > 0 && domainDotIndex < domainSlashIndex) {
                        int urlSchemeIndex = baseUrl.indexOf("://");
                        String scheme;
                        // baseUrl 里面有 scheme
                        if (urlSchemeIndex > 0) {
                            scheme = baseUrl.substring(0, urlSchemeIndex + 3);
                        } else {
                            scheme = "https://";
                        }
                        // 拼接 scheme ,例如：xxxx.xxx.xxx.com 自动补上 scheme
                        targetUrl = scheme + targetUrl;
                        return new Request(this, targetUrl);
                    }
                }

                if (HttpUtils.isNotEmpty(targetUrl)) {
                    boolean baseUrlEndWithSlash = baseUrl.endsWith("/");
                    boolean targetUrlStartWithSlash = targetUrl.startsWith("/");

                    boolean singleSlash = baseUrlEndWithSlash || targetUrlStartWithSlash;
                    boolean bothSlash = baseUrlEndWithSlash && targetUrlStartWithSlash;

                    if (singleSlash && !bothSlash) {
                        targetUrl = baseUrl + targetUrl;
                    } else if (bothSlash) {
                        // When both sides have the slash, the target's leading slash is dropped so
                        // the result keeps only one.
                        targetUrl = baseUrl + targetUrl.substring(1);
                    } else if (singleSlash) {
                        targetUrl = baseUrl;
                    } else {
                        targetUrl = baseUrl + "/" + targetUrl;
                    }
                } else {
                    // targetUrl 为空时使用 baseUrl
                    targetUrl = baseUrl;
                }
            }

            return new Request(this, targetUrl);
        }

    }
}
