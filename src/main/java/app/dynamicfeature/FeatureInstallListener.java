/*
 * Records the outcome of an install progress report. On success it logs the feature name and its
 * install list. It then adds each name in that list to the "deferred_installed_list" string set in
 * DynamicFeatureManager.preferences, merging with any set already stored. On failure it only logs
 * the name, the disallow-confirm cancel flag and the error code. preferences is read without a
 * null check, so DynamicFeatureManager.init must have run first.
 */
package app.dynamicfeature;

import app.cache.KevaRepo;

import com.bytedance.common.utility.Logger;

import kotlin.collections.CollectionsKt;

import splitinstall.listener.SplitInstallSessionState;
import splitinstall.listener.ProgressListener;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.MapsKt;

public final class FeatureInstallListener implements ProgressListener {
    @Override
    public void onProgress(SplitInstallSessionState state) {
        Set<String> installedSet;
        Collection<String> featureList = state.installFeatures;
        if (state.successful) {
            int capacity;
            StringBuilder sb = new StringBuilder();
            sb.append("task create success, ");
            sb.append(state.featureName);
            sb.append(", ");
            sb.append("installFeatureList: ");
            // Joins with ", " and no prefix or suffix; a limit of -1 means no truncation, so "..."
            // is not appended. For example, ["a", "b"] gives "a, b".
            String joinedNames = CollectionsKt.joinToString(featureList, ", ", "", "", -1, "...", FeatureNameMapper.INSTANCE);
            sb.append(joinedNames);
            Logger.i("DynamicFeatureManager", sb.toString());
            KevaRepo readRepo = DynamicFeatureManager.preferences;
            // Null when nothing has been stored yet, which sends control to the else branch below.
            Set<String> storedSet = readRepo.keva.getStringSet("deferred_installed_list", null);
            KevaRepo writeRepo = DynamicFeatureManager.preferences;
            if (storedSet != null) {
                Integer listSize = null;
                // For any non-null list this test holds, so the capacity is the stored size plus
                // the list size; for example, 3 stored names and 2 new ones give 5.
                if (featureList instanceof Collection) {
                    listSize = featureList.size();
                }
                if (listSize == null) {
                    capacity = storedSet.size() * 2;
                }
                else {
                    capacity = storedSet.size() + listSize.intValue();
                }
                // Converts the expected element count into a hash-set initial capacity, so adding
                // both sets should not trigger a resize.
                int i = MapsKt.mapCapacity(capacity);
                // A LinkedHashSet keeps the stored names first in their old order and then the new
                // ones, and a duplicate name is kept only once.
                LinkedHashSet<String> mergedSet = new LinkedHashSet<>(i);
                mergedSet.addAll(storedSet);
                CollectionsKt.addAll(mergedSet, featureList);
                installedSet = mergedSet;
            }
            else {
                // First write: the stored set is just the current list, with duplicates removed.
                installedSet = CollectionsKt.toSet(featureList);
            }
            // Replaces the whole stored set with the result rather than appending to it.
            writeRepo.keva.storeStringSet("deferred_installed_list", installedSet);
        }
        else {
            StringBuilder sb1 = new StringBuilder();
            sb1.append("task create failed, ");
            sb1.append(state.featureName);
            sb1.append(", ");
            sb1.append("cancelByDisAllowShowConfirmWindow: ");
            sb1.append(state.cancelledByDisallowConfirm);
            sb1.append(", ");
            sb1.append("errCode: ");
            sb1.append(state.errorCode);
            Logger.i("DynamicFeatureManager", sb1.toString());
        }
    }
}
