/*
 * Abstract request contract: start takes a URL, string parameters and a callback, and cancel stops
 * the task.
 */
package app.net;

import java.util.Map;

public abstract class RequestTask{

    public abstract void start(String url, Map<String, String> params, RequestCallback requestCallback);

    public abstract void cancel();

    /**
     * 请求回调
     */
    public interface RequestCallback {
    }

}
