package request;

/**
 * 响应流关闭时被通知的监听器
 */
public interface ProgressListener {

}
