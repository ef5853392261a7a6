/*
 * Lets an activity learn the request code just before the manager asks the system for permissions.
 */
package app.permission2;

public interface PermissionRequestCallback {
    void validateRequestPermissionsRequestCode(int requestCode);
}
