package request;

import app.net.base.network.core.http.exception.NetworkException;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 响应数据的 Java 对象
 */
public interface ResponseBody {
    
    /**
     * 返回HTTP请求的URL
     */
    String getUrl();

    /**
     * 打开流
     */
    InputStream openStream() throws NetworkException, FileNotFoundException;

    /**
     * 返回内容的字节总长度
     */
    long getContentLength();

}
