package app.core.web.client.view.chrome.base;

import android.webkit.WebChromeClient;

import app.web.host.WebHost;
import app.web.kit.base.HostConfig;

/**
 * A WebChromeClient of an extendable web view: it belongs to the view's host config, in which
 * plugins register the hooks it dispatches to.
 */
public abstract class ChromeClientBase extends WebChromeClient implements WebHost {
    public HostConfig extendableContext;

    public HostConfig getExtendableContext() {
        return extendableContext;
    }
}
