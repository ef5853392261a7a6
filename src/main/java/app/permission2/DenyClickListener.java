/*
 * Click handler for the deny choice of the rationale dialog: it passes the stored permissions and
 * results to the manager's listeners with no rationale list, so rationale listeners also receive
 * plain per-permission results.
 */
package app.permission2;

import android.content.DialogInterface;

public class DenyClickListener implements DialogInterface.OnClickListener{
    public final PermissionManager manager;
    public final String[] permissions;
    public final int[] grantResults;


    public DenyClickListener(PermissionManager manager,String[] permissions,int[] grantResults){
        this.manager = manager;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        manager.notifyListeners(permissions, grantResults,null);
    }
}
