/*
 * Click handler for a dialog's close control: it dismisses the dialog, then calls reportClose with
 * false.
 */
package app.dialog.action;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final PopOperationDialog dialog;

   @Override
   public void onClick(View it) {
      this.dialog.dismiss();
      this.dialog.reportClose(false);
   }

   public DismissClickListener(PopOperationDialog dialog) {
      this.dialog = dialog;
   }
}
