/*
 * Resumes dynamic-feature installs at startup in two passes over DynamicFeatureManager's shared
 * static lists. The first pass takes the pending features whose names are missing from the
 * "deferred_installed_list" preference set and starts a DeferredInstallTask with a
 * FeatureInstallListener for each. The second pass takes the features on the installing list that
 * isInstalled still reports as absent and hands each to installFeature. Each pass checks
 * isInitialized on its own; when the manager is not ready it reports an unexpected message and
 * skips that pass.
 */
package com.fenrozo.business.main.init;

import app.dynamicfeature.DynamicFeatureManager;
import app.dynamicfeature.FeatureInstallListener;
import app.dynamicfeature.StringIdentityMapper;
import app.util3.CommonUtils;
import app.dynamic.install.InstallSupport;
import splitinstall.request.task.DeferredInstallTask;
import splitinstall.request.task.InstallTask;
import com.outline.text.builder.LogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class PreloadDFTaskAction extends Lambda implements Function0 {

    public static final PreloadDFTaskAction INSTANCE = new PreloadDFTaskAction();

    public PreloadDFTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        // XOR with true negates the result, so this branch is taken only when the manager is not
        // initialized, and then nothing in this pass is installed.
        if (DynamicFeatureManager.INSTANCE.isInitialized() ^ true) CommonUtils.reportUnexpectedMessage("DynamicFeatureManager not initialized");
        else {
            // A missing preference yields null, which the filter below treats as an empty set, so
            // every pending feature then qualifies.
            Set<String> deferredInstalledList = DynamicFeatureManager.preferences.getStringSet("deferred_installed_list", null);
            // The joinToString limit of -1 means no truncation, so every name is logged; a null
            // set logs as null.
            LogBuilder.log(LogBuilder.begin("deferredInstalledList: "), deferredInstalledList != null ? CollectionsKt.joinToString(deferredInstalledList, ", ", "", "", -1, "...", StringIdentityMapper.INSTANCE) : null, "DynamicFeatureManager");
            Iterable pendingFeatures = DynamicFeatureManager.pendingFeatureList;
            List notDeferredFeatures = new ArrayList();
            Iterator pendingIterator = pendingFeatures.iterator();

            while (pendingIterator.hasNext()) {
                Object element = pendingIterator.next();
                String featureName = (String) element;
                // Example: pending [a, b, c] with deferred set {b} keeps a and c; with a null set
                // all three are kept.
                if (deferredInstalledList != null ? !deferredInstalledList.contains(featureName) : true) {
                    notDeferredFeatures.add(element);
                }
            }

            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(notDeferredFeatures, 10));
            Iterator installIterator = notDeferredFeatures.iterator();

            while (installIterator.hasNext()) {
                String featureName = (String) installIterator.next();
                // prepare runs before each task is built, so every DeferredInstallTask starts
                // after the global install config has been prepared.
                InstallSupport.GlobalConfig.prepare();
                InstallTask task = new DeferredInstallTask(featureName);
                task.progressListener = new FeatureInstallListener();
                task.execute();
                results.add(Unit.INSTANCE);
            }
        }

        if (DynamicFeatureManager.INSTANCE.isInitialized() ^ true) CommonUtils.reportUnexpectedMessage("DynamicFeatureManager not initialized");
        else {
            Iterable installingFeatures = DynamicFeatureManager.installingFeatureList;
            List notInstalledFeatures = new ArrayList();
            Iterator installingIterator = installingFeatures.iterator();

            while (installingIterator.hasNext()) {
                Object element = installingIterator.next();
                String featureName = (String) element;
                // Only features still not installed are retried, e.g. installing [x, y] where x is
                // installed sends only y to installFeature.
                if (!DynamicFeatureManager.INSTANCE.isInstalled(featureName)) notInstalledFeatures.add(element);
            }

            Iterator installIterator = notInstalledFeatures.iterator();

            while (installIterator.hasNext()) {
                String item = (String) installIterator.next();
                DynamicFeatureManager.INSTANCE.installFeature(item, null);
            }
        }

        // Unit is returned in every case, including when one or both passes were skipped, so the
        // caller cannot tell from the result whether anything was installed.
        return Unit.INSTANCE;

    }
}
