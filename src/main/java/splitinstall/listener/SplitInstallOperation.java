/*
 * Flags describing one split operation: its type code, which stays -1 until set, and whether it is
 * deferred, an install, an uninstall or a cancel.
 */
package splitinstall.listener;

public class SplitInstallOperation {
   public boolean deferred;
   public boolean cancel;
   public int opType;
   public boolean install;
   public boolean uninstall;

   public SplitInstallOperation() {
      this.opType = -1;
   }

   @Override
   public String toString() {
      // Opens a brace that is left open and ends on ';', so subclasses append their own fields
      // after it.
      StringBuilder var1 = new StringBuilder();
      var1.append("{opType:");
      var1.append(this.opType);
      var1.append(';');
      var1.append("isDeferred:");
      var1.append(this.deferred);
      var1.append(';');
      var1.append("isInstall:");
      var1.append(this.install);
      var1.append(';');
      var1.append("isUninstall:");
      var1.append(this.uninstall);
      var1.append(';');
      var1.append("isCancel:");
      var1.append(this.cancel);
      var1.append(';');
      return var1.toString();
   }
}
