package request;

import app.net.http.HttpRequest;

/**
 * 网络连接器工厂
 */
public interface CallFactory {

    /**
     * 创建服务器请求连接器
     */
    Response createCall(HttpRequest httpRequest, boolean isAsyncCall);
}
