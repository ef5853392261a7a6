/*
 * Listener variant that, after the user picks settings in the dialog, receives the permissions
 * that led to the dialog through onShowRationale.
 */
package app.permission2;

public abstract class RationalePermissionListener extends PermissionListener {
    public abstract void onShowRationale(String[] rationale);
}
