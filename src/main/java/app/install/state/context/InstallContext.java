package app.install.state.context;

import android.app.ActivityManager;
import android.content.Context;

import app.dynamic.install.InstallSupport;
import splitinstall.InstallHost;
import splitinstall.request.InstallRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class InstallContext {
    public final InstallRequest request;
    public final Context context;
    public final InstallHost logger;
    public final String packageName;
    public final List<String> installFeatures;
    public final Map<String, ? extends Object> params;
    public final Map<String, Object> tempData;

    public final <T> InstallContext putData(T data) {
        // Values are keyed by runtime class name, so a later put of the same class replaces the
        // earlier one, and readers must use that exact name. A null data throws
        // NullPointerException.
        this.tempData.put(data.getClass().getName(), data);
        return this;
    }

    // Mask 2 in flag replaces defaultValue with false.
    public static boolean getBoolean(InstallContext context,
                                     String key, boolean defaultValue, int flag) {
        if ((flag & 2) != 0) {
            defaultValue = false;
        }
        Object res = context.tempData.get(key);
        return res instanceof Boolean ? (Boolean) res : defaultValue;
    }

    /** Whether this install step runs again after a failure (the workshop marks retried ops). */
    public static boolean isRetryRequest(InstallContext context) {
        return getBoolean(context, "INNER_EXTRA_KEY_IS_RETRY", false, 2);
    }

    /**
     * True while the app is not in the foreground, so a confirmation window would not be seen by
     * the user and the install step cancels the session instead.
     */
    public static boolean isWindowShowable(InstallContext context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    // Mask 2 in flag falls back to the shared context, mask 4 to the shared logger.
    public InstallContext(InstallRequest request, Context context, InstallHost logger, int flag) {
        if ((flag & 2) != 0) {
            context = InstallSupport.INSTANCE.getContext();
        }

        if ((flag & 4) != 0) {
            logger = InstallSupport.INSTANCE.getLogger();
        }

        this.request = request;
        this.context = context;
        this.logger = logger;
        this.packageName = this.request.moduleName;

        List<String> ret;
        // An empty module list falls back to moduleName alone, so installFeatures is never empty.
        if (!this.request.getModuleNames().isEmpty()) {
            ret = this.request.getModuleNames();
        } else {
            List<String> single = new ArrayList<>();
            ret = single;
            single.add(this.request.moduleName);
        }

        this.installFeatures = ret;
        this.params = this.request.extraParams;
        // tempData is the request's own extras map, so entries written here stay on the request.
        this.tempData = this.request.extras;

    }
}
