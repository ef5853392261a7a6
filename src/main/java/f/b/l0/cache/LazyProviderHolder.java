/*
 * Caches the host config and the value taken from the subclass's plugin on first use, so later
 * calls skip getPlugin; a null result is fetched again on the next call.
 */
package f.b.l0.cache;

import app.core.webx.WebPlugin;
import app.web.kit.base.HostConfig;
import app.web.kit.base.WebHost;

public abstract class LazyProviderHolder<T extends WebHost> {
    public HostConfig host;
    public T value;

    public HostConfig getHost() {
        if(host == null){
            host = getPlugin().hostConfig;
        }
        return host;
    }

    public T getValue(){
        if(value == null){
            value = (T) getPlugin().getValue();
        }
        return value;
    }

    public abstract WebPlugin getPlugin();
}
