/*
 * Stand-in for the maker's crash SDK runtime config (com.bytedance.crash.runtime.ConfigManager).
 * Crash upload is not available here: there is no upload URL and no report encryption.
 */
package com.bytedance.crash.runtime;

import com.bytedance.crash.ICommonParams;

/** The crash SDK's runtime configuration: the app's common params, the upload URL and the report encryption. */
public class ConfigManager {
    /** Parameters added to every report (set by Npth.init). */
    public volatile ICommonParams paramsProvider;

    /** The report encryption (an EncryptImpl), or null when reports are not encrypted. */
    public Object getEncryptImpl() {
        return null;
    }

    /** Where Java crash reports are uploaded; empty, as upload is not available. */
    public String getJavaCrashUploadUrl() {
        return "";
    }

    /** Encrypts a report body before upload. */
    public interface EncryptImpl {
        byte[] encrypt(byte[] data);
    }
}
