package api;

import app.net.http.annotation.Endpoint;
import app.net.http.annotation.PathParam;

/**
 * The whole url argument is substituted as the GET path.
 */
public interface HttpGetApi {
    /**
     * @param url 请求连接
     * @param requestBodyId 上传数据的对象
     * @param responseBodyId 需要下载的响应数据类型
     */
    @Endpoint("$GET {url}")
    Object get(@PathParam("url") String url, Object requestBodyId, Class<?> responseBodyId);
}
