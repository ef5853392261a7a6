/*
 * Marker type for objects the manager holds weakly in its viewCallbacks list.
 */
package app.permission2;

public interface PermissionAware {
}
