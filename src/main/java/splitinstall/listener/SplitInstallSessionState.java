/*
 * Records the outcome of one feature's split session on top of the operation flags it copies. The
 * constructor copies deferred, install, uninstall, cancel and opType from the given operation,
 * then sets sentinels (errorCode -10001, finalStatus -1, totalBytesToDownload -1, an empty feature
 * list), so values not yet known differ from real ones. The static Factory builds states either
 * plain or already marked successful. This is the module's own state type, not the Play Core class
 * of the same name that StateDispatcher handles.
 */
package splitinstall.listener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SplitInstallSessionState extends SplitInstallOperation {
   public long totalBytesToDownload;
   public List<String> installFeatures;
   public int errorCode;
   public boolean cancelledByDisallowConfirm;
   public boolean successful;
   public boolean hasRetry;
   public int sessionId;
   public Map<String, ? extends Object> extraInfo;
   public String featureName;
   public Exception exception;
   public boolean windowShown;
   public int finalStatus;
   public static final SplitInstallSessionState.Factory Factory;

   /**
    * True while the session still waits to start (final status 1, PENDING).
    */
   public boolean getPending() {
      return this.finalStatus == 1;
   }

   public SplitInstallSessionState(String featureName, SplitInstallOperation operation) {
      this.featureName = featureName;
      // A null operation keeps the inherited defaults: opType stays -1 from the parent constructor
      // and all four flags stay false.
      if (operation != null) {
         this.deferred = operation.deferred;
         this.uninstall = operation.uninstall;
         this.cancel = operation.cancel;
         this.install = operation.install;
         this.opType = operation.opType;
      }

      this.installFeatures = new ArrayList<>();
      this.errorCode = -10001;
      this.finalStatus = -1;
      this.totalBytesToDownload = -1L;
   }

   @Override
   public String toString() {
      StringBuilder var1 = new StringBuilder();
      // The parent's text opens the brace; the session fields follow it, with hasRetry last.
      var1.append(super.toString());
      var1.append("featureName:");
      var1.append(this.featureName);
      var1.append(';');
      var1.append("installFeatureList:");
      var1.append(this.installFeatures);
      var1.append(';');
      var1.append("sessionId:");
      var1.append(this.sessionId);
      var1.append(';');
      var1.append("isSuccess:");
      var1.append(this.successful);
      var1.append(';');
      var1.append("exception:");
      var1.append(this.exception);
      var1.append(';');
      var1.append("extraInfo:");
      var1.append(this.extraInfo);
      var1.append(';');
      var1.append("errorCode:");
      var1.append(this.errorCode);
      var1.append(';');
      var1.append("finalStatus:");
      var1.append(this.finalStatus);
      var1.append(';');
      var1.append("totalBytesToDownload:");
      var1.append(this.totalBytesToDownload);
      var1.append(';');
      var1.append("cancelByDisAllowShowConfirmWindow:");
      var1.append(this.cancelledByDisallowConfirm);
      var1.append(";}");
      var1.append("hasRetry:");
      var1.append(this.hasRetry);
      return var1.toString();
   }

   static {
      // Factory makes no use of the Kotlin marker argument, so null is passed.
      Factory = new SplitInstallSessionState.Factory((DefaultConstructorMarker)null);
   }

   public static final class Factory {
      /**
       * Same as create, except successful is set to true before the state is returned; every other
       * field keeps its constructor default.
       */
      public final SplitInstallSessionState createSuccessful(String featureName, SplitInstallOperation operation) {
         SplitInstallSessionState state = new SplitInstallSessionState(featureName, operation);
         state.successful = true;
         return state;
      }

      public final SplitInstallSessionState create(String featureName, SplitInstallOperation op) {
         return new SplitInstallSessionState(featureName, op);
      }

      public Factory(DefaultConstructorMarker constructorMarker) {
      }
   }
}
