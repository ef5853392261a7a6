package app.lifecycle.feature;

import f.j.a.e.a.h.b;
import f.j.a.e.a.h.d;
import f.j.a.e.a.h.e;
import f.j.a.e.a.h.f_2;

import app.InstallSupport;

import splitinstall.listener.dispatch.StateDispatcher;

import java.util.Map;
import java.util.Set;

/**
 * Keeps installFeatures current by reloading it from the b manager whenever a state whose b field
 * equals 5 arrives.
 */
public final class InstallFeatureTracker implements e {

    public final b splitInstallManager;
    public Set<String> installFeatures;

    @Override
    public void a(Object o) {
        d state = (d) o;
        // All other states are ignored. A failed load returns null and keeps the previous set.
        if (state != null && ((f_2) state).b == 5) {
            Set<String> features = loadInstallFeatures();
            if (features != null) {
                installFeatures = features;
            }
        }
    }


    /**
     * Registers itself as a key in the dispatcher's global listener map. If that map is null, no
     * updates arrive and installFeatures stays null.
     */
    public InstallFeatureTracker(b splitInstallManager, StateDispatcher dispatcher) {

        this.splitInstallManager = splitInstallManager;
        Map<e, Object> listeners = dispatcher.getGlobalListeners();
        if (listeners != null) {
            listeners.put(this, new Object());
        }
    }

    /**
     * Logs and returns null instead of throwing when the manager call fails.
     */
    public final Set<String> loadInstallFeatures() {
        Set<String> features;
        try {
            features = this.splitInstallManager.a();
        } catch (Exception exception) {
            InstallSupport.GlobalConfig.getLogger().logError("getInstallFeatures Failed", exception);
            features = null;
        }

        return features;
    }


}
