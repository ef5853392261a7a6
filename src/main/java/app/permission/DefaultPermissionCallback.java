/*
 * Shared PermissionAware instance with no members of its own; PermissionStatusReporter registers
 * it with the permission manager through a weak reference.
 */
package app.permission;

import app.permission2.PermissionAware;

public final class DefaultPermissionCallback implements PermissionAware {
    public static final DefaultPermissionCallback INSTANCE = new DefaultPermissionCallback();
}
