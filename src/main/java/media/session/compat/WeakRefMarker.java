/*
 * Declares an empty marker interface, implemented by ControllerCallback's weak-reference holder.
 */
package media.session.compat;

public interface WeakRefMarker {
}
