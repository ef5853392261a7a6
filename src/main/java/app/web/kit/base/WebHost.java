package app.web.kit.base;

/**
 * An object of the web container that plugins can extend (the web view wrapper, its clients, the
 * container factory): its plugins and hooks are kept in its host config.
 */
public interface WebHost {
    HostConfig getExtendableContext();
}
