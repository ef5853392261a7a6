package app.webview.pool;

// 用来产生符合客户需要的WebView的接口
public interface WebViewSupplier {
}
