/*
 * Outcome of checking one permission; NOT_FOUND marks a name that is not among the known Manifest
 * permissions.
 */
package app.permission2;

public enum PermissionState {
    GRANTED,
    DENIED,
    NOT_FOUND
}
