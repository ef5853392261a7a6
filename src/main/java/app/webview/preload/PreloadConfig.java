package app.webview.preload;

import java.util.List;

/**
 * 预加载配置
 */
public interface PreloadConfig {

    /* 预加载Url列表 */
    List<String> getUrls();

    /* 预加载Webview个数 */
    int getPreloadCount();

}
