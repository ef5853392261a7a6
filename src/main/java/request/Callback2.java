/*
 * Callback given a request's statistics together with the request itself.
 */
package request;

/**
 * 请求连接回调接口
 */
public interface Callback2 {

    void onResponse(RequestStats stats, Request request);

}
