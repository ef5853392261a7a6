/*
 * Holds process-wide state for on-demand feature modules. init stores the context, opens the
 * "dynamic_feature" repo and registers a DynamicFeatureHostAdapter with InstallSupport, and it
 * sets the initialized flag last. installFeature does nothing until isInitialized sees all three
 * set. It only starts an install for a name in requiredFeatureList and reports the outcome through
 * InstallStateReporter. FeatureInstallListener later reads and writes the repo opened here.
 */
package app.dynamicfeature;

import android.content.Context;

import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.common.result.ExecutorHub;
import app.homework.solve.R;
import app.util3.CommonUtils;

import com.bytedance.common.utility.Logger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import app.dynamic.install.InstallSupport;
import splitinstall.request.task.ImmediateInstallTask;
import tracking.report.EventReporter;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public final class DynamicFeatureManager {
    /**
     * Volatile so values written by init on one thread are visible to isInitialized on another.
     */
    public static volatile Context appContext;
    public static volatile KevaRepo preferences;
    public static volatile boolean initialized;
    public static final DynamicFeatureManager INSTANCE = new DynamicFeatureManager();
    /**
     * The same instance DynamicFeatureHostAdapter.getExecutor returns.
     */
    public static final ThreadPoolExecutor executor = ExecutorHub.INSTANCE.getIo();
    /**
     * Holds one name, read from a string resource; installFeature ignores any name not in this
     * list.
     */
    public static final ArrayList<String> requiredFeatureList = CollectionsKt.arrayListOf(EventReporter.getString(R.string.iq));
    public static final ArrayList<String> pendingFeatureList = new ArrayList<>();
    public static final ArrayList<String> installingFeatureList = new ArrayList<>();

    public final boolean isInstalled(String featureName) {
        // Exact string membership in the module names InstallSupport reports as installed.
        return InstallSupport.getInstalledModules().contains(featureName);
    }

    public final void installFeature(String featureName, Function2<? super Boolean, ? super Boolean, Unit> onResult) {
        // Before init completes the request is reported and dropped, and onResult is never called.
        if(!this.isInitialized()) {
            CommonUtils.reportUnexpectedMessage("DynamicFeatureManager not initialized");
            return;
        }
        // A name outside requiredFeatureList falls through silently, again without calling
        // onResult.
        if(requiredFeatureList.contains(featureName)) {
            InstallSupport.config.prepare();
            InstallSupport.config.prepare();
            ImmediateInstallTask task = new ImmediateInstallTask(featureName);
            task.emitEvents = false;
            task.resolveDependencies = true;
            // Wraps onResult so the caller receives the session outcome as (successful,
            // cancelledByDisallowConfirm) and an event is also sent.
            task.sessionStateListener = new InstallStateReporter(onResult);
            task.execute();
        }
    }

    public final void init(Context context) {
        DynamicFeatureManager.appContext = context;
        DynamicFeatureManager.preferences = KevaRepoManager.INSTANCE.openRepo(context, "dynamic_feature");
        InstallSupport.init(new DynamicFeatureHostAdapter(context), DynamicFeatureInitCallback.INSTANCE);
        Logger.i("DynamicFeatureManager", "init");
        // Set only after the context, repo and library host are stored.
        DynamicFeatureManager.initialized = true;
    }

    public final boolean isInitialized() {
        // Checks the flag and both stored references, so a partly run init still reads as not
        // initialized.
        return DynamicFeatureManager.initialized && DynamicFeatureManager.preferences != null && DynamicFeatureManager.appContext != null;
    }
}
