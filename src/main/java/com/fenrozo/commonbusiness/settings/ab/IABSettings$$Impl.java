package com.fenrozo.commonbusiness.settings.ab;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import app.config.feature.fallback.DisabledProvider;
import app.config.feature.fallback.EnabledProvider;
import app.config.feature.fallback.FalseProvider;
import app.config.feature.fallback.IntegerOneProvider;
import app.config.feature.fallback.TrueProvider;
import app.sdk.json.util.JsonUtils;
import app.sdk.settings.core.api.storage.PrefsStore;
import app.sdk.settings.core.api.storage.SettingsData;
import app.sdk.settings.core.api.storage.exposed.ExposedManager;
import app.sdk.settings.core.api.util.GlobalContext;
import app.sdk.settings.core.api.util.InstanceCreator;
import app.sdk.settings.core.api.util.ProviderCache;
import app.sdk.settings.core.api.util.SettingsLoader;
import app.sdk.settings.core.api.util.SettingsPrefs;
import app.sdk.settings.core.service.manager.ServiceLoader;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Each getter returns the stored value when there is one, otherwise a provider default.
 * updateSettings writes fetched values into mStorage.
 */
public class IABSettings$$Impl implements IABSettings {

    /**
     * Creates the default providers for ProviderCache. Any other class gets null, so a getter that
     * uses a new provider needs a matching branch here.
     */
    public final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            if (clazz == IntegerOneProvider.class) {
                return (T) new IntegerOneProvider();
            }

            if (clazz == FalseProvider.class) {
                return (T) new FalseProvider();
            }

            if (clazz == DisabledProvider.class) {
                return (T) new DisabledProvider();
            }

            if (clazz == TrueProvider.class) {
                return (T) new TrueProvider();
            }

            if (clazz == EnabledProvider.class) {
                return (T) new EnabledProvider();
            }

            return null;
        }
    };

    public static final Gson GSON = new Gson();

    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    public PrefsStore mStorage;

    public ExposedManager mExposedManager;

    public IEnsure iEnsure;

    public IABSettings$$Impl(PrefsStore prefsStore) {

        mStorage = prefsStore;

        // ensureInit must run before GlobalContext.context is read.
        GlobalContext.ensureInit();
        mExposedManager = ExposedManager.getInstance(GlobalContext.context);

        // May be null; the error reports below are skipped in that case.
        iEnsure = ServiceLoader.getService(IEnsure.class);
    }

    @Override
    public void updateSettings(SettingsData settingsData) {
        GlobalContext.ensureInit();
        SettingsPrefs prefs = SettingsPrefs.getInstance(GlobalContext.context);
        // Without fresh data, fall back to the locally stored settings.
        load: {
            if (settingsData == null) {
                Throwable error;
                IEnsure iEnsure;
                // The recorded version code differs, so reload from SettingsLoader and record the
                // version once the load is done.
                if (-2022692041 != prefs.getVersionCode("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings")) {
                    GlobalContext.ensureInit();
                    settingsData = SettingsLoader.getInstance(GlobalContext.context).load("");
                    try {
                        // With oneSpEnabled and nothing loaded, the version stays unrecorded so
                        // the next call tries again.
                        if (mExposedManager.oneSpEnabled && settingsData == null) {
                            break load;
                        }
                        prefs.putVersionCode("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings", -2022692041);
                        break load;
                    } catch (Throwable t) {
                        error = t;
                        // A failure after data was loaded still records the version, so the load
                        // is not repeated.
                        if (settingsData != null) {
                            prefs.putVersionCode("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings", -2022692041);
                        }
                        iEnsure = this.iEnsure;
                        if (iEnsure == null) {
                            break load;
                        }
                    }
                    iEnsure.ensureNotReachHere(error, "isUseOneSpForAppSettings error");
                } else if (prefs.compareToken("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings", "")) {
                    GlobalContext.ensureInit();
                    settingsData = SettingsLoader.getInstance(GlobalContext.context).load("");
                } else {
                    try {
                        // Runs at most once per key, because setMigrated is called after the load.
                        if (settingsData == null && mExposedManager.oneSpEnabled
                                && !prefs.hasMigrated("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings")) {
                            GlobalContext.ensureInit();
                            settingsData = SettingsLoader.getInstance(GlobalContext.context).load("");
                            prefs.setMigrated("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings");
                        }
                        break load;
                    } catch (Throwable t) {
                        error = t;
                        iEnsure = this.iEnsure;
                        if (iEnsure == null) {
                            break load;
                        }
                    }
                    iEnsure.ensureNotReachHere(error, "isUseOneSpForAppSettings error");
                }
            }
        }
        // With no data or no storage nothing is written, including the token.
        if (settingsData != null && mStorage != null) {
            JSONObject json = settingsData.settings;
            if (json != null) {
                // Only keys present in the JSON are written; absent keys keep their previous
                // stored value.
                if (json.has("client_alg_status")) {
                    mStorage.putInt("client_alg_status", json.optInt("client_alg_status"));
                }
                if (json.has("submit_page_search_enable")) {
                    mStorage.putBoolean("submit_page_search_enable", JsonUtils.getBoolean(json, "submit_page_search_enable"));
                }
                if (json.has("show_external_search_first")) {
                    mStorage.putBoolean("show_external_search_first", JsonUtils.getBoolean(json, "show_external_search_first"));
                }
                if (json.has("solution_list_enable")) {
                    mStorage.putBoolean("solution_list_enable", JsonUtils.getBoolean(json, "solution_list_enable"));
                }
                if (json.has("ugc_points_hint_dialog_enable")) {
                    mStorage.putBoolean("ugc_points_hint_dialog_enable",
                            JsonUtils.getBoolean(json, "ugc_points_hint_dialog_enable"));
                }
            }
            // The values are applied before the token for this data is saved.
            mStorage.apply();
            String token = settingsData.token;
            prefs.sharedPreferences.edit().putString("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings", token).apply();
        }
    }

    @Override
    public int getClientAlgStatus() {

        // Exposure is marked on every read, whether the value comes from storage or from the
        // default.
        mExposedManager.markExposed("client_alg_status");

        if (mStorage != null && mStorage.contains("client_alg_status")) {
            return mStorage.getInt("client_alg_status");
        }
        // Reached only when storage is null or lacks the key.
        return ProviderCache.get(IntegerOneProvider.class, mInstanceCreator).create();
    }

    @Override
    public boolean getPageSearchEnable() {

        mExposedManager.markExposed("submit_page_search_enable");

        if (mStorage != null && mStorage.contains("submit_page_search_enable")) {
            return mStorage.getBoolean("submit_page_search_enable");
        }
        return ProviderCache.get(FalseProvider.class, mInstanceCreator).create();
    }

    @Override
    public boolean getSolutionListEnable() {

        mExposedManager.markExposed("solution_list_enable");

        if (mStorage != null && mStorage.contains("solution_list_enable")) {
            return mStorage.getBoolean("solution_list_enable");
        }
        return ProviderCache.get(TrueProvider.class, mInstanceCreator).create();
    }

    @Override
    public boolean getUgcPointsHintDialogEnable() {

        mExposedManager.markExposed("ugc_points_hint_dialog_enable");

        if (mStorage != null && mStorage.contains("ugc_points_hint_dialog_enable")) {
            return mStorage.getBoolean("ugc_points_hint_dialog_enable");
        }
        return ProviderCache.get(EnabledProvider.class, mInstanceCreator).create();
    }

    @Override
    public boolean showExternalSearchFirst() {

        mExposedManager.markExposed("show_external_search_first");

        if (mStorage != null && mStorage.contains("show_external_search_first")) {
            return mStorage.getBoolean("show_external_search_first");
        }
        return ProviderCache.get(DisabledProvider.class, mInstanceCreator).create();
    }

}
