/*
 * Type used as the key of the per-host maps in HandlerRegistry.
 */
package app.jsbridge.handler;

public interface HostKey {

}
