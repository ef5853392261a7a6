/*
 * Serves each group of app settings as a typed object, built from JSON strings held in mStorage
 * and cached per key in mCachedSettings. Every getter follows the same steps: it reports its key
 * to mExposedManager, then returns the cached object, or parses the stored string with Gson, or
 * falls back to a default made through mInstanceCreator. updateSettings is the only writer to
 * mStorage here. It copies each key found in an update's JSON into the store and drops that key's
 * cached object, so the next getter call parses the new text. Each key string must match across
 * its getter, its updateSettings block and the error messages.
 */
package com.fenrozo.commonbusiness.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.config2.CommonSettings;
import app.config2.DesktopWidgetSettings;
import app.config2.DomainSettings;
import app.config2.FileManagerSettings;
import app.config2.LatexSettings;
import app.config2.ProfileSettings;
import app.config2.ShareAbDialogSettings;
import app.config2.ShareSettings;
import app.config2.SolutionSettings;
import app.config2.SubmitSettings;
import app.config2.MinRttSettings;
import app.config2.UploadOriginImageSettings;
import app.config2.UploadSettings;
import app.config2.VideoSettings;
import app.config2.WebviewSettings;
import f.b.w.a.b.g.g;
import f.b.w.a.b.g.k.a;
import f.b.w.a.b.h.d;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILegendCommonSettings$$Impl implements ILegendCommonSettings {

    /**
     * One Gson shared by all instances and threads; Gson's fromJson keeps no per-call state, so
     * concurrent getters can use it together.
     */
    public static final Gson GSON = new Gson();
    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();;
    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();;
    /**
     * Parsed settings objects keyed by storage key. A getter adds its key on first use, and
     * updateSettings removes a key when new JSON for it arrives. Because ConcurrentHashMap rejects
     * null values, a stored entry is never null.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();;
    /**
     * Store of JSON text per key, set by the constructor. When it is null, every getter builds and
     * caches a default, and updateSettings writes nothing.
     */
    public g mStorage;
    /**
     * Told about each key on every getter call, cache hits included; its h flag also chooses a
     * branch in updateSettings.
     */
    public a mExposedManager;
    /**
     * Error reporter; each use is guarded by a null check, so parsing and updating carry on
     * without one.
     */
    public IEnsure iEnsure;

    /**
     * Returns the video settings: cached object first, then JSON parsed from mStorage, then a
     * default built from VideoSettings.class and mInstanceCreator, which maps that class to new
     * VideoSettings(). The other getters below repeat these steps exactly, changing only the key
     * and the type.
     */
    @Override
    public VideoSettings videoSettings() {
        // Runs before any lookup, so the report happens even when the cached object is returned.
        mExposedManager.a("h_in_video_settings");
        VideoSettings value;
        // containsKey, not a null result from get, picks the path: once a key is cached, storage
        // is not read again until updateSettings removes that key.
        if (!mCachedSettings.containsKey("h_in_video_settings")) {
            // A null store and a missing key both lead to the default, and that default is cached
            // below, so storage is not checked again on later calls.
            if (mStorage != null && mStorage.contains("h_in_video_settings")) {
                // The text read here is exactly what updateSettings stored with putString for this
                // key.
                String json = mStorage.c("h_in_video_settings");
                try {
                    // The anonymous TypeToken subclass hands Gson the target type; for these
                    // non-generic classes that is just VideoSettings.
                    value = GSON.fromJson(json, new TypeToken<VideoSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(VideoSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(VideoSettings.class, mInstanceCreator).a();
            }
            // Gson returns null for a null JSON string. Such a null is returned uncached, because
            // a put of null into ConcurrentHashMap would throw, and the next call tries storage
            // again.
            if (value != null) {
                mCachedSettings.put("h_in_video_settings", value);
            }
        } else {
            // This cast holds because only videoSettings puts under this key.
            value = (VideoSettings) mCachedSettings.get("h_in_video_settings");
            // Null here means the entry was removed between containsKey and get, for example by
            // updateSettings on another thread. A default is returned without being cached, and
            // the case is reported.
            if (value == null) {
                value = f.b.w.a.b.h.c.a(VideoSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_video_settings");
                }
            }
        }
        return value;
    }

    /**
     * Upload settings from key h_in_upload_settings, following the same steps as videoSettings;
     * the default is new UploadSettings().
     */
    @Override
    public UploadSettings uploadSettings() {
        mExposedManager.a("h_in_upload_settings");
        UploadSettings value;
        if (!mCachedSettings.containsKey("h_in_upload_settings")) {
            if (mStorage != null && mStorage.contains("h_in_upload_settings")) {
                String json = mStorage.c("h_in_upload_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<UploadSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    // As in every getter, a parse failure still yields an object, so callers of
                    // uploadSettings get null only when the stored string itself is null.
                    value = f.b.w.a.b.h.c.a(UploadSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(UploadSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("h_in_upload_settings", value);
            }
        } else {
            value = (UploadSettings) mCachedSettings.get("h_in_upload_settings");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(UploadSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_upload_settings");
                }
            }
        }
        return value;
    }

    /**
     * Submit settings from key h_in_submit_settings; the default is new SubmitSettings().
     */
    @Override
    public SubmitSettings submitSettings() {
        mExposedManager.a("h_in_submit_settings");
        SubmitSettings value;
        if (!mCachedSettings.containsKey("h_in_submit_settings")) {
            if (mStorage != null && mStorage.contains("h_in_submit_settings")) {
                String json = mStorage.c("h_in_submit_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<SubmitSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(SubmitSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(SubmitSettings.class, mInstanceCreator).a();
            }
            // Caching the parsed or default object means repeated calls return the same instance
            // until the next update for this key.
            if (value != null) {
                mCachedSettings.put("h_in_submit_settings", value);
            }
        } else {
            value = (SubmitSettings) mCachedSettings.get("h_in_submit_settings");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(SubmitSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_submit_settings");
                }
            }
        }
        return value;
    }

    /**
     * LaTeX settings from key h_in_latex_settings, with new LatexSettings() as the default.
     */
    @Override
    public LatexSettings latexSettings() {
        mExposedManager.a("h_in_latex_settings");
        LatexSettings value;
        if (!mCachedSettings.containsKey("h_in_latex_settings")) {
            if (mStorage != null && mStorage.contains("h_in_latex_settings")) {
                String json = mStorage.c("h_in_latex_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<LatexSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(LatexSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(LatexSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("h_in_latex_settings", value);
            }
        } else {
            value = (LatexSettings) mCachedSettings.get("h_in_latex_settings");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(LatexSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_latex_settings");
                }
            }
        }
        return value;
    }

    /**
     * Common settings from key h_in_common_settings. That same string is the storageKey on
     * ILegendCommonSettings and the prefix of updateSettings' prefs key, but only this getter and
     * its update block use it as a store key.
     */
    @Override
    public CommonSettings commonSettings() {
        mExposedManager.a("h_in_common_settings");
        CommonSettings value;
        if (!mCachedSettings.containsKey("h_in_common_settings")) {
            if (mStorage != null && mStorage.contains("h_in_common_settings")) {
                String json = mStorage.c("h_in_common_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<CommonSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(CommonSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(CommonSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("h_in_common_settings", value);
            }
        } else {
            value = (CommonSettings) mCachedSettings.get("h_in_common_settings");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(CommonSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_common_settings");
                }
            }
        }
        return value;
    }

    /**
     * Reads key h_in_time_correct_settings and parses it as MinRttSettings. The type passed to
     * TypeToken, the cast and the mInstanceCreator entry must all name MinRttSettings.
     */
    @Override
    public MinRttSettings timeCorrectSettings() {
        mExposedManager.a("h_in_time_correct_settings");
        MinRttSettings value;
        if (!mCachedSettings.containsKey("h_in_time_correct_settings")) {
            if (mStorage != null && mStorage.contains("h_in_time_correct_settings")) {
                String json = mStorage.c("h_in_time_correct_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<MinRttSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(MinRttSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(MinRttSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("h_in_time_correct_settings", value);
            }
        } else {
            value = (MinRttSettings) mCachedSettings.get("h_in_time_correct_settings");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(MinRttSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_time_correct_settings");
                }
            }
        }
        return value;
    }

    /**
     * Profile settings from key h_in_profile_settings. Its default is built with the five-null,
     * one-int constructor listed in mInstanceCreator, not a no-argument one.
     */
    @Override
    public ProfileSettings profileSettings() {
        mExposedManager.a("h_in_profile_settings");
        ProfileSettings value;
        if (!mCachedSettings.containsKey("h_in_profile_settings")) {
            if (mStorage != null && mStorage.contains("h_in_profile_settings")) {
                String json = mStorage.c("h_in_profile_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<ProfileSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(ProfileSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(ProfileSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("h_in_profile_settings", value);
            }
        } else {
            value = (ProfileSettings) mCachedSettings.get("h_in_profile_settings");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(ProfileSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_profile_settings");
                }
            }
        }
        return value;
    }

    /**
     * Share settings from key h_in_share_settings. Like ProfileSettings, its default uses five
     * nulls and the literal 31.
     */
    @Override
    public ShareSettings shareSettings() {
        mExposedManager.a("h_in_share_settings");
        ShareSettings value;
        if (!mCachedSettings.containsKey("h_in_share_settings")) {
            if (mStorage != null && mStorage.contains("h_in_share_settings")) {
                String json = mStorage.c("h_in_share_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<ShareSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(ShareSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(ShareSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("h_in_share_settings", value);
            }
        } else {
            value = (ShareSettings) mCachedSettings.get("h_in_share_settings");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(ShareSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_share_settings");
                }
            }
        }
        return value;
    }

    /**
     * The one getter whose key, share_text_122_ab_switch, lacks the h_in_ prefix. updateSettings
     * uses the same literal, so renaming it in one place alone would stop updates from reaching
     * this getter.
     */
    @Override
    public ShareAbDialogSettings shareABDialogSettings() {
        mExposedManager.a("share_text_122_ab_switch");
        ShareAbDialogSettings value;
        if (!mCachedSettings.containsKey("share_text_122_ab_switch")) {
            if (mStorage != null && mStorage.contains("share_text_122_ab_switch")) {
                String json = mStorage.c("share_text_122_ab_switch");
                try {
                    value = GSON.fromJson(json, new TypeToken<ShareAbDialogSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    // The default comes from new ShareAbDialogSettings(null, null, 3) in
                    // mInstanceCreator.
                    value = f.b.w.a.b.h.c.a(ShareAbDialogSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(ShareAbDialogSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("share_text_122_ab_switch", value);
            }
        } else {
            value = (ShareAbDialogSettings) mCachedSettings.get("share_text_122_ab_switch");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(ShareAbDialogSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null share_text_122_ab_switch");
                }
            }
        }
        return value;
    }

    /**
     * Key h_in_upload_origin_image, whose name lacks the _settings suffix; its default is new
     * UploadOriginImageSettings(false, 1).
     */
    @Override
    public UploadOriginImageSettings uploadOriginImageSettings() {
        mExposedManager.a("h_in_upload_origin_image");
        UploadOriginImageSettings value;
        if (!mCachedSettings.containsKey("h_in_upload_origin_image")) {
            if (mStorage != null && mStorage.contains("h_in_upload_origin_image")) {
                String json = mStorage.c("h_in_upload_origin_image");
                try {
                    value = GSON.fromJson(json, new TypeToken<UploadOriginImageSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(UploadOriginImageSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(UploadOriginImageSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("h_in_upload_origin_image", value);
            }
        } else {
            value = (UploadOriginImageSettings) mCachedSettings.get("h_in_upload_origin_image");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(UploadOriginImageSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_upload_origin_image");
                }
            }
        }
        return value;
    }

    /**
     * Solution settings from key h_in_solution_settings, with new SolutionSettings() as the
     * default.
     */
    @Override
    public SolutionSettings solutionSettings() {
        mExposedManager.a("h_in_solution_settings");
        SolutionSettings value;
        if (!mCachedSettings.containsKey("h_in_solution_settings")) {
            if (mStorage != null && mStorage.contains("h_in_solution_settings")) {
                String json = mStorage.c("h_in_solution_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<SolutionSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(SolutionSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(SolutionSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("h_in_solution_settings", value);
            }
        } else {
            value = (SolutionSettings) mCachedSettings.get("h_in_solution_settings");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(SolutionSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_solution_settings");
                }
            }
        }
        return value;
    }

    /**
     * File manager settings from key h_in_file_manager_settings, with new FileManagerSettings() as
     * the default.
     */
    @Override
    public FileManagerSettings fileManagerSettings() {
        mExposedManager.a("h_in_file_manager_settings");
        FileManagerSettings value;
        if (!mCachedSettings.containsKey("h_in_file_manager_settings")) {
            if (mStorage != null && mStorage.contains("h_in_file_manager_settings")) {
                String json = mStorage.c("h_in_file_manager_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<FileManagerSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(FileManagerSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(FileManagerSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("h_in_file_manager_settings", value);
            }
        } else {
            value = (FileManagerSettings) mCachedSettings.get("h_in_file_manager_settings");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(FileManagerSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_file_manager_settings");
                }
            }
        }
        return value;
    }

    /**
     * Webview settings from key h_in_webview_settings, with new WebviewSettings() as the default.
     */
    @Override
    public WebviewSettings webviewSettings() {
        mExposedManager.a("h_in_webview_settings");
        WebviewSettings value;
        if (!mCachedSettings.containsKey("h_in_webview_settings")) {
            if (mStorage != null && mStorage.contains("h_in_webview_settings")) {
                String json = mStorage.c("h_in_webview_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<WebviewSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(WebviewSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(WebviewSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("h_in_webview_settings", value);
            }
        } else {
            value = (WebviewSettings) mCachedSettings.get("h_in_webview_settings");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(WebviewSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_webview_settings");
                }
            }
        }
        return value;
    }

    /**
     * Key h_in_desktop_widget, whose name also lacks the _settings suffix; the default is new
     * DesktopWidgetSettings(false, 1).
     */
    @Override
    public DesktopWidgetSettings desktopWidgetSettings() {
        mExposedManager.a("h_in_desktop_widget");
        DesktopWidgetSettings value;
        if (!mCachedSettings.containsKey("h_in_desktop_widget")) {
            if (mStorage != null && mStorage.contains("h_in_desktop_widget")) {
                String json = mStorage.c("h_in_desktop_widget");
                try {
                    value = GSON.fromJson(json, new TypeToken<DesktopWidgetSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(DesktopWidgetSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(DesktopWidgetSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("h_in_desktop_widget", value);
            }
        } else {
            value = (DesktopWidgetSettings) mCachedSettings.get("h_in_desktop_widget");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(DesktopWidgetSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_desktop_widget");
                }
            }
        }
        return value;
    }

    /**
     * Reads key h_in_legal_domain_settings and parses it as DomainSettings; the default is new
     * DomainSettings().
     */
    @Override
    public DomainSettings legalDomainSettings() {
        mExposedManager.a("h_in_legal_domain_settings");
        DomainSettings value;
        if (!mCachedSettings.containsKey("h_in_legal_domain_settings")) {
            if (mStorage != null && mStorage.contains("h_in_legal_domain_settings")) {
                String json = mStorage.c("h_in_legal_domain_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<DomainSettings>() {

                        ;
                    }.getType());
                } catch (Exception e) {
                    value = f.b.w.a.b.h.c.a(DomainSettings.class, mInstanceCreator).a();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json);
                    }
                    e.printStackTrace();
                }
            } else {
                value = f.b.w.a.b.h.c.a(DomainSettings.class, mInstanceCreator).a();
            }
            if (value != null) {
                mCachedSettings.put("h_in_legal_domain_settings", value);
            }
        } else {
            value = (DomainSettings) mCachedSettings.get("h_in_legal_domain_settings");
            if (value == null) {
                value = f.b.w.a.b.h.c.a(DomainSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_in_legal_domain_settings");
                }
            }
        }
        return value;
    }

    /**
     * The storage given here may be null; getters and updateSettings each check for that before
     * touching it.
     */
    public ILegendCommonSettings$$Impl(g storage) {
        mStorage = storage;
        // Called before its static field a is read on the next line; updateSettings keeps the same
        // call-then-read order each time it uses that field.
        f.b.w.a.b.h.a.a();
        mExposedManager = a.a(f.b.w.a.b.h.a.a);
        // Only one instance is looked up here; later reports all go through this field.
        iEnsure = f.b.w.a.a.a.c.a(IEnsure.class);
    }

    /**
     * Writes the JSON strings in update.a into mStorage, clears the matching cached objects, and
     * saves update.c in settingsPrefs under key. A null update may be replaced by one loaded
     * through f.b.w.a.b.h.e. Which branch runs depends on the int stored under key compared with
     * 1412567016 and on the checks shown below.
     */
    @Override
    public void updateSettings(f.b.w.a.b.g.d update) {
        f.b.w.a.b.h.a.a();
        // Built from the same static field as mExposedManager, after the same call; it holds the
        // int marker and update.c under key, apart from mStorage.
        f.b.w.a.b.h.g settingsPrefs = f.b.w.a.b.h.g.a(f.b.w.a.b.h.a.a);
        // For this interface the key is
        // "h_in_common_settings_com.fenrozo.commonbusiness.settings.ILegendCommonSettings".
        String key = "h_in_common_settings" + "_" + "com.fenrozo.commonbusiness.settings.ILegendCommonSettings";
        // Without an update, fall back to the settings kept in the local store
        if (update == null) {
            // First branch: the stored int differs from the constant, so an update is loaded.
            if (1412567016 != settingsPrefs.a(key)) {
                f.b.w.a.b.h.a.a();
                update = f.b.w.a.b.h.e.a(f.b.w.a.b.h.a.a).a("");
                try {
                    // The constant is written when h is false, or when h is true and an update was
                    // loaded. With h true and nothing loaded, the constant is not written, so this
                    // branch runs again on the next null update.
                    if (!mExposedManager.h || update != null) {
                        settingsPrefs.a(key, 1412567016);
                    }
                } catch (Throwable t) {
                    // If the check throws, the constant is written only when an update was loaded,
                    // and the error is reported.
                    if (update != null) {
                        settingsPrefs.a(key, 1412567016);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPrefs.a(key, "")) {
                f.b.w.a.b.h.a.a();
                update = f.b.w.a.b.h.e.a(f.b.w.a.b.h.a.a).a("");
            } else {
                try {
                    // Third branch: with h true and b(key) false, an update is loaded and c(key)
                    // is called after it, so this load happens once until b(key) changes.
                    if (update == null && mExposedManager.h && !settingsPrefs.b(key)) {
                        f.b.w.a.b.h.a.a();
                        update = f.b.w.a.b.h.e.a(f.b.w.a.b.h.a.a).a("");
                        settingsPrefs.c(key);
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // With no update left, or no store, nothing is written and the value under key stays as it
        // was.
        if (update != null && mStorage != null) {
            // One entry per settings key; each value becomes the text a getter later parses.
            JSONObject jsonObject = update.a;
            if (jsonObject != null) {
                String newS;
                // Each key is handled on its own. A key missing from the update keeps its stored
                // text and cached object, and optString turns a nested JSON object into its text
                // form for mStorage.
                if (jsonObject.has("h_in_latex_settings")) {
                    newS = jsonObject.optString("h_in_latex_settings");
                    mStorage.putString("h_in_latex_settings", newS);
                    // Dropping the cached object makes the next latexSettings call parse the new
                    // text instead of returning the old object.
                    mCachedSettings.remove("h_in_latex_settings");
                }
                // This key feeds timeCorrectSettings, which parses it as MinRttSettings.
                if (jsonObject.has("h_in_time_correct_settings")) {
                    newS = jsonObject.optString("h_in_time_correct_settings");
                    mStorage.putString("h_in_time_correct_settings", newS);
                    mCachedSettings.remove("h_in_time_correct_settings");
                }
                if (jsonObject.has("h_in_upload_settings")) {
                    newS = jsonObject.optString("h_in_upload_settings");
                    mStorage.putString("h_in_upload_settings", newS);
                    mCachedSettings.remove("h_in_upload_settings");
                }
                if (jsonObject.has("h_in_submit_settings")) {
                    newS = jsonObject.optString("h_in_submit_settings");
                    mStorage.putString("h_in_submit_settings", newS);
                    mCachedSettings.remove("h_in_submit_settings");
                }
                // Same pattern: new text for h_in_video_settings replaces the store entry and
                // drops the cached VideoSettings.
                if (jsonObject.has("h_in_video_settings")) {
                    newS = jsonObject.optString("h_in_video_settings");
                    mStorage.putString("h_in_video_settings", newS);
                    mCachedSettings.remove("h_in_video_settings");
                }
                if (jsonObject.has("h_in_webview_settings")) {
                    newS = jsonObject.optString("h_in_webview_settings");
                    mStorage.putString("h_in_webview_settings", newS);
                    mCachedSettings.remove("h_in_webview_settings");
                }
                // This writes only the common settings entry; the string is also used as the
                // prefix of key, but the two uses are separate.
                if (jsonObject.has("h_in_common_settings")) {
                    newS = jsonObject.optString("h_in_common_settings");
                    mStorage.putString("h_in_common_settings", newS);
                    mCachedSettings.remove("h_in_common_settings");
                }
                if (jsonObject.has("h_in_profile_settings")) {
                    newS = jsonObject.optString("h_in_profile_settings");
                    mStorage.putString("h_in_profile_settings", newS);
                    mCachedSettings.remove("h_in_profile_settings");
                }
                if (jsonObject.has("h_in_file_manager_settings")) {
                    newS = jsonObject.optString("h_in_file_manager_settings");
                    mStorage.putString("h_in_file_manager_settings", newS);
                    mCachedSettings.remove("h_in_file_manager_settings");
                }
                if (jsonObject.has("h_in_share_settings")) {
                    newS = jsonObject.optString("h_in_share_settings");
                    mStorage.putString("h_in_share_settings", newS);
                    mCachedSettings.remove("h_in_share_settings");
                }
                // This literal must equal the key used in shareABDialogSettings for an update to
                // reach that getter.
                if (jsonObject.has("share_text_122_ab_switch")) {
                    newS = jsonObject.optString("share_text_122_ab_switch");
                    mStorage.putString("share_text_122_ab_switch", newS);
                    mCachedSettings.remove("share_text_122_ab_switch");
                }
                if (jsonObject.has("h_in_upload_origin_image")) {
                    newS = jsonObject.optString("h_in_upload_origin_image");
                    mStorage.putString("h_in_upload_origin_image", newS);
                    mCachedSettings.remove("h_in_upload_origin_image");
                }
                if (jsonObject.has("h_in_solution_settings")) {
                    newS = jsonObject.optString("h_in_solution_settings");
                    mStorage.putString("h_in_solution_settings", newS);
                    mCachedSettings.remove("h_in_solution_settings");
                }
                // This key feeds desktopWidgetSettings and keeps its name without the _settings
                // suffix.
                if (jsonObject.has("h_in_desktop_widget")) {
                    newS = jsonObject.optString("h_in_desktop_widget");
                    mStorage.putString("h_in_desktop_widget", newS);
                    mCachedSettings.remove("h_in_desktop_widget");
                }
                // Last key handled. A settings group added to the interface needs its own block
                // here, or updates for it will never reach storage.
                if (jsonObject.has("h_in_legal_domain_settings")) {
                    newS = jsonObject.optString("h_in_legal_domain_settings");
                    mStorage.putString("h_in_legal_domain_settings", newS);
                    mCachedSettings.remove("h_in_legal_domain_settings");
                }
            }
            // Runs once, after every put, and also when update.a is null.
            mStorage.apply();
            String prefsValue = update.c;
            // update.c is saved under the same key string that the null-update branches read from
            // settingsPrefs.
            settingsPrefs.a_10.edit().putString(key, prefsValue).apply();
        }
    }
    /**
     * Default factory used by all getters. It makes a fresh instance of each listed class, using
     * fixed constructor arguments where a class has no no-argument constructor in use. Although
     * declared last, it is set before the constructor body runs, because Java runs field
     * initializers first.
     */
    public final d mInstanceCreator = new d() {
        @Override
        public <T> T a(Class<T> type) {
            // Classes are compared by identity, so a subclass of a listed class falls through to
            // null.
            if (type == LatexSettings.class) {
                return (T) (new LatexSettings());
            }
            if (type == MinRttSettings.class) {
                return (T) (new MinRttSettings());
            }
            if (type == UploadSettings.class) {
                return (T) (new UploadSettings());
            }
            if (type == SubmitSettings.class) {
                return (T) (new SubmitSettings());
            }
            if (type == VideoSettings.class) {
                return (T) (new VideoSettings());
            }
            if (type == WebviewSettings.class) {
                return (T) (new WebviewSettings());
            }
            if (type == CommonSettings.class) {
                return (T) (new CommonSettings());
            }
            if (type == ProfileSettings.class) {
                // ProfileSettings and ShareSettings take five nulls and the same int literal; a
                // change to either constructor means a change here too.
                return (T) (new ProfileSettings(null, null, null, null, null, 31));
            }
            if (type == FileManagerSettings.class) {
                return (T) (new FileManagerSettings());
            }
            if (type == ShareSettings.class) {
                return (T) (new ShareSettings(null, null, null, null, null, 31));
            }
            if (type == ShareAbDialogSettings.class) {
                return (T) (new ShareAbDialogSettings(null, null, 3));
            }
            if (type == UploadOriginImageSettings.class) {
                return (T) (new UploadOriginImageSettings(false, 1));
            }
            if (type == SolutionSettings.class) {
                return (T) (new SolutionSettings());
            }
            if (type == DesktopWidgetSettings.class) {
                return (T) (new DesktopWidgetSettings(false, 1));
            }
            if (type == DomainSettings.class) {
                return (T) (new DomainSettings());
            }
            // Reached for any class not listed above; no getter in this class passes one.
            return null;
        }
    };
}
