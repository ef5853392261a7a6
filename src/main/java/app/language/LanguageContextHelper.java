/*
 * Keeps the app language in one place. init registers listeners that re-apply the saved language
 * on configuration changes and activity events, applies it to the application once, and passes it
 * to the resource manager as a request parameter. setLanguage stores a supported language and,
 * when it differs from the cached one, resets the resource manager's fetcher and language
 * parameter.
 */
package app.language;

import android.app.Application;
import android.content.Context;

import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.language2.AppLanguageUtils;
import app.resource.ResourceManager;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LanguageContextHelper {
    public static final LanguageContextHelper INSTANCE = new LanguageContextHelper();
    /**
     * Read once at class load from the saved setting and afterwards changed only by setLanguage;
     * it is the value compared against, not the one applied.
     */
    public static String language = AppLanguageUtils.INSTANCE.getSavedLanguage();

    public final void init(Application application) {
        application.registerComponentCallbacks(new ComponentCallbacksAdapter(new ConfigurationChangedAction(application)));
        application.registerActivityLifecycleCallbacks(new ActivityCallbacksAdapter(ActivityLanguageAction.INSTANCE));
        applyLanguage(application);
        ResourceManager resourceManager = ResourceManager.Companion.getInstance();
        String savedLanguage = AppLanguageUtils.INSTANCE.getSavedLanguage();
        // Same two steps as in setLanguage: the fetcher is cleared and then the language parameter
        // is set.
        resourceManager.fetcher = null;
        resourceManager.paramsProvider.values.put("language", savedLanguage);
    }

    /**
     * Synchronized on the singleton, so store, compare and field update happen as one step for
     * concurrent callers. Unsupported values are ignored. Example: with the cache at "de",
     * setLanguage("de") stores it again but leaves the resource manager alone, while a supported
     * "fr" also resets the fetcher and sets the cache to "fr".
     */
    public final synchronized void setLanguage(String newLanguage) {
        if (AppLanguageUtils.INSTANCE.isSupportedLanguage(newLanguage)) {
            if (AppLanguageUtils.INSTANCE.isSupportedLanguage(newLanguage)) {
                KevaRepo kevaRepo = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "language_sp");
                kevaRepo.keva.storeString("language_sp", newLanguage);
            }
            // Compared with the cached field rather than the stored value, so a repeated call
            // stores the value but triggers no reset.
            if (!Intrinsics.areEqual(newLanguage, language)) {
                ResourceManager resourceManager = ResourceManager.Companion.getInstance();
                resourceManager.fetcher = null;
                resourceManager.paramsProvider.values.put("language", newLanguage);
                language = newLanguage;
            }
        }
    }

    public final String getLanguage() {
        return AppLanguageUtils.INSTANCE.getSavedLanguage();
    }

    /**
     * Always reads the stored setting, so only a language that setLanguage has saved takes effect
     * here.
     */
    public final void applyLanguage(Context context) {
        AppLanguageUtils.applyLanguage(context, AppLanguageUtils.INSTANCE.getSavedLanguage());
    }
}
