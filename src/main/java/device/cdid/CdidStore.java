/*
 * Keeps a random identifier in private shared preferences and caches it in memory through a lazily
 * created value. The first get with a Context reads the stored id, or creates and saves a UUID
 * when none exists. Later gets return the cached string.
 */
package device.cdid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class CdidStore {
    public static LazyValue<String> cachedCdid = new CdidProvider();

    /**
     * Writing null removes the stored id. Swapping in a new provider drops the old cached value,
     * so the next get reads preferences again and generates a fresh UUID.
     */
    @Deprecated
    public static void clearCdid(Context context) {
        context.getSharedPreferences("com.ss.android.deviceregister.utils.Cdid", Context.MODE_PRIVATE)
                .edit().putString("cdid", null).apply();
        cachedCdid = new CdidProvider();
    }

    // Reads the stored cdid from preferences, generating and saving a random UUID when none exists yet
    public static class CdidProvider extends LazyValue<String> {
        private CdidProvider() {
            super();
        }

        @Override
        public String create(Object... params) {
            String cdid = null;
            // With no Context argument the result is null. LazyValue does not keep a null result,
            // so a later get with a Context still fills it.
            if (params != null && params.length > 0 && params[0] != null) {
                Context context = (Context) params[0];
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.ss.android.deviceregister.utils.Cdid", Context.MODE_PRIVATE);
                String cdid2 = sharedPreferences.getString("cdid", "");
                // An empty default means a missing or empty entry both lead to generating and
                // saving a new UUID.
                if (TextUtils.isEmpty(cdid2)) {
                    cdid2 = UUID.randomUUID().toString();
                    sharedPreferences.edit().putString("cdid", cdid2).apply();
                }
                cdid = cdid2;
            }
            return cdid;
        }
    }
}
