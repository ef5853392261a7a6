/*
 * Implements IABSettings by writing five values from a settings JSON object into mStorage and
 * reading them back, with a provider-made default for any key never stored. updateSettings stores
 * data passed to it or, when given null, may reload data locally depending on values kept in
 * prefs; after storing, it saves the data's token under the same prefs key. Each getter first
 * passes its key to mExposedManager.a, then reads mStorage, and otherwise returns the value from
 * the provider class that mInstanceCreator creates.
 */
package com.fenrozo.commonbusiness.settings.ab;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import app.config.feature.fallback.DisabledProvider;
import app.config.feature.fallback.EnabledProvider;
import app.config.feature.fallback.FalseProvider;
import app.config.feature.fallback.IntegerOneProvider;
import app.config.feature.fallback.TrueProvider;
import app.common.result.JsonUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IABSettings$$Impl implements IABSettings {

    /**
     * Creates the default providers for f.b.w.a.b.h.c. Any other class gets null, so a getter that
     * uses a new provider needs a matching branch here.
     */
    public final f.b.w.a.b.h.d mInstanceCreator = new f.b.w.a.b.h.d() {
        @Override
        public <T> T a(Class<T> clazz) {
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
    /**
     * Null-checked at every use: when null, updateSettings stores nothing and every getter returns
     * its provider default.
     */
    public f.b.w.a.b.g.g mStorage;

    public f.b.w.a.b.g.k.a mExposedManager;

    /**
     * May be null; errors in the local reload of updateSettings are then dropped without a report.
     */
    public IEnsure iEnsure;

    public IABSettings$$Impl(f.b.w.a.b.g.g prefsStore) {

        mStorage = prefsStore;

        // f.b.w.a.b.h.a.a() must run before its context field is read.
        f.b.w.a.b.h.a.a();
        mExposedManager = f.b.w.a.b.g.k.a.a(f.b.w.a.b.h.a.a);

        iEnsure = f.b.w.a.a.a.c.a(IEnsure.class);
    }

    @Override
    public void updateSettings(f.b.w.a.b.g.d settingsData) {
        f.b.w.a.b.h.a.a();
        f.b.w.a.b.h.g prefs = f.b.w.a.b.h.g.a(f.b.w.a.b.h.a.a);
        // Without fresh data, fall back to the locally stored settings.
        load: {
            // A local reload is considered only when no data was passed; non-null data goes
            // straight to storing.
            if (settingsData == null) {
                Throwable error;
                IEnsure iEnsure;
                // The recorded version code differs, so reload the local settings and record the
                // version once the load is done.
                if (-2022692041 != prefs.a("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings")) {
                    f.b.w.a.b.h.a.a();
                    settingsData = f.b.w.a.b.h.e.a(f.b.w.a.b.h.a.a).a("");
                    try {
                        // If mExposedManager.h is set and the load returned null, the fixed code
                        // is not written, so the next null call takes this branch again; otherwise
                        // it is written.
                        if (mExposedManager.h && settingsData == null) {
                            break load;
                        }
                        prefs.a("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings", -2022692041);
                        break load;
                    } catch (Throwable t) {
                        error = t;
                        // On an exception the fixed code is still written when data was loaded,
                        // and the error goes to iEnsure when one exists.
                        if (settingsData != null) {
                            prefs.a("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings", -2022692041);
                        }
                        iEnsure = this.iEnsure;
                        if (iEnsure == null) {
                            break load;
                        }
                    }
                    iEnsure.ensureNotReachHere(error, "isUseOneSpForAppSettings error");
                } else if (prefs.a("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings", "")) {
                    f.b.w.a.b.h.a.a();
                    settingsData = f.b.w.a.b.h.e.a(f.b.w.a.b.h.a.a).a("");
                } else {
                    try {
                        // settingsData is always null here, so the load depends only on
                        // mExposedManager.h and on prefs.b being false for the key; prefs.c is
                        // then called for that key.
                        if (settingsData == null && mExposedManager.h
                                && !prefs.b("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings")) {
                            f.b.w.a.b.h.a.a();
                            settingsData = f.b.w.a.b.h.e.a(f.b.w.a.b.h.a.a).a("");
                            prefs.c("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings");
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
        // Each put below is guarded by has(), so keys missing from the JSON keep their previously
        // stored values.
        if (settingsData != null && mStorage != null) {
            JSONObject json = settingsData.a;
            if (json != null) {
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
            // Runs even when the JSON object is null, before the token is saved.
            mStorage.apply();
            String token = settingsData.c;
            // Saves settingsData.c through the editor of prefs.a_10 under the same key string
            // checked above; Editor.apply writes asynchronously.
            prefs.a_10.edit().putString("h_in_ab_settings_com.fenrozo.commonbusiness.settings.ab.IABSettings", token).apply();
        }
    }

    @Override
    public int getClientAlgStatus() {

        mExposedManager.a("client_alg_status");

        if (mStorage != null && mStorage.contains("client_alg_status")) {
            return mStorage.b("client_alg_status");
        }
        return f.b.w.a.b.h.c.a(IntegerOneProvider.class, mInstanceCreator).a();
    }

    @Override
    public boolean getPageSearchEnable() {

        mExposedManager.a("submit_page_search_enable");

        if (mStorage != null && mStorage.contains("submit_page_search_enable")) {
            return mStorage.a("submit_page_search_enable");
        }
        return f.b.w.a.b.h.c.a(FalseProvider.class, mInstanceCreator).a();
    }

    @Override
    public boolean getSolutionListEnable() {

        mExposedManager.a("solution_list_enable");

        if (mStorage != null && mStorage.contains("solution_list_enable")) {
            return mStorage.a("solution_list_enable");
        }
        return f.b.w.a.b.h.c.a(TrueProvider.class, mInstanceCreator).a();
    }

    @Override
    public boolean getUgcPointsHintDialogEnable() {

        mExposedManager.a("ugc_points_hint_dialog_enable");

        if (mStorage != null && mStorage.contains("ugc_points_hint_dialog_enable")) {
            return mStorage.a("ugc_points_hint_dialog_enable");
        }
        return f.b.w.a.b.h.c.a(EnabledProvider.class, mInstanceCreator).a();
    }

    @Override
    public boolean showExternalSearchFirst() {

        mExposedManager.a("show_external_search_first");

        if (mStorage != null && mStorage.contains("show_external_search_first")) {
            return mStorage.a("show_external_search_first");
        }
        return f.b.w.a.b.h.c.a(DisabledProvider.class, mInstanceCreator).a();
    }

}
