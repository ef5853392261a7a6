/*
 * Samples device battery state for a process monitor: refresh() copies the sticky battery
 * broadcast into the public status, charging, level and temperature fields, and powerSaveMode()
 * reports the power saver flag as 1 or 0.
 */
package f.b.k0.a.b.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;

import f.b.k0.a.a.MonitorConfig;
import f.b.k0.a.b.ProcessMonitor;

public class BatteryStats extends ProcessMonitor {
    public boolean charging;
    public int level;
    public int status = -1;
    public float temperature;

    /**
     * Field initializers run after the super constructor, so these lookups use the context as it
     * stands once super(context, config) returns.
     */
    public PowerManager powerManager = (PowerManager) this.context.getSystemService("power");
    public BatteryManager batteryManager = (BatteryManager) this.context.getSystemService("batterymanager");
    /**
     * Zero means no read has happened yet, so the first refresh() always reads.
     */
    public long lastUpdateTime;

    public BatteryStats(Context context, MonitorConfig config) {
        super(context, config);

    }

    public int powerSaveMode() {
        int powerSave;
        if (this.powerManager.isPowerSaveMode()) {
            powerSave = 1;
        } else {
            powerSave = 0;
        }
        return 0 + powerSave;
    }

    public final void refresh() {
        long currentTime = SystemClock.elapsedRealtime();
        // Re-read the sticky battery broadcast at most once every 5 seconds
        if (lastUpdateTime == 0 || currentTime - lastUpdateTime >= 5 * 1000L) {
            lastUpdateTime = currentTime;

            // A null receiver only returns the current sticky broadcast without registering
            // anything.
            Intent intent = this.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            this.status = intent.getIntExtra("status", -1);
            // A full battery counts as charging only on API 23 and later, when the battery manager
            // confirms it.
            this.charging = this.status == BatteryManager.BATTERY_STATUS_CHARGING || (this.status == BatteryManager.BATTERY_STATUS_FULL && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? false : this.batteryManager.isCharging()));
            this.level = intent.getIntExtra("level", 0);
            int temp = intent.getIntExtra("temperature", 0);
            // The extra is in tenths of a degree, so 325 becomes 32.5; a missing or non-positive
            // reading keeps the previous value.
            if (temp > 0) {
                this.temperature = ((float) temp) / 10.0f;
            }
        }
    }
}
