/*
 * Empty marker interface; StateDispatcher implements it alongside ModuleNamed.
 */
package splitinstall.listener.dispatch;

public interface DispatchMarker {
}
