package app.core.fix.hook.framework;

/**
 * Where a hook plugin is in its life: made, init(Application) done, start() done.
 */
public enum PluginState {
    NONE,
    INITIALIZED,
    STARTED
}
