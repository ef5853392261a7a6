/*
 * A HostKey for web calls. UrlResolver and ResolveTask cast it to ComponentKey to reach its
 * ActivityProvider.
 */
package app.web.bridge;

import app.jsbridge.handler.HostKey;

public interface WebCallContext extends HostKey {

}
