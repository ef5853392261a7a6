package app.dynamic.install;

import android.content.Context;

import com.app.kit.split.install.core.loader.module.ModuleCache;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;
import splitinstall.InstallHost;
import splitinstall.listener.dispatch.ModuleNamed;

/**
 * Entry of the feature installer: holds the host the app hands to init (context, executor, logs)
 * and the settings the install steps share, and answers which feature modules are installed.
 */
public final class InstallSupport {
    public static final InstallSupport INSTANCE = new InstallSupport();

    /** The shared settings: executor, session listeners, confirmation launcher. */
    public static final Config config = new Config();

    /** The same settings as {@link #config}, under the name the install steps use. */
    public static final Config GlobalConfig = config;

    private volatile InstallHost host;
    private volatile Context context;

    private InstallSupport() {
    }

    /**
     * Takes the host (its context becomes the installer's), then lets block adjust the settings.
     */
    public static void init(InstallHost host, Function1<? super Config, ?> block) {
        INSTANCE.host = host;
        INSTANCE.context = host.getContext();
        if (block != null) {
            block.invoke(config);
        }
    }

    /** Installs run only once init has given the installer its host. */
    public static boolean isInstallAllowed(String moduleName) {
        return INSTANCE.host != null;
    }

    /** The names of the feature modules installed for the app. */
    public static Set<String> getInstalledModules() {
        return ModuleCache.getInstalledModules(INSTANCE.getContext());
    }

    public Context getContext() {
        return this.context;
    }

    /** Replaced after an install, so the newly installed code is visible through it. */
    public void setContext(Context context) {
        this.context = context;
    }

    /** The host's log sink. */
    public InstallHost getLogger() {
        return this.host;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The settings the install steps share. Session listeners registered under a session id get
     * that session's state updates once prepare has hooked the installer into the split-install
     * manager.
     */
    public static final class Config {
        private final Map<Integer, ModuleNamed> sessionListeners = new ConcurrentHashMap<>();
        private volatile boolean prepared;

        private final SplitInstallStateUpdatedListener dispatcher = new SplitInstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(SplitInstallSessionState state) {
                ModuleNamed listener = sessionListeners.get(state.sessionId());
                if (listener == null) {
                    return;
                }
                int status = state.status();
                // installed, failed or cancelled: the session ends here
                if (status == 5 || status == 6 || status == 7) {
                    sessionListeners.remove(state.sessionId());
                    app.dynamic.install.config.GlobalConfig.sessionIds.remove(listener.getModuleName());
                    ModuleCache.refresh();
                }
                listener.onStateUpdate(state);
            }
        };

        /** The executor install work runs on: the host's. */
        public Executor getExecutor() {
            InstallHost host = INSTANCE.host;
            return host != null ? host.getExecutor() : null;
        }

        /** Hooks the session dispatch into the split-install manager; later calls do nothing. */
        public synchronized void prepare() {
            if (this.prepared) {
                return;
            }
            getLauncher().registerListener(this.dispatcher);
            this.prepared = true;
        }

        /** Session id of the module's running install; null when none runs. */
        public Integer getSessionId(String moduleName) {
            return app.dynamic.install.config.GlobalConfig.getSessionId(moduleName);
        }

        /** Sends the session's state updates to listener and records the session for its module. */
        public void registerListener(int sessionId, ModuleNamed listener) {
            this.sessionListeners.put(sessionId, listener);
            app.dynamic.install.config.GlobalConfig.sessionIds.put(listener.getModuleName(), sessionId);
        }

        /** The split-install manager, which also starts the user confirmation a session may need. */
        public SplitInstallManager getLauncher() {
            return SplitInstallManagerFactory.create(getContext());
        }

        public Context getContext() {
            return INSTANCE.getContext();
        }

        public InstallHost getLogger() {
            return INSTANCE.getLogger();
        }
    }
}
