/*
 * Registers itself as a global listener on the given StateDispatcher during construction and then
 * caches the set of installed modules that the split-install manager reports. The cache changes
 * only on updates with status 5 and only when the manager's query succeeds. A failed query is
 * logged through the global config's logger and returns null, which leaves the previous set in
 * place.
 */
package app.lifecycle.feature;

import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import app.dynamic.install.InstallSupport;

import splitinstall.listener.dispatch.StateDispatcher;

import java.util.Map;
import java.util.Set;

/**
 * Keeps installFeatures current by reloading it from the split-install manager whenever a state whose
 * status equals 5 arrives.
 */
public final class InstallFeatureTracker implements SplitInstallStateUpdatedListener {

    public final SplitInstallManager splitInstallManager;
    /**
     * Null until the first successful refresh, since the constructor does not load it.
     */
    public Set<String> installFeatures;

    @Override
    public void onStateUpdate(SplitInstallSessionState o) {
        SplitInstallSessionState state = (SplitInstallSessionState) o;
        // Null states and any other status are ignored, so the cache can lag behind installs that
        // report no status 5 update.
        if (state != null && state.status() == 5) {
            Set<String> features = loadInstallFeatures();
            if (features != null) {
                installFeatures = features;
            }
        }
    }


    public InstallFeatureTracker(SplitInstallManager splitInstallManager, StateDispatcher dispatcher) {

        this.splitInstallManager = splitInstallManager;
        // The map serves as a set: the value is only a placeholder object, and when the map is
        // null the tracker is not registered here at all.
        Map<SplitInstallStateUpdatedListener, Object> listeners = dispatcher.getGlobalListeners();
        if (listeners != null) {
            listeners.put(this, new Object());
        }
    }

    public final Set<String> loadInstallFeatures() {
        Set<String> features;
        try {
            features = this.splitInstallManager.getInstalledModules();
        } catch (Exception exception) {
            // Any Exception from the manager is caught here, so onStateUpdate never throws for a
            // failed query.
            InstallSupport.GlobalConfig.getLogger().onError("getInstallFeatures Failed", exception);
            features = null;
        }

        return features;
    }


}
