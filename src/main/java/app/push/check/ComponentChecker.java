/*
 * Inspects this app's own package through PackageManager. Two helpers return its declared
 * receivers or providers as lists. checkServiceComponents compares the declared services with a
 * list of ComponentSpec: it finds each spec's service by class name, compares process and
 * permission, then checks that each required action resolves to that service within this package.
 * Every problem goes to the push SDK's logger, and any failed check makes the result false. Each
 * lookup throws NameNotFoundException when the package cannot be found.
 */
package app.push.check;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import lib.sdk.push.PushManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reads the app's declared components and checks the push services against their specs.
 */
public final class ComponentChecker {
    private ComponentChecker() {
    }

    public static List<ActivityInfo> getReceivers(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
        // PackageInfo leaves the array null when nothing is declared, so that case becomes an
        // empty list rather than null.
        return info.receivers != null ? Arrays.asList(info.receivers) : Collections.<ActivityInfo>emptyList();
    }

    public static List<ProviderInfo> getProviders(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        return info.providers != null ? Arrays.asList(info.providers) : Collections.<ProviderInfo>emptyList();
    }

    /**
     * True when every spec is declared as a service in its process, with its permission, and
     * answers its actions; each mismatch is logged.
     */
    public static boolean checkServiceComponents(Context context, String tag, String sdk, List<ComponentSpec> specs)
            throws PackageManager.NameNotFoundException {
        // With no specs there is nothing to check, so the result is true and the package manager
        // is not queried.
        if (specs == null || specs.isEmpty()) {
            return true;
        }
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        List<ServiceInfo> services = info.services != null ? Arrays.asList(info.services) : Collections.<ServiceInfo>emptyList();
        // Specs with no matching service are collected and reported together in one log line after
        // the loop.
        List<ComponentSpec> missing = new ArrayList<>();
        boolean allValid = true;
        for (ComponentSpec spec : specs) {
            ServiceInfo declared = null;
            for (ServiceInfo service : services) {
                if (TextUtils.equals(service.name, spec.name)) {
                    declared = service;
                    break;
                }
            }
            if (declared == null) {
                missing.add(spec);
                // A missing service skips the process, permission and action checks for that spec.
                continue;
            }
            // A null spec.processName is still compared, so it matches only a service whose
            // processName is also null.
            if (!TextUtils.equals(spec.processName, declared.processName)) {
                PushManager.instance.logger.error(tag, sdk + " service configure error: " + spec.name
                        + " should be in " + spec.processName + ", but now in " + declared.processName + " process");
                allValid = false;
            }
            // An empty spec permission means no permission is required. A non-empty one must match
            // the declared permission exactly.
            if (!TextUtils.isEmpty(spec.permission) && !TextUtils.equals(declared.permission, spec.permission)) {
                PushManager.instance.logger.error(tag, sdk + " service configure error: " + spec.name
                        + " need permission " + spec.permission + ", but now the permission is:" + declared.permission);
                allValid = false;
            }
            for (ComponentSpec.IntentFilterSpec filter : spec.intentFilters) {
                // A filter whose actions list is null has nothing to resolve, so it is skipped.
                if (filter.actions == null) {
                    continue;
                }
                for (String action : filter.actions) {
                    Intent intent = new Intent(action);
                    // setPackage limits resolution to this app, and the action passes only when
                    // one of the results is this spec's own class.
                    intent.setPackage(context.getPackageName());
                    boolean resolved = false;
                    List<ResolveInfo> infos = context.getPackageManager().queryIntentServices(intent, 0);
                    if (infos != null) {
                        for (ResolveInfo resolveInfo : infos) {
                            if (resolveInfo.serviceInfo != null && TextUtils.equals(resolveInfo.serviceInfo.name, spec.name)) {
                                resolved = true;
                                break;
                            }
                        }
                    }
                    if (!resolved) {
                        PushManager.instance.logger.error(tag, sdk + " " + spec.name + " configure error, need action : " + action);
                        allValid = false;
                    }
                }
            }
        }
        if (!missing.isEmpty()) {
            PushManager.instance.logger.error(tag, sdk + " service configure error: " + missing);
        }
        // One spec in the wrong process and another missing spec both make the result false; each
        // has been logged by this point.
        return allValid && missing.isEmpty();
    }
}
