/*
 * Install task of type 1 carrying the options for an install that runs now: confirmation, retry,
 * listeners, activity, request code, events and fallback mode, all copied onto the request by
 * configure.
 */
package splitinstall.request.task;

import android.app.Activity;

import splitinstall.listener.CompletionListener;
import splitinstall.listener.SessionStateListener;
import splitinstall.request.InstallRequest;

import java.lang.ref.WeakReference;

public final class ImmediateInstallTask extends InstallTask {
   public int fallbackMode;
   public boolean requiresConfirmation;
   public boolean emitEvents;
   public WeakReference<Activity> activityRef;
   public CompletionListener completionListener;
   public boolean autoRetry;
   public SessionStateListener sessionStateListener;
   public boolean onlyInstallRequested;
   public boolean resolveDependencies;
   public int requestCode;

   @Override
   public void configure(InstallRequest req) {
      req.moduleName = this.moduleName;
      req.installType = this.installType;
      req.reportToDispatcher = true;
      req.requiresConfirmation = this.requiresConfirmation;
      req.autoRetry = this.autoRetry;
      // execute sets req.retainStrongRefs before calling configure, so these listeners are also
      // held strongly when the task asked for that.
      req.sessionStateListener = req.createWeakRef(this.sessionStateListener, req.retainStrongRefs);
      req.completionListener = req.createWeakRef(this.completionListener, req.retainStrongRefs);
      // The activity reference is shared as is, not wrapped again.
      req.activityRef = this.activityRef;
      req.requestCode = this.requestCode;
      req.emitEvents = this.emitEvents;
      req.onlyInstallRequested = this.onlyInstallRequested;
      req.resolveDependencies = this.resolveDependencies;
      req.fallbackMode = this.fallbackMode;
   }

   public ImmediateInstallTask(String moduleName) {
      super(moduleName, 1);
      // Retry and events match InstallRequest's defaults; fallbackMode 1 replaces the request's
      // default of 0.
      this.autoRetry = true;
      this.fallbackMode = 1;
      this.emitEvents = true;
   }
}
