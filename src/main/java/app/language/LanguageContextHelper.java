package app.language;

import android.app.Application;
import android.content.Context;

import app.cache.KevaRepo;
import app.language2.AppLanguageUtils;
import app.resource.ResourceManager;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Keeps the app locale and the "language" request parameter in step with the saved language.
 */
public final class LanguageContextHelper {
    public static final LanguageContextHelper INSTANCE = new LanguageContextHelper();
    /**
     * Read once at class load. setLanguage then keeps it equal to the last language it applied.
     */
    public static String language = AppLanguageUtils.instance.getSavedLanguage();

    public final void init(Application application) {
        application.registerComponentCallbacks(new ComponentCallbacksAdapter(new ConfigurationChangedAction(application)));
        application.registerActivityLifecycleCallbacks(new ActivityCallbacksAdapter(ActivityLanguageAction.INSTANCE));
        applyLanguage(application);
        ResourceManager resourceManager = ResourceManager.Companion.getInstance();
        String savedLanguage = AppLanguageUtils.instance.getSavedLanguage();
        // Clearing the cached copy makes sure the new language is not shadowed by an old cached
        // value.
        resourceManager.cachedParams = null;
        resourceManager.commonParams.values.put("language", savedLanguage);
    }

    /**
     * Unsupported languages are ignored entirely: nothing is stored and the parameters stay as
     * they were. Synchronized so the store and the field update are not interleaved between
     * callers.
     */
    public final synchronized void setLanguage(String newLanguage) {
        if (AppLanguageUtils.instance.isSupportedLanguage(newLanguage)) {
            if (AppLanguageUtils.instance.isSupportedLanguage(newLanguage)) {
                Lazy kevaRepo = AppLanguageUtils.kevaRepo$delegate;
                KProperty property = AppLanguageUtils.$$delegatedProperties[0];
                ((KevaRepo) kevaRepo.getValue()).keva.storeString("language_sp", newLanguage);
            }
            // The same language again is stored, but the parameter reset is skipped.
            if (!Intrinsics.areEqual(newLanguage, language)) {
                ResourceManager resourceManager = ResourceManager.Companion.getInstance();
                resourceManager.cachedParams = null;
                resourceManager.commonParams.values.put("language", newLanguage);
                language = newLanguage;
            }
        }
    }

    public final String getLanguage() {
        return AppLanguageUtils.instance.getSavedLanguage();
    }

    public final void applyLanguage(Context context) {
        AppLanguageUtils.applyLocale(context, AppLanguageUtils.instance.getSavedLanguage());
    }
}
