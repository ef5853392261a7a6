/*
 * Accumulates process-wide usage counters in static fields: visible time, page loads, page errors
 * and resource errors. On the first page start, it reads the usage saved in SharedPreferences on a
 * background thread and reports it as bw_usage_stat. It then either saves the current counters or
 * clears the old record. Later hides of at least 10 seconds, once old data was reported, save the
 * counters on a background task; other hides only set needSave.
 */
package app.web.monitor.stat.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.monitor.stat.PageInfo;
import app.web.monitor.stat.WebEventListener;
import npth.util.NpthUtils;

public class UsageStatReporter extends WebEventListener.WebEventAdapter {
    public static long totalUseTime;
    public static int pageLoadCount;
    public static int pageErrorCount;
    public static int resourceErrorCount;

    public static int usageState; // 0：初始状态，1：已开始读取上次数据，2：上次数据已读取上报

    /**
     * One shared object is reused by every saveUsage, so keys persist between saves; use_time is
     * written only once it is positive.
     */
    public static final JSONObject jsObject = new JSONObject();
    public static boolean needSave;

    public Context context;
    public long lastVisibleTime;

    public static boolean isUsageSwitchOn() {
        return NpthUtils.isServiceEnabled("bw_usage_stat");
    }

    public final Runnable loadTask = new Runnable() {
        public void run() {
            if (context != null) {
                SharedPreferences sp = context.getSharedPreferences("sp_bw_use_stat", Context.MODE_PRIVATE);
                String stat = sp.getString("use_info", "");
                // The state is set to 2 before reporting, so hides after this point may save
                // directly.
                usageState = 2;
                if (!TextUtils.isEmpty(stat)) {
                    try {
                        JSONObject json = new JSONObject(stat);
                        NpthUtils.monitorEvent("bw_usage_stat", null, json, null);
                    } catch (JSONException e) {
                        NpthUtils.logError("UsageStat");
                    }
                }
                // Hides that did not save set needSave; in that case the current counters
                // overwrite the record instead of it being cleared.
                if (needSave) {
                    saveUsage();
                } else if (!TextUtils.isEmpty(stat)) {
                    sp.edit().clear().apply();
                }
            }
        }
    };

    public void saveUsage() {
        if (context == null) return;

        JSONObject json = jsObject;
        try {
            if (totalUseTime > 0) {
                json.put("use_time", totalUseTime);
            }
            json.put("load_page_times", pageLoadCount);
            json.put("load_page_err_times", pageErrorCount);
            json.put("load_res_err_times", resourceErrorCount);

            SharedPreferences sp = context.getSharedPreferences("sp_bw_use_stat", Context.MODE_PRIVATE);
            sp.edit().putString("use_info", jsObject.toString()).apply();

        } catch (Exception e) {
            String msg = "saveData, e = " + e;
            NpthUtils.logError("UsageStat");
        }
    }


    public final Runnable saveTask = new Runnable() {
        public void run() {
            saveUsage();
        }
    };

    @Override
    public void onPageStarted(PageInfo info, WebView view) {
        pageLoadCount++;
        context = view.getContext().getApplicationContext();
        // Only the first page start in the process moves the state from 0 to 1 and schedules
        // loadTask.
        if (usageState == 0) {
            usageState = 1;
            AsyncTask.execute(loadTask);
        }
    }

    @Override
    public void onPageError(PageInfo info, WebView view) {
        pageErrorCount++;
    }

    @Override
    public void onResourceError(PageInfo info, WebView view, String url) {
        resourceErrorCount++;
    }

    @Override
    public void onVisibilityChanged(PageInfo info, WebView view, boolean visible) {
        if (visible) {
            lastVisibleTime = SystemClock.uptimeMillis();
        } else {
            if (lastVisibleTime > 0) {
                long time = SystemClock.uptimeMillis() - lastVisibleTime;
                totalUseTime += time;
                // For example, shown at 20000 and hidden at 35000 adds 15000 ms and saves at once
                // if the old data was reported, while a 4000 ms stay only sets needSave.
                if (usageState == 2 && time >= 10000L) {
                    AsyncTask.execute(saveTask);
                } else {
                    needSave = true;
                }
            }
            lastVisibleTime = 0;
        }
    }
}
