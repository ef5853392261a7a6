/*
 * Holds the upload authorization shared by all tasks; empty means none has been fetched yet.
 */
package app.imageupload;

public final class UploadAuthCache {
    public static final UploadAuthCache INSTANCE;
    public static String auth;

    static {
        UploadAuthCache uploadAuthCache = new UploadAuthCache();
        INSTANCE = uploadAuthCache;
        auth = "";
    }
}
