package request;

/**
 * 针对该请求进行拦截
 */
public interface RequestInterceptor {

    /**
     * 拦截器
     *
     * @param request 被拦截的请求
     */
    Request intercept(Request request);

}
