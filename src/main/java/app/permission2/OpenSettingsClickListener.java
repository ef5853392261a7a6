/*
 * Click handler for the settings choice: it opens this app's system details settings page, then
 * hands the stored results and the permissions that led to the dialog on to the manager.
 */
package app.permission2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class OpenSettingsClickListener implements DialogInterface.OnClickListener{
    public final PermissionManager manager;
    public final Activity activity;
    public final String[] rationalePermissions;
    public final String[] permissions;
    public final int[] grantResults;


    public OpenSettingsClickListener(PermissionManager manager,Activity activity,String[] permissions,int[] grantResults,String[] rationalePermissions){
        this.manager = manager;
        this.activity = activity;
        this.permissions = permissions;
        this.grantResults = grantResults;
        this.rationalePermissions = rationalePermissions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            // Any failure to build or start the settings intent is only printed, so the listeners
            // below are still notified.
            Uri packageUri = Uri.parse("package:" + this.activity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
            this.activity.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Passing the rationale list makes each RationalePermissionListener receive
        // onShowRationale instead of per-permission results.
        manager.notifyListeners(permissions, grantResults,rationalePermissions);

    }
}
