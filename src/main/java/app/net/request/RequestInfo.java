package app.net.request;

/**
 * One plain HTTP request's settings (append the app id, over https) and what it answered
 * (status code, signature header).
 */
public final class RequestInfo {
    public boolean appendAid;
    public boolean useHttps;
    public int statusCode;
    public String sign;
}
