package app.executor;

import app.service.registry.ServiceRegistry;

import com.bytedance.news.common.settings.SettingsConfigProvider;

/**
 * Run once on the service locator's executor after the device id is known: marks the locator
 * started, so later device id callbacks queue no further start (force starts it again anyway),
 * and fetches the remote settings through the fetcher the app's SettingsConfigProvider configures,
 * handing a successful answer to the settings interfaces.
 */
public final class StartTask implements Runnable {
    public final boolean force;

    public StartTask(boolean force) {
        this.force = force;
    }

    @Override
    public void run() {
        if (force || !ServiceLocator.started) {
            ServiceLocator.started = true;
            SettingsConfigProvider provider = ServiceRegistry.findService(SettingsConfigProvider.class);
            f.b.w.a.b.g.b result = provider != null ? provider.getConfig().fetcher.a() : null;
            if (result != null && result.a) {
                f.b.w.a.b.e.a(result.b);
            }
        }
    }
}
