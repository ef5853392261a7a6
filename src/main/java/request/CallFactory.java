package request;


/**
 * 网络连接器工厂
 */
public interface CallFactory {

    /**
     * 创建服务器请求连接器
     */
    Response createCall(Request httpRequest, boolean isAsyncCall);
}
