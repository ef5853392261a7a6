package app.jsbridge.handler;

/**
 * a marker interface for classes that can be used as handlers.
 */
public interface HandlerMarker {

}
