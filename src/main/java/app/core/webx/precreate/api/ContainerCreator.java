package app.core.webx.precreate.api;

import android.content.Context;
import android.webkit.WebView;

/**
 * Builds one web view for a pre-create request; preload tells whether it is built ahead of use.
 */
public interface ContainerCreator {
    WebView create(Context context, boolean preload);
}
