/*
 * Fans Play Core split-install session updates out to listeners. A non-null update with a non-zero
 * session id whose status is 5 (Play Core's INSTALLED) first reloads the package context and
 * refreshes ModuleCache and ModuleRegistry. Every global listener then receives the update, and
 * after them the listener registered for that session id. Updates for a session with no registered
 * listener are parked in pendingStates, one per id. On a final status the session's listener and
 * parked state are dropped before the last delivery, so that listener hears nothing further.
 */
package splitinstall.listener.dispatch;

import app.base.page.ChannelConfig;
import app.dynamic.install.InstallSupport;
import com.app.kit.split.install.core.loader.module.ModuleCache;
import com.app.kit.split.install.core.loader.registry.ModuleRegistry;

import app.util.AppUtils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StateDispatcher implements ModuleNamed, DispatchMarker {
   public final Map<Integer, ModuleNamed> sessionListeners;
   public final Map<Integer, SplitInstallSessionState> pendingStates;
   public Map<SplitInstallStateUpdatedListener, Object> globalListeners;

   public StateDispatcher() {
      this.sessionListeners = new ConcurrentHashMap<>();
      this.pendingStates = new HashMap<>();
   }

    @Override
    public void onStateUpdate(Object state) {
        SplitInstallSessionState sessionState = (SplitInstallSessionState) state;
        if (sessionState != null) {
            int sessionId = sessionState.sessionId();
            if (this.isValidSessionId(sessionId)) {
                if (sessionState.status() == 5) {
                    // Reload the package context so the newly installed code is visible.
                    InstallSupport support = InstallSupport.INSTANCE;
                    try {
                        support.setContext(support.getContext().createPackageContext(InstallSupport.INSTANCE.getContext().getPackageName(), Context.CONTEXT_INCLUDE_CODE));
                    } catch (PackageManager.NameNotFoundException e) {
                        // A missing own package is rethrown unchecked, so no listener receives
                        // this update.
                        throw new IllegalStateException(e);
                    }
                    // These run after the context swap and before any listener is notified of
                    // status 5.
                    ModuleCache.refresh();
                    ModuleRegistry.refresh();
                    if (ChannelConfig.debugEnabled) {
                        AppUtils.logError("DFProgressDispatcher", "features " + sessionState.getModuleNames() + " installed", (Throwable) null, 4);
                    }
                }
                Map<SplitInstallStateUpdatedListener, Object> listeners = this.getGlobalListeners();
                if (listeners != null) {
                    // ConcurrentHashMap iteration is weakly consistent, so listeners added or
                    // removed during dispatch do not throw here.
                    Iterator<SplitInstallStateUpdatedListener> iterator = listeners.keySet().iterator();

                    while (iterator.hasNext()) {
                        iterator.next().onStateUpdate(sessionState);
                    }
                }
                ModuleNamed listener = this.sessionListeners.get(sessionId);
                if (listener == null) {
                    // Overwrites any earlier parked state: updates with status 2 and then 4 for
                    // session 7 leave only the status-4 state under key 7.
                    this.pendingStates.put(sessionId, sessionState);
                } else {
                    if (AppUtils.isFinalStatus(sessionState)) {
                        sessionListeners.remove(sessionId);
                        // The returned state is discarded; the call only clears the parked entry.
                        this.takePendingState(sessionId);
                    }
                    listener.onStateUpdate(sessionState);
                }
            }
        }
    }

    @Override
    public String getModuleName() {
        return "";
    }

    public final boolean isValidSessionId(int sessionId) {
        // Session id 0 counts as no session, so its updates are dropped entirely.
        return sessionId != 0;
    }

    public final SplitInstallSessionState takePendingState(int sessionId) {
        // Returns null when nothing is parked for the id, and otherwise removes the entry it
        // returns.
        SplitInstallSessionState pendingState = this.pendingStates.get(sessionId);
        if (pendingState != null) {
            this.pendingStates.remove(sessionId);
        }

        return pendingState;
    }

    public final Map<SplitInstallStateUpdatedListener, Object> getGlobalListeners() {
        // Created lazily on first access, so this getter never returns null, although the field
        // itself can still be null.
        if (this.globalListeners == null) {
            this.globalListeners = new ConcurrentHashMap<>();
        }

        return this.globalListeners;
    }
}
