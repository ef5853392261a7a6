package splitinstall.request;

import android.app.Activity;

import app.dynamic.install.InstallSupport;
import splitinstall.listener.CompletionListener;
import splitinstall.listener.ProgressListener;
import splitinstall.listener.SessionStateListener;
import splitinstall.listener.StatusListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Settings for one install operation on one or more modules. Listeners are held through weak
 * references, so a pending request alone does not keep them alive.
 */
public final class InstallRequest {
   public String moduleName;
   public boolean autoRetry = true;
   public WeakReference<ProgressListener> progressListener;
   public int fallbackMode;
   public boolean retainStrongRefs;
   /**
    * Starts as the configured executor; InstallTask overwrites it.
    */
   public Executor executor = InstallSupport.INSTANCE.getConfig().getExecutor();
   public boolean reportToDispatcher;
   public int installType;
   public boolean resolveDependencies;
   public final List<String> moduleNames = new ArrayList<>();
   public boolean emitEvents = true;
   // Strong references to listeners, kept so their weak references stay reachable.
   public final HashSet<Object> retainedRefs = new HashSet<>();
   public WeakReference<StatusListener> statusListener;
   public Map<String, Object> extras;
   public Map<String, ? extends Object> extraParams;
   public int requestCode;
   public boolean requiresConfirmation;
   public WeakReference<Activity> activityRef;
   public boolean onlyInstallRequested;
   public WeakReference<SessionStateListener> sessionStateListener;
   public WeakReference<CompletionListener> completionListener;
   /** Queue order in the install workshop: a higher priority runs first. */
   public long priority;
   /** Request mode; mode 4 cancels the op that is running before this one is queued. */
   public int mode;
   /** Whether a failure is reported; a retried request no longer reports it. */
   public boolean notifyOnFail = true;

   public final int getInstallType() {
      return this.installType;
   }

   public final List<String> getModuleNames() {
      return this.moduleNames;
   }

   /**
    * Returns null for a null value. With retainStrong, the value is also added to retainedRefs, so
    * it stays reachable as long as this request does.
    */
   public final <T> WeakReference<T> createWeakRef(T value, boolean retainStrong) {
      if (value == null) {
         return null;
      } else {
         if (retainStrong) {
            this.retainedRefs.add(value);
         }

         return new WeakReference<>(value);
      }
   }

   public final int getRequestCode() {
      return this.requestCode;
   }
}
