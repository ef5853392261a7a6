package device.register;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import device.register.common.DeviceConstants;
import device.register.core.storage.ClearableStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The device identifiers made on the device itself (open udid, client udid and the udid list),
 * kept in their own preference file. A missing client udid is made once and kept.
 */
public class DeviceIdStorage implements ClearableStorage {
    public final Context context;
    public final boolean ready;
    public final SharedPreferences prefs;

    public DeviceIdStorage(Context context, boolean ready) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.ready = ready;
        this.prefs = this.context.getSharedPreferences(DeviceConstants.getPrefsName(), Context.MODE_PRIVATE);
    }

    /** Every stored value, copied. */
    public Map<String, String> snapshot() {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            values.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return values;
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public String getClientUdid() {
        String value = prefs.getString("clientudid", null);
        if (TextUtils.isEmpty(value)) {
            value = UUID.randomUUID().toString();
            prefs.edit().putString("clientudid", value).apply();
        }
        return value;
    }

    public String getOpenUdid() {
        String value = prefs.getString("openudid", null);
        if (TextUtils.isEmpty(value)) {
            value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(value)) {
                prefs.edit().putString("openudid", value).apply();
            }
        }
        return value;
    }

    /**
     * Runs a named maintenance action; "clearMigrationInfo" forgets every identifier kept here
     * after the app was moved to another device.
     */
    public void invokeAction(Context context, String action) {
        if ("clearMigrationInfo".equals(action)) {
            prefs.edit().clear().apply();
        }
    }
}
