/*
 * Client settings copied field by field from a ClientConfigBuilder. The builder's constructor sets
 * only the retry limit, and its other fields are assigned directly before it is passed here.
 */
package request;

import java.util.Map;

/**
 * 客户端配置，由 {@link ClientConfigBuilder} 构建
 */
public class ClientConfig {

    public int maxRetries;
    public String baseUrl;
    public Map<String, String> headers;
    public ResponseBody responseBody;

    public ClientConfig(ClientConfigBuilder builder) {
        this.maxRetries = builder.maxRetries;
        this.baseUrl = builder.baseUrl;
        // The headers map reference is shared with the builder and not copied, so a later change
        // through either one shows in both.
        this.headers = builder.headers;
        this.responseBody = builder.responseBody;
    }

    public static class ClientConfigBuilder {
        public int maxRetries;
        public String baseUrl;
        public Map<String, String> headers;
        public ResponseBody responseBody;

        public ClientConfigBuilder(int maxRetries) {
            this.maxRetries = maxRetries;
        }
    }

}
