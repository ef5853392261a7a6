/*
 * Install task of type 2 that forwards its module, type and dependency flag to the request and
 * always reports to the dispatcher.
 */
package splitinstall.request.task;

import splitinstall.request.InstallRequest;

public final class DeferredInstallTask extends InstallTask {
   public boolean resolveDependencies;

   @Override
   public void configure(InstallRequest req) {
      req.moduleName = this.moduleName;
      req.installType = this.installType;
      req.reportToDispatcher = true;
      req.resolveDependencies = this.resolveDependencies;
   }

   public DeferredInstallTask(String moduleName) {
      super(moduleName, 2);
   }
}
